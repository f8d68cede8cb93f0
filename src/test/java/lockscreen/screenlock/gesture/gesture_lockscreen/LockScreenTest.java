/*
 * Robolectric tests of the windows LockService adds when the screen turns off. Each test starts
 * the service, stores a gesture through GestureActivity when one is needed, sends
 * ACTION_SCREEN_OFF and then acts on the single window the service added. An unlock shows up as
 * that window leaving the window manager.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
  private LockService service;

  @Before public void startService() {
    service = Robolectric.setupService(LockService.class);
  }

  private List<View> windows() {
    ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
    // Only views whose context is the service count, so windows from other components are ignored.
    return wm.getViews().stream().filter(v -> v.getContext() == service).collect(Collectors.toList());
  }

  private View screenOff() {
    app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    ShadowLooper.idleMainLooper();
    // Exactly one lock window is expected, so calling this again after an unlock also checks that
    // a new window appears.
    assertEquals(1, windows().size());
    View window = windows().get(0);
    // Without a measure and layout the views have no size, and touches at the stroke coordinates
    // would miss them.
    window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, 320, 480);
    return window;
  }

  private static <T extends View> T find(View root, Class<T> type) {
    // Searches depth first: the root itself is checked first, and the first match wins.
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++) {
        T found = find(((ViewGroup)root).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void storeZigzag() {
    // Built with no state extra, GestureActivity saves the zigzag once it is drawn twice.
    GestureActivity a = Robolectric.buildActivity(GestureActivity.class).setup().get();
    zigzag(a.findViewById(IdRes.gestures_overlay));
    zigzag(a.findViewById(IdRes.gestures_overlay));
  }

  @Test public void screenOffShowsTheUsersLockScreenAndTheGestureUnlocks() {
    storeZigzag();
    prefs("gesture_mode", true, "slider_message", "Hello there", "time_format", true);
    View window = screenOff();
    assertEquals("Hello there", ((TextView)window.findViewById(IdRes.slider)).getText().toString());
    // time_format set to true gives a 24-hour time: two digits, a colon and two digits.
    assertTrue(((TextView)window.findViewById(IdRes.time)).getText().toString().matches("\\d\\d:\\d\\d"));
    // The lock window has no settings control.
    assertNull(window.findViewById(IdRes.settings));
    assertNotNull(find(window, qlocker.common.battery.BatteryView.class));
    zigzag(find(window, GestureOverlayView.class));
    // The matching gesture removes the lock window.
    assertTrue(windows().isEmpty());
    screenOff();
  }

  @Test public void wrongGesturePlaysTheSoundAndTheRecoveryCodeUnlocks() {
    storeZigzag();
    prefs("gesture_mode", true, "recovery", true, "recovery_password", "2468", "sound", "24");
    View window = screenOff();
    GestureOverlayView overlay = find(window, GestureOverlayView.class);
    circle(overlay);
    // A wrong gesture plays one tone and keeps the window.
    assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    assertFalse(windows().isEmpty());
    ViewGroup container = (ViewGroup)window;
    // The last child of the window is the recovery toggle, and clicking it hides the gesture
    // overlay's parent.
    container.getChildAt(container.getChildCount() - 1).performClick();
    assertEquals(View.GONE, ((View)overlay.getParent()).getVisibility());
    type(shownPasscode(window), "1357");
    assertFalse(windows().isEmpty());
    type(shownPasscode(window), "2468");
    assertTrue(windows().isEmpty());
  }

  @Test public void swipeToEitherSideUnlocksInSlideMode() {
    // gesture_mode is unset, so the slide screen shows; the first swipe goes right to left from x
    // 300 to 10 and the second goes left to right, both at y 200.
    for (float[] swipe : new float[][]{{300, 200, 200, 200, 100, 200, 10, 200}, {10, 200, 100, 200, 200, 200, 300, 200}}) {
      View window = screenOff();
      stroke(find(window, ViewPager.class), swipe);
      // The pager settles on the side page as its frames are drawn.
      Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
      // Draws up to 30 frames of 16 ms, about half a second, and stops once the window is gone.
      for (int frame = 0; frame < 30 && !windows().isEmpty(); frame++) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        window.draw(canvas);
      }
      assertTrue(windows().isEmpty());
    }
  }
}
