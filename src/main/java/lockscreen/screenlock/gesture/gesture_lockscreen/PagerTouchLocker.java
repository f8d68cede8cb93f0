/*
 * Lock layer that unlocks by swiping. It puts a ViewPager built on LockPagerAdapter into the
 * parent, starting on the middle page that holds the target. Hiding the lock does not remove the
 * pager; instead this object becomes a touch listener that consumes every event, so nothing can be
 * swiped. Showing it removes that listener and snaps back to the middle page.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class PagerTouchLocker extends LockerBase implements View.OnTouchListener {
  private ViewPager viewPager;

  PagerTouchLocker(Locker that, ViewGroup parent, View target) {
    super(that);
    viewPager = new ViewPager(that.mContext);
    LockPagerAdapter adapter = new LockPagerAdapter(this, target);
    viewPager.setAdapter(adapter);
    // This must start on page 1 with no animation, or the pager would open on the empty page 0 and
    // its first scroll callback could unlock at once.
    viewPager.setCurrentItem(1, false);
    viewPager.setOnPageChangeListener(adapter);
    parent.addView(viewPager);
  }

  @Override final void setViewVisible(boolean visible) {
    if (visible) {
      viewPager.setOnTouchListener(null);
      // Resetting to the middle page without animation means the next showing starts
      // unlocked-side-neutral, one full swipe from either empty page.
      viewPager.setCurrentItem(1, false);
    }
    else {
      // Swallow all touches so the pager cannot be swiped.
      viewPager.setOnTouchListener(this);
    }
  }

  @Override @SuppressLint("ClickableViewAccessibility") public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
