package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app: finds the launcher activity through its MAIN/LAUNCHER
 * intent, starts it under Robolectric and prints the text its screen shows. Run by the README's
 * start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(intent, 0).get(0);
    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    Class<? extends android.app.Activity> launcher =
        Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class);
    android.app.Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
    System.out.println("Started " + info.activityInfo.name + ", showing:");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView)view).getText().length() > 0) {
      System.out.println("  " + ((TextView)view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
        print(((ViewGroup)view).getChildAt(i));
      }
    }
  }
}
