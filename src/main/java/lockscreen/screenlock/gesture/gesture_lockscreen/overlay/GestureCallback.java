package lockscreen.screenlock.gesture.gesture_lockscreen.overlay;

import android.gesture.Gesture;

/**
 * Told what GestureOverlayBinder makes of each gesture at each of its steps.
 */
public interface GestureCallback {
  /** The gesture was right for the step. */
  void onGesturePerformed(Gesture g, int step);

  /** The gesture did not match in step 1 or 2; the step stays. */
  void onStateChanged(int step);
}
