package qlocker.common.bg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a background image with the system picker and keeps a copy of it in the
 * app's files, where applyBackground finds it.
 */
public class BackgroundActivity extends Activity {
  private static final String FILE = "background";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null && data.getData() != null) {
      try (InputStream in = getContentResolver().openInputStream(data.getData());
           OutputStream out = new FileOutputStream(new File(getFilesDir(), FILE))) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
        setResult(RESULT_OK);
      } catch (IOException e) {
        Toast.makeText(this, "Could not read the image", Toast.LENGTH_LONG).show();
      }
    }
    finish();
  }

  /**
   * Shows the kept image; without one the view keeps its default.
   */
  public static void applyBackground(PhotoView view) {
    File file = new File(view.getContext().getFilesDir(), FILE);
    if (file.exists()) {
      view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
  }
}
