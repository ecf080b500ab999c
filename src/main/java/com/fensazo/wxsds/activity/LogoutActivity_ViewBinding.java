/*
 * Connects LogoutActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up each view by ID and assigns it to the matching field on
 * the target. Each of the eight clickable views gets a DebouncingOnClickListener that forwards to
 * target.onClick. Those eight views are also kept in private fields here, because unbind needs
 * them to remove the listeners after it has cleared the target's fields. unbind may run only once
 * per instance.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private LogoutActivity target;

  private View viewSendCode;

  private View viewBack;

  private View viewCancel1;

  private View viewCancel2;

  private View viewCancel3;

  private View viewNext1;

  private View viewNext2;

  private View viewNext3;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Binds against the activity's decor view, so lookups cover every view in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from source or the view has another
    // type. The string names the field for that error message.
    target.mLogoutLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_logout1, "field 'mLogoutLayout1'", LinearLayout.class);
    target.mLogoutLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_logout2, "field 'mLogoutLayout2'", LinearLayout.class);
    target.mLogoutLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_logout3, "field 'mLogoutLayout3'", LinearLayout.class);
    target.mTelText = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelText'", TextView.class);
    // tv_send_code is both a field and a click target. It is found once as a plain View, cast into
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCodeText' and method 'onClick'");
    target.mSendCodeText = Utils.castView(view, R.id.tv_send_code, "field 'mSendCodeText'", TextView.class);
    viewSendCode = view;
    // The debouncing listener drops clicks that follow another too closely, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCodeText1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'mCodeText1'", TextView.class);
    target.mCodeText2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'mCodeText2'", TextView.class);
    target.mCodeText3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'mCodeText3'", TextView.class);
    target.mCodeText4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'mCodeText4'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEdit'", EditText.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mSuccessText'", TextView.class);
    // Views bound only for clicks have no target field, so the description string names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "method 'onClick'");
    viewCancel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "method 'onClick'");
    viewCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel3, "method 'onClick'");
    viewCancel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next1, "method 'onClick'");
    viewNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "method 'onClick'");
    viewNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next3, "method 'onClick'");
    viewNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbinding. The listeners are then
    // removed through the views saved here, since the target's fields no longer hold them.
    target.mLogoutLayout1 = null;
    target.mLogoutLayout2 = null;
    target.mLogoutLayout3 = null;
    target.mTelText = null;
    target.mSendCodeText = null;
    target.mCodeText1 = null;
    target.mCodeText2 = null;
    target.mCodeText3 = null;
    target.mCodeText4 = null;
    target.mCodeEdit = null;
    target.mSuccessText = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel1.setOnClickListener(null);
    viewCancel1 = null;
    viewCancel2.setOnClickListener(null);
    viewCancel2 = null;
    viewCancel3.setOnClickListener(null);
    viewCancel3 = null;
    viewNext1.setOnClickListener(null);
    viewNext1 = null;
    viewNext2.setOnClickListener(null);
    viewNext2 = null;
    viewNext3.setOnClickListener(null);
    viewNext3 = null;
  }
}
