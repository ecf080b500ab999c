/*
 * Binds the views of the number-gesture creation screen into the fields of a
 * CreatNumberGestureActivity, and clears them again. The constructor looks up each view by
 * resource id under a root view and writes it into the matching activity field. unbind() then
 * nulls every one of those fields, and it may run only once per binding.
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

/**
 * Holds the activity it filled in so that unbind() can reach the same fields. A null target marks
 * the binding as already released.
 */
public class CreatNumberGestureActivity_ViewBinding implements Unbinder {
  private CreatNumberGestureActivity target;

  @UiThread
  public CreatNumberGestureActivity_ViewBinding(CreatNumberGestureActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatNumberGestureActivity_ViewBinding(CreatNumberGestureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type. The
    // quoted field name is only used in that error message.
    target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    // The head_titles id feeds the field named head_title. The field and id names differ here, so
    // a rename in the layout must follow the id.
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
    target.num_text = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'num_text'", TextView.class);
    target.num_point_1 = Utils.findRequiredViewAsType(source, R.id.num_point_1, "field 'num_point_1'", ImageView.class);
    target.num_point_2 = Utils.findRequiredViewAsType(source, R.id.num_point_2, "field 'num_point_2'", ImageView.class);
    target.num_point_3 = Utils.findRequiredViewAsType(source, R.id.num_point_3, "field 'num_point_3'", ImageView.class);
    target.num_point_4 = Utils.findRequiredViewAsType(source, R.id.num_point_4, "field 'num_point_4'", ImageView.class);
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
    // The number_clear and number_delete ids go to the shorter fields clear and delete.
    target.clear = Utils.findRequiredViewAsType(source, R.id.number_clear, "field 'clear'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.number_delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatNumberGestureActivity target = this.target;
    // A second unbind() fails fast instead of silently nulling fields on an activity that may
    // already have rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding stops holding the
    // activity even though the field writes follow.
    this.target = null;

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
