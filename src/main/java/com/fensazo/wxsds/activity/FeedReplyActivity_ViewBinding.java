/*
 * Wires FeedReplyActivity's content box, picture list and progress bar into its fields. Taps on
 * the back icon and the submit text both go to its single onClick, which tells them apart by the
 * view passed in. Construction must come after the layout is set, because every lookup requires
 * its view; unbind undoes all of it once.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

/**
 * Binds FeedReplyActivity's annotated fields and its click handler, and unbind reverses both.
 */
public class FeedReplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; the null check there relies on this field being cleared.
   */
  private FeedReplyActivity target;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public FeedReplyActivity_ViewBinding(FeedReplyActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedReplyActivity_ViewBinding(final FeedReplyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEdit'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap on back or submit runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mPicRecyclerView = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes that still reference the old activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
