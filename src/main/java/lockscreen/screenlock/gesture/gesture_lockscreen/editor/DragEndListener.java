/*
 * Callback that receives a view after its drag ends, so implementations can store its new
 * position.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.view.View;

interface DragEndListener {
    void onDragEnd(View view);
}
