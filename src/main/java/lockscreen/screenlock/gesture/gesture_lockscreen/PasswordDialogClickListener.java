/*
 * Dialog listener that stores the chosen password length and applies it straight to the on-screen
 * indicator, so the two stay in step.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.DialogInterface;

final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
  final PasswordActivity activity;

  PasswordDialogClickListener(PasswordActivity that) {
    activity = that;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // The chosen item index is offset by four.
    SettingsActivity.setPasswordLength(which+4, activity);
    // For example, picking the third item, which is 2, sets a length of 6 in both the saved
    // setting and the indicator.
    activity.passcode.indicator.setLength(which+4);
  }
}
