/*
 * Steps the battery indicator size by 8 while a size button is held and saves it once on release;
 * onPress reloads the saved size as the starting point.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.view.View;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;

final class BatterySizeListener extends RepeatTouchListener {
	final BatteryDialog owner;
	private float batterySize;

	BatterySizeListener(BatteryDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void onPress(View v) {
		batterySize = EditorUtils.getBatterySize(owner.getContext());
	}

	@Override
	protected final void onRepeat(View v) {
		if (v.getId() == IdRes.inc) {
			// Each step is clamped to 24..72, e.g. 68 + 8 = 76 becomes 72, so holding a button
			// stops at the bound.
			batterySize += 8;
			batterySize = com.util.Bounds.clamp(batterySize, 24f, 72f);
		} else {
			batterySize -= 8;
			batterySize = com.util.Bounds.clamp(batterySize, 24f, 72f);
		}
		((qlocker.common.battery.BatteryView)owner.anchor).setBatterySize(batterySize);
	}

	@Override
	protected final void onRelease(View v) {
		EditorUtils.save(owner.getContext(), "battery_size", batterySize);
	}
}
