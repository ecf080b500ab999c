/*
 * Binds the four header views of WZBHActivity and clears them on unbind. The two option views are
 * found by the activity itself and are not handled here.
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

public class WZBHActivity_ViewBinding implements Unbinder {
  private WZBHActivity target;

  @UiThread
  public WZBHActivity_ViewBinding(WZBHActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WZBHActivity_ViewBinding(WZBHActivity target, View source) {
    this.target = target;

    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WZBHActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCenterTitle = null;
    target.headRightImg = null;
    target.head_back = null;
    target.headRelative = null;
  }
}
