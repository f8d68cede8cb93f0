package qlocker.common.utils;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * The date formats offered for the lock screen. A format is stored as its index, in string form.
 */
public final class DateFormats {
  static final String[] PATTERNS = {"EEEE, MMMM d", "EEE, MMM d", "d MMMM yyyy", "MM/dd/yyyy",
      "dd/MM/yyyy", "yyyy-MM-dd"};

  /**
   * Today's date in each format, in index order.
   */
  public static String[] getLabels(Context context) {
    String[] labels = new String[PATTERNS.length];
    for (int i = 0; i < PATTERNS.length; i++) {
      labels[i] = format(Integer.toString(i));
    }
    return labels;
  }

  static String format(String index) {
    return DateFormat.format(PATTERNS[Integer.parseInt(index)], System.currentTimeMillis()).toString();
  }
}
