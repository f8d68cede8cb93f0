package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import qlocker.common.passcode.PasscodeState;

final class PasswordChangeListener extends PasswordBase {
  final PasswordActivity activity2;

  PasswordChangeListener(PasswordActivity that) {
    super(that);
    activity2 = that;
  }

  @Override public final void onPasscodeEntered(String passcode, PasscodeState state) {
    // Only CONFIRM saves and finishes. CHANGE advances only while the recovery view is present.
    if (state == PasscodeState.CONFIRM) {
      SettingsActivity.savePassword(activity2, passcode);
      activity2.setResult(Activity.RESULT_OK);
      activity2.finish();
    }
    else if (state == PasscodeState.CHANGE &&
        activity2.recoveryView != null) {
      activity2.onChangeEntered();
    }
  }

  @Override public final void onPasscodeStateChanged(PasscodeState state) {
    super.onPasscodeStateChanged(state);
    // Depends on the recovery setting being enabled, not on a stored recovery password as the
    // gesture listeners do.
    if (state == PasscodeState.CHANGE &&
        activity2.recoveryView == null &&
        SettingsActivity.isRecoveryEnabled(activity2)) {
      PasswordActivity.showRecoveryPasscode(activity2);
    }
  }
}
