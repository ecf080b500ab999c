/*
 * Connects the gesture-setup activity's header views, prompt text and custom lock pattern view
 * group to their layout ids, and clears them on unbind(). Each lookup requires the view to exist
 * and to have the stated type.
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

public class CreateGestureActivity_ViewBinding implements Unbinder {
  private CreateGestureActivity target;

  @UiThread
  public CreateGestureActivity_ViewBinding(CreateGestureActivity target) {
    // Searches the window's decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGestureActivity_ViewBinding(CreateGestureActivity target, View source) {
    this.target = target;

    target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.switch_gesture_text, "field 'textView'", TextView.class);
    // The lookup needs switch_gesture_pwd to be a LockPatternViewGroup, or the binding fails.
    target.mLockPatternViewGroup = Utils.findRequiredViewAsType(source, R.id.switch_gesture_pwd, "field 'mLockPatternViewGroup'", LockPatternViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGestureActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_Relative = null;
    target.head_back = null;
    target.head_title = null;
    target.textView = null;
    target.mLockPatternViewGroup = null;
  }
}
