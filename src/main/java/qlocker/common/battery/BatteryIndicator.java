package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Keeps a BatteryView on the system's battery state while started.
 */
public final class BatteryIndicator extends BroadcastReceiver {
  public final BatteryView view;

  public BatteryIndicator(BatteryView view) {
    this.view = view;
  }

  /**
   * The battery broadcast is sticky, so the view is current at once when one was sent.
   */
  public void start() {
    Intent last = view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (last != null) {
      onReceive(view.getContext(), last);
    }
  }

  public void stop() {
    view.getContext().unregisterReceiver(this);
  }

  @Override public void onReceive(Context context, Intent intent) {
    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    view.setBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / scale,
        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
  }
}
