/*
 * Stand-in for the colour picker library's listener, under the shrunk name the app's code uses:
 * it is told the colour the user picked.
 */
package net.margaritov.preference.colorpicker;

public interface d {
  void a(int color);
}
