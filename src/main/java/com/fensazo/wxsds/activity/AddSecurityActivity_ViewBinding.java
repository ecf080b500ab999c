/*
 * Binds AddSecurityActivity's annotated view fields to the views in its layout, as
 * ButterKnife.bind does. The one-argument constructor looks them up from the window's decor view;
 * the two-argument one accepts any root view. Each lookup requires the id to exist with the stated
 * type and otherwise fails, citing the field name. unbind nulls the target reference and then
 * every field, so the bindings can be released only once.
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

public class AddSecurityActivity_ViewBinding implements Unbinder {
  private AddSecurityActivity target;

  @UiThread
  public AddSecurityActivity_ViewBinding(AddSecurityActivity target) {
    // Every view set by setContentView sits under the decor view, so the lookups below can reach
    // them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSecurityActivity_ViewBinding(AddSecurityActivity target, View source) {
    this.target = target;

    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.securityQuestion = Utils.findRequiredViewAsType(source, R.id.security_question, "field 'securityQuestion'", TextView.class);
    // The answer field must be an EditText, since the activity reads its text to save the answer.
    target.securityEditText = Utils.findRequiredViewAsType(source, R.id.security_editText, "field 'securityEditText'", EditText.class);
    target.securityCancle = Utils.findRequiredViewAsType(source, R.id.security_cancle, "field 'securityCancle'", TextView.class);
    target.securityConfirm = Utils.findRequiredViewAsType(source, R.id.security_confirm, "field 'securityConfirm'", TextView.class);
    target.lvAddsecurity = Utils.findRequiredViewAsType(source, R.id.lv_addsecurity, "field 'lvAddsecurity'", LinearLayout.class);
    target.txtLaststep = Utils.findRequiredViewAsType(source, R.id.txt_laststep, "field 'txtLaststep'", TextView.class);
    target.txtNextstep = Utils.findRequiredViewAsType(source, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSecurityActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above trips on any repeat call.
    this.target = null;

    // Dropping these references lets the views be released while the activity object lives on.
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
    target.txtLaststep = null;
    target.txtNextstep = null;
  }
}
