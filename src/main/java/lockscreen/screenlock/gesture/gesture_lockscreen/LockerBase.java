package lockscreen.screenlock.gesture.gesture_lockscreen;

/**
 * Shared base for lock layers: it holds the owning Locker and requires each subclass to show or
 * hide its lock view.
 */
abstract class LockerBase {
  final Locker locker;

  LockerBase(Locker that) {
    locker = that;
  }

  abstract void setViewVisible(boolean visible);
}
