/*
 * Binds the views of the time-based unlock screen into a CreatTimeGestureActivity and releases
 * them again. The constructor resolves every id under a root view and writes the result straight
 * into the activity's package-visible fields. unbind() nulls the same set of fields and refuses to
 * run twice.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

/**
 * Keeps the activity being bound, so that unbind() can later clear its fields.
 */
public class CreatTimeGestureActivity_ViewBinding implements Unbinder {
  private CreatTimeGestureActivity target;

  @UiThread
  public CreatTimeGestureActivity_ViewBinding(CreatTimeGestureActivity target) {
    // Searches the whole window content through the decor view. Every id listed below must exist
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTimeGestureActivity_ViewBinding(CreatTimeGestureActivity target, View source) {
    // Each lookup below throws if its id is missing or the view is not the stated type. The quoted
    // name is used only in the error message.
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.numself_icon, "field 'icon'", ImageView.class);
    target.numself_linear = Utils.findRequiredViewAsType(source, R.id.numself_linear, "field 'numself_linear'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    // The field head_title receives the head_right_title view, while headTitles receives
    // head_titles. The activity's forget-password link relies on this pairing.
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'head_title'", TextView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.num_point_1 = Utils.findRequiredViewAsType(source, R.id.num_point_1, "field 'num_point_1'", ImageView.class);
    target.num_point_2 = Utils.findRequiredViewAsType(source, R.id.num_point_2, "field 'num_point_2'", ImageView.class);
    target.num_point_3 = Utils.findRequiredViewAsType(source, R.id.num_point_3, "field 'num_point_3'", ImageView.class);
    target.num_point_4 = Utils.findRequiredViewAsType(source, R.id.num_point_4, "field 'num_point_4'", ImageView.class);
    // The digit and action keys use the selfunlock_ ids, not the plain number_ ids used by the
    // creation screen.
    target.number_1 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_1, "field 'number_1'", Button.class);
    target.number_2 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_2, "field 'number_2'", Button.class);
    target.number_3 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_3, "field 'number_3'", Button.class);
    target.number_4 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_4, "field 'number_4'", Button.class);
    target.number_5 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_5, "field 'number_5'", Button.class);
    target.number_6 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_6, "field 'number_6'", Button.class);
    target.number_7 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_7, "field 'number_7'", Button.class);
    target.number_8 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_8, "field 'number_8'", Button.class);
    target.number_9 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_9, "field 'number_9'", Button.class);
    target.number_10 = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_10, "field 'number_10'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_delete, "field 'delete'", Button.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.selfunlock_number_clear, "field 'clear'", Button.class);
    // This surface is handed to IntruderCamera in initData2, so it must be bound before that hook
    // runs.
    target.surfaceView1 = Utils.findRequiredViewAsType(source, R.id.surfaceView1, "field 'surfaceView1'", SurfaceView.class);
    target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    // The view whose colour the theme button changes.
    target.bgLinear = Utils.findRequiredViewAsType(source, R.id.bg_linear, "field 'bgLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatTimeGestureActivity target = this.target;
    // A repeated unbind() is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is released first. After this, the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other.
    target.icon = null;
    target.numself_linear = null;
    target.head_back = null;
    target.head_title = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRelative = null;
    target.num_point_1 = null;
    target.num_point_2 = null;
    target.num_point_3 = null;
    target.num_point_4 = null;
    target.number_1 = null;
    target.number_2 = null;
    target.number_3 = null;
    target.number_4 = null;
    target.number_5 = null;
    target.number_6 = null;
    target.number_7 = null;
    target.number_8 = null;
    target.number_9 = null;
    target.number_10 = null;
    target.delete = null;
    target.clear = null;
    target.surfaceView1 = null;
    target.linearHead = null;
    target.bgLinear = null;
  }
}
