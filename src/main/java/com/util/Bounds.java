package com.util;

public final class Bounds {
  /**
   * Returns value, or the nearer bound when it lies outside min and max.
   */
  public static <T extends Comparable<T>> T clamp(T value, T min, T max) {
    if (value.compareTo(min) < 0) {
      return min;
    }
    return value.compareTo(max) > 0 ? max : value;
  }
}
