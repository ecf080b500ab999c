/*
 * Connects the view fields of a GestureUnLockActivity to the views in its layout, and later
 * releases them under Butter Knife's Unbinder contract. The constructor looks up each field's view
 * by resource id under a root view. unbind drops all of those references once, so the activity no
 * longer holds its views after teardown.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.view.LockPatternViewGroup;

public class GestureUnLockActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private GestureUnLockActivity target;

  @UiThread
  public GestureUnLockActivity_ViewBinding(GestureUnLockActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureUnLockActivity_ViewBinding(GestureUnLockActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.self_icon, "field 'icon'", ImageView.class);
    target.mLockPatternViewGroup = Utils.findRequiredViewAsType(source, R.id.self_lockpattern, "field 'mLockPatternViewGroup'", LockPatternViewGroup.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.self_relative, "field 'relativeLayout'", LinearLayout.class);
    target.skin = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'skin'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'textView'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView1, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureUnLockActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mLockPatternViewGroup = null;
    target.relativeLayout = null;
    target.skin = null;
    target.textView = null;
    target.headRelative = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.surfaceView = null;
  }
}
