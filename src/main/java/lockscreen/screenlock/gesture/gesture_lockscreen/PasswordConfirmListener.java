package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import qlocker.common.passcode.PasscodeState;

final class PasswordConfirmListener extends PasswordBase {
  final PasswordActivity activity3;

  PasswordConfirmListener(PasswordActivity that) {
    super(that);
    activity3 = that;
  }

  /**
   * Every entry reported here finishes with OK and no data.
   */
  @Override public final void onPasscodeEntered(String passcode, PasscodeState state) {
    activity3.setResult(Activity.RESULT_OK);
    activity3.finish();
  }
}
