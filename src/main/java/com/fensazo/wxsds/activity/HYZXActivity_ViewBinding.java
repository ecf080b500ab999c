/*
 * Binds the fourteen view fields of HYZXActivity to views found by resource id under a root view,
 * and clears them again on unbind. The single-argument constructor searches the activity window's
 * decor view, and the two-argument one accepts any root. Each lookup demands that the view exists
 * and has the declared class. unbind may run only once per binding object.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class HYZXActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * released.
   */
  private HYZXActivity target;

  @UiThread
  public HYZXActivity_ViewBinding(HYZXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYZXActivity_ViewBinding(HYZXActivity target, View source) {
    this.target = target;

    // The ids looked up here must exist in the layout under exactly these names. A lookup that
    // finds nothing throws, naming the quoted field.
    target.huaxian1 = Utils.findRequiredViewAsType(source, R.id.haunxian1, "field 'huaxian1'", TextView.class);
    target.huaxian2 = Utils.findRequiredViewAsType(source, R.id.huanxian2, "field 'huaxian2'", TextView.class);
    target.huaxian3 = Utils.findRequiredViewAsType(source, R.id.haunxian3, "field 'huaxian3'", TextView.class);
    target.huaxian4 = Utils.findRequiredViewAsType(source, R.id.haunxian4, "field 'huaxian4'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.yongjiu = Utils.findRequiredViewAsType(source, R.id.yongjiu, "field 'yongjiu'", LinearLayout.class);
    target.yinian = Utils.findRequiredViewAsType(source, R.id.yinian, "field 'yinian'", LinearLayout.class);
    target.sangeyue = Utils.findRequiredViewAsType(source, R.id.sangeyue, "field 'sangeyue'", LinearLayout.class);
    target.quzhifu = Utils.findRequiredViewAsType(source, R.id.quzhifu, "field 'quzhifu'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.wx_zhifu = Utils.findRequiredViewAsType(source, R.id.wx_zhifu, "field 'wx_zhifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYZXActivity target = this.target;
    // Reading target into a local and nulling the field before clearing the views means a repeated
    // call throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huaxian1 = null;
    target.huaxian2 = null;
    target.huaxian3 = null;
    target.huaxian4 = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.head_back = null;
    target.headRelative = null;
    target.yongjiu = null;
    target.yinian = null;
    target.sangeyue = null;
    target.quzhifu = null;
    target.mRecyclerView = null;
    target.wx_zhifu = null;
  }
}
