/*
 * Resolves the thirteen views WxIconCamouflageActivity declares and assigns them to its fields,
 * then nulls them all on unbind. Lookups run against a root view, which is the window's decor view
 * by default, and every id is required. The grid, the edit box and the two step buttons bound here
 * are the views the activity's icon selection and shortcut flow relies on.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class WxIconCamouflageActivity_ViewBinding implements Unbinder {
  private WxIconCamouflageActivity target;

  @UiThread
  public WxIconCamouflageActivity_ViewBinding(WxIconCamouflageActivity target) {
    // Defaults the root to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxIconCamouflageActivity_ViewBinding(WxIconCamouflageActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name when the id is
    // missing or its view has the wrong class.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.txtReplace = Utils.findRequiredViewAsType(source, R.id.txt_replace, "field 'txtReplace'", TextView.class);
    target.gridIconReplace = Utils.findRequiredViewAsType(source, R.id.grid_iconReplace, "field 'gridIconReplace'", GridView.class);
    // viewLine1 is declared as a plain View, so it is fetched with findRequiredView and no class
    // check.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.edxtIconname = Utils.findRequiredViewAsType(source, R.id.edxt_iconname, "field 'edxtIconname'", EditText.class);
    target.lyWxiconflage = Utils.findRequiredViewAsType(source, R.id.ly_wxiconflage, "field 'lyWxiconflage'", LinearLayout.class);
    target.txtLaststep = Utils.findRequiredViewAsType(source, R.id.txt_laststep, "field 'txtLaststep'", TextView.class);
    target.txtNextstep = Utils.findRequiredViewAsType(source, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxIconCamouflageActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so activity code must not use them.
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.txtReplace = null;
    target.gridIconReplace = null;
    target.viewLine1 = null;
    target.edxtIconname = null;
    target.lyWxiconflage = null;
    target.txtLaststep = null;
    target.txtNextstep = null;
  }
}
