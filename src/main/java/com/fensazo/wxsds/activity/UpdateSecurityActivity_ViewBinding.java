/*
 * Connects an UpdateSecurityActivity to the eleven views its layout must provide and releases them
 * again. The two-argument constructor resolves each id under the given root and assigns the
 * matching activity field. unbind nulls the same set of fields. Each instance can be unbound only
 * once.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class UpdateSecurityActivity_ViewBinding implements Unbinder {
  private UpdateSecurityActivity target;

  @UiThread
  public UpdateSecurityActivity_ViewBinding(UpdateSecurityActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSecurityActivity_ViewBinding(UpdateSecurityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class. The layout must therefore contain every id here, including header
    // views the activity never touches.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.securityQuestion = Utils.findRequiredViewAsType(source, R.id.security_question, "field 'securityQuestion'", TextView.class);
    target.securityEditText = Utils.findRequiredViewAsType(source, R.id.security_editText, "field 'securityEditText'", EditText.class);
    target.securityCancle = Utils.findRequiredViewAsType(source, R.id.security_cancle, "field 'securityCancle'", TextView.class);
    target.securityConfirm = Utils.findRequiredViewAsType(source, R.id.security_confirm, "field 'securityConfirm'", TextView.class);
    target.lvAddsecurity = Utils.findRequiredViewAsType(source, R.id.lv_addsecurity, "field 'lvAddsecurity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSecurityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is cleared; activity code that reads them later sees null.
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.securityQuestion = null;
    target.securityEditText = null;
    target.securityCancle = null;
    target.securityConfirm = null;
    target.lvAddsecurity = null;
  }
}
