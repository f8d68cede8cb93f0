/*
 * Drag-end callback that stores the dragged view's left and top margins under dt_x and dt_y and
 * removes the dt_h and dt_v entries in the same commit.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

final class ClockDragListener implements DragEndListener {

    final EditorActivity activity;

    ClockDragListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onDragEnd(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(this.activity).edit();
        edit.putInt("dt_x", layoutParams.leftMargin);
        edit.putInt("dt_y", layoutParams.topMargin);
        // Removing both keys in the same edit as the puts leaves the absolute margins as the only
        // position data stored under the dt_ prefix.
        edit.remove("dt_h");
        edit.remove("dt_v");
        edit.commit();
    }
}
