package qlocker.common;

import android.app.Activity;
import android.view.WindowManager;
import qlocker.common.utils.PrefUtils;

public final class ActivityHelper {
  /**
   * Call before setContentView. With show_status_bar off the window is full screen.
   */
  public static void setup(Activity activity) {
    if (!PrefUtils.getBoolean(activity, "show_status_bar", true)) {
      activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }
}
