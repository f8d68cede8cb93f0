package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.DisplayUtils;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;

/**
 * Drives creating a gesture: step 0 shows a preview, step 1 may advance the change flow, and
 * step 2 saves the gesture and returns.
 */
final class GestureSaveListener implements GestureCallback {
  final GestureActivity activity;

  GestureSaveListener(GestureActivity that) {
    activity = that;
  }

  @Override public final void onGesturePerformed(Gesture g, int step) {
    switch (step) {
      case 2:
        SettingsActivity.saveGesture(activity, g);
        Intent data = new Intent();
        // Passes the activity's gesture state back so the caller can tell which flow produced this
        // result.
        data.putExtra("extra.GESTURE_STATE", activity.gestureState);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        break;
      case 1:
        // The second gesture only advances the change flow while the recovery view is present;
        // otherwise it does nothing.
        if (activity.recoveryView != null) {
          activity.onChangeEntered();
        }
        break;
      case 0:
        // Show a small preview of the first gesture with a delete button beside it.
        // Throws if the view with this id is not a RelativeLayout.
        RelativeLayout parent = activity.findViewById(IdRes.fits_system_windows);
        int size = (int)DisplayUtils.dpToPx(48F, activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.gesturePreview = new ImageView(activity);
        // The id must be set before the delete button's RIGHT_OF and ALIGN_TOP rules refer to it,
        // or the button is not placed beside the preview.
        activity.gesturePreview.setId(IdRes.new_gesture_preview);
        // The bitmap matches the 48dp view with an 8dp inset; at density 2.0 that is 96x96 px with
        // a 16 px inset.
        activity.gesturePreview.setImageBitmap(g.toBitmap(size, size, (int)DisplayUtils.dpToPx(8F, activity), SettingsActivity.getGestureColor(activity)));
        parent.addView(activity.gesturePreview, params);
        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.RIGHT_OF, IdRes.new_gesture_preview);
        params.addRule(RelativeLayout.ALIGN_TOP, IdRes.new_gesture_preview);
        activity.deleteButton = new ImageView(activity);
        activity.deleteButton.setImageResource(DrawableRes.delete);
        // The activity handles the delete tap.
        activity.deleteButton.setOnClickListener(activity);
        parent.addView(activity.deleteButton, params);
        break;
    }
  }

  @Override public final void onStateChanged(int step) {
    if (activity.player != null) {
      activity.player.play(SettingsSoundActivity.getSound(activity));
    }
    // Unlike the other listeners, only step 1 adds the recovery passcode here.
    if (step == 1 && activity.recoveryView == null &&
        SettingsActivity.getRecoveryPassword(activity) != null) {
      GestureActivity.showRecoveryPasscode(activity);
    }
  }
}
