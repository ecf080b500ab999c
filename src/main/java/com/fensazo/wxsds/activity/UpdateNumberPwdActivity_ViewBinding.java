/*
 * Connects an UpdateNumberPwdActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. unbind clears the stored target and then nulls those same fields. The activity's
 * fields stay null until the constructor runs, and unbind succeeds only once per instance.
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

public class UpdateNumberPwdActivity_ViewBinding implements Unbinder {
  private UpdateNumberPwdActivity target;

  @UiThread
  public UpdateNumberPwdActivity_ViewBinding(UpdateNumberPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNumberPwdActivity_ViewBinding(UpdateNumberPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class; the quoted text names the field in that message.
    target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
    target.num_text = Utils.findRequiredViewAsType(source, R.id.update_num_text, "field 'num_text'", TextView.class);
    target.num_point_1 = Utils.findRequiredViewAsType(source, R.id.num_point_1, "field 'num_point_1'", ImageView.class);
    target.num_point_2 = Utils.findRequiredViewAsType(source, R.id.num_point_2, "field 'num_point_2'", ImageView.class);
    target.num_point_3 = Utils.findRequiredViewAsType(source, R.id.num_point_3, "field 'num_point_3'", ImageView.class);
    target.num_point_4 = Utils.findRequiredViewAsType(source, R.id.num_point_4, "field 'num_point_4'", ImageView.class);
    // number_1 to number_10 each map to the id of the same name, while clear and delete map to
    // number_clear and number_delete. Renaming a layout id means updating it here too.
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
    UpdateNumberPwdActivity target = this.target;
    // Guards against a second unbind: target is null after the first call, so a repeat call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before the fields are cleared; the local
    // copy is what is used below.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any activity code that
    // reads these fields afterwards gets null.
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
