/*
 * Base for passcode listeners owned by a PasswordActivity, sharing two reactions. When the
 * passcode is cleared, it gives feedback if the feedback setting is on. When the passcode state
 * changes, it plays the configured sound if the activity has a player. Subclasses supply
 * onPasscodeEntered and may extend the state-change handling.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import qlocker.common.passcode.PasscodeBinder;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeState;

abstract class PasswordBase implements PasscodeListener {
  final PasswordActivity activity;

  PasswordBase(PasswordActivity that) {
    activity = that;
  }

  @Override public final void onPasscodeCleared() {
    if (SettingsSoundActivity.isFeedbackEnabled(activity)) {
      PasscodeBinder.giveFeedback(activity);
    }
  }

  /**
   * This method is not final so subclasses can add steps, and they should call it first to keep
   * the sound.
   */
  @Override public void onPasscodeStateChanged(PasscodeState state) {
    if (activity.player != null) {
      activity.player.play(SettingsSoundActivity.getSound(activity));
    }
  }
}
