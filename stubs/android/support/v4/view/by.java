/*
 * Stand-in for the support library's ViewPager.OnPageChangeListener under the shrunk name the
 * app's code uses. It extends the real listener and sends each scroll to a(position, offset).
 */
package android.support.v4.view;

public interface by extends ViewPager.OnPageChangeListener {
  void a(int position, float offset);

  @Override default void onPageScrolled(int position, float offset, int offsetPixels) {
    a(position, offset);
  }

  @Override default void onPageSelected(int position) {}

  @Override default void onPageScrollStateChanged(int state) {}
}
