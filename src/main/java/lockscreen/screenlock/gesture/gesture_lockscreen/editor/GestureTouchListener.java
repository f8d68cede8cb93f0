/*
 * Touch handler that both feeds a GestureDetector and drags the view it is attached to. Each event
 * goes to the detector first. A press becomes a drag once the finger's accumulated travel reaches
 * 10 pixels, and after that each move shifts the view's RelativeLayout margins by the finger's
 * step. While dragging, the view is highlighted; on lift or cancel the highlight is removed and
 * the DragEndListener receives the view. Travel is kept in the activity's shared touchTravel field
 * so GestureListener can read it.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class GestureTouchListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    /**
     * Set by the move that crosses the travel threshold and stays true until the next DOWN resets
     * it.
     */
    private boolean dragging;
    /**
     * Previous raw screen coordinates, updated after every event so each MOVE measures only the
     * step since the last one.
     */
    private int lastX;
    private int lastY;
    private DragEndListener dragEndListener;
    final EditorActivity activity;

    public GestureTouchListener(EditorActivity editorActivity, GestureDetector gestureDetector, DragEndListener dragEndListener) {
        this.activity = editorActivity;
        this.gestureDetector = gestureDetector;
        this.dragEndListener = dragEndListener;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchTravel is the finger's travel during this press. GestureListener reads it to
                // suppress the tap dialog after movement.
                this.activity.touchTravel = 0;
                this.dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a press that became a drag is reported, so a plain tap stores nothing.
                if (this.dragging) {
                    PanelDialog.setHighlight(view, false);
                    this.dragEndListener.onDragEnd(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is a Manhattan distance summed per step: moving from (100,200) to
                // (103,196) adds 3+4=7, so two such steps total 14 and start a drag.
                this.activity.touchTravel += Math.abs(rawX - this.lastX) + Math.abs(rawY - this.lastY);
                if (this.dragging) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Margins shift by the raw delta, so the view follows the finger one-to-one.
                    layoutParams.leftMargin += rawX - this.lastX;
                    layoutParams.topMargin += rawY - this.lastY;
                    view.setLayoutParams(layoutParams);
                } else if (this.activity.touchTravel >= 10) {
                    this.dragging = true;
                    RelativeLayout.LayoutParams startParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Replace centering/bottom rules with absolute margins so the view can be moved freely
                    if (!(startParams.getRules()[RelativeLayout.CENTER_HORIZONTAL] == 0 && startParams.getRules()[RelativeLayout.CENTER_VERTICAL] == 0 && startParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0)) {
                        // Only converts when at least one of the three rules is set, so a view
                        // already placed by margins keeps its params.
                        int[] viewLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        int[] parentLocation = new int[2];
                        ((View) view.getParent()).getLocationOnScreen(parentLocation);
                        startParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                        startParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                        startParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        // bottomMargin is zeroed because the view is now placed from its top-left
                        // corner.
                        startParams.bottomMargin = 0;
                        // The view's on-screen offset from its parent becomes its margins, so it
                        // stays where it was drawn once the rules are gone; a view at screen x 300
                        // inside a parent at x 0 gets leftMargin 300.
                        startParams.leftMargin = viewLocation[0] - parentLocation[0];
                        startParams.topMargin = viewLocation[1] - parentLocation[1];
                        view.setLayoutParams(startParams);
                    }
                    PanelDialog.setHighlight(view, true);
                }
                break;
        }
        // Updated after every action, so the first MOVE after DOWN measures from the press point.
        this.lastX = rawX;
        this.lastY = rawY;
        // Consuming every event keeps the later MOVE and UP events coming to this view.
        return true;
    }
}
