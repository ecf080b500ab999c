/*
 * Binds the settings screen's views to its fields and releases them again, in the form of a
 * ButterKnife Unbinder. The two-argument constructor looks up each view by id under a source view
 * and assigns it to the matching package-visible field. unbind clears every one of those fields so
 * the activity no longer holds the views, and it may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no explicit source, the lookup runs over the window's decor view, so the views are
        // found only once the layout is in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view's class does not match,
        // and uses the quoted description in the message. Every id listed here must therefore
        // exist in the layout with the given type.
        target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
        target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
        target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
        target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
        target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
        target.settingVip = Utils.findRequiredViewAsType(source, R.id.setting_vip, "field 'settingVip'", TextView.class);
        target.settingWxicon = Utils.findRequiredViewAsType(source, R.id.setting_wxicon, "field 'settingWxicon'", TextView.class);
        target.settingSelficon = Utils.findRequiredViewAsType(source, R.id.setting_selficon, "field 'settingSelficon'", TextView.class);
        target.settingUnlocktype = Utils.findRequiredViewAsType(source, R.id.setting_unlocktype, "field 'settingUnlocktype'", RelativeLayout.class);
        target.settingUpdatepwd = Utils.findRequiredViewAsType(source, R.id.setting_updatepwd, "field 'settingUpdatepwd'", TextView.class);
        target.settingUpdaquestion = Utils.findRequiredViewAsType(source, R.id.setting_updaquestion, "field 'settingUpdaquestion'", TextView.class);
        target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", TextView.class);
        target.txtLocktype = Utils.findRequiredViewAsType(source, R.id.txt_locktype, "field 'txtLocktype'", TextView.class);
        target.settingJiesuo = Utils.findRequiredViewAsType(source, R.id.setting_jiesuo, "field 'settingJiesuo'", TextView.class);
        target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
        target.txtViptype = Utils.findRequiredViewAsType(source, R.id.txt_viptype, "field 'txtViptype'", TextView.class);
        target.yhxy = Utils.findRequiredViewAsType(source, R.id.yhxy, "field 'yhxy'", TextView.class);
        target.yszc = Utils.findRequiredViewAsType(source, R.id.yszc, "field 'yszc'", TextView.class);
        // fenxiang is bound as a RelativeLayout, the type its field declares; initEvent is what
        // toggles its visibility.
        target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", RelativeLayout.class);
        target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
        target.loginType = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'loginType'", TextView.class);
        target.memberType = Utils.findRequiredViewAsType(source, R.id.member_type, "field 'memberType'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
        target.kefuqq = Utils.findRequiredViewAsType(source, R.id.kefuqq, "field 'kefuqq'", TextView.class);
        target.lianxikefu = Utils.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first means a second unbind call throws instead
        // of clearing again.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected while the activity object lives on; any
        // use of these fields after unbind meets null.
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
        target.yhxy = null;
        target.yszc = null;
        target.fenxiang = null;
        target.linearHead = null;
        target.loginType = null;
        target.memberType = null;
        target.login = null;
        target.kefuqq = null;
        target.lianxikefu = null;
    }
}
