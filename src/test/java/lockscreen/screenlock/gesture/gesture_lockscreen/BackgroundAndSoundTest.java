/*
 * Robolectric tests of two settings flows. A picked image becomes the lock screen editor's
 * background, and the chosen wrong-entry sound and the vibrate-on-clear switch change what the
 * gesture and passcode screens do. Preferences persist across the activities built within one
 * test, so each later screen reads what an earlier one saved.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import static lockscreen.screenlock.gesture.gesture_lockscreen.Fingers.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import lockscreen.screenlock.gesture.gesture_lockscreen.editor.EditorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;
import qlocker.common.bg.BackgroundActivity;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAndSoundTest {
  @Test public void pickedBackgroundIsKeptAndShownInTheEditor() throws Exception {
    prefs("edit_help_shown", true);
    // Before any pick, the editor's background view holds no drawable.
    assertNull(((ImageView)Robolectric.buildActivity(EditorActivity.class).setup().get()
        .findViewById(IdRes.background)).getDrawable());
    // A real 40 by 30 PNG in the cache directory gives the picker result a file Uri that decodes;
    // its width is what the last assert checks.
    File picked = new File(app().getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
    ShadowActivity shadow = Shadows.shadowOf(background);
    // Setting up BackgroundActivity starts an image picker for a result at once, so the test
    // answers it in place of a user.
    Intent picker = shadow.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    assertEquals("image/*", picker.getType());
    shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    assertTrue(background.isFinishing());
    // A newly built editor loads the kept image, and an intrinsic width of 40 shows it is the
    // picked bitmap.
    ImageView shown = Robolectric.buildActivity(EditorActivity.class).setup().get().findViewById(IdRes.background);
    assertEquals(40, shown.getDrawable().getIntrinsicWidth());
  }

  @Test public void chosenSoundIsPlayedAndFeedbackSwitchIsFelt() {
    SettingsSoundActivity settings = Robolectric.buildActivity(SettingsSoundActivity.class).setup().get();
    SettingsTest.click(settings, "Sound of a wrong entry");
    // Runs the posted click, so the sound list dialog is showing before its item is clicked.
    ShadowLooper.idleMainLooper();
    ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
    ShadowLooper.idleMainLooper();
    // The switch starts on, so this click turns vibration off for the first password check below.
    SettingsTest.click(settings, "Vibrate on clear");
    GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class).setup().get();
    // No gesture is stored, so a zigzag followed by a circle is a failed repeat, which plays the
    // wrong-entry sound.
    zigzag(gesture.findViewById(IdRes.gestures_overlay));
    circle(gesture.findViewById(IdRes.gestures_overlay));
    assertEquals(26, ShadowToneGenerator.getPlayedTones().get(0).type());
    PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
    // Types one digit and then presses the clear key.
    type(password.findViewById(IdRes.root), "1C");
    assertFalse(Shadows.shadowOf((Vibrator)app().getSystemService(Activity.VIBRATOR_SERVICE)).isVibrating());
    SettingsTest.click(settings, "Vibrate on clear");
    type(password.findViewById(IdRes.root), "1C");
    assertTrue(Shadows.shadowOf((Vibrator)app().getSystemService(Activity.VIBRATOR_SERVICE)).isVibrating());
  }
}
