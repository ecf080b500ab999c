/*
 * Fills CreatImgPwdActivity's back icon and title fields from a source view, which defaults to the
 * decor view, and clears them on unbind. The findRequired helpers stop binding with an error if
 * either id is missing.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class CreatImgPwdActivity_ViewBinding implements Unbinder {
  private CreatImgPwdActivity target;

  @UiThread
  public CreatImgPwdActivity_ViewBinding(CreatImgPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatImgPwdActivity_ViewBinding(CreatImgPwdActivity target, View source) {
    this.target = target;

    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatImgPwdActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_back = null;
    target.head_title = null;
  }
}
