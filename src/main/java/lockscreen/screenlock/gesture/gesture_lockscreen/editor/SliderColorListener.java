/*
 * Sets the dialog's slider text to the color passed to a and stores it under slider_color, so the
 * preview and the saved value change together.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

final class SliderColorListener implements net.margaritov.preference.colorpicker.d {

    final SliderDialog dialog;

    SliderColorListener(SliderDialog sliderDialog) {
        this.dialog = sliderDialog;
    }

    @Override
    public final void a(int color) {
        this.dialog.sliderText.setTextColor(color);
        EditorUtils.save(this.dialog.activity, "slider_color", color);
    }
}
