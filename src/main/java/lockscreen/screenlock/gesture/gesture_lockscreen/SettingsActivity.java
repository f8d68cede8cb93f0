/*
 * Besides building the settings screen, this class starts LockService and asks for the gesture or
 * recovery password before the screen can be used. It also holds the static getters and setters,
 * over the default shared preferences and the gesture file, that the other screens read. Changes
 * that need a check start GestureActivity or PasswordActivity for a result under a request code,
 * and onActivityResult then applies the change that code stands for. The gesture itself is kept in
 * a GestureLibrary file in the app's files, not in the preferences.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import java.io.File;
import qlocker.common.ActivityHelper;

/**
 * The app's start: the settings screen, and the settings every other part reads. A change that
 * needs the gesture or password confirmed is applied only once the confirming screen returns OK.
 */
public class SettingsActivity extends PreferenceActivity
    implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
  /**
   * This name is used both for the file in the files directory and for the single entry inside it.
   */
  private static final String GESTURE_FILE = "gesture";
  /** Request codes, one for each result this screen acts on. */
  private static final int OPEN = 1, GESTURE_ON = 2, GESTURE_OFF = 3, RECOVERY_ON = 4, RECOVERY_OFF = 5, DONE = 6;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.setup(this);
    addPreferencesFromResource(Xmls.settings);
    // Only these three keys get click handling, and onPreferenceClick treats any key other than
    // gesture and change_password as the color preference.
    for (String key : new String[]{"gesture", "gesture_color", "change_password"}) {
      findPreference(key).setOnPreferenceClickListener(this);
    }
    findPreference("gesture_mode").setOnPreferenceChangeListener(this);
    findPreference("recovery").setOnPreferenceChangeListener(this);
    // Runs each time this screen is created; starting a service that is already running does not
    // make a second one.
    startService(new Intent(this, LockService.class));
    // Asks only on a fresh start; after a recreate with saved state, the check is not asked for
    // again.
    if (savedInstanceState == null) {
      // The gesture is asked for when both are set; with neither, the screen opens at once.
      if (isGestureMode(this) && loadGesture(this) != null) {
        startGesture(GestureActivity.VERIFY, OPEN);
      } else if (getRecoveryPassword(this) != null) {
        startPassword(PasswordActivity.CONFIRM, OPEN);
      }
    }
  }

  private void startGesture(int state, int requestCode) {
    startActivityForResult(new Intent(this, GestureActivity.class).putExtra("extra.GESTURE_STATE", state), requestCode);
  }

  private void startPassword(int state, int requestCode) {
    startActivityForResult(new Intent(this, PasswordActivity.class).putExtra("extra.PASSWORD_STATE", state), requestCode);
  }

  @Override public boolean onPreferenceClick(Preference preference) {
    String key = preference.getKey();
    if (key.equals("gesture")) {
      startGesture(GestureActivity.SAVE, DONE);
    } else if (key.equals("change_password")) {
      startPassword(PasswordActivity.CHANGE, DONE);
    } else {
      net.margaritov.preference.colorpicker.b colorPicker = new net.margaritov.preference.colorpicker.b(
          this, getGestureColor(this), preference.getTitle().toString());
      // The lambda stores the color it is given under gesture_color, which getGestureColor reads.
      colorPicker.d = color -> getPrefs(this).edit().putInt("gesture_color", color).commit();
      colorPicker.show();
    }
    return true;
  }

  /**
   * Starts the confirming screen and keeps the box as it is until that screen returns OK.
   */
  @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
    // For example, checking gesture_mode with no stored gesture gives on true and stored false, so
    // SAVE runs with GESTURE_ON. Unchecking it with a stored gesture runs RESET with GESTURE_OFF.
    // If the box already matches whether a gesture is stored, the change is applied directly.
    boolean on = (Boolean)newValue;
    boolean stored = loadGesture(this) != null;
    if (preference.getKey().equals("gesture_mode")) {
      if (on == stored) {
        return true;
      }
      startGesture(on ? GestureActivity.SAVE : GestureActivity.RESET, on ? GESTURE_ON : GESTURE_OFF);
    } else if (on) {
      // Recovery is still off at this point, so getRecoveryPassword returns null and the password
      // screen starts at entering a new password.
      startPassword(PasswordActivity.CHANGE, RECOVERY_ON);
    } else if (stored) {
      startGesture(GestureActivity.CONFIRM, RECOVERY_OFF);
    } else {
      startPassword(PasswordActivity.CONFIRM, RECOVERY_OFF);
    }
    // Returning false keeps the box unchanged; onActivityResult checks it after an OK result.
    return false;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Leaving the opening check without OK closes the settings screen as well.
    if (requestCode == OPEN && resultCode != RESULT_OK) {
      finish();
    }
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == GESTURE_OFF) {
      // Turning gesture mode off deletes the stored gesture, so loadGesture returns null
      // afterwards.
      saveGesture(this, null);
    }
    if (requestCode == GESTURE_ON || requestCode == GESTURE_OFF) {
      ((CheckBoxPreference)findPreference("gesture_mode")).setChecked(requestCode == GESTURE_ON);
    } else if (requestCode == RECOVERY_ON || requestCode == RECOVERY_OFF) {
      ((CheckBoxPreference)findPreference("recovery")).setChecked(requestCode == RECOVERY_ON);
    }
  }

  public static SharedPreferences getPrefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static boolean isGestureMode(Context context) {
    return getPrefs(context).getBoolean("gesture_mode", false);
  }

  public static boolean isGestureVisible(Context context) {
    return getPrefs(context).getBoolean("show_gesture", true);
  }

  public static int getGestureColor(Context context) {
    return getPrefs(context).getInt("gesture_color", context.getResources().getColor(ColorRes.default_gesture_color));
  }

  /**
   * Keeps g as the one stored gesture; null removes it.
   */
  public static void saveGesture(Context context, Gesture g) {
    File file = new File(context.getFilesDir(), GESTURE_FILE);
    if (g == null) {
      file.delete();
      return;
    }
    // The library is not loaded from the file first, so save writes g as its only entry.
    GestureLibrary library = GestureLibraries.fromFile(file);
    library.addGesture(GESTURE_FILE, g);
    library.save();
  }

  /**
   * Returns the stored gesture, or null when none is stored.
   */
  public static Gesture loadGesture(Context context) {
    GestureLibrary library = GestureLibraries.fromFile(new File(context.getFilesDir(), GESTURE_FILE));
    // load is false when the file is missing or cannot be read, and getGestures is null when no
    // entry has the name; otherwise the first entry is taken.
    java.util.List<Gesture> gestures = library.load() ? library.getGestures(GESTURE_FILE) : null;
    return gestures != null ? gestures.get(0) : null;
  }

  public static void savePassword(Context context, String password) {
    getPrefs(context).edit().putString("recovery_password", password).commit();
  }

  /**
   * The saved password while recovery is enabled, else null.
   */
  public static String getRecoveryPassword(Context context) {
    // A saved password counts only while the recovery box is checked.
    return isRecoveryEnabled(context) ? getPrefs(context).getString("recovery_password", null) : null;
  }

  public static boolean isRecoveryEnabled(Context context) {
    return getPrefs(context).getBoolean("recovery", false);
  }

  public static void setPasswordLength(int length, Context context) {
    getPrefs(context).edit().putInt("password_length", length).commit();
  }

  public static int getPasswordLength(Context context) {
    // Four digits unless a length has been set.
    return getPrefs(context).getInt("password_length", 4);
  }

  public static boolean isToggleIconEnabled(Context context) {
    return getPrefs(context).getBoolean("toggle_icon", true);
  }
}
