/*
 * Passcode listener for a confirm-only PasswordActivity: any entered passcode finishes it with
 * RESULT_OK, and clearing or state changes use the shared base handling.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import qlocker.common.passcode.PasscodeState;

final class PasswordConfirmListener extends PasswordBase {
  PasswordConfirmListener(PasswordActivity that) {
    super(that);
  }

  @Override public final void onPasscodeEntered(String passcode, PasscodeState state) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
