package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import qlocker.common.SoundPlayer;

/**
 * Settings for the sound of a wrong entry and the vibration of the passcode's clear key.
 */
public class SettingsSoundActivity extends PreferenceActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(Xmls.sound);
  }

  /**
   * The chosen ToneGenerator tone; a negative value means the sound is off.
   */
  public static int getSound(Context context) {
    return Integer.parseInt(SettingsActivity.getPrefs(context).getString("sound", "-1"));
  }

  /**
   * A player for the chosen sound, or null while the sound is off.
   */
  static SoundPlayer newPlayer(Context context) {
    return getSound(context) < 0 ? null : new SoundPlayer();
  }

  public static boolean isFeedbackEnabled(Context context) {
    return SettingsActivity.getPrefs(context).getBoolean("feedback", true);
  }
}
