/*
 * One auto-repeat step for RepeatTouchListener: it applies onRepeat to the pressed view,
 * reschedules itself 150 ms later, and sets repeating so the release does not add an extra step.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

final class RepeatRunnable implements Runnable {
    final RepeatTouchListener listener;

    RepeatRunnable(RepeatTouchListener repeatTouchListener) {
        this.listener = repeatTouchListener;
    }

    @Override
    public final void run() {
        this.listener.onRepeat(this.listener.currentView);
        this.listener.handler.postDelayed(this.listener.repeatRunnable, 150);
        this.listener.repeating = true;
    }
}
