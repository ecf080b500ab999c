/*
 * Shows the membership purchase screen: a header in the membership colour, a horizontal list of
 * goods and two buttons that buy the selected good. The goods come from DataSaveUtils and are
 * copied and reversed into objects, which feeds VipRecycleAdapter. Tapping an item stores its gid
 * in the static num and buys it at once. The WeChat button is hidden when the saved config has no
 * wxid or any good's payway lacks "1". While num is 0, both buttons fall back to the first listed
 * good.
 */
package com.fensazo.wxsds.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.beans.Config;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.VipRecycleAdapter;
import com.fensazo.wxsds.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HYZXActivity extends BaseActivity {

    @BindView(R.id.haunxian1)
    TextView huaxian1;
    @BindView(R.id.huanxian2)
    TextView huaxian2;
    @BindView(R.id.haunxian3)
    TextView huaxian3;
    @BindView(R.id.haunxian4)
    TextView huaxian4;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.yongjiu)
    LinearLayout yongjiu;
    @BindView(R.id.yinian)
    LinearLayout yinian;
    @BindView(R.id.sangeyue)
    LinearLayout sangeyue;
    @BindView(R.id.quzhifu)
    TextView quzhifu;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.wx_zhifu)
    TextView wx_zhifu;
    /**
     * Goods shown in the list, in reverse of the stored order; stays null when no goods are saved.
     */
    private List<Gds> objects;
    /**
     * Gid of the last tapped good. It is static, so it outlives this activity instance and is
     * shared by every instance in the process; 0 means nothing has been chosen yet.
     */
    private static int num;

    /**
     * Copies the saved goods and reverses them, so stored [A, B, C] is shown as [C, B, A].
     */
    private void initData() {
        if (DataSaveUtils.getInstance().getAllGds() != null) {
            List<Gds> allGds = DataSaveUtils.getInstance().getAllGds();
            objects = new ArrayList<>();
            for (Gds gds : allGds) {
                objects.add(gds);
            }
            Collections.reverse(objects);
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headCenterTitle.setText("会员中心");
        headCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.hyzx));
        headRightImg.setVisibility(View.INVISIBLE);
        head_back.setVisibility(View.VISIBLE);
        head_back.setImageResource(R.mipmap.back);
        head_back.setOnClickListener(view -> finish());
        headRelative.setBackgroundColor(ContextCompat.getColor(HYZXActivity.this, R.color.colorhy));
        StatusBarUtil.setColor(this, ContextCompat.getColor(HYZXActivity.this, R.color.colorhy));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hyzx;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(HYZXActivity.this);
        // Horizontal orientation makes the goods scroll sideways instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Must run before the adapter is built, because the adapter is handed objects.
        initData();

        VipRecycleAdapter vipRecycleAdapter = new VipRecycleAdapter(R.layout.item_vip_adapter, objects, mRecyclerView);
        mRecyclerView.setAdapter(vipRecycleAdapter);
        // The click hook is set through a static method on the adapter class, not on the adapter
        // instance.
        VipRecycleAdapter.setOnNewClick(gd -> {
            num = gd.getGid();

            purchase(num);
        });

        Config config = DataSaveUtils.getInstance().getUpdate().getConfig();

        String wxid = config.getWxid();
        if (TextUtils.isEmpty(wxid)) {
            wx_zhifu.setVisibility(View.INVISIBLE);
        }else {

            if(wxid.length() > 0 ){
                // Each good is checked, and one payway without "1" is enough to hide the button.
                // For example, payways "1" and "2" hide it, while "1" and "1,2" keep it.
                for(int i = 0; i < objects.size(); i++){
                    String payway = objects.get(i).getPayway();

                    if(!payway.contains("1")){
                        wx_zhifu.setVisibility(View.INVISIBLE);
                    }
                }
            }else {
                wx_zhifu.setVisibility(View.INVISIBLE);
            }



        }
        wx_zhifu.setOnClickListener(v -> {
            // With no item tapped (num 0), the first good's gid is used; after tapping gid 5, num
            // is 5 and that gid is bought.
            purchaseAndToast(num == 0 ? objects.get(num).getGid() : num);
        });

        quzhifu.setOnClickListener(v -> {
            purchase(num == 0 ? objects.get(num).getGid() : num);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar colouring needs API 21, and the draws-system-bar-backgrounds flag must be set
        // for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorhy));
        }

    }
}
