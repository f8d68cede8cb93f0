package com.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers shared by the screens.
 */
public final class ViewUtils {
  /**
   * Inflates the layout without a parent, so its root keeps no layout params.
   */
  public static View inflate(int layout, Context context) {
    return LayoutInflater.from(context).inflate(layout, null);
  }

  /**
   * Hidden views are GONE, so they take no room in their parent.
   */
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Enables or disables the view and every view below it.
   */
  public static void setActive(View view, boolean active) {
    view.setEnabled(active);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup)view;
      for (int i = 0; i < group.getChildCount(); i++) {
        setActive(group.getChildAt(i), active);
      }
    }
  }
}
