/*
 * Robolectric tests of GestureActivity in each flow that the state extra selects. SAVE stores a
 * new gesture once it is drawn twice, and first checks the old one when one is stored. CONFIRM,
 * VERIFY and RESET accept only the stored gesture. A wrong gesture can offer the recovery
 * passcode. Stored gestures are read through SettingsActivity.loadGesture, so a gesture saved by
 * one activity is checked by the next.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class GestureScreensTest {
  private static GestureActivity open(int state) {
    Intent intent = new Intent(app(), GestureActivity.class).putExtra("extra.GESTURE_STATE", state);
    return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
  }

  private static View overlay(Activity a) {
    return a.findViewById(IdRes.gestures_overlay);
  }

  /**
   * With nothing stored, SAVE takes a first zigzag and a matching second one, which stores it.
   */
  private static void storeZigzag() {
    GestureActivity a = open(GestureActivity.SAVE);
    zigzag(overlay(a));
    zigzag(overlay(a));
    assertNotNull(SettingsActivity.loadGesture(app()));
  }

  /** The recovery passcode behind the toggle icon, after a wrong gesture. */
  private static void enterRecovery(GestureActivity a, String code) {
    // The last child of the container is the toggle icon; clicking it hides the gesture overlay
    // and shows the recovery keypad.
    ViewGroup container = a.findViewById(IdRes.fits_system_windows);
    container.getChildAt(container.getChildCount() - 1).performClick();
    assertEquals(View.GONE, overlay(a).getVisibility());
    type(shownPasscode(container), code);
  }

  @Test public void setsFirstGestureWithPreviewAndDelete() {
    GestureActivity a = open(GestureActivity.SAVE);
    zigzag(overlay(a));
    assertNotNull(a.findViewById(IdRes.new_gesture_preview));
    // Deleting the first drawing drops the preview and stores nothing, so the next two circles
    // start the flow over.
    a.deleteButton.performClick();
    assertNull(a.findViewById(IdRes.new_gesture_preview));
    assertNull(SettingsActivity.loadGesture(app()));
    circle(overlay(a));
    circle(overlay(a));
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    // The result intent carries the SAVE state back.
    assertEquals(GestureActivity.SAVE, Shadows.shadowOf(a).getResultIntent().getIntExtra("extra.GESTURE_STATE", 0));
    assertNotNull(SettingsActivity.loadGesture(app()));
  }

  @Test public void mismatchedRepeatIsRejectedWithTheSound() {
    // A wrong-entry sound is set so that the failed repeat has a tone to play.
    prefs("sound", "26");
    GestureActivity a = open(GestureActivity.SAVE);
    zigzag(overlay(a));
    circle(overlay(a));
    assertFalse(a.isFinishing());
    assertNull(SettingsActivity.loadGesture(app()));
    assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
  }

  @Test public void changesGestureAfterTheOldOne() {
    storeZigzag();
    GestureActivity a = open(GestureActivity.SAVE);
    // With a gesture stored, SAVE first asks for it: the circle is wrong, so no preview appears;
    // the zigzag passes, and only then do two circles store the new gesture.
    circle(overlay(a));
    assertNull(a.findViewById(IdRes.new_gesture_preview));
    zigzag(overlay(a));
    circle(overlay(a));
    assertNotNull(a.findViewById(IdRes.new_gesture_preview));
    circle(overlay(a));
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    // VERIFY now accepts the circle, so the new gesture replaced the zigzag.
    GestureActivity verify = open(GestureActivity.VERIFY);
    circle(overlay(verify));
    assertTrue(verify.isFinishing());
  }

  @Test public void wrongOldGestureOffersRecoveryWhoseCodeLetsTheChangeGoOn() {
    storeZigzag();
    prefs("recovery", true, "recovery_password", "2468");
    GestureActivity a = open(GestureActivity.SAVE);
    circle(overlay(a));
    assertNotNull(a.recoveryView);
    // A wrong code leaves the recovery view in place.
    enterRecovery(a, "1111");
    assertNotNull(a.recoveryView);
    // The keypad is typed into directly because the recovery view is already showing.
    type(shownPasscode(a.recoveryView), "2468");
    // The right code closes the recovery view and brings the overlay back, so the change can go
    // on.
    assertNull(a.recoveryView);
    assertEquals(View.VISIBLE, overlay(a).getVisibility());
    circle(overlay(a));
    circle(overlay(a));
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
  }

  @Test public void confirmVerifyAndResetAcceptOnlyTheStoredGesture() {
    storeZigzag();
    // Each flow rejects the circle without finishing and finishes with RESULT_OK on the zigzag.
    for (int state : new int[]{GestureActivity.CONFIRM, GestureActivity.VERIFY, GestureActivity.RESET}) {
      GestureActivity a = open(state);
      circle(overlay(a));
      assertFalse(a.isFinishing());
      zigzag(overlay(a));
      assertTrue(a.isFinishing());
      assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }
  }

  @Test public void verifyAndResetAcceptTheRecoveryCode() {
    storeZigzag();
    prefs("recovery", true, "recovery_password", "2468");
    for (int state : new int[]{GestureActivity.VERIFY, GestureActivity.RESET}) {
      GestureActivity a = open(state);
      circle(overlay(a));
      enterRecovery(a, "2468");
      assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }
    GestureActivity confirm = open(GestureActivity.CONFIRM);
    circle(overlay(confirm));
    // CONFIRM offers no recovery after a wrong gesture.
    assertNull(confirm.recoveryView);
  }
}
