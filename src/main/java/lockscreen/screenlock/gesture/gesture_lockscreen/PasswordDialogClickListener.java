package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.DialogInterface;

final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
  final PasswordActivity activity;

  PasswordDialogClickListener(PasswordActivity that) {
    activity = that;
  }

  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    // The chosen item index is offset by four.
    SettingsActivity.setPasswordLength(i+4, activity);
    activity.passcode.indicator.setLength(i+4);
  }
}
