/*
 * Records that the editor help was acknowledged so EditorActivity.onCreate stops opening it; only
 * the OK button sets this flag.
 */
package lockscreen.screenlock.gesture.gesture_lockscreen.editor;

import android.content.DialogInterface;

final class HelpOkListener implements DialogInterface.OnClickListener {
	final EditorActivity activity;

	HelpOkListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EditorUtils.save(activity, "edit_help_shown", true);
	}
}
