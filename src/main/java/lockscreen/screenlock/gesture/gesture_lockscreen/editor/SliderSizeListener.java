/*
 * Step listener for the slider text-size buttons: on press it loads the saved size, each step adds
 * or subtracts one and updates the preview, and on release the final size is saved once under
 * slider_size.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.util.TypedValue;
import android.view.View;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;

final class SliderSizeListener extends RepeatTouchListener {
    final SliderDialog dialog;
    /**
     * Working size for the current press; it is only meaningful between onPress and onRelease.
     */
    private float size;

    SliderSizeListener(SliderDialog sliderDialog) {
        this.dialog = sliderDialog;
    }

    @Override
    protected final void onPress(View view) {
        this.size = EditorUtils.getSliderSize(this.dialog.activity);
    }

    @Override
    protected final void onRepeat(View view) {
        int id = view.getId();
        if (id == IdRes.msg_inc) {
            this.size += 1.0f;
            // Scaled pixels (sp), matching how the stored size is applied.
            this.dialog.sliderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.size);
        } else if (id == IdRes.msg_dec) {
            // decrement keeps the size above zero, so at 1.0 it stays 1.0.
            this.size = EditorUtils.decrement(this.size);
            this.dialog.sliderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.size);
        }
    }

    @Override
    protected final void onRelease(View view) {
        EditorUtils.save(this.dialog.activity, "slider_size", this.size);
    }
}
