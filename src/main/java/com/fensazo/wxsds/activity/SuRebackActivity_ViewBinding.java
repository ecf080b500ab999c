/*
 * Fills the view fields of SuRebackActivity from its layout and clears them again. The
 * two-argument constructor looks up each id under the given root view and casts it to the field's
 * type. Each lookup fails with an exception when the id is absent from that view tree. unbind sets
 * every field back to null and drops the stored target, so a second unbind throws instead of
 * silently doing nothing.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class SuRebackActivity_ViewBinding implements Unbinder {
  private SuRebackActivity target;

  @UiThread
  public SuRebackActivity_ViewBinding(SuRebackActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuRebackActivity_ViewBinding(SuRebackActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rcImag = Utils.findRequiredViewAsType(source, R.id.rc_imag, "field 'rcImag'", RecyclerView.class);
    // Field ll comes from id ll, while ll2 two lines down comes from the separate id ll_; swapping
    // them would bind the wrong layout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rcType = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rcType'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll2'", LinearLayout.class);
    target.btBottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'btBottom'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuRebackActivity target = this.target;
    // A null target marks an already unbound instance, which makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding keeps nothing alive once the fields are
    // cleared.
    this.target = null;

    target.tvTitle = null;
    target.cl = null;
    target.etTitle = null;
    target.etContent = null;
    target.rcImag = null;
    target.ll = null;
    target.rcType = null;
    target.ll2 = null;
    target.btBottom = null;
    target.progressBar = null;
    target.ivDis = null;
  }
}
