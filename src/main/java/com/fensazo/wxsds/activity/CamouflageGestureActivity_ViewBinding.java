/*
 * Looks up CamouflageGestureActivity's header and prompt views by id and assigns them to its four
 * fields, then nulls those fields on unbind. Each lookup throws if the view is missing or has the
 * wrong type.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class CamouflageGestureActivity_ViewBinding implements Unbinder {
  private CamouflageGestureActivity target;

  @UiThread
  public CamouflageGestureActivity_ViewBinding(CamouflageGestureActivity target) {
    // Defaults the search root to the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CamouflageGestureActivity_ViewBinding(CamouflageGestureActivity target, View source) {
    this.target = target;

    target.head_Relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_Relative'", RelativeLayout.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'head_back'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'head_title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.update_gesture_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CamouflageGestureActivity target = this.target;
    // Unbinding twice is an error, because the first unbind clears target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_Relative = null;
    target.head_back = null;
    target.head_title = null;
    target.textView = null;
  }
}
