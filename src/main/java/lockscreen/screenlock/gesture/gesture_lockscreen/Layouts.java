/*
 * Holds one int constant per layout name. Each is a static final literal, so the compiler copies
 * its value into any code that reads it, and changing a value means recompiling that code.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class Layouts {
  public static final int editor = 0x7f030000;
  public static final int edit_help = 0x7f030001;
  public static final int edit_battery = 0x7f030002;
  public static final int edit_date_time = 0x7f030003;
  public static final int edit_slider = 0x7f030004;
  public static final int gesture_overlay = 0x7f030005;
  public static final int passcode = 0x7f030006;
  public static final int gesture = 0x7f030007;
}
