/*
 * Reads one boolean from the app's default shared preferences, returning defaultValue when the key
 * is unset.
 */
package qlocker.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefUtils {
  /**
   * Reads the app's default shared preferences.
   */
  public static boolean getBoolean(Context context, String key, boolean defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
  }
}
