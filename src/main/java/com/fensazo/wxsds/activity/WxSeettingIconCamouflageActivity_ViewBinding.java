/*
 * Finds each @BindView view of WxSeettingIconCamouflageActivity by resource id and writes it into
 * the matching activity field, then clears those fields in unbind. ButterKnife.bind(this) in the
 * activity is the call that reaches this class, which is why the activity may only use its view
 * fields after that call.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class WxSeettingIconCamouflageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private WxSeettingIconCamouflageActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content
   * layout can be found.
   */
  @UiThread
  public WxSeettingIconCamouflageActivity_ViewBinding(WxSeettingIconCamouflageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxSeettingIconCamouflageActivity_ViewBinding(WxSeettingIconCamouflageActivity target,
      View source) {
    this.target = target;

    // Throws when a required id is missing or has the wrong type; the quoted field name goes into
    // that error message.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.txtReplace = Utils.findRequiredViewAsType(source, R.id.txt_replace, "field 'txtReplace'", TextView.class);
    target.gridIconReplace = Utils.findRequiredViewAsType(source, R.id.grid_iconReplace, "field 'gridIconReplace'", GridView.class);
    // viewLine1 is declared as a plain View, so it is looked up without a type check or cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.edxtIconname = Utils.findRequiredViewAsType(source, R.id.edxt_iconname, "field 'edxtIconname'", EditText.class);
    target.lyWxiconflage = Utils.findRequiredViewAsType(source, R.id.ly_wxiconflage, "field 'lyWxiconflage'", LinearLayout.class);
    target.txtLaststep = Utils.findRequiredViewAsType(source, R.id.txt_laststep, "field 'txtLaststep'", TextView.class);
    target.txtNextstep = Utils.findRequiredViewAsType(source, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
    target.btnCreaticon = Utils.findRequiredViewAsType(source, R.id.btn_creaticon, "field 'btnCreaticon'", Button.class);
  }

  /**
   * Subclasses that override this must call it, otherwise the fields below keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WxSeettingIconCamouflageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws rather than
    // clearing again.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of these
    // fields fails.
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
    target.btnCreaticon = null;
  }
}
