/*
 * Base for the editor's floating panels: a title-less, non-dimming dialog that spans the screen
 * width, can be dragged vertically through DialogDragListener, and is tied to an anchor view.
 * Subclasses supply their content through createView, which onCreate calls. When the panel shows,
 * the anchor is highlighted and the window is placed just below it if there is at least as much
 * room below as above, and above it otherwise. Dismissal removes the highlight.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import lockscreen.screenlock.gesture.gesture_lockscreen.DrawableRes;
import qlocker.common.utils.PrefUtils;

public abstract class PanelDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    /**
     * The element the panel edits; it may be null, in which case no highlighting or positioning
     * happens.
     */
    View anchor;

    public PanelDialog(Context context, View view) {
        super(context);
        // requestWindowFeature must run before content is set, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        setOnDismissListener(this);
        this.anchor = view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = createView();
        // The drag listener sits on the content root, so touches that a child view consumes do not
        // move the window.
        content.setOnTouchListener(new DialogDragListener(this));
        setContentView(content);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        setHighlight(this.anchor, true);
        if (this.anchor != null) {
            getWindow().setGravity(Gravity.TOP);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Compares free space below the anchor with the space above it inside the parent. With
            // a parent 1000 tall and the anchor spanning 300 to 400, there is 600 below against
            // 300 above, so y becomes 400.
            if (((View) this.anchor.getParent()).getHeight() - this.anchor.getBottom() >= this.anchor.getTop()) {
                attributes.y = this.anchor.getBottom();
            } else {
                // Places the window's bottom edge at the anchor's top.
                attributes.y = this.anchor.getTop() - getWindow().getDecorView().getHeight();
            }
            // Compensate for the status bar height when the window is laid out beneath it
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT || (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && !PrefUtils.getBoolean(getContext(), "show_status_bar", true))) {
                Resources resources = getContext().getResources();
                // Looks up the platform status_bar_height dimension by name; if the id is not
                // found (0), y is left unchanged.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                attributes.y -= identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            }
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Accepts null. True sets the highlight drawable as the background; false sets a transparent
     * color. Either way the view's previous background is replaced.
     */
    public static void setHighlight(View view, boolean highlighted) {
        if (view != null) {
            if (highlighted) {
                view.setBackgroundResource(DrawableRes.highlight);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        setHighlight(this.anchor, false);
    }

    protected abstract View createView();
}
