/*
 * Holds the single menu constant, an int inlined wherever it is read.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class Menus {
  public static final int editor = 0x7f070000;
}
