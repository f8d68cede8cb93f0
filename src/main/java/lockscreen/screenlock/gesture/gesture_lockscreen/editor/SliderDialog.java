/*
 * Panel for editing the slider message element: its text, color, centering and size. createView
 * inflates the editor layout, prefills the stored message, shows the mode-dependent default as a
 * hint, and wires the controls. Text is saved when the keyboard's Done action fires. Color goes
 * through the picker and SliderColorListener. The centering buttons set a flag and drop the stored
 * coordinate. Size changes through SliderSizeListener on press-and-hold buttons. Each change is
 * applied to the live sliderText view as well as to preferences.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.Layouts;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;
import lockscreen.screenlock.gesture.gesture_lockscreen.Strings;

public final class SliderDialog extends PanelDialog implements View.OnClickListener, TextView.OnEditorActionListener {
    EditorActivity activity;
    /**
     * The message view in the activity's own layout; the EditText in the inflated panel uses the
     * same id but is a different view.
     */
    TextView sliderText;

    public SliderDialog(EditorActivity editorActivity, View view) {
        super(editorActivity, view);
        this.activity = editorActivity;
        // Looked up on the activity rather than the panel, so this is the on-screen element being
        // edited.
        this.sliderText = this.activity.findViewById(IdRes.slider);
        // The keyboard starts hidden, and the window resizes when it shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected final View createView() {
        View inflate = View.inflate(this.activity, Layouts.edit_slider, null);
        EditText editText = inflate.findViewById(IdRes.slider);
        if (SettingsActivity.isGestureMode(this.activity)) {
            editText.setHint(Strings.default_slider_message_gesture);
        } else {
            editText.setHint(Strings.default_slider_message_slide);
        }
        // Prefilled with the stored text, or with null, which leaves the field empty so the
        // default shows only as a hint.
        editText.setText(EditorUtils.getSliderMessageOrNull(this.activity));
        editText.setOnEditorActionListener(this);
        inflate.findViewById(IdRes.msg_color).setOnClickListener(this);
        inflate.findViewById(IdRes.msg_center_h).setOnClickListener(this);
        inflate.findViewById(IdRes.msg_center_v).setOnClickListener(this);
        // One listener instance serves both size buttons; onRepeat tells them apart by id.
        View.OnTouchListener sliderSizeListener = new SliderSizeListener(this);
        inflate.findViewById(IdRes.msg_dec).setOnTouchListener(sliderSizeListener);
        inflate.findViewById(IdRes.msg_inc).setOnTouchListener(sliderSizeListener);
        return inflate;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // An empty string is saved as is, and getSliderMessage then falls back to the default
            // message for display.
            EditorUtils.save(this.activity, "slider_message", textView.getText().toString());
            this.sliderText.setText(EditorUtils.getSliderMessage(this.activity));
        }
        // Returning false leaves the event unconsumed, so the default Done handling still runs.
        return false;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor edit;
        int id = view.getId();
        if (id == IdRes.msg_color) {
            net.margaritov.preference.colorpicker.b colorPicker = new net.margaritov.preference.colorpicker.b(this.activity, this.sliderText.getCurrentTextColor(), this.activity.getString(Strings.slider_color));
            colorPicker.d = new SliderColorListener(this);
            colorPicker.show();
        } else if (id == IdRes.msg_center_h) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sliderText.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.sliderText.setLayoutParams(layoutParams);
            edit = SettingsActivity.getPrefs(this.activity).edit();
            // Setting msg_h and removing msg_x in one commit is the inverse of SliderDragListener,
            // which stores msg_x and msg_y and removes the flags.
            edit.putBoolean("msg_h", true);
            edit.remove("msg_x");
            edit.commit();
        } else if (id == IdRes.msg_center_v) {
            // centerVertically also drops ALIGN_PARENT_BOTTOM before applying vertical centering.
            EditorUtils.centerVertically(this.sliderText);
            edit = SettingsActivity.getPrefs(this.activity).edit();
            edit.putBoolean("msg_v", true);
            edit.remove("msg_y");
            edit.commit();
        }
    }
}
