/*
 * Drives the lock-screen editor through simulated finger strokes and taps under Robolectric, and
 * checks what it stores in the shared preferences from SettingsActivity.getPrefs. A drag is
 * checked to replace a view's centring with margins, and those margins must come back on the next
 * open. A short move or a tap is checked to open that view's panel dialog instead. The help dialog
 * is expected to appear on each start until its positive button is pressed.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
  /**
   * Each call builds a new EditorActivity taken through setup, so it reads the preferences afresh;
   * the tests use this to check what a previous instance saved.
   */
  static EditorActivity open() {
    return Robolectric.buildActivity(EditorActivity.class).setup().get();
  }

  /**
   * Taps reuse stroke with coordinates that never change, so the gesture cannot travel far enough
   * to count as a drag.
   */
  static void tap(View view) {
    stroke(view, 20, 20, 20, 20);
  }

  private static RelativeLayout.LayoutParams params(View view) {
    return (RelativeLayout.LayoutParams)view.getLayoutParams();
  }

  @Test public void draggedClockMessageAndBatteryKeepTheirPlaces() {
    // Marking the help as seen before opening keeps the help dialog from opening and becoming the
    // latest dialog.
    prefs("edit_help_shown", true);
    EditorActivity a = open();
    View[] views = {a.findViewById(IdRes.dt), a.findViewById(IdRes.slider), a.getBatteryPanel()};
    for (View view : views) {
      stroke(view, 30, 30, 40, 50, 90, 110, 90, 110);
      // Once dragged, a view is no longer centred horizontally; its place is held in margins
      // alone.
      assertEquals(0, params(view).getRules()[RelativeLayout.CENTER_HORIZONTAL]);
    }
    int[] left = {params(views[0]).leftMargin, params(views[1]).leftMargin, params(views[2]).leftMargin};
    int[] top = {params(views[0]).topMargin, params(views[1]).topMargin, params(views[2]).topMargin};
    // The clock's left margin is the value saved under "dt_x", so the margin and the preference
    // agree.
    assertEquals(left[0], SettingsActivity.getPrefs(a).getInt("dt_x", -1));
    int[] rootAt = new int[2];
    a.findViewById(IdRes.root).getLocationInWindow(rootAt);
    assertEquals("the editor lays out in the lock window's area", 0, rootAt[1]);
    int translucent = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    assertEquals("the editor lies beneath the shown status bar", translucent, a.getWindow().getAttributes().flags & translucent);
    // The second instance must rebuild all three views at the same margins from the preferences
    // alone.
    EditorActivity again = open();
    View[] moved = {again.findViewById(IdRes.dt), again.findViewById(IdRes.slider), again.getBatteryPanel()};
    for (int i = 0; i < 3; i++) {
      assertEquals(left[i], params(moved[i]).leftMargin);
      assertEquals(top[i], params(moved[i]).topMargin);
    }
  }

  @Test public void shortMoveIsNoDragAndTapOpensEachPanel() {
    prefs("edit_help_shown", true);
    EditorActivity a = open();
    // A move of only 3 and 4 pixels from (30, 30) must save no position, so "dt_x" stays absent.
    stroke(a.findViewById(IdRes.dt), 30, 30, 33, 34, 33, 34);
    assertFalse(SettingsActivity.getPrefs(a).contains("dt_x"));
    tap(a.findViewById(IdRes.dt));
    assertTrue(ShadowDialog.getLatestDialog() instanceof DateTimeDialog);
    tap(a.findViewById(IdRes.slider));
    assertTrue(ShadowDialog.getLatestDialog() instanceof SliderDialog);
    tap(a.getBatteryPanel());
    assertTrue(ShadowDialog.getLatestDialog() instanceof BatteryDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test public void popupMenuOpensPanelsAndHelp() {
    prefs("edit_help_shown", true);
    EditorActivity a = open();
    a.findViewById(IdRes.settings).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    PopupMenu.OnMenuItemClickListener listener = Shadows.shadowOf(menu).getOnMenuItemClickListener();
    // Calling the listener directly stands in for choosing a menu entry, since the popup is never
    // shown on screen.
    listener.onMenuItemClick(menu.getMenu().findItem(IdRes.battery));
    assertTrue(ShadowDialog.getLatestDialog() instanceof BatteryDialog);
    listener.onMenuItemClick(menu.getMenu().findItem(IdRes.help));
    assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
  }

  @Test public void helpShowsOnEachStartUntilAcknowledged() {
    open();
    // The count already includes the help dialog from the first open, because nothing has marked
    // it as seen.
    int shown = ShadowDialog.getShownDialogs().size();
    open();
    assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    ((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Work posted by the button's click runs only once the main looper idles, so the third open
    // sees the result.
    ShadowLooper.idleMainLooper();
    open();
    assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
  }
}
