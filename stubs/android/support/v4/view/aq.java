/*
 * Stand-in for the support library's PagerAdapter under the shrunk name the app's code uses. It
 * extends the real PagerAdapter and hands the pager's calls to the a(...) methods.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class aq extends PagerAdapter {
  /** Creates the page at position inside container and returns its key. */
  public abstract Object a(View container, int position);

  /** Removes the page with this key from container. */
  public abstract void a(ViewGroup container, Object object);

  /** Tells whether view is the page with this key. */
  public abstract boolean a(View view, Object object);

  @Override public Object instantiateItem(View container, int position) {
    return a(container, position);
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    a(container, object);
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return a(view, object);
  }
}
