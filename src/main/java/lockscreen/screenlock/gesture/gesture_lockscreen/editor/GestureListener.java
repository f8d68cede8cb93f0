/*
 * Opens the editor dialog identified by dialogId through activity.showDialog when the user taps or
 * double-taps an element.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final EditorActivity activity;
    private final int dialogId;

    public GestureListener(EditorActivity editorActivity, int dialogId) {
        this.activity = editorActivity;
        this.dialogId = dialogId;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A confirmed single tap opens the dialog only if the press was shorter than the tap
        // timeout and the finger moved under 10 pixels. It reads touchTravel, which
        // GestureTouchListener accumulates, so a short drag does not also open the dialog.
        if (motionEvent.getEventTime() - motionEvent.getDownTime() < ViewConfiguration.getTapTimeout() && this.activity.touchTravel < 10) {
            this.activity.showDialog(this.dialogId);
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Double taps skip both checks.
        this.activity.showDialog(this.dialogId);
        return true;
    }
}
