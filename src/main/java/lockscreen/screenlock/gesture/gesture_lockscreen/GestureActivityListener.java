/*
 * Gesture callback for a GestureActivity. A recognised gesture calls onGestureVerified. Every
 * state change plays the configured sound through the activity's player, when it has one. It also
 * adds the recovery passcode view the first time a recovery password is found.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.gesture.Gesture;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;

public final class GestureActivityListener implements GestureCallback {
  final GestureActivity activity;

  public GestureActivityListener(GestureActivity that) {
    activity = that;
  }

  @Override public final void onGesturePerformed(Gesture g, int step) {
    activity.onGestureVerified();
  }

  @Override public final void onStateChanged(int step) {
    if (activity.player != null) {
      activity.player.play(SettingsSoundActivity.getSound(activity));
    }
    // A null recoveryView means the passcode view has not been added yet, so this check keeps a
    // second state change from adding it twice.
    if (activity.recoveryView == null &&
        SettingsActivity.getRecoveryPassword(activity) != null) {
      GestureActivity.showRecoveryPasscode(activity);
    }
  }
}
