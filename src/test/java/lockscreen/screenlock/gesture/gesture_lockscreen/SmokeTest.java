package lockscreen.screenlock.gesture.gesture_lockscreen;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void opens() {
    SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    assertFalse(a.isFinishing());
  }
}
