/*
 * Integer identifiers for integer resources, such as default text sizes, kept as compile-time
 * constants.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class IntegerRes {
  public static final int default_battery_size = 0x7f0c0003;
  public static final int default_date_size = 0x7f0c0001;
  public static final int default_slider_size = 0x7f0c0002;
  public static final int default_time_size = 0x7f0c0000;
  public static final int google_play_services_version = 0x7f0c0004;
}
