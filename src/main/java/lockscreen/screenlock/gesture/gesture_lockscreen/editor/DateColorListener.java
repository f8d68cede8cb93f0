/*
 * Applies the given color to the date text view and saves it under date_color, which
 * buildInfoPanel reads back with white as default.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.widget.TextView;

final class DateColorListener implements net.margaritov.preference.colorpicker.d {
	final DateTimeDialog owner;
	private final TextView valueView;

	DateColorListener(DateTimeDialog owner, TextView valueView) {
		this.owner = owner;
		this.valueView = valueView;
	}

	@Override
	public final void a(int color) {
		valueView.setTextColor(color);
		EditorUtils.save(owner.activity, "date_color", color);
	}
}
