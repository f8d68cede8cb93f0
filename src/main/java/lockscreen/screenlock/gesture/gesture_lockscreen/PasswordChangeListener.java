/*
 * Passcode listener for setting a new password. In the CONFIRM state an entered passcode is saved
 * and the activity finishes with RESULT_OK. In the CHANGE state, with a recovery view present, the
 * activity advances through onChangeEntered. Entering CHANGE with recovery enabled also adds the
 * recovery passcode view once.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import qlocker.common.passcode.PasscodeState;

final class PasswordChangeListener extends PasswordBase {
  PasswordChangeListener(PasswordActivity that) {
    super(that);
  }

  @Override public final void onPasscodeEntered(String passcode, PasscodeState state) {
    // Only the CONFIRM state saves, so the password is stored after it has been entered a second
    // time in that state.
    if (state == PasscodeState.CONFIRM) {
      SettingsActivity.savePassword(activity, passcode);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
    else if (state == PasscodeState.CHANGE &&
        activity.recoveryView != null) {
      activity.onChangeEntered();
    }
  }

  @Override public final void onPasscodeStateChanged(PasscodeState state) {
    super.onPasscodeStateChanged(state);
    // A null recoveryView limits this to one add, even if the CHANGE state is reported again.
    if (state == PasscodeState.CHANGE &&
        activity.recoveryView == null &&
        SettingsActivity.isRecoveryEnabled(activity)) {
      PasswordActivity.showRecoveryPasscode(activity);
    }
  }
}
