/*
 * Stand-in for the colour picker library's dialog, under the shrunk name the app's code uses. It
 * shows the starting colour and a row of swatches; a tap on one reports that colour to d and
 * closes the dialog.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class b extends Dialog {
  private static final int[] COLORS = {Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, Color.RED,
      Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

  /** Told the picked colour; may be left null. */
  public d d;

  public b(Context context, int initialColor, String title) {
    super(context);
    setTitle(title);
    LinearLayout row = new LinearLayout(context);
    addSwatch(row, initialColor);
    for (int color : COLORS) {
      addSwatch(row, color);
    }
    setContentView(row);
  }

  private void addSwatch(LinearLayout row, final int color) {
    View swatch = new View(getContext());
    swatch.setBackgroundColor(color);
    int size = (int)(40 * getContext().getResources().getDisplayMetrics().density);
    row.addView(swatch, new LinearLayout.LayoutParams(size, size));
    swatch.setOnClickListener(v -> {
      if (d != null) {
        d.a(color);
      }
      dismiss();
    });
  }
}
