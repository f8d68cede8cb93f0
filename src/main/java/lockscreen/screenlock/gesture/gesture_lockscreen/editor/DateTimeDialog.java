/*
 * Builds the settings panel for the time and date block and applies each change to the activity's
 * views and to preferences at once. Centering buttons change the block's layout rules and clear
 * its saved coordinate; color buttons open a picker seeded with the view's current color and
 * attach a listener that recolors and saves; the four size buttons share one TextSizeListener; the
 * 24h checkbox and date spinner update the shared infoPanel clock before saving.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.Layouts;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;
import lockscreen.screenlock.gesture.gesture_lockscreen.Strings;

public final class DateTimeDialog extends PanelDialog
		implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * The same activity passed to the superclass, kept with its concrete type so the listeners can
	 * reach its views and infoPanel.
	 */
	EditorActivity activity;

	public DateTimeDialog(EditorActivity activity, View view) {
		super(activity, view);
		this.activity = activity;
	}

	@Override
	protected final View createView() {
		View v = View.inflate(activity, Layouts.edit_date_time, null);

		v.findViewById(IdRes.dt_center_h).setOnClickListener(this);
		v.findViewById(IdRes.dt_center_v).setOnClickListener(this);

		v.findViewById(IdRes.time_color).setOnClickListener(this);
		v.findViewById(IdRes.date_color).setOnClickListener(this);

		TextSizeListener l = new TextSizeListener(this);
		v.findViewById(IdRes.time_dec).setOnTouchListener(l);
		v.findViewById(IdRes.time_inc).setOnTouchListener(l);
		v.findViewById(IdRes.date_dec).setOnTouchListener(l);
		v.findViewById(IdRes.date_inc).setOnTouchListener(l);

		CheckBox time_csb = v.findViewById(IdRes.time_format);
		time_csb.setChecked(EditorUtils.isTimeFormat24h(activity));
		time_csb.setOnCheckedChangeListener(this);

		Spinner dateSpinner = v.findViewById(IdRes.date_format);
		final ArrayAdapter dateFormatAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, qlocker.common.utils.DateFormats.getLabels(activity));
		dateFormatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateSpinner.setAdapter(dateFormatAdapter);
		String dateSelectorValue = EditorUtils.getDateFormat(activity);
		// The stored format is a position index held as a string; an index past the label count
		// leaves the spinner at its default selection.
		int s = Integer.parseInt(dateSelectorValue);
		if (s < dateFormatAdapter.getCount()) {
			dateSpinner.setSelection(s);
		}
		dateSpinner.setOnItemSelectedListener(this);

		return v;
	}

	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		if (id == IdRes.dt_center_h) {
			View dt = activity.findViewById(IdRes.dt);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dt.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			dt.setLayoutParams(layoutParams);
			SharedPreferences.Editor e = SettingsActivity.getPrefs(activity).edit();
			e.putBoolean("dt_h", true);
			// With dt_x removed, buildInfoPanel takes its CENTER_HORIZONTAL branch on the next
			// start.
			e.remove("dt_x");
			e.commit();
		} else if (id == IdRes.dt_center_v) {
			EditorUtils.centerVertically(activity.findViewById(IdRes.dt));
			SharedPreferences.Editor e = SettingsActivity.getPrefs(activity).edit();
			e.putBoolean("dt_v", true);
			// Removing dt_y while setting dt_v makes buildInfoPanel choose CENTER_VERTICAL instead
			// of a saved top margin or the 80dp default.
			e.remove("dt_y");
			e.commit();
		} else if (id == IdRes.time_color) {
			TextView time = activity.findViewById(IdRes.time);
			// TimeColorListener, assigned below, recolors this same view and saves the time_color
			// key.
			net.margaritov.preference.colorpicker.b colorPicker = new net.margaritov.preference.colorpicker.b(
					activity, time.getCurrentTextColor(),
					activity.getString(Strings.time_color));
			colorPicker.d = new TimeColorListener(this, time);
			colorPicker.show();
		} else if (id == IdRes.date_color) {
			TextView date = activity.findViewById(IdRes.date);
			net.margaritov.preference.colorpicker.b colorPicker = new net.margaritov.preference.colorpicker.b(
					activity, date.getCurrentTextColor(),
					activity.getString(Strings.date_color));
			colorPicker.d = new DateColorListener(this, date);
			colorPicker.show();
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == IdRes.time_format) {
			activity.infoPanel.set24HourFormat(isChecked);
			EditorUtils.save(activity, "time_format", isChecked);
		}
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		if (adapterView.getId() == IdRes.date_format) {
			// The position is saved as its decimal string, e.g. the third entry becomes "2", the
			// form createView parses back.
			String format = Integer.toString(position);
			activity.infoPanel.setDateFormat(format);
			EditorUtils.save(activity, "date_format2", format);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {}
}
