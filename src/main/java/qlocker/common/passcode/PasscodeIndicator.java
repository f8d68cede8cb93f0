package qlocker.common.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A row of dots, one for each digit of a passcode, filled as the digits are typed.
 */
public class PasscodeIndicator extends TextView {
  int length = 4;
  private int filled;

  public PasscodeIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    show(0);
  }

  /**
   * Sets the number of digits that complete an entry.
   */
  public void setLength(int length) {
    this.length = length;
    show(filled);
  }

  void show(int filled) {
    this.filled = filled;
    StringBuilder dots = new StringBuilder();
    for (int i = 0; i < length; i++) {
      dots.append(i < filled ? '\u25cf' : '\u25cb');
    }
    setText(dots);
  }
}
