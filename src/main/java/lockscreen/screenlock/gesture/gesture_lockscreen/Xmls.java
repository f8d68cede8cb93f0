/*
 * Holds preference XML ids. SettingsSoundActivity passes sound to addPreferencesFromResource.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class Xmls {
  public static final int settings = 0x7f050000;
  public static final int sound = 0x7f050001;
}
