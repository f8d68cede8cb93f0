package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.gesture.Gesture;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;

public final class GestureResetListener implements GestureCallback {
  final GestureActivity activity;

  /**
   * The GestureActivity passed in is held and reached by both callbacks below.
   */
  public GestureResetListener(GestureActivity that) {
    activity = that;
  }

  /**
   * The step number is ignored, so every recognised gesture is treated as accepted.
   */
  @Override public final void onGesturePerformed(Gesture g, int step) {
    activity.onGestureAccepted();
  }

  /**
   * Plays the configured sound on each state change. The first time a recovery password is found,
   * it also adds the recovery passcode view, with a null recoveryView guarding against a second
   * add.
   */
  @Override public final void onStateChanged(int step) {
    if (activity.player != null) {
      activity.player.play(SettingsSoundActivity.getSound(activity));
    }
    if (activity.recoveryView == null &&
        SettingsActivity.getRecoveryPassword(activity) != null) {
      GestureActivity.showRecoveryPasscode(activity);
    }
  }
}
