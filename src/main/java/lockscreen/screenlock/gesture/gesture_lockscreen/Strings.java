/*
 * Holds int constants for the slider messages and the colour strings. As static final literals,
 * their values are inlined into every reader.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class Strings {
  public static final int default_slider_message_gesture = 0x7f060000;
  public static final int default_slider_message_slide = 0x7f060001;
  public static final int time_color = 0x7f060002;
  public static final int date_color = 0x7f060003;
  public static final int slider_color = 0x7f060004;
}
