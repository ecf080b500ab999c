/*
 * Connects the fields of a numeric-keypad password screen to the views in its layout, and later
 * disconnects them. The constructor finds each view by resource id under a root view, checks it is
 * the expected widget type, and stores it in the matching activity field. unbind() reverses this
 * by setting every one of those fields to null. Construction must happen first, and unbind() can
 * only succeed once.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class CreatTxtPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value means the bindings have already been
   * cleared.
   */
  private CreatTxtPwdActivity target;

  @UiThread
  public CreatTxtPwdActivity_ViewBinding(CreatTxtPwdActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be in the window
    // already; otherwise each required lookup fails with an exception that names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTxtPwdActivity_ViewBinding(CreatTxtPwdActivity target, View source) {
    this.target = target;

    // Ids and field names don't always match: head_titles goes into head_title, and later
    // number_clear and number_delete go into clear and delete.
    target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
    target.num_text = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'num_text'", TextView.class);
    target.num_point_1 = Utils.findRequiredViewAsType(source, R.id.num_point_1, "field 'num_point_1'", ImageView.class);
    target.num_point_2 = Utils.findRequiredViewAsType(source, R.id.num_point_2, "field 'num_point_2'", ImageView.class);
    target.num_point_3 = Utils.findRequiredViewAsType(source, R.id.num_point_3, "field 'num_point_3'", ImageView.class);
    target.num_point_4 = Utils.findRequiredViewAsType(source, R.id.num_point_4, "field 'num_point_4'", ImageView.class);
    // The keypad buttons number_1 through number_10 each map to the field with the same name.
    target.number_1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'number_1'", Button.class);
    target.number_2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'number_2'", Button.class);
    target.number_3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'number_3'", Button.class);
    target.number_4 = Utils.findRequiredViewAsType(source, R.id.number_4, "field 'number_4'", Button.class);
    target.number_5 = Utils.findRequiredViewAsType(source, R.id.number_5, "field 'number_5'", Button.class);
    target.number_6 = Utils.findRequiredViewAsType(source, R.id.number_6, "field 'number_6'", Button.class);
    target.number_7 = Utils.findRequiredViewAsType(source, R.id.number_7, "field 'number_7'", Button.class);
    target.number_8 = Utils.findRequiredViewAsType(source, R.id.number_8, "field 'number_8'", Button.class);
    target.number_9 = Utils.findRequiredViewAsType(source, R.id.number_9, "field 'number_9'", Button.class);
    target.number_10 = Utils.findRequiredViewAsType(source, R.id.number_10, "field 'number_10'", Button.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.number_clear, "field 'clear'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.number_delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatTxtPwdActivity target = this.target;
    // A second call to unbind() ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any
    // repeat call even if the loop of assignments is interrupted.
    this.target = null;

    // After this, the activity no longer holds its views, and any code that reads these fields
    // gets null.
    target.head_Relative = null;
    target.head_back = null;
    target.head_title = null;
    target.num_text = null;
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
    target.clear = null;
    target.delete = null;
  }
}
