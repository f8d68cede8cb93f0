/*
 * Builds the battery settings panel and applies each change straight to the live editor screen.
 * createView wires the enable checkbox, the two size buttons (through one shared
 * BatterySizeListener) and the reset button, all back to this dialog. Toggling the checkbox saves
 * the choice and then shows and starts, or hides and stops, the activity's battery panel, building
 * the panel on first enable and pointing the inherited anchor at it so size steps and resets act
 * on the new view.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.Layouts;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

/**
 * Settings dialog for the battery panel: enable toggle, size steps and position reset. The
 * inherited anchor field is the view these controls act on.
 */
public final class BatteryDialog extends PanelDialog implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public BatteryDialog(Context context, View view) {
		super(context, view);
	}

	@Override
	protected final View createView() {
		View v = View.inflate(getContext(), Layouts.edit_battery, null);

		CheckBox enableCb = v.findViewById(IdRes.show_battery);
		boolean checked = EditorUtils.isBatteryEnabled(getContext());
		enableCb.setChecked(checked);
		enableCb.setOnCheckedChangeListener(this);

		// The main group gets the checkbox's state here and again in onCheckedChanged, so the two
		// stay in step.
		com.util.ViewUtils.setActive(v.findViewById(IdRes.main), checked);

		// One listener serves both buttons and tells increase from decrease by view id.
		BatterySizeListener l = new BatterySizeListener(this);
		v.findViewById(IdRes.dec).setOnTouchListener(l);
		v.findViewById(IdRes.inc).setOnTouchListener(l);

		v.findViewById(IdRes.reset_position).setOnClickListener(this);

		return v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() != IdRes.show_battery) {
			return;
		}

		EditorActivity activity = (EditorActivity)getOwnerActivity();

		// save enabled state
		EditorUtils.save(activity, "show_battery", isChecked);

		// update the controls for the checked state
		com.util.ViewUtils.setActive(findViewById(IdRes.main), isChecked);

		// show or hide battery panel
		if (isChecked) {
			boolean shown;
			// The panel is null when the battery was disabled at activity start; it is then built
			// into the root with the same gesture and drag listeners that onCreate attaches.
			if (activity.batteryPanel == null) {
				RelativeLayout root = activity.findViewById(IdRes.root);
				activity.batteryPanel = EditorActivity.addBatteryPanel(root);
				activity.batteryPanel.view.setOnTouchListener(new GestureTouchListener(
						activity,
						new GestureDetector(activity, new GestureListener(activity, EditorActivity.BATTERY)),
						new BatteryDragListener(activity)));
				shown = true;
			} else {
				activity.batteryPanel.view.setVisibility(View.VISIBLE);
				shown = false;
			}
			activity.batteryPanel.start();
			// Only a freshly built panel needs this, since the dialog may have been created when
			// getBatteryPanel returned null.
			if (shown) {
				anchor = activity.getBatteryPanel();
			}
		} else {
			activity.batteryPanel.view.setVisibility(View.GONE);
			activity.batteryPanel.stop();
		}
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == IdRes.reset_position) {
			Context context = getContext();
			SharedPreferences.Editor e = SettingsActivity.getPrefs(context).edit();
			e.remove("battery_x");
			e.remove("battery_y");
			e.commit();
			// Removing both keys makes addBatteryPanel fall back to leftMargin 0 and bottom
			// alignment; the same two settings go onto the live view so it moves at once.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.anchor.getLayoutParams();
			layoutParams.leftMargin = 0;
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.anchor.setLayoutParams(layoutParams);
		}
	}
}
