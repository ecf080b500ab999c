/*
 * Shows one feedback ticket, fetched by the id passed in the "data" extra, and lets the user reply
 * to it or end it. initData2 stores that id and sets up the image grid and reply list. initEvent
 * relies on the id being set, and then starts getFeedData, which fills the views from the server
 * response. The ticket status decides the state icon, the background and whether the submit and
 * close buttons show. Submitting opens FeedReplyActivity with request code 121, and a successful
 * return reloads the ticket. Closing calls endFeedback and finishes with RESULT_OK.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.FeedImgShowAdapter;
import com.fensazo.wxsds.adapter.FeedReplyAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.tool.HttpHelper;

import java.util.Collections;

import okhttp3.Request;
import okhttp3.Response;

public class FeedDetailActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.feed_layout)
    LinearLayout mFeedLayout;
    @BindView(R.id.iv_state)
    ImageView mStateImg;
    @BindView(R.id.tv_feed_type)
    TextView mTypeText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.pic_recyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.tv_time)
    TextView mTimeText;
    @BindView(R.id.reply_recyclerView)
    RecyclerView mReplyRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Ticket id read from the "data" extra. The value -1 means the extra was missing and stops any
     * load. The same id is passed on to the reply screen and to the end request.
     */
    private int mServiceId;
    private FeedImgShowAdapter mImageShowAdapter;
    private FeedReplyAdapter mReplyAdapter;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Defaults to -1 when the launching intent carries no "data" int.
        mServiceId = getIntent().getIntExtra("data", -1);
        mImageShowAdapter = new FeedImgShowAdapter(null);
        // Attached images are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(layoutManager);
        mPicRecyclerView.setAdapter(mImageShowAdapter);
        // Turning off nested scrolling lets both lists move with the enclosing NestedScrollView
        // instead of scrolling on their own.
        mPicRecyclerView.setNestedScrollingEnabled(false);

        mReplyRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mReplyRecyclerView.setLayoutManager(manager);
        mReplyAdapter = new FeedReplyAdapter(null);
        mReplyRecyclerView.setAdapter(mReplyAdapter);

        // A tapped thumbnail opens ImagesVIewActivity with its position and the adapter's whole
        // image list as JSON, so the viewer can page through every image.
        mImageShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(FeedDetailActivity.this, ImagesVIewActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("datas", new Gson().toJson(mImageShowAdapter.getData()));
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // With no valid id, no request is made and the screen keeps its layout defaults.
        if (mServiceId != -1) {
            getFeedData();
        }
    }

    private void getFeedData() {
        HttpHelper.getFeedbackDetail(mServiceId, new BaseCallback<DataResultBean<ServiceDetailBean>>() {
            @Override
            public void onRequestBefore() {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response response, DataResultBean<ServiceDetailBean> bean) {
                mProgressBar.setVisibility(View.GONE);
                // A null bean or issucc false only hides the progress bar; no message is shown in
                // that case.
                if (bean != null && bean.getIssucc()) {
                    if (bean.getData() == null) {
                        ToastUtils.showShortToast("数据无效");
                        return;
                    }
                    mTimeText.setText(bean.getData().getAddtime());
                    int status = bean.getData().getStatus();
                    // Statuses 0 and 1 share one look and 2 has another, and both of these show
                    // submit and close. Status 99 hides both buttons. Any other value leaves the
                    // icon, background and buttons as they already were.
                    switch (status) {
                        case 0:
                        case 1:
                            mStateImg.setImageResource(R.mipmap.feed_dhf);
                            mFeedLayout.setBackgroundResource(R.drawable.feed_bg_dhf);
                            findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mStateImg.setImageResource(R.mipmap.feed_yhf);
                            mFeedLayout.setBackgroundResource(R.drawable.feed_bg_yhf);
                            findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
                            break;
                        case 99:
                            mStateImg.setImageResource(R.mipmap.feed_yjj);
                            mFeedLayout.setBackgroundResource(R.drawable.feed_bg_yjj);
                            findViewById(R.id.tv_submit).setVisibility(View.GONE);
                            findViewById(R.id.tv_close).setVisibility(View.GONE);
                            break;
                    }
                    mTypeText.setText(bean.getData().getType());
                    String describe = bean.getData().getDescribe();
                    // With title "A" and describe "B" the text is "A\nB". With an empty title it
                    // is just "B".
                    String content = Utils.isNotEmpty(bean.getData().getTitle())
                            ? bean.getData().getTitle() + "\n" + bean.getData().getDescribe() : describe;
                    mContentText.setText(content);
                    mImageShowAdapter.replaceData(bean.getData().getImg());
                    // Reverses the bean's reply list in place before handing it to the adapter, so
                    // replies show in the opposite of server order.
                    Collections.reverse(bean.getData().getReply());
                    mReplyAdapter.replaceData(bean.getData().getReply());
                    // Posting defers the scroll until after the new content is laid out, so
                    // fullScroll reaches the true bottom.
                    mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_close, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, FeedReplyActivity.class);
                intent.putExtra("data", mServiceId);
                // The same 121 is matched in onActivityResult to trigger a reload.
                startActivityForResult(intent, 121);
                break;
            case R.id.tv_close:
                endService();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the reply screen reports success. A cancelled return leaves the shown
        // data unchanged.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            getFeedData();
        }
    }

    /**
     * 结束服务
     */
    private void endService() {
        // On success it shows a toast, sets RESULT_OK for the caller and finishes. Failures,
        // errors and an unsuccessful bean only hide the progress bar.
        HttpHelper.endFeedback(mServiceId, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                mProgressBar.setVisibility(View.GONE);
                if (bean != null && bean.isIssucc()) {
                    ToastUtils.showShortToast("服务已结束");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

}
