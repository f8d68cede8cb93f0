/*
 * Test helpers that drive the screens as a user would. prefs writes settings through
 * SettingsActivity's preferences, and stroke turns coordinate lists into timed touch events and
 * then idles the looper. zigzag and circle feed stroke fixed shapes, while type and shownPasscode
 * find and press keypad keys. All of them work on the Robolectric application and its main looper.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Touches as a finger makes them, and the shared preferences the screens read.
 */
public final class Fingers {
  public static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Sets preferences from key, value pairs. */
  public static void prefs(Object... pairs) {
    android.content.SharedPreferences.Editor e = SettingsActivity.getPrefs(app()).edit();
    // Arguments alternate key and value; any value that is not a Boolean, Integer or Float is
    // stored as a String.
    for (int i = 0; i < pairs.length; i += 2) {
      Object v = pairs[i + 1];
      if (v instanceof Boolean) e.putBoolean((String)pairs[i], (Boolean)v);
      else if (v instanceof Integer) e.putInt((String)pairs[i], (Integer)v);
      else if (v instanceof Float) e.putFloat((String)pairs[i], (Float)v);
      else e.putString((String)pairs[i], (String)v);
    }
    // commit writes synchronously, so a screen built right after this call sees the values.
    e.commit();
  }

  /** Draws a stroke through the points, x and y in turn, with a step every 10 ms. */
  public static void stroke(View view, float... xy) {
    long down = SystemClock.uptimeMillis();
    for (int i = 0; i < xy.length; i += 2) {
      // The first point is the down, the last is the up and the rest are moves; point k is stamped
      // down plus 10k ms, since i is 2k.
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent event = MotionEvent.obtain(down, down + i * 5, action, xy[i], xy[i + 1], 0);
      view.dispatchTouchEvent(event);
      event.recycle();
    }
    // Runs any work the stroke posted with up to one second of delay before returning.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  public static void zigzag(View view) {
    float[] xy = new float[82];
    for (int i = 0; i < 41; i++) {
      xy[2 * i] = 20 + i * 7;
      // x runs from 20 to 300 in steps of 7, and y climbs 30 per point from 100 to 250 and back
      // down every ten points; for i 7, i % 10 is 7, so y is 100 + 3 * 30 = 190.
      xy[2 * i + 1] = 100 + (i % 10 < 5 ? i % 10 : 10 - i % 10) * 30;
    }
    stroke(view, xy);
  }

  public static void circle(View view) {
    float[] xy = new float[82];
    for (int i = 0; i < 41; i++) {
      // 41 points at steps of pi/20 make one full turn of radius 100 about (160, 250), ending
      // where it began.
      xy[2 * i] = 160 + 100 * (float)Math.cos(i * Math.PI / 20);
      xy[2 * i + 1] = 250 + 100 * (float)Math.sin(i * Math.PI / 20);
    }
    stroke(view, xy);
  }

  /** Presses the keys of a passcode keypad under root, by their labels. */
  public static void type(View root, String keys) {
    ViewGroup keypad = root.findViewById(IdRes.keypad);
    for (char key : keys.toCharArray()) {
      for (int i = 0; i < keypad.getChildCount(); i++) {
        // Every key whose label starts with the character is clicked.
        if (((TextView)keypad.getChildAt(i)).getText().charAt(0) == key) {
          keypad.getChildAt(i).performClick();
        }
      }
    }
  }

  /** The last passcode layout under root that is shown. */
  public static View shownPasscode(View root) {
    View found = null;
    if (root.getVisibility() != View.VISIBLE) return null;
    // A later match, deeper or further on in child order, replaces an earlier one; invisible and
    // gone subtrees are skipped.
    if (root.getId() == IdRes.root && root.findViewById(IdRes.keypad) != null) found = root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++) {
        View child = shownPasscode(((ViewGroup)root).getChildAt(i));
        if (child != null) found = child;
      }
    }
    return found;
  }
}
