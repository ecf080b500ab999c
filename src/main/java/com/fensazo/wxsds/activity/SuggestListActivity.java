/*
 * Shows a paged list of feedback entries fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds the views, then initView wires the adapter, refresh listener, footer
 * button and item clicks and starts the first load. update is the only code that moves currentPage
 * and changes the adapter's data: a refresh replaces the list, a load-more appends to it. The
 * create and detail screens both open with request code 121, and a RESULT_OK coming back reloads
 * from page 1.
 */
package com.fensazo.wxsds.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.SuggestListAdapter;
import com.fensazo.wxsds.bean.ListResultBean;
import com.fensazo.wxsds.bean.ServiceItemBean;
import com.fensazo.wxsds.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class SuggestListActivity extends AppCompatActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.pr_su_list)
    PullToRefreshLayout prSuList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    private SuggestListAdapter adapter;
    /**
     * The button sits in the adapter's footer view, not in the activity layout, so it is looked up
     * by hand in initView instead of being bound.
     */
    private Button btCreate;
    /**
     * Page numbers start at 1. limit is the page size sent with every request.
     */
    private int currentPage = 1;
    /**
     * Never changed, so every request asks for 20 items.
     */
    private int limit = 20;


    //请求网络
    private void update(final boolean isRefresh) {
        // Refresh restarts at page 1. Load-more advances the page before the request, so with limit
        // 20 the second page covers items 21–40.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HttpUtils.getInstance().postGetServices(currentPage, limit, new BaseCallback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                // Both indicators are stopped on every outcome because the callback does not know
                // whether a refresh or a load-more started it. A failed load-more gives its page
                // back, so the next one asks for it again.
                if (!isRefresh) {
                    currentPage--;
                }
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Same rollback and indicator handling as onError.
                if (!isRefresh) {
                    currentPage--;
                }
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }

            @Override
            public void onRequestBefore() {
                // Shown before each request; onError, onFailure and onSuccess each hide it again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> bean) {
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
                // A refresh that returns null or no items clears the list and shows a toast, so
                // stale entries do not linger.
                if (isRefresh) {
                    if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                        adapter.replaceData(bean.getItems());
                    } else {
                        ToastUtils.showShortToast("当前没有反馈");
                        adapter.replaceData(new ArrayList<>());
                    }
                } else {
                    if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                        adapter.addData(bean.getItems());
                    } else {
                        // An empty load-more keeps the advanced page. If page 3 comes back empty,
                        // currentPage stays 3 and the next load-more asks for page 4.
                        ToastUtils.showShortToast("没有更多数据了");
                    }
                }

            }
        });
    }

    private void initView() {

        // Starts with no data. The first update(true) below fills it.
        adapter = new SuggestListAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rc.setLayoutManager(manager);
        rc.setAdapter(adapter);
        // The close icon just finishes the activity and returns no result.
        ivDis.setOnClickListener(view -> finish());
        prSuList.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void loadMore() {
                update(false);
            }

            @Override
            public void refresh() {
                update(true);
            }
        });
        // Inflated without a parent and added as the adapter footer, so the create button always
        // follows the last item.
        View view = getLayoutInflater().inflate(R.layout.su_bottom_buton_layout, null);
        adapter.addFooterView(view);
        btCreate = view.findViewById(R.id.bt_bottom);
        // Shares request code 121 with the detail screen, so onActivityResult treats both results
        // the same way.
        btCreate.setOnClickListener(view1 -> startActivityForResult(new Intent(this, SuRebackActivity.class), 121));
        //初始化数据
        update(true);
        //子条目的点击事件
        adapter.setOnItemClickListener((adapter1, view1, i) -> {
            try {
                // Any exception while reading the item at position i, such as a position past the
                // end of the data, shows a toast instead of opening the detail screen.
                int id = adapter.getData().get(i).getId();
                Intent intentDetails = new Intent(SuggestListActivity.this, FeedDetailActivity.class);
                // Only the entry's int id travels, under the key "data".
                intentDetails.putExtra("data", id);
                startActivityForResult(intentDetails, 121);
            } catch (Exception e) {
                ToastUtils.showShortToast("当前item无效，请刷新重试");
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or any other request code, leaves the list untouched.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            update(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_suggest_list);
        // The status bar is coloured only above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorGreen));
        }
        // Must follow setContentView so the ids resolve, and must precede initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }
}
