/*
 * Binds MainActivity's view fields to the views with matching ids inside a source view, and clears
 * them again when unbound. The one-argument constructor uses the activity window's decor view as
 * the source, so the activity's layout has to be set before it runs. The two-argument constructor
 * then looks each id up in turn. Each lookup throws if the id is absent or the view is not of the
 * requested class. unbind nulls the same fields and drops the target, so it works only once per
 * binding object.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;
import com.warkiz.widget.IndicatorSeekBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields from source in the order listed; a failure part-way leaves the earlier fields
   * already set on the target.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the library's error message when the lookup fails.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    // head_right_img is taken as a TextView here, so the main layout must declare it as a TextView
    // or subclass; the lock screen's binding takes the same id as an ImageView from its own
    // layout.
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.wxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'wxIcon'", ImageView.class);
    target.txtWx = Utils.findRequiredViewAsType(source, R.id.txt_wx, "field 'txtWx'", TextView.class);
    // The switch views must be SwitchCompat instances in the layout, or the typed lookup throws.
    target.swicthPrivteTrunOn = Utils.findRequiredViewAsType(source, R.id.swicth_privte_trun_on, "field 'swicthPrivteTrunOn'", SwitchCompat.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.swicthTimeTrunOn = Utils.findRequiredViewAsType(source, R.id.swicth_time_trun_on, "field 'swicthTimeTrunOn'", SwitchCompat.class);
    target.time5s = Utils.findRequiredViewAsType(source, R.id.time_5s, "field 'time5s'", TextView.class);
    target.time10s = Utils.findRequiredViewAsType(source, R.id.time_10s, "field 'time10s'", TextView.class);
    target.time15s = Utils.findRequiredViewAsType(source, R.id.time_15s, "field 'time15s'", TextView.class);
    target.time30s = Utils.findRequiredViewAsType(source, R.id.time_30s, "field 'time30s'", TextView.class);
    target.time60s = Utils.findRequiredViewAsType(source, R.id.time_60s, "field 'time60s'", TextView.class);
    // The seek bar is the library's IndicatorSeekBar class, so the layout must use that widget for
    // time_progress.
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", IndicatorSeekBar.class);
    target.txtTakephoto = Utils.findRequiredViewAsType(source, R.id.txt_takephoto, "field 'txtTakephoto'", TextView.class);
    target.rvTakephoto = Utils.findRequiredViewAsType(source, R.id.rv_takephoto, "field 'rvTakephoto'", RelativeLayout.class);
    target.mainAlbum = Utils.findRequiredViewAsType(source, R.id.main_album, "field 'mainAlbum'", RelativeLayout.class);
    target.txtErrorNum = Utils.findRequiredViewAsType(source, R.id.txt_errorNum, "field 'txtErrorNum'", TextView.class);
    target.rvSetTime = Utils.findRequiredViewAsType(source, R.id.rv_setTime, "field 'rvSetTime'", RelativeLayout.class);
    target.txtPrivte = Utils.findRequiredViewAsType(source, R.id.txt_privte, "field 'txtPrivte'", TextView.class);
    target.lvSetTime = Utils.findRequiredViewAsType(source, R.id.lv_setTime, "field 'lvSetTime'", LinearLayout.class);
    target.txtViptype = Utils.findRequiredViewAsType(source, R.id.txt_viptype, "field 'txtViptype'", TextView.class);
    target.settingSelficon = Utils.findRequiredViewAsType(source, R.id.setting_selficon, "field 'settingSelficon'", TextView.class);
    target.settingJiesuo = Utils.findRequiredViewAsType(source, R.id.setting_jiesuo, "field 'settingJiesuo'", TextView.class);
    target.settingUnlocktype = Utils.findRequiredViewAsType(source, R.id.setting_unlocktype, "field 'settingUnlocktype'", RelativeLayout.class);
    target.txtLocktype = Utils.findRequiredViewAsType(source, R.id.txt_locktype, "field 'txtLocktype'", TextView.class);
    target.settingUpdatepwd = Utils.findRequiredViewAsType(source, R.id.setting_updatepwd, "field 'settingUpdatepwd'", TextView.class);
    target.settingUpdaquestion = Utils.findRequiredViewAsType(source, R.id.setting_updaquestion, "field 'settingUpdaquestion'", TextView.class);
    target.settingVip = Utils.findRequiredViewAsType(source, R.id.setting_vip, "field 'settingVip'", TextView.class);
    // These four fields are LinearLayout containers and are bound only by id; any click handling
    // for them lives in MainActivity.
    target.wzbh = Utils.findRequiredViewAsType(source, R.id.wzbh, "field 'wzbh'", LinearLayout.class);
    target.hyzx = Utils.findRequiredViewAsType(source, R.id.hyzx, "field 'hyzx'", LinearLayout.class);
    target.zpxc = Utils.findRequiredViewAsType(source, R.id.zpxc, "field 'zpxc'", LinearLayout.class);
    target.sz = Utils.findRequiredViewAsType(source, R.id.sz, "field 'sz'", LinearLayout.class);
    // Last lookup; once it returns, every field listed in unbind holds a non-null view.
    target.kaiqiweixinbaohu = Utils.findRequiredViewAsType(source, R.id.kaiqiweixinbaohu, "field 'kaiqiweixinbaohu'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call on the same binding throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so no path through this method can
    // succeed twice.
    this.target = null;

    // Each field goes back to null so the activity keeps no references to views from a layout that
    // is being torn down.
    target.headBack = null;
    target.headRightImg = null;
    target.headRelative = null;
    target.wxIcon = null;
    target.txtWx = null;
    target.swicthPrivteTrunOn = null;
    target.txtTime = null;
    target.swicthTimeTrunOn = null;
    target.time5s = null;
    target.time10s = null;
    target.time15s = null;
    target.time30s = null;
    target.time60s = null;
    target.timeProgress = null;
    target.txtTakephoto = null;
    target.rvTakephoto = null;
    target.mainAlbum = null;
    target.txtErrorNum = null;
    target.rvSetTime = null;
    target.txtPrivte = null;
    target.lvSetTime = null;
    target.txtViptype = null;
    target.settingSelficon = null;
    target.settingJiesuo = null;
    target.settingUnlocktype = null;
    target.txtLocktype = null;
    target.settingUpdatepwd = null;
    target.settingUpdaquestion = null;
    target.settingVip = null;
    target.wzbh = null;
    target.hyzx = null;
    target.zpxc = null;
    target.sz = null;
    target.kaiqiweixinbaohu = null;
  }
}
