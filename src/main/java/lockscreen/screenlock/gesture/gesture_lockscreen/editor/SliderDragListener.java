/*
 * Drag-end callback that stores the slider message view's margins as msg_x and msg_y and removes
 * the msg_h and msg_v flags, undoing what SliderDialog's center buttons store.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

final class SliderDragListener implements DragEndListener {

    final EditorActivity activity;

    SliderDragListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onDragEnd(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(this.activity).edit();
        edit.putInt("msg_x", layoutParams.leftMargin);
        edit.putInt("msg_y", layoutParams.topMargin);
        edit.remove("msg_h");
        edit.remove("msg_v");
        edit.commit();
    }
}
