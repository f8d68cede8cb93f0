package com.util;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {
  /**
   * Converts density-independent pixels to pixels at the context's screen density.
   */
  public static float dpToPx(float dp, Context context) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
