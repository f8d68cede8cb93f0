/*
 * A started service that owns one Locker for as long as it lives. onCreate creates the Locker and
 * registers for screen-off broadcasts, each of which calls lock. onDestroy unregisters before
 * unlocking, so no broadcast can lock again once the window is gone.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps one Locker and locks whenever the screen turns off.
 */
public class LockService extends Service {
  private Locker locker;
  private final BroadcastReceiver screenOff = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      locker.lock();
    }
  };

  @Override public void onCreate() {
    super.onCreate();
    locker = new Locker(this);
    registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Sticky, so the system restarts the service after killing it, and onCreate then registers
    // again.
    return START_STICKY;
  }

  @Override public void onDestroy() {
    unregisterReceiver(screenOff);
    locker.unlock();
    super.onDestroy();
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
