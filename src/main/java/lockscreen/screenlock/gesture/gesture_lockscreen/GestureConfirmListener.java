/*
 * Gesture callback for a GestureActivity started only to confirm the user. Any recognised gesture,
 * at any step, finishes the activity with RESULT_OK. State changes only play the configured sound.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import android.gesture.Gesture;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;

public final class GestureConfirmListener implements GestureCallback {
  final GestureActivity activity;

  public GestureConfirmListener(GestureActivity that) {
    activity = that;
  }

  @Override public final void onGesturePerformed(Gesture g, int step) {
    // No result Intent is attached, so the caller receives RESULT_OK with null data.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override public final void onStateChanged(int step) {
    if (activity.player != null) {
      activity.player.play(SettingsSoundActivity.getSound(activity));
    }
  }
}
