/*
 * Lets the user drag a PanelDialog's window up and down: on each move event the window's y offset
 * shifts by the raw screen distance the finger travelled since the previous event.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener {
    final PanelDialog dialog;
    private int lastY;

    DialogDragListener(PanelDialog panelDialog) {
        this.dialog = panelDialog;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are screen-relative, so they stay stable while the window moves under
        // the finger, whereas view-relative ones would shift with it.
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
                attributes.y += rawY - this.lastY;
                this.dialog.getWindow().setAttributes(attributes);
                break;
        }
        // lastY is updated on every event, including DOWN, so the first MOVE measures from the
        // press point; DOWN at 500 then MOVE at 530 adds 30 to y.
        this.lastY = rawY;
        return true;
    }
}
