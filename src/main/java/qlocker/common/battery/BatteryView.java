/*
 * Sizes and draws itself from only three values: size, level and charging. onMeasure and onDraw
 * both turn the size in dp into a battery width in pixels. setBattery and setBatterySize store a
 * value and ask for a redraw.
 */
package qlocker.common.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.util.DisplayUtils;

/**
 * Draws a battery outline filled to the charge level, with the level as text beside it. The fill
 * is green while charging. The size is the battery's width in dp.
 */
public class BatteryView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float size = 48;
  private int level = 100;
  private boolean charging;

  public BatteryView(Context context) {
    super(context);
  }

  /**
   * A new size changes the measured size too, so a layout pass is requested as well as a redraw.
   */
  public void setBatterySize(float size) {
    this.size = size;
    requestLayout();
    invalidate();
  }

  /**
   * level runs from 0 to 100.
   */
  public void setBattery(int level, boolean charging) {
    this.level = level;
    this.charging = charging;
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int)DisplayUtils.dpToPx(size, getContext());
    // Twice the battery width leaves room for the text, and the height is half the width. For
    // example, at 48dp and density 2.0 the view is 192 by 48 pixels plus padding, whatever specs
    // the parent gives.
    setMeasuredDimension(width * 2 + getPaddingLeft() + getPaddingRight(),
        width / 2 + getPaddingTop() + getPaddingBottom());
  }

  @Override protected void onDraw(Canvas canvas) {
    float width = DisplayUtils.dpToPx(size, getContext());
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float height = width / 2;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(height / 10);
    paint.setColor(Color.WHITE);
    canvas.drawRect(left, top, left + width, top + height, paint);
    paint.setStyle(Paint.Style.FILL);
    // The tip sits in the middle third of the height and reaches 8% of the width past the body.
    canvas.drawRect(left + width, top + height / 3, left + width * 1.08f, top + height * 2 / 3, paint);
    // The fill is green while charging, red at a level of 15 or below, and white otherwise. For
    // example, level 50 on a 96-pixel body fills 48 pixels.
    paint.setColor(charging ? Color.GREEN : level <= 15 ? Color.RED : Color.WHITE);
    canvas.drawRect(left, top, left + width * level / 100, top + height, paint);
    paint.setColor(Color.WHITE);
    paint.setTextSize(height * 0.8f);
    canvas.drawText(level + "%" + (charging ? " +" : ""), left + width * 1.2f, top + height * 0.8f, paint);
  }
}
