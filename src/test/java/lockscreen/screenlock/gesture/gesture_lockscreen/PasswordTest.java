/*
 * Robolectric tests of PasswordActivity, which sets, changes and checks the recovery passcode
 * typed on its keypad. The state extra picks the flow. CHANGE asks for the current code when one
 * is stored, then for a new one twice, while CONFIRM finishes only on the stored code. Outcomes
 * are read back through SettingsActivity's stored values and through the activity's title, result
 * and recovery view.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
  private static PasswordActivity open(int state) {
    Intent intent = new Intent(app(), PasswordActivity.class).putExtra("extra.PASSWORD_STATE", state);
    return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
  }

  private static View main(Activity a) {
    return a.findViewById(IdRes.root);
  }

  private static String message(Activity a) {
    // The title text is the prompt, such as "Enter a new password" or "Wrong password".
    return ((TextView)main(a).findViewById(IdRes.title)).getText().toString();
  }

  @Test public void setsFirstPassword() {
    PasswordActivity a = open(PasswordActivity.CHANGE);
    assertEquals("Enter a new password", message(a));
    // With nothing stored, the first full entry asks for the code again and the second saves it.
    type(main(a), "1234");
    assertEquals("Enter it again", message(a));
    type(main(a), "1234");
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    prefs("recovery", true);
    assertEquals("1234", SettingsActivity.getRecoveryPassword(app()));
  }

  @Test public void changesPasswordAfterTheCurrentOne() {
    prefs("recovery", true, "recovery_password", "1234");
    PasswordActivity a = open(PasswordActivity.CHANGE);
    // The current code comes first, then the new one twice.
    type(main(a), "1234");
    type(main(a), "5678");
    type(main(a), "5678");
    assertTrue(a.isFinishing());
    assertEquals("5678", SettingsActivity.getRecoveryPassword(app()));
  }

  @Test public void wrongCurrentAndMismatchedConfirmationAreRejected() {
    prefs("recovery", true, "recovery_password", "1234");
    PasswordActivity a = open(PasswordActivity.CHANGE);
    // A wrong current code shows the message and opens a recovery view, which the right code then
    // closes.
    type(main(a), "9999");
    assertEquals("Wrong password", message(a));
    assertNotNull(a.recoveryView);
    type(main(a), "1234");
    assertNull(a.recoveryView);
    type(main(a), "1111");
    // A confirmation that differs from the new code is rejected, and the flow stays open.
    type(main(a), "2222");
    assertEquals("Wrong password", message(a));
    assertFalse(a.isFinishing());
    type(main(a), "3333");
    type(main(a), "3333");
    assertEquals("3333", SettingsActivity.getRecoveryPassword(app()));
  }

  @Test public void lengthDialogSetsTheDigitsNeeded() {
    PasswordActivity a = open(PasswordActivity.CHANGE);
    android.view.ViewGroup container = a.findViewById(IdRes.fits_system_windows);
    // The last child of the container opens the length dialog, and its third item sets 6 digits.
    container.getChildAt(container.getChildCount() - 1).performClick();
    Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    assertEquals(6, SettingsActivity.getPasswordLength(app()));
    // Four digits no longer complete an entry, so the prompt stays; "56" makes 123456 the first
    // entry, and the next six digits confirm it.
    type(main(a), "1234");
    assertEquals("Enter a new password", message(a));
    type(main(a), "56");
    type(main(a), "123456");
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    prefs("recovery", true);
    assertEquals("123456", SettingsActivity.getRecoveryPassword(app()));
  }

  @Test public void clearKeyVibratesWhileFeedbackIsOn() {
    Vibrator vibrator = (Vibrator)app().getSystemService(Activity.VIBRATOR_SERVICE);
    PasswordActivity a = open(PasswordActivity.CHANGE);
    // "C" is the clear key, which vibrates while the feedback preference is unset.
    type(main(a), "12C");
    assertTrue(Shadows.shadowOf(vibrator).isVibrating());
    type(main(a), "1234");
    assertEquals("Enter it again", message(a));
    // With feedback off and the running vibration cancelled, any later vibration could only come
    // from the next clear.
    prefs("feedback", false);
    vibrator.cancel();
    type(main(a), "C");
    assertFalse(Shadows.shadowOf(vibrator).isVibrating());
  }

  @Test public void confirmFinishesOnlyOnTheRightCode() {
    prefs("recovery", true, "recovery_password", "2468");
    PasswordActivity a = open(PasswordActivity.CONFIRM);
    // A wrong code leaves the activity open.
    type(main(a), "1357");
    assertFalse(a.isFinishing());
    type(main(a), "2468");
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
  }
}
