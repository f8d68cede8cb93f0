/*
 * Robolectric tests of SettingsActivity. They check that it starts LockService, asks for the
 * stored secret when opened and routes each entry to the right screen. Switches that guard the
 * lock start GestureActivity or PasswordActivity for a result and change their preference only on
 * RESULT_OK. The helpers read the next started intent, answer it with a result, and store a
 * gesture directly so that no drawing is needed.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.Color;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private SettingsActivity activity;

  private ShadowActivity open() {
    activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    return Shadows.shadowOf(activity);
  }

  /** Taps the setting with this title, as in the screen's list. */
  static void click(PreferenceActivity screen, String title) {
    // Looks the title up in the preference screen's root adapter and clicks that list position; a
    // missing title fails the test with the title as its message.
    ListAdapter items = screen.getPreferenceScreen().getRootAdapter();
    for (int i = 0; i < items.getCount(); i++) {
      if (title.equals(String.valueOf(((android.preference.Preference)items.getItem(i)).getTitle()))) {
        screen.getListView().performItemClick(null, i, 0);
        return;
      }
    }
    fail(title);
  }

  /** The screen started next, with the flow it was asked for. */
  private static String started(ShadowActivity shadow) {
    // peek leaves the intent queued, so answer can still take it.
    Intent next = shadow.peekNextStartedActivityForResult().intent;
    // Gives the short class name and the flow, taken from the gesture state extra, then the
    // password state extra, then 0; for example ".GestureActivity " followed by the SAVE value.
    return next.getComponent().getShortClassName() + " "
        + next.getIntExtra("extra.GESTURE_STATE", next.getIntExtra("extra.PASSWORD_STATE", 0));
  }

  private static void answer(ShadowActivity shadow, int result) {
    // Takes the next intent started for a result and delivers the given result code, with no data,
    // to the activity.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, result, null);
  }

  private static void storeGesture() {
    ArrayList<GesturePoint> points = new ArrayList<>();
    for (int i = 0; i < 20; i++) {
      // 20 points with x stepping by 10 from 0 to 190 and y cycling through 0, 30, 60 and 90, each
      // timestamped by its index.
      points.add(new GesturePoint(i * 10, (i % 4) * 30, i));
    }
    Gesture g = new Gesture();
    g.addStroke(new GestureStroke(points));
    SettingsActivity.saveGesture(app(), g);
  }

  private boolean checked(String key) {
    // An unset key reads as false.
    return SettingsActivity.getPrefs(app()).getBoolean(key, false);
  }

  @Test public void opensWithTheLockServiceAndItsEntriesOpenTheirScreens() {
    ShadowActivity shadow = open();
    assertFalse(activity.isFinishing());
    // Opening the settings starts the lock service.
    assertEquals(LockService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
    click(activity, "Gesture");
    assertEquals(".GestureActivity " + GestureActivity.SAVE, started(shadow));
    String[][] entries = {{"Lock screen editor", "editor.EditorActivity"},
        {"Background", "qlocker.common.bg.BackgroundActivity"}, {"Sound and vibration", ".SettingsSoundActivity"}};
    for (String[] entry : entries) {
      click(activity, entry[0]);
      assertTrue(shadow.getNextStartedActivity().getComponent().getClassName().endsWith(entry[1]));
    }
  }

  @Test public void openingAsksForTheStoredSecretAndClosesUnlessConfirmed() {
    storeGesture();
    prefs("gesture_mode", true);
    ShadowActivity shadow = open();
    assertEquals(".GestureActivity " + GestureActivity.VERIFY, started(shadow));
    // Cancelling the VERIFY prompt closes the settings.
    answer(shadow, Activity.RESULT_CANCELED);
    assertTrue(activity.isFinishing());
    // In passcode mode with recovery on, opening asks for the recovery code instead, and an OK
    // keeps the settings open.
    prefs("gesture_mode", false, "recovery", true, "recovery_password", "1234");
    shadow = open();
    assertEquals(".PasswordActivity " + PasswordActivity.CONFIRM, started(shadow));
    answer(shadow, Activity.RESULT_OK);
    assertFalse(activity.isFinishing());
  }

  @Test public void gestureModeChangesOnlyOnceConfirmed() {
    ShadowActivity shadow = open();
    click(activity, "Gesture mode");
    assertEquals(".GestureActivity " + GestureActivity.SAVE, started(shadow));
    // Turning gesture mode on needs a gesture saved through SAVE; a cancel leaves the mode off.
    answer(shadow, Activity.RESULT_CANCELED);
    assertFalse(checked("gesture_mode"));
    click(activity, "Gesture mode");
    answer(shadow, Activity.RESULT_OK);
    assertTrue(checked("gesture_mode"));
    storeGesture();
    click(activity, "Gesture mode");
    // With a gesture stored, turning the mode off asks for that gesture through RESET, and an OK
    // also deletes it.
    assertEquals(".GestureActivity " + GestureActivity.RESET, started(shadow));
    answer(shadow, Activity.RESULT_CANCELED);
    assertTrue(checked("gesture_mode"));
    click(activity, "Gesture mode");
    answer(shadow, Activity.RESULT_OK);
    assertFalse(checked("gesture_mode"));
    assertNull(SettingsActivity.loadGesture(app()));
  }

  @Test public void recoveryChangesOnlyOnceConfirmed() {
    ShadowActivity shadow = open();
    click(activity, "Recovery password");
    // Turning recovery on starts the passcode CHANGE flow, as the change entry also does.
    assertEquals(".PasswordActivity " + PasswordActivity.CHANGE, started(shadow));
    answer(shadow, Activity.RESULT_OK);
    assertTrue(checked("recovery"));
    click(activity, "Change recovery password");
    assertEquals(".PasswordActivity " + PasswordActivity.CHANGE, started(shadow));
    answer(shadow, Activity.RESULT_CANCELED);
    storeGesture();
    click(activity, "Recovery password");
    // With a gesture stored, turning recovery off asks for the gesture through CONFIRM, and only
    // an OK turns recovery off.
    assertEquals(".GestureActivity " + GestureActivity.CONFIRM, started(shadow));
    answer(shadow, Activity.RESULT_CANCELED);
    assertTrue(checked("recovery"));
    click(activity, "Recovery password");
    answer(shadow, Activity.RESULT_OK);
    assertFalse(checked("recovery"));
  }

  @Test public void pickedGestureColourIsUsedByTheGestureScreen() {
    open();
    click(activity, "Gesture colour");
    // The colour dialog's content holds rows of swatches; the sixth swatch of the first row is
    // expected to set Color.RED on the gesture overlay.
    ViewGroup swatches = (ViewGroup)ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    ((ViewGroup)swatches.getChildAt(0)).getChildAt(5).performClick();
    GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class).setup().get();
    assertEquals(Color.RED, ((GestureOverlayView)gesture.findViewById(IdRes.gestures_overlay)).getGestureColor());
  }
}
