/*
 * lock builds the lock screen's view tree and hands it to a LockerBase variant chosen by the
 * gesture-mode setting. It then adds the tree as a full-screen, opaque overlay window and starts
 * the clock and battery panels. unlock undoes these steps in reverse order. The window field is
 * the state the two share: it is non-null exactly while locked, so a repeated lock or unlock call
 * does nothing.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.util.ViewUtils;
import lockscreen.screenlock.gesture.gesture_lockscreen.editor.EditorActivity;
import qlocker.common.SoundPlayer;
import qlocker.common.battery.BatteryIndicator;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.ClockUpdater;

/**
 * Shows the lock screen in a window over everything else. The window is built anew on each lock
 * from the editor's layout and the current settings, so no step of an earlier unlock carries over.
 */
final class Locker {
  final Context mContext;
  SoundPlayer mPlayer;
  private View window;
  private LockerBase variant;
  private ClockUpdater clock;
  private BatteryIndicator battery;

  Locker(Context context) {
    mContext = context;
  }

  void lock() {
    // Screen-off broadcasts can arrive again while the screen is locked; this check keeps a second
    // window from being added.
    if (window != null) {
      return;
    }
    mPlayer = SettingsSoundActivity.newPlayer(mContext);
    RelativeLayout content = (RelativeLayout)ViewUtils.inflate(Layouts.editor, mContext);
    // The editor layout is reused here without its settings view.
    content.removeView(content.findViewById(IdRes.settings));
    clock = EditorActivity.buildInfoPanel(content);
    // Null when the battery panel is off; start and stop both check for that.
    battery = EditorActivity.createBatteryPanelIfEnabled(content);
    BackgroundActivity.applyBackground(content.findViewById(IdRes.background));
    RelativeLayout parent = new RelativeLayout(mContext);
    variant = SettingsActivity.isGestureMode(mContext) ?
        new GestureOverlayLocker(this, parent, content) :
        new PagerTouchLocker(this, parent, content);
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.OPAQUE);
    // The window is added before the clock and battery start, and unlock removes it only after
    // they stop.
    getWindowManager().addView(parent, params);
    window = parent;
    clock.start();
    if (battery != null) {
      battery.start();
    }
    variant.setViewVisible(true);
  }

  void unlock() {
    if (window == null) {
      return;
    }
    variant.setViewVisible(false);
    clock.stop();
    if (battery != null) {
      battery.stop();
    }
    getWindowManager().removeView(window);
    window = null;
  }

  private WindowManager getWindowManager() {
    return (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
  }
}
