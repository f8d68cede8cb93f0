/*
 * Pager adapter that places the lock target on the middle of three pages, with a blank View on
 * each side. Swiping the target far enough either way unlocks. The same object is the pager's
 * page-change listener: scroll callbacks watch for an empty page being reached and call the host
 * Locker's unlock. Page views are built once in the constructor and reused, since destroyItem only
 * detaches them.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
  private View[] pages;
  final PagerTouchLocker host;

  public LockPagerAdapter(PagerTouchLocker that, View target) {
    pages = new View[3];
    host = that;
    // The lock view sits between two empty pages.
    pages[0] = new View(that.locker.mContext);
    pages[1] = target;
    pages[2] = new View(that.locker.mContext);
  }

  @Override public final int getCount() {
    return pages.length;
  }

  @Override public final Object instantiateItem(View container, int position) {
    // The views are reused across calls, so a page removed by destroyItem is re-added as the same
    // object.
    View page = pages[position];
    ((ViewPager)container).addView(page, 0);
    return page;
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View)object);
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself, so identity comparison is enough here.
    return view == object;
  }

  /**
   * Swiping right toward page 0 reports position 0 with an offset falling from 1 to 0, so the
   * check passes only when page 0 is fully in view. Swiping left reports position 1 with a rising
   * offset until the pager settles, and only then is position 2 seen.
   */
  @Override public final void onPageScrolled(int position, float offset, int offsetPixels) {
    // Reaching either empty page unlocks.
    if ((position == 0 && offset <= 0) ||
         position == 2) {
      host.locker.unlock();
    }
  }

  @Override public final void onPageSelected(int position) {}

  @Override public final void onPageScrollStateChanged(int state) {}
}
