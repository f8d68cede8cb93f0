package lockscreen.screenlock.gesture.gesture_lockscreen.overlay;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStore;
import android.gesture.Prediction;
import java.util.List;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

/**
 * Walks a gesture overlay through its steps: 1 draws the stored gesture, 0 draws a new one and 2
 * draws that new one again. It starts at 1 when a gesture is stored, else at 0.
 */
public final class GestureOverlayBinder implements GestureOverlayView.OnGesturePerformedListener {
  /** The least recognition score that counts as the same gesture. */
  private static final double MATCH_SCORE = 2.0;

  private final GestureOverlayView overlay;
  private GestureCallback callback;
  private Gesture stored;
  private Gesture first;
  private int step;

  public GestureOverlayBinder(GestureOverlayView overlay) {
    this.overlay = overlay;
  }

  public void bind(GestureCallback callback) {
    this.callback = callback;
    overlay.setGestureColor(SettingsActivity.getGestureColor(overlay.getContext()));
    stored = SettingsActivity.loadGesture(overlay.getContext());
    step = stored != null ? 1 : 0;
    overlay.addOnGesturePerformedListener(this);
  }

  public void setStep(int step) {
    this.step = step;
  }

  @Override public void onGesturePerformed(GestureOverlayView view, Gesture g) {
    int performed = step;
    if (step == 0) {
      first = g;
      step = 2;
    } else if (matches(step == 1 ? stored : first, g)) {
      if (step == 1) {
        step = 0;
      }
    } else {
      callback.onStateChanged(step);
      return;
    }
    callback.onGesturePerformed(g, performed);
  }

  private static boolean matches(Gesture expected, Gesture g) {
    GestureStore store = new GestureStore();
    store.addGesture("gesture", expected);
    List<Prediction> predictions = store.recognize(g);
    // An exact match can score NaN: its cosine rounds past 1.
    return !predictions.isEmpty() &&
        (predictions.get(0).score >= MATCH_SCORE || Double.isNaN(predictions.get(0).score));
  }
}
