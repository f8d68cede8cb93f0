/*
 * Applies the given color to the time text view and saves it under time_color, which
 * buildInfoPanel reads back with white as default.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.widget.TextView;

final class TimeColorListener implements net.margaritov.preference.colorpicker.d {
	final DateTimeDialog owner;
	private final TextView valueView;

	TimeColorListener(DateTimeDialog owner, TextView valueView) {
		this.owner = owner;
		this.valueView = valueView;
	}

	@Override
	public final void a(int color) {
		valueView.setTextColor(color);
		EditorUtils.save(owner.activity, "time_color", color);
	}
}
