/*
 * Static helpers the editor uses to read display preferences with fallbacks and to write single
 * preference values. Every getter reads from SettingsActivity.getPrefs. The size getters share
 * getFloatPref, which treats any negative stored value, including the -1 it receives for an absent
 * key, as unset and falls back to an integer resource. The save overloads each open an editor, put
 * one value and commit.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.screenlock.gesture.gesture_lockscreen.IntegerRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;
import lockscreen.screenlock.gesture.gesture_lockscreen.Strings;

final class EditorUtils {
    public static boolean isTimeFormat24h(Context context) {
        // Defaults to true when time_format has never been saved.
        return SettingsActivity.getPrefs(context).getBoolean("time_format", true);
    }

    public static float getTimeSize(Context context) {
        return getFloatPref(context, "time_size", IntegerRes.default_time_size);
    }

    /**
     * Returns the stored float, or the integer resource defaultResId when the key is missing or
     * negative; a stored 0.0 is returned as is, while a stored -2.5 yields the resource value.
     */
    private static float getFloatPref(Context context, String key, int defaultResId) {
        float value = SettingsActivity.getPrefs(context).getFloat(key, -1.0f);
        // -1 is the missing-key sentinel, so a stored value is only used if it is non-negative.
        if (value < 0.0f) {
            return context.getResources().getInteger(defaultResId);
        }
        return value;
    }

    /**
     * Lowers a size by one only while the result stays above zero: 5.0 gives 4.0, but 1.0 and 0.5
     * come back unchanged, so repeated calls stop short of zero.
     */
    public static float decrement(float size) {
        float decremented = size - 1.0f;
        if (decremented > 0.0f) {
            return decremented;
        }
        return size;
    }

    public static String getDateFormat(Context context) {
        return SettingsActivity.getPrefs(context).getString("date_format2", "0");
    }

    public static float getDateSize(Context context) {
        return getFloatPref(context, "date_size", IntegerRes.default_date_size);
    }

    /**
     * Unlike getSliderMessageOrNull, substitutes a default string when slider_message is absent or
     * empty, choosing between two resources by SettingsActivity.isGestureMode.
     */
    public static String getSliderMessage(Context context) {
        String sliderMessageOrNull = getSliderMessageOrNull(context);
        if (sliderMessageOrNull == null || sliderMessageOrNull.isEmpty()) {
            return context.getString(SettingsActivity.isGestureMode(context) ? Strings.default_slider_message_gesture : Strings.default_slider_message_slide);
        }
        return sliderMessageOrNull;
    }

    /**
     * Returns the raw stored text, or null when unset; SliderDialog uses it to prefill its field
     * so the default message appears only as a hint.
     */
    public static String getSliderMessageOrNull(Context context) {
        return SettingsActivity.getPrefs(context).getString("slider_message", null);
    }

    public static float getSliderSize(Context context) {
        return getFloatPref(context, "slider_size", IntegerRes.default_slider_size);
    }

    public static boolean isBatteryEnabled(Context context) {
        return SettingsActivity.getPrefs(context).getBoolean("show_battery", true);
    }

    public static float getBatterySize(Context context) {
        return getFloatPref(context, "battery_size", IntegerRes.default_battery_size);
    }

    static void centerVertically(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // A rule value of 0 removes ALIGN_PARENT_BOTTOM, and setLayoutParams reapplies the params
        // so the next layout pass uses them.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Each save commits synchronously, and the boolean result is ignored.
     */
    static void save(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Same single-key commit as the boolean overload, used for ints such as the slider color.
     */
    static void save(Context context, String key, int value) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    static void save(Context context, String key, float value) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    static void save(Context context, String key, String value) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putString(key, value);
        edit.commit();
    }
}
