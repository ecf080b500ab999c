/*
 * Binds the five view fields of UpdateGestureActivity, including its LockPatternViewGroup, by id
 * from a source view. unbind clears them once and throws if it is called again.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.view.LockPatternViewGroup;

public class UpdateGestureActivity_ViewBinding implements Unbinder {
	private UpdateGestureActivity target;

	@UiThread
	public UpdateGestureActivity_ViewBinding(UpdateGestureActivity target) {
		// Uses the window's decor view as the root, so the layout must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdateGestureActivity_ViewBinding(UpdateGestureActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view does not match the given class, and
		// the quoted field name labels that error.
		target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
		target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
		target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
		target.textView = Utils.findRequiredViewAsType(source, R.id.update_gesture_text, "field 'textView'", TextView.class);
		target.mLockPatternViewGroup = Utils.findRequiredViewAsType(source, R.id.update_gesutre_pwd, "field 'mLockPatternViewGroup'", LockPatternViewGroup.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdateGestureActivity target = this.target;
		// target is cleared before the fields, so this check is what rejects a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.head_Relative = null;
		target.head_back = null;
		target.head_title = null;
		target.textView = null;
		target.mLockPatternViewGroup = null;
	}
}
