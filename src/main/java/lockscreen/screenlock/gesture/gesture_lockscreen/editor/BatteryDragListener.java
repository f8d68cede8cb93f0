/*
 * Persists a dragged view's position once its drag ends, storing the RelativeLayout left and top
 * margins under battery_x and battery_y in one synchronous commit.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

final class BatteryDragListener implements DragEndListener {

    final EditorActivity activity;

    BatteryDragListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onDragEnd(View view) {
        // The cast requires the view to sit in a RelativeLayout, and a view with other layout
        // params would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(this.activity).edit();
        edit.putInt("battery_x", layoutParams.leftMargin);
        edit.putInt("battery_y", layoutParams.topMargin);
        edit.commit();
    }
}
