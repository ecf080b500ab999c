/*
 * Binds NumberSelfUnLockActivity's header, the four dots, the digit, delete and clear buttons, and
 * the background layout to views found by id, and nulls them on unbind. The one-argument
 * constructor, which ButterKnife.bind reaches from the activity, searches the window's decor view.
 * Each lookup throws if the id is missing or has the wrong class. unbind can succeed only once per
 * binding object.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class NumberSelfUnLockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeat call throw.
   */
  private NumberSelfUnLockActivity target;

  @UiThread
  public NumberSelfUnLockActivity_ViewBinding(NumberSelfUnLockActivity target) {
    // The decor view holds the whole content layout, so all ids below are reachable once the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are independent of one another, so their order only affects which missing view is
   * reported first.
   */
  @UiThread
  public NumberSelfUnLockActivity_ViewBinding(NumberSelfUnLockActivity target, View source) {
    this.target = target;

    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    // head_right_img is an ImageView in this layout, unlike MainActivity's binding, which takes
    // the same id as a TextView.
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.numselfIcon = Utils.findRequiredViewAsType(source, R.id.numself_icon, "field 'numselfIcon'", ImageView.class);
    target.numPoint1 = Utils.findRequiredViewAsType(source, R.id.num_point_1, "field 'numPoint1'", ImageView.class);
    target.numPoint2 = Utils.findRequiredViewAsType(source, R.id.num_point_2, "field 'numPoint2'", ImageView.class);
    target.numPoint3 = Utils.findRequiredViewAsType(source, R.id.num_point_3, "field 'numPoint3'", ImageView.class);
    target.numPoint4 = Utils.findRequiredViewAsType(source, R.id.num_point_4, "field 'numPoint4'", ImageView.class);
    // The digit keys are bound as Button; the activity casts them to TextView to read their
    // labels, which works because Button extends TextView.
    target.number_1 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_1, "field 'number_1'", Button.class);
    target.number_2 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_2, "field 'number_2'", Button.class);
    target.number_3 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_3, "field 'number_3'", Button.class);
    target.number_4 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_4, "field 'number_4'", Button.class);
    target.number_5 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_5, "field 'number_5'", Button.class);
    target.number_6 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_6, "field 'number_6'", Button.class);
    target.number_7 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_7, "field 'number_7'", Button.class);
    target.number_8 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_8, "field 'number_8'", Button.class);
    target.number_9 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_9, "field 'number_9'", Button.class);
    // The clear button is looked up between number_9 and number_10; only the id decides which view
    // each field gets.
    target.selfunlockNumberClear = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_clear, "field 'selfunlockNumberClear'", Button.class);
    target.number_10 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_10, "field 'number_10'", Button.class);
    target.selfunlockNumberDelete = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_delete, "field 'selfunlockNumberDelete'", Button.class);
    target.numselfLinear = Utils.findRequiredViewAsType(source, R.id.numself_linear, "field 'numselfLinear'", LinearLayout.class);
  }

  /**
   * Overriding subclasses must call this method so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NumberSelfUnLockActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity keeps no references to views from the
    // old layout.
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.numselfIcon = null;
    target.numPoint1 = null;
    target.numPoint2 = null;
    target.numPoint3 = null;
    target.numPoint4 = null;
    target.number_1 = null;
    target.number_2 = null;
    target.number_3 = null;
    target.number_4 = null;
    target.number_5 = null;
    target.number_6 = null;
    target.number_7 = null;
    target.number_8 = null;
    target.number_9 = null;
    target.selfunlockNumberClear = null;
    target.number_10 = null;
    target.selfunlockNumberDelete = null;
    target.numselfLinear = null;
  }
}
