/*
 * Opens each of the editor's three panel dialogs (date and time, message slider, battery) and
 * works their controls, checking both the editor's views and the stored preferences. Each test
 * starts from a fresh editor with the help dialog already marked as seen. Colours are picked
 * through the picker dialog's swatch row, and centring is read back from the RelativeLayout rules
 * of each view. Size controls are checked by the number stored after one tap, including a lower
 * bound that a tap does not pass.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static lockscreen.screenlock.gesture.gesture_lockscreen.editor.EditorTest.open;
import static lockscreen.screenlock.gesture.gesture_lockscreen.editor.EditorTest.tap;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
  private EditorActivity activity;
  private SharedPreferences prefs;

  /**
   * Runs before each test, so every test begins with a new editor and no help dialog on top of it.
   */
  @Before public void openEditor() {
    prefs("edit_help_shown", true);
    activity = open();
    prefs = SettingsActivity.getPrefs(activity);
  }

  private PanelDialog panel(int id) {
    // showDialog makes the panel the latest dialog, which the cast then reads; any other dialog
    // type would throw ClassCastException.
    activity.showDialog(id);
    return (PanelDialog)ShadowDialog.getLatestDialog();
  }

  /** Picks the red swatch in the colour picker that the control opens. */
  private static void pickRed(View control) {
    // The click opens the colour picker, and the lookup below assumes it is now the latest dialog.
    control.performClick();
    ViewGroup swatches = (ViewGroup)ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    ((ViewGroup)swatches.getChildAt(0)).getChildAt(5).performClick();
  }

  /**
   * Returns the raw rule value; 0 means the rule is unset, and any other value means it is set.
   */
  private static int rule(View view, int verb) {
    return ((RelativeLayout.LayoutParams)view.getLayoutParams()).getRules()[verb];
  }

  @Test public void dateTimePanelCentresColoursSizesAndFormats() {
    TextView time = activity.findViewById(IdRes.time);
    TextView date = activity.findViewById(IdRes.date);
    // Stored coordinates and 12-hour format are set first, so the centring buttons have positions
    // to clear and the checkbox starts out unchecked.
    prefs("dt_x", 40, "dt_y", 50, "time_format", false);
    PanelDialog d = panel(EditorActivity.DT);
    d.findViewById(IdRes.dt_center_h).performClick();
    d.findViewById(IdRes.dt_center_v).performClick();
    // Centring on both axes must delete the stored x and y rather than keep them.
    assertFalse(prefs.contains("dt_x") || prefs.contains("dt_y"));
    assertNotEquals(0, rule(activity.findViewById(IdRes.dt), RelativeLayout.CENTER_VERTICAL));
    pickRed(d.findViewById(IdRes.time_color));
    pickRed(d.findViewById(IdRes.date_color));
    assertEquals(Color.RED, time.getCurrentTextColor());
    assertEquals(Color.RED, prefs.getInt("date_color", 0));
    tap(d.findViewById(IdRes.time_inc));
    tap(d.findViewById(IdRes.date_dec));
    // One tap raises the time size to 65, and one tap lowers the date size to 17.
    assertEquals(65f, prefs.getFloat("time_size", 0), 0);
    assertEquals(17f, prefs.getFloat("date_size", 0), 0);
    prefs("time_size", 1f);
    tap(d.findViewById(IdRes.time_dec));
    // At 1, a further decrease leaves the size at 1, which is the lower bound.
    assertEquals(1f, prefs.getFloat("time_size", 0), 0);
    CheckBox is24h = d.findViewById(IdRes.time_format);
    assertFalse(is24h.isChecked());
    is24h.performClick();
    // The default is the opposite of the checkbox state, so a key that was never written fails
    // this check.
    assertEquals(is24h.isChecked(), prefs.getBoolean("time_format", !is24h.isChecked()));
    assertEquals(DateFormat.format(is24h.isChecked() ? "HH:mm" : "h:mm", System.currentTimeMillis()).toString(),
        time.getText().toString());
    ((Spinner)d.findViewById(IdRes.date_format)).setSelection(5);
    ShadowLooper.idleMainLooper();
    assertEquals("5", prefs.getString("date_format2", null));
    // Format 5 is stored as the string "5" and shows a year-month-day date such as 2024-01-31.
    assertTrue(date.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
  }

  @Test public void sliderPanelSetsMessageColourCentreAndSize() {
    TextView slider = activity.findViewById(IdRes.slider);
    assertEquals("Swipe to unlock", slider.getText().toString());
    PanelDialog d = panel(EditorActivity.SLIDER);
    EditText text = d.findViewById(IdRes.slider);
    text.setText("Hello");
    text.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals("Hello", slider.getText().toString());
    text.setText("");
    text.onEditorAction(EditorInfo.IME_ACTION_DONE);
    // An empty message falls back to the default text instead of leaving the slider blank.
    assertEquals("Swipe to unlock", slider.getText().toString());
    pickRed(d.findViewById(IdRes.msg_color));
    assertEquals(Color.RED, prefs.getInt("slider_color", 0));
    d.findViewById(IdRes.msg_center_v).performClick();
    assertNotEquals(0, rule(slider, RelativeLayout.CENTER_VERTICAL));
    // Centring vertically drops the bottom alignment, so the two rules never both hold.
    assertEquals(0, rule(slider, RelativeLayout.ALIGN_PARENT_BOTTOM));
    tap(d.findViewById(IdRes.msg_inc));
    assertEquals(21f, prefs.getFloat("slider_size", 0), 0);
  }

  @Test public void batteryPanelShowsHidesSizesAndResets() {
    View battery = activity.getBatteryPanel();
    PanelDialog d = panel(EditorActivity.BATTERY);
    CheckBox show = d.findViewById(IdRes.show_battery);
    // The first click turns the battery off, which hides its view, stores false and disables the
    // size control.
    show.performClick();
    assertEquals(View.GONE, battery.getVisibility());
    assertFalse(prefs.getBoolean("show_battery", true));
    assertFalse(d.findViewById(IdRes.inc).isEnabled());
    show.performClick();
    assertEquals(View.VISIBLE, battery.getVisibility());
    tap(d.findViewById(IdRes.inc));
    assertEquals(40f, prefs.getFloat("battery_size", 0), 0);
    prefs("battery_size", 70f);
    tap(d.findViewById(IdRes.inc));
    // From a stored 70, one increase stores 72.
    assertEquals(72f, prefs.getFloat("battery_size", 0), 0);
    prefs("battery_x", 30, "battery_y", 40);
    d.findViewById(IdRes.reset_position).performClick();
    assertFalse(prefs.contains("battery_x") || prefs.contains("battery_y"));
    // Resetting deletes the stored position and pins the battery to the parent's bottom again.
    assertNotEquals(0, rule(battery, RelativeLayout.ALIGN_PARENT_BOTTOM));
  }

  @Test public void batteryTurnedOnLaterGetsItsPanelAndControls() {
    prefs("show_battery", false);
    // The editor is reopened because the one from openEditor was built before "show_battery"
    // became false.
    activity = open();
    assertNull(activity.getBatteryPanel());
    PanelDialog d = panel(EditorActivity.BATTERY);
    ((CheckBox)d.findViewById(IdRes.show_battery)).performClick();
    // Switching the battery on builds its panel at that moment, and the size buttons work on it
    // straight away.
    assertNotNull(activity.getBatteryPanel());
    tap(d.findViewById(IdRes.dec));
    assertEquals(24f, prefs.getFloat("battery_size", 0), 0);
  }
}
