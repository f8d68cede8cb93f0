package qlocker.common.passcode;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;

/**
 * Runs the passcode layout: a message line, the indicator and the keypad. With a passcode given
 * it starts in CHANGE, where that passcode is to be entered, and then goes on to NEW; in NEW any
 * complete entry is kept and CONFIRM asks for it again.
 */
public final class PasscodeBinder implements View.OnClickListener {
  private static final String KEYS = "123456789C0";

  public final PasscodeIndicator indicator;
  private final TextView message;
  private final StringBuilder entry = new StringBuilder();
  private String passcode;
  private PasscodeListener listener;
  private String[] messages;
  private PasscodeState state;

  public PasscodeBinder(View root) {
    indicator = root.findViewById(IdRes.indicator);
    message = root.findViewById(IdRes.title);
    ViewGroup keypad = root.findViewById(IdRes.keypad);
    for (char key : KEYS.toCharArray()) {
      Button button = new Button(root.getContext());
      button.setText(String.valueOf(key));
      button.setOnClickListener(this);
      keypad.addView(button);
    }
  }

  /**
   * messages: [0] the first prompt, [1] the line shown after a wrong entry, and optionally [2]
   * the prompt for a new passcode and [3] the prompt to confirm it.
   */
  public void bind(String passcode, PasscodeListener listener, String[] messages) {
    this.passcode = passcode;
    this.listener = listener;
    this.messages = messages;
    if (passcode != null) {
      indicator.setLength(passcode.length());
    }
    setState(passcode != null ? PasscodeState.CHANGE : PasscodeState.NEW);
  }

  private void setState(PasscodeState state) {
    this.state = state;
    message.setText(messages[state == PasscodeState.CHANGE || messages.length < 4 ? 0 :
        state == PasscodeState.NEW ? 2 : 3]);
  }

  @Override public void onClick(View key) {
    char c = ((Button)key).getText().charAt(0);
    if (!Character.isDigit(c)) {
      entry.setLength(0);
      indicator.show(0);
      listener.onPasscodeCleared();
      return;
    }
    entry.append(c);
    indicator.show(entry.length());
    if (entry.length() < indicator.length) {
      return;
    }
    String code = entry.toString();
    entry.setLength(0);
    indicator.show(0);
    PasscodeState entered = state;
    if (state == PasscodeState.NEW) {
      passcode = code;
      setState(PasscodeState.CONFIRM);
    } else if (code.equals(passcode)) {
      if (state == PasscodeState.CHANGE) {
        setState(PasscodeState.NEW);
      }
      listener.onPasscodeEntered(code, entered);
    } else {
      if (state == PasscodeState.CONFIRM) {
        state = PasscodeState.NEW;
      }
      message.setText(messages[1]);
      listener.onPasscodeStateChanged(entered);
    }
  }

  /**
   * A short vibration, for a key press that needs to be felt.
   */
  public static void giveFeedback(Context context) {
    ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
  }
}
