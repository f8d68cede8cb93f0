/*
 * Changes the time or date text size in 1 sp steps while one of four buttons is held, then saves
 * the result. onPress picks the target view by button id and loads its saved size, onRepeat steps
 * that cached value and applies it, and onRelease writes it to time_size or date_size.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;

final class TextSizeListener extends RepeatTouchListener {
	final DateTimeDialog owner;
	private TextView textView;
	private float textSize;

	TextSizeListener(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void onPress(View v) {
		int id = v.getId();
		if (id == IdRes.time_dec || id == IdRes.time_inc) {
			textView = owner.activity.findViewById(IdRes.time);
			textSize = EditorUtils.getTimeSize(owner.activity);
		} else if (id == IdRes.date_dec || id == IdRes.date_inc) {
			textView = owner.activity.findViewById(IdRes.date);
			textSize = EditorUtils.getDateSize(owner.activity);
		}
	}

	@Override
	protected final void onRepeat(View v) {
		// No lookup happens here; textView and textSize come from onPress for the same button.
		int id = v.getId();
		if (id == IdRes.time_inc || id == IdRes.date_inc) {
			// Increases have no upper bound here. Decreases go through EditorUtils.decrement.
			textSize += 1;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		} else if (id == IdRes.time_dec || id == IdRes.date_dec) {
			textSize = EditorUtils.decrement(textSize);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	@Override
	protected final void onRelease(View v) {
		int id = v.getId();
		if (id == IdRes.time_inc || id == IdRes.time_dec) {
			// The key follows the button, matching the view that onPress chose.
			EditorUtils.save(owner.activity, "time_size", textSize);
		} else if (id == IdRes.date_inc || id == IdRes.date_dec) {
			EditorUtils.save(owner.activity, "date_size", textSize);
		}
	}
}
