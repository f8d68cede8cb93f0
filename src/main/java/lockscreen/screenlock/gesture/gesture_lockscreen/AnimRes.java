/*
 * Integer identifiers for the three animation resources, kept as compile-time constants.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class AnimRes {
  public static final int promotion_push_up_in = 0x7f040000;
  public static final int promotion_push_up_out = 0x7f040001;
  public static final int shake = 0x7f040002;
}
