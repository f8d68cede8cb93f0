/*
 * Forwards every popup-menu item click to EditorActivity.handleMenuItem.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint({"NewApi"})
final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final EditorActivity activity;

    MenuItemListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.handleMenuItem(menuItem);
        // Returning true marks the click as consumed, whatever handleMenuItem did with it.
        return true;
    }
}
