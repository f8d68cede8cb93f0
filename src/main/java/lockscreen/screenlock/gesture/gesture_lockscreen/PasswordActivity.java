/*
 * onCreate builds a container with the fits_system_windows id and inflates the passcode layout
 * into it. It then binds a PasscodeBinder with a PasswordBase listener chosen by the state, and in
 * CHANGE it also adds a Length button. The static helpers lay a hidden recovery passcode and its
 * 48dp toggle icon over a screen's own input, here or in GestureActivity, and take them off again.
 * onChangeEntered removes that recovery view and rebinds the main passcode so it starts at NEW.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.DisplayUtils;
import com.util.ViewUtils;
import qlocker.common.ActivityHelper;
import qlocker.common.SoundPlayer;
import qlocker.common.passcode.PasscodeBinder;
import qlocker.common.passcode.PasscodeListener;

/**
 * The recovery password screen. Its intent's extra.PASSWORD_STATE picks the flow: CHANGE sets the
 * password, after the current one where one is set, and CONFIRM asks for it.
 */
public class PasswordActivity extends Activity implements View.OnClickListener {
  public static final int CHANGE = 1, CONFIRM = 2;
  private static final String[] MESSAGES = {"Enter your password", "Wrong password", "Enter a new password",
      "Enter it again"};

  PasscodeBinder passcode;
  SoundPlayer player;
  View recoveryView;
  private View main;
  private PasswordBase listener;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.setup(this);
    RelativeLayout container = new RelativeLayout(this);
    // addRecoveryView finds this container by its id through the activity.
    container.setId(IdRes.fits_system_windows);
    setContentView(container);
    // Inflating with a parent attaches the layout and returns the container, so root is looked up
    // inside the container.
    main = View.inflate(this, Layouts.passcode, container).findViewById(IdRes.root);
    player = SettingsSoundActivity.newPlayer(this);
    boolean confirm = getIntent().getIntExtra("extra.PASSWORD_STATE", CHANGE) == CONFIRM;
    listener = confirm ? new PasswordConfirmListener(this) : new PasswordChangeListener(this);
    passcode = new PasscodeBinder(main);
    // When a recovery password is set, bind resets the indicator to that password's length; this
    // setting only counts when there is none.
    passcode.indicator.setLength(SettingsActivity.getPasswordLength(this));
    // getRecoveryPassword is null while recovery is off, and the binder then starts at a new
    // password.
    passcode.bind(SettingsActivity.getRecoveryPassword(this), listener, MESSAGES);
    if (!confirm) {
      Button length = new Button(this);
      length.setText("Length");
      length.setOnClickListener(this);
      container.addView(length);
    }
  }

  /**
   * The length button: offers 4 to 8 digits.
   */
  @Override public void onClick(View view) {
    new AlertDialog.Builder(this)
        .setTitle("Password length")
        .setItems(new String[]{"4 digits", "5 digits", "6 digits", "7 digits", "8 digits"},
            new PasswordDialogClickListener(this))
        .show();
  }

  void onChangeEntered() {
    removeRecoveryView(recoveryView, main);
    recoveryView = null;
    // With no passcode, bind starts in NEW, so the next complete entry becomes the new password.
    passcode.bind(null, listener, MESSAGES);
  }

  static void showRecoveryPasscode(PasswordActivity activity) {
    activity.recoveryView = addRecoveryView(activity, activity.main, activity.listener);
  }

  /**
   * Adds an icon of 48dp at the container's top right corner.
   */
  public static ImageView addToggleIcon(ViewGroup container, int icon) {
    ImageView view = new ImageView(container.getContext());
    view.setImageResource(icon);
    // For example, 48dp at a density of 2.0 gives 96 pixels per side.
    int size = (int)DisplayUtils.dpToPx(48F, container.getContext());
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    container.addView(view, params);
    return view;
  }

  /**
   * Adds the recovery passcode, hidden, to the screen's fits_system_windows layout, with the
   * toggle icon that switches between it and the screen's own input, main. The icon is kept as
   * the view's tag.
   */
  static View addRecoveryView(Activity activity, View main, PasscodeListener listener) {
    RelativeLayout container = activity.findViewById(IdRes.fits_system_windows);
    View.inflate(activity, Layouts.passcode, container);
    // The layout inflated just above is the container's last child.
    View view = container.getChildAt(container.getChildCount()-1);
    // The recovery view stays hidden until the icon is tapped.
    view.setVisibility(View.GONE);
    new PasscodeBinder(view.findViewById(IdRes.root)).bind(
        SettingsActivity.getRecoveryPassword(activity),
        listener,
        new String[]{"Enter recovery password", "Wrong password"}
    );
    ImageView icon = addToggleIcon(container, DrawableRes.password);
    icon.setOnClickListener(v -> {
      // Each tap swaps which view shows: if the recovery view is visible, main is shown and the
      // recovery view hidden, and the other way round. The hidden one is GONE, so it takes no
      // room.
      boolean showMain = view.getVisibility() == View.VISIBLE;
      ViewUtils.setVisible(main, showMain);
      ViewUtils.setVisible(view, !showMain);
      // With the toggle-icon setting off, the image stays the password icon.
      if (SettingsActivity.isToggleIconEnabled(activity)) {
        icon.setImageResource(showMain ? DrawableRes.password : DrawableRes.gesture);
      }
    });
    // removeRecoveryView finds the icon again through this tag.
    view.setTag(icon);
    return view;
  }

  static void removeRecoveryView(View view, View main) {
    ViewGroup container = (ViewGroup)view.getParent();
    container.removeView((View)view.getTag());
    container.removeView(view);
    // main comes back even if the recovery view was the one showing when it was removed.
    main.setVisibility(View.VISIBLE);
  }
}
