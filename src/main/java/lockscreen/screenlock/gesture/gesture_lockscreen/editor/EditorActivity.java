/*
 * Runs the lock-screen layout editor: it lays out the time and date block, the slider message and
 * an optional battery indicator from saved preferences over the photo background. Each of these
 * views gets a touch listener that pairs a gesture detector with a drag listener. Settings are
 * reached through a popup or options menu whose items open managed dialogs by integer id, and
 * those dialogs edit the views held in infoPanel and batteryPanel. infoPanel, and the battery
 * panel while visible, are started in onResume and stopped in onPause.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lockscreen.screenlock.gesture.gesture_lockscreen.IdRes;
import lockscreen.screenlock.gesture.gesture_lockscreen.Layouts;
import lockscreen.screenlock.gesture.gesture_lockscreen.Menus;
import lockscreen.screenlock.gesture.gesture_lockscreen.SettingsActivity;

import qlocker.common.ActivityHelper;
import qlocker.common.bg.BackgroundActivity;

public class EditorActivity extends Activity implements View.OnClickListener {
	/**
	 * Clock bound to the time and date views; DateTimeDialog changes its 24h flag and date format
	 * live.
	 */
	qlocker.common.utils.ClockUpdater infoPanel;
	/**
	 * Null when the battery is disabled at creation until BatteryDialog builds it; disabling later
	 * hides it with GONE rather than removing it.
	 */
	qlocker.common.battery.BatteryIndicator batteryPanel;

	int touchTravel = 0;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityHelper.setup(this);

		setContentView(Layouts.editor);

		RelativeLayout root = findViewById(IdRes.root);

		// add info panel (time, date, msg)
		infoPanel = buildInfoPanel(root);

		// add drag listeners for time, date, msg
		root.findViewById(IdRes.dt).setOnTouchListener(new GestureTouchListener(
				this,
				new GestureDetector(this, new GestureListener(this, EditorActivity.DT)),
				new ClockDragListener(this)));
		root.findViewById(IdRes.slider).setOnTouchListener(new GestureTouchListener(
				this,
				new GestureDetector(this, new GestureListener(this, EditorActivity.SLIDER)),
				new SliderDragListener(this)));

		// consider adding battery panel
		batteryPanel = createBatteryPanelIfEnabled(root);
		// Null means disabled; BatteryDialog attaches this same listener trio if the user enables
		// the battery later.
		if (batteryPanel != null) {
			// add listeners on battery panel
			batteryPanel.view.setOnTouchListener(new GestureTouchListener(
					this,
					new GestureDetector(this, new GestureListener(this, EditorActivity.BATTERY)),
					new BatteryDragListener(this)));
		}

		// settings menu button
		root.findViewById(IdRes.settings).setOnClickListener(this);

		// apply photo background
		BackgroundActivity.applyBackground(root.findViewById(IdRes.background));

		// show help if it hasn't been shown before
		SharedPreferences sp = SettingsActivity.getPrefs(this);
		// The flag is set only by the help dialog's OK button, so help reappears on each creation
		// until acknowledged.
		if (!sp.getBoolean("edit_help_shown", false)) {
			showDialog(EDIT_HELP);
		}
	}

	/**
	 * Applies saved color and size to the time and date views, positions the dt block, does the
	 * same for the slider message, and returns a ClockUpdater over time and date built with the
	 * saved 24h flag and date format; the updater is not started here.
	 */
	public static qlocker.common.utils.ClockUpdater buildInfoPanel(View root) {
		Context context = root.getContext();

		// configure time
		TextView time = root.findViewById(IdRes.time);
		time.setTextColor(SettingsActivity.getPrefs(context).getInt("time_color", Color.WHITE));
		time.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorUtils.getTimeSize(context));

		// configure date
		TextView date = root.findViewById(IdRes.date);
		date.setTextColor(SettingsActivity.getPrefs(context).getInt("date_color", Color.WHITE));
		date.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorUtils.getDateSize(context));

		// position time and date
		View dt = root.findViewById(IdRes.dt);
		clearRightMargin(dt);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dt.getLayoutParams();
		SharedPreferences sp = SettingsActivity.getPrefs(dt.getContext());
		// A saved x becomes leftMargin, otherwise the block is centered horizontally; a saved y
		// becomes topMargin, else the dt_v flag centers it vertically, else it sits 80dp from the
		// top.
		if (sp.contains("dt_x")) {
			layoutParams.leftMargin = sp.getInt("dt_x", 0);
		} else {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (sp.contains("dt_y")) {
			layoutParams.topMargin = sp.getInt("dt_y", 0);
		} else if (sp.contains("dt_v")) {
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			layoutParams.topMargin = (int)com.util.DisplayUtils.dpToPx(80, dt.getContext());
		}

		// configure msg
		TextView msg = root.findViewById(IdRes.slider);
		msg.setText(EditorUtils.getSliderMessage(context));
		msg.setTextColor(SettingsActivity.getPrefs(context).getInt("slider_color", Color.WHITE));
		msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorUtils.getSliderSize(context));

		// position msg
		clearRightMargin(msg);
		layoutParams = (RelativeLayout.LayoutParams)msg.getLayoutParams();
		sp = SettingsActivity.getPrefs(msg.getContext());
		// Same scheme as dt with msg_ keys, except the last fallback pins the message 80dp above
		// the parent's bottom edge.
		if (sp.contains("msg_x")) {
			layoutParams.leftMargin = sp.getInt("msg_x", 0);
		} else {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (sp.contains("msg_y")) {
			layoutParams.topMargin = sp.getInt("msg_y", 0);
		} else if (sp.contains("msg_v")) {
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			layoutParams. addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.bottomMargin = (int)com.util.DisplayUtils.dpToPx(80, msg.getContext());
		}

		// and return
		return new qlocker.common.utils.ClockUpdater(
				time,
				EditorUtils.isTimeFormat24h(context),
				date,
				EditorUtils.getDateFormat(context));
	}

	private static void clearRightMargin(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
		params.rightMargin = Integer.MIN_VALUE;
		view.setLayoutParams(params);
	}

	/**
	 * Returns null when the battery is disabled, so callers must null-check.
	 */
	public static qlocker.common.battery.BatteryIndicator createBatteryPanelIfEnabled(RelativeLayout root) {
		return EditorUtils.isBatteryEnabled(root.getContext())
				? addBatteryPanel(root)
				: null;
	}

	static qlocker.common.battery.BatteryIndicator addBatteryPanel(RelativeLayout root) {
		qlocker.common.battery.BatteryView batteryView = new qlocker.common.battery.BatteryView(root.getContext());
		int padding = (int)com.util.DisplayUtils.dpToPx(8, root.getContext());
		batteryView.setPadding(padding, padding, padding, padding);
		// Inserted at index 1 of root, so it is drawn above the root's first child and beneath the
		// children after it.
		root.addView(batteryView, 1);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)batteryView.getLayoutParams();
		SharedPreferences sp = SettingsActivity.getPrefs(batteryView.getContext());
		// No saved x gives leftMargin 0 and no saved y aligns it to the parent bottom, the same
		// state BatteryDialog's reset restores.
		layoutParams.leftMargin = sp.getInt("battery_x", 0);
		if (sp.contains("battery_y")) {
			layoutParams.topMargin = sp.getInt("battery_y", 0);
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		batteryView.setBatterySize(EditorUtils.getBatterySize(batteryView.getContext()));
		return new qlocker.common.battery.BatteryIndicator(batteryView);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		if (view.getId() != IdRes.settings) return;
		// From Honeycomb on, a PopupMenu anchored to the settings button is filled from the editor
		// menu resource; earlier versions open the options menu, which onCreateOptionsMenu fills
		// only below Honeycomb.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			PopupMenu popupMenu = new PopupMenu(this, view);
			getMenuInflater().inflate(Menus.editor, popupMenu.getMenu());
			popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
			popupMenu.show();
		} else {
			openOptionsMenu();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// menu //
	///////////////////////////////////////////////////////////////////////////

	static final int DT = 601241;
	static final int SLIDER = 601242;
	static final int BATTERY = 60323;
	static final int EDIT_HELP = 60128;

	/**
	 * Maps menu item ids to the dialog ids DT, SLIDER, BATTERY and EDIT_HELP; any other id is
	 * ignored.
	 */
	void handleMenuItem(MenuItem item) {
		final int id = item.getItemId();
		if (id == IdRes.dt) {
			showDialog(DT);
		} else if (id == IdRes.slider) {
			showDialog(SLIDER);
		} else if (id == IdRes.battery) {
			showDialog(BATTERY);
		} else if (id == IdRes.help) {
			showDialog(EDIT_HELP);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean processed;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onCreateOptionsMenu(menu);
			getMenuInflater().inflate(Menus.editor, menu);
			processed = true;
		} else {
			processed = super.onCreateOptionsMenu(menu);
		}
		return processed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports every item as handled, even ids that handleMenuItem ignores.
		handleMenuItem(item);
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DT:
			dialog = new DateTimeDialog(this, findViewById(IdRes.dt));
			break;
		case SLIDER:
			dialog = new SliderDialog(this, findViewById(IdRes.slider));
			break;
		case BATTERY:
			dialog = new BatteryDialog(this, getBatteryPanel());
			break;
		case EDIT_HELP:
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			View view = View.inflate(this, Layouts.edit_help, null);
			TextView tv = view.findViewById(IdRes.msg);

			String helpMsg =
					"<b><font color='red'>Drag to move</font></b> date, time, message, battery"
					+ "<br/><b><font color='red'>Tap item to show</font></b> settings panel"
					+ "<br/><b><font color='red'>Drag to move</font></b> settings panel";
			tv.setText(Html.fromHtml(helpMsg));
			helpBuilder.setView(view);
			helpBuilder.setPositiveButton("OK, got it", new HelpOkListener(this));
			dialog = helpBuilder.create();
			break;
		}
		return dialog;
	}

	///////////////////////////////////////////////////////////////////////////
	// lifecycle //
	///////////////////////////////////////////////////////////////////////////

	@Override
	protected void onResume() {
		// Battery start and stop follow the panel's visibility, matching BatteryDialog, which
		// starts the panel when showing it and stops it when hiding it.
		infoPanel.start();
		if (isBatteryShown()) {
			batteryPanel.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		infoPanel.stop();
		if (isBatteryShown()) {
			batteryPanel.stop();
		}
	}

	private boolean isBatteryShown() {
		return batteryPanel != null && batteryPanel.view.getVisibility() == View.VISIBLE;
	}

	///////////////////////////////////////////////////////////////////////////
	// getters //
	///////////////////////////////////////////////////////////////////////////

	public final qlocker.common.battery.BatteryView getBatteryPanel() {
		return batteryPanel != null ? batteryPanel.view : null;
	}
}
