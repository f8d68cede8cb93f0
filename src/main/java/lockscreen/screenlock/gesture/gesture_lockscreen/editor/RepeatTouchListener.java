/*
 * Press-and-hold handler for step buttons. A quick tap performs one onRepeat on release. Holding
 * past the long-press timeout makes RepeatRunnable call onRepeat repeatedly until the finger
 * lifts. onPress runs on touch down and onRelease after the last step, so subclasses can load a
 * value, change it, and save it once.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RepeatTouchListener implements View.OnTouchListener {
    Handler handler = new Handler();
    Runnable repeatRunnable = new RepeatRunnable(this);
    /**
     * Set once auto-repeat has fired; on release it decides whether the single tap step is still
     * owed.
     */
    boolean repeating;
    View currentView;

    protected abstract void onPress(View view);

    protected abstract void onRepeat(View view);

    protected abstract void onRelease(View view);

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.handler.postDelayed(this.repeatRunnable, ViewConfiguration.getLongPressTimeout());
                this.currentView = view;
                onPress(view);
                view.setPressed(true);
                this.repeating = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pending repeats are cancelled before the final callbacks, so no step runs after
                // onRelease.
                this.handler.removeCallbacks(this.repeatRunnable);
                if (!this.repeating) {
                    onRepeat(this.currentView);
                }
                onRelease(this.currentView);
                view.setPressed(false);
                break;
        }
        return true;
    }
}
