/*
 * Empty final class with no members, state or behavior.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

public final class PlaceholderHolder {
}
