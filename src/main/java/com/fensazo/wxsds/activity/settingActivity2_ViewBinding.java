/*
 * Connects the settings activity's @BindView fields to views. The constructor looks up each id in
 * the given root view, checks its type and assigns it to the matching field, and unbind later sets
 * all those fields to null. The one-argument constructor uses the activity window's decor view as
 * the root, so the layout must already be in place. Each binding can be unbound once; a second
 * call throws, because the first clears the target reference.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class settingActivity2_ViewBinding implements Unbinder {
  /**
   * The only state kept: the activity being bound, held until unbind.
   */
  private settingActivity2 target;

  @UiThread
  public settingActivity2_ViewBinding(settingActivity2 target) {
    // Delegates with the decor view as the search root, which holds whatever content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public settingActivity2_ViewBinding(settingActivity2 target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class;
    // the quoted field text names the field in that error.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.settingVip = Utils.findRequiredViewAsType(source, R.id.setting_vip, "field 'settingVip'", TextView.class);
    target.settingWxicon = Utils.findRequiredViewAsType(source, R.id.setting_wxicon, "field 'settingWxicon'", TextView.class);
    target.settingSelficon = Utils.findRequiredViewAsType(source, R.id.setting_selficon, "field 'settingSelficon'", TextView.class);
    target.settingUnlocktype = Utils.findRequiredViewAsType(source, R.id.setting_unlocktype, "field 'settingUnlocktype'", LinearLayout.class);
    target.settingUpdatepwd = Utils.findRequiredViewAsType(source, R.id.setting_updatepwd, "field 'settingUpdatepwd'", LinearLayout.class);
    target.settingUpdaquestion = Utils.findRequiredViewAsType(source, R.id.setting_updaquestion, "field 'settingUpdaquestion'", LinearLayout.class);
    target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", LinearLayout.class);
    target.txtLocktype = Utils.findRequiredViewAsType(source, R.id.txt_locktype, "field 'txtLocktype'", TextView.class);
    target.settingJiesuo = Utils.findRequiredViewAsType(source, R.id.setting_jiesuo, "field 'settingJiesuo'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.txtViptype = Utils.findRequiredViewAsType(source, R.id.txt_viptype, "field 'txtViptype'", TextView.class);
    target.yanshi_time = Utils.findRequiredViewAsType(source, R.id.yanshi_time, "field 'yanshi_time'", TextView.class);
    target.ll_yanshishezhi = Utils.findRequiredViewAsType(source, R.id.ll_yanshishezhi, "field 'll_yanshishezhi'", LinearLayout.class);
    target.ruqinzhuapai = Utils.findRequiredViewAsType(source, R.id.ruqinzhuapai, "field 'ruqinzhuapai'", LinearLayout.class);
    target.ruqincishu = Utils.findRequiredViewAsType(source, R.id.ruqincishu, "field 'ruqincishu'", TextView.class);
    target.fankui = Utils.findRequiredViewAsType(source, R.id.fankui, "field 'fankui'", LinearLayout.class);
    target.yhxy = Utils.findRequiredViewAsType(source, R.id.yhxy, "field 'yhxy'", TextView.class);
    target.yszc = Utils.findRequiredViewAsType(source, R.id.yszc, "field 'yszc'", TextView.class);
    target.setting_fenxiang = Utils.findRequiredViewAsType(source, R.id.setting_fenxiang, "field 'setting_fenxiang'", LinearLayout.class);
    target.zhuxiao = Utils.findRequiredViewAsType(source, R.id.zhuxiao, "field 'zhuxiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    settingActivity2 target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer refers to these views, and any handler that reads one of
    // these fields gets null.
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.settingVip = null;
    target.settingWxicon = null;
    target.settingSelficon = null;
    target.settingUnlocktype = null;
    target.settingUpdatepwd = null;
    target.settingUpdaquestion = null;
    target.settingAbout = null;
    target.txtLocktype = null;
    target.settingJiesuo = null;
    target.headRelative = null;
    target.txtViptype = null;
    target.yanshi_time = null;
    target.ll_yanshishezhi = null;
    target.ruqinzhuapai = null;
    target.ruqincishu = null;
    target.fankui = null;
    target.yhxy = null;
    target.yszc = null;
    target.setting_fenxiang = null;
    target.zhuxiao = null;
  }
}
