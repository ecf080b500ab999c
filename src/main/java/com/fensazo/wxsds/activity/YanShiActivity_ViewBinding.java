/*
 * Finds each @BindView view of YanShiActivity by resource id, casts it to the field's type and
 * stores it in the activity, then nulls every field in unbind. The activity's fields, the switch
 * and seek bar included, are only filled once this binding has run.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;
import com.warkiz.widget.IndicatorSeekBar;

public class YanShiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a repeated unbind throw.
   */
  private YanShiActivity target;

  /**
   * Searches from the decor view, so views anywhere in the activity's layout are found.
   */
  @UiThread
  public YanShiActivity_ViewBinding(YanShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanShiActivity_ViewBinding(YanShiActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name appears in the
    // error.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.swicthTimeTrunOn = Utils.findRequiredViewAsType(source, R.id.swicth_time_trun_on, "field 'swicthTimeTrunOn'", SwitchCompat.class);
    target.time5s = Utils.findRequiredViewAsType(source, R.id.time_5s, "field 'time5s'", TextView.class);
    target.time10s = Utils.findRequiredViewAsType(source, R.id.time_10s, "field 'time10s'", TextView.class);
    target.time15s = Utils.findRequiredViewAsType(source, R.id.time_15s, "field 'time15s'", TextView.class);
    target.time30s = Utils.findRequiredViewAsType(source, R.id.time_30s, "field 'time30s'", TextView.class);
    target.time60s = Utils.findRequiredViewAsType(source, R.id.time_60s, "field 'time60s'", TextView.class);
    // The seek bar comes from an external widget library and is still matched by id and checked
    // against its class like the platform views.
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", IndicatorSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so calling unbind twice throws instead of silently
    // running again.
    this.target = null;

    target.headBack = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.swicthTimeTrunOn = null;
    target.time5s = null;
    target.time10s = null;
    target.time15s = null;
    target.time30s = null;
    target.time60s = null;
    target.timeProgress = null;
  }
}
