/*
 * Runs one gesture flow chosen by the intent. onCreate picks a GestureCallback for the state and
 * binds it to a GestureOverlayBinder on the overlay, which moves through its steps and reports
 * each drawing to that callback. The callbacks reach back into this screen through its
 * package-level methods, and onGestureVerified returns RESULT_OK and finishes.
 * showRecoveryPasscode adds a recovery passcode that toggles against the overlay, and that
 * passcode's right entry goes to the same callback.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureOverlayBinder;
import qlocker.common.ActivityHelper;
import qlocker.common.SoundPlayer;
import qlocker.common.passcode.PasscodeBinder;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeState;

/**
 * The gesture screen. Its intent's extra.GESTURE_STATE picks the flow: SAVE sets or changes the
 * gesture, CONFIRM, VERIFY and RESET ask for the stored one. The recovery passcode, where a
 * listener shows it, is the screen's own PasscodeListener: its right code counts as the stored
 * gesture drawn.
 */
public class GestureActivity extends Activity implements View.OnClickListener, PasscodeListener {
  public static final int SAVE = 1, CONFIRM = 2, VERIFY = 3, RESET = 4;

  /**
   * Null while the sound setting is off; onPasscodeStateChanged checks for this before playing.
   */
  SoundPlayer player;
  View recoveryView;
  int gestureState;
  ImageView gesturePreview;
  ImageView deleteButton;
  private GestureOverlayView overlay;
  private GestureOverlayBinder binder;
  private GestureCallback callback;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.setup(this);
    setContentView(Layouts.gesture);
    player = SettingsSoundActivity.newPlayer(this);
    // Without the extra, the screen runs the flow that sets a gesture.
    gestureState = getIntent().getIntExtra("extra.GESTURE_STATE", SAVE);
    callback = gestureState == CONFIRM ? new GestureConfirmListener(this) :
        gestureState == VERIFY ? new GestureActivityListener(this) :
        gestureState == RESET ? new GestureResetListener(this) : new GestureSaveListener(this);
    ((TextView)findViewById(IdRes.title)).setText(gestureState == SAVE ? "Set gesture" : "Draw your gesture");
    overlay = findViewById(IdRes.gestures_overlay);
    binder = new GestureOverlayBinder(overlay);
    // bind loads the stored gesture, so the binder starts at step 1 when one exists and at step 0
    // otherwise.
    binder.bind(callback);
  }

  void onGestureVerified() {
    setResult(RESULT_OK);
    finish();
  }

  void onGestureAccepted() {
    onGestureVerified();
  }

  /**
   * The delete button: drops the new gesture's preview, and a new gesture is drawn again.
   */
  @Override public void onClick(View view) {
    RelativeLayout parent = (RelativeLayout)view.getParent();
    parent.removeView(gesturePreview);
    parent.removeView(deleteButton);
    gesturePreview = null;
    deleteButton = null;
    // With step 0, the next drawing becomes a new first gesture, which must then be drawn again at
    // step 2.
    binder.setStep(0);
  }

  void onChangeEntered() {
    PasswordActivity.removeRecoveryView(recoveryView, overlay);
    recoveryView = null;
  }

  static void showRecoveryPasscode(GestureActivity activity) {
    activity.recoveryView = PasswordActivity.addRecoveryView(activity, activity.overlay, activity);
  }

  @Override public void onPasscodeCleared() {
    if (SettingsSoundActivity.isFeedbackEnabled(this)) {
      PasscodeBinder.giveFeedback(this);
    }
  }

  @Override public void onPasscodeEntered(String passcode, PasscodeState state) {
    // The step goes to 0 first, so the next drawing on the overlay after the recovery passcode is
    // taken as a new gesture. The callback is then told that step 1 passed, with no gesture given.
    binder.setStep(0);
    callback.onGesturePerformed(null, 1);
  }

  @Override public void onPasscodeStateChanged(PasscodeState state) {
    // Plays the chosen tone after a wrong passcode entry.
    if (player != null) {
      player.play(SettingsSoundActivity.getSound(this));
    }
  }
}
