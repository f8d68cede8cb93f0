/*
 * Fills a time view and a date view, and refreshes both whenever the system broadcasts a minute
 * tick, a clock change or a time zone change. start registers the receiver with the time view's
 * context and paints at once. stop unregisters it, so the two calls must come in pairs. Each
 * setter stores the new format and repaints right away.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.widget.TextView;

/**
 * Shows the time and date in two views and keeps them current, once a minute, while started.
 */
public final class ClockUpdater extends BroadcastReceiver {
  private final TextView time;
  private final TextView date;
  private boolean is24h;
  private String dateFormat;

  public ClockUpdater(TextView time, boolean is24h, TextView date, String dateFormat) {
    this.time = time;
    this.is24h = is24h;
    this.date = date;
    this.dateFormat = dateFormat;
  }

  public void start() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
    filter.addAction(Intent.ACTION_TIME_CHANGED);
    filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
    time.getContext().registerReceiver(this, filter);
    // Painted here because the first tick can be up to a minute away.
    update();
  }

  public void stop() {
    time.getContext().unregisterReceiver(this);
  }

  public void set24HourFormat(boolean is24h) {
    this.is24h = is24h;
    update();
  }

  /**
   * format is a DateFormats index in string form.
   */
  public void setDateFormat(String format) {
    dateFormat = format;
    update();
  }

  @Override public void onReceive(Context context, Intent intent) {
    update();
  }

  private void update() {
    // At 14:05 this shows "14:05" when is24h is set, and "2:05" otherwise.
    time.setText(DateFormat.format(is24h ? "HH:mm" : "h:mm", System.currentTimeMillis()));
    date.setText(DateFormats.format(dateFormat));
  }
}
