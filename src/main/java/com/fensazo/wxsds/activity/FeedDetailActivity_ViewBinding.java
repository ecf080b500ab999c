/*
 * Connects FeedDetailActivity's bound fields and its click handler to the views of its layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching field. It
 * then gives the back, close and submit views click listeners that all forward to target.onClick.
 * unbind undoes this by nulling the fields and removing the listeners, and a second call throws.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have already been cleared.
   */
  private FeedDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131230944;

  private View view2131231251;

  private View view2131231272;

  @UiThread
  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mFeedLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'mFeedLayout'", LinearLayout.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mStateImg'", ImageView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_feed_type, "field 'mTypeText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
    target.mReplyRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_recyclerView, "field 'mReplyRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Click views are looked up without a type cast, because onClick takes a plain View.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230944 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131231272 = view;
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
    FeedDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mFeedLayout = null;
    target.mStateImg = null;
    target.mTypeText = null;
    target.mContentText = null;
    target.mPicRecyclerView = null;
    target.mTimeText = null;
    target.mReplyRecyclerView = null;
    target.mProgressBar = null;

    // Removing listeners drops the views' references back to the activity.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
  }
}
