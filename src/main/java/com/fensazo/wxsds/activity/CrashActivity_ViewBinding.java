/*
 * Fills CrashActivity's three view fields from a source view, which defaults to the activity's
 * decor view, and clears them on unbind. The findRequired helpers stop binding with an error if an
 * id is missing from the layout.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target, View source) {
    this.target = target;

    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashActivity target = this.target;
    // Only the first unbind succeeds. It nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.view1 = null;
    target.queding = null;
  }
}
