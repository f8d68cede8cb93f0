/*
 * Builds the gesture lock layer for a Locker, which unlocks by a matched gesture or, once a
 * recovery password is set, by a passcode. The constructor inflates the overlay, binds this object
 * as its GestureCallback, and stacks the lock target beneath it. The pair is wrapped in a
 * FrameLayout when a recovery password exists. The first gesture state change then lazily adds the
 * passcode view and a toggle icon, and taps on the icon swap between the wrapper and the passcode
 * view. Both gesture and passcode state changes play the configured sound through the Locker's
 * player when one exists.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.ViewUtils;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureCallback;
import lockscreen.screenlock.gesture.gesture_lockscreen.overlay.GestureOverlayBinder;
import qlocker.common.passcode.PasscodeBinder;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeState;

final class GestureOverlayLocker extends LockerBase implements View.OnClickListener, GestureCallback, PasscodeListener {
  private GestureOverlayView gestureOverlay;
  /**
   * This stays null until the first gesture state change with a recovery password set. Once
   * non-null, it marks that the passcode view and toggle icon were already added.
   */
  private View passcodeView;
  private ImageView toggleIcon;

  GestureOverlayLocker(Locker that, RelativeLayout parent, View target) {
    super(that);
    gestureOverlay = (GestureOverlayView)ViewUtils.inflate(
        Layouts.gesture_overlay,
        that.mContext
    );
    gestureOverlay.setGestureVisible(SettingsActivity.isGestureVisible(that.mContext));
    // Binding routes gesture results to onGesturePerformed and onStateChanged below.
    new GestureOverlayBinder(gestureOverlay).bind(this);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    // With a recovery password the overlay is wrapped so the passcode view can be added beside it later.
    if (SettingsActivity.getRecoveryPassword(that.mContext) == null) {
      // The overlay is added after the target, so it is drawn above it and gets touches first.
      parent.addView(target, params);
      parent.addView(gestureOverlay, params);
    }
    else {
      FrameLayout container = new FrameLayout(that.mContext);
      container.addView(target, params);
      container.addView(gestureOverlay, params);
      parent.addView(container, params);
    }
  }

  @Override final void setViewVisible(boolean visible) {
    // Both branches reach the RelativeLayout given to the constructor. The first gets there
    // directly, when the overlay was added to it; the second goes through the wrapping
    // FrameLayout. Hiding it hides the target, the overlay and any passcode view together.
    ViewUtils.setVisible(
        SettingsActivity.getRecoveryPassword(locker.mContext) == null ?
        (View)gestureOverlay.getParent() :
        (View)gestureOverlay.getParent().getParent(),
        visible
    );
  }

  @Override public final void onGesturePerformed(Gesture g, int step) {
    locker.unlock();
  }

  @Override public final void onStateChanged(int step) {
    if (locker.mPlayer != null) {
      locker.mPlayer.play(SettingsSoundActivity
          .getSound(locker.mContext));
    }
    if (passcodeView == null &&
        SettingsActivity.getRecoveryPassword(locker.mContext) != null) {
      // This cast relies on the constructor's FrameLayout wrapping: with a recovery password set,
      // the overlay's grandparent is the RelativeLayout that was passed in.
      RelativeLayout container = (RelativeLayout)gestureOverlay.getParent().getParent();
      View.inflate(locker.mContext, Layouts.passcode, container);
      // View.inflate with a root attaches the inflated view to that root and returns the root. The
      // new passcode view is therefore taken as the last child.
      passcodeView = container.getChildAt(container.getChildCount()-1);
      // The passcode view starts hidden, and only a tap on the toggle icon reveals it.
      passcodeView.setVisibility(View.GONE);
      new PasscodeBinder(passcodeView.findViewById(IdRes.root)).bind(
          SettingsActivity.getRecoveryPassword(locker.mContext),
          this,
          new String[]{"Enter recovery password", "Wrong password"}
      );
      toggleIcon = PasswordActivity.addToggleIcon(container, DrawableRes.password);
      toggleIcon.setOnClickListener(this);
    }
  }

  @Override public final void onClick(View view) {
    // onClick can only be reached after onStateChanged set this click listener, so passcodeView
    // and toggleIcon are non-null here.
    if (passcodeView.getVisibility() == View.VISIBLE) {
      ((View)gestureOverlay.getParent()).setVisibility(View.VISIBLE);
      passcodeView.setVisibility(View.GONE);
      // With the toggle-icon setting off, the icon keeps its initial password image while the
      // views still swap.
      if (SettingsActivity.isToggleIconEnabled(locker.mContext)) {
        toggleIcon.setImageResource(DrawableRes.password);
      }
    }
    else {
      ((View)gestureOverlay.getParent()).setVisibility(View.GONE);
      passcodeView.setVisibility(View.VISIBLE);
      if (SettingsActivity.isToggleIconEnabled(locker.mContext)) {
        toggleIcon.setImageResource(DrawableRes.gesture);
      }
    }
  }

  @Override public final void onPasscodeCleared() {
    if (SettingsSoundActivity
        .isFeedbackEnabled(locker.mContext)) {
      PasscodeBinder.giveFeedback(locker.mContext);
    }
  }

  @Override public final void onPasscodeEntered(String passcode, PasscodeState state) {
    // Any reported passcode state unlocks, just as a matched gesture does.
    locker.unlock();
  }

  @Override public final void onPasscodeStateChanged(PasscodeState state) {
    if (locker.mPlayer != null) {
      locker.mPlayer.play(SettingsSoundActivity
          .getSound(locker.mContext));
    }
  }
}
