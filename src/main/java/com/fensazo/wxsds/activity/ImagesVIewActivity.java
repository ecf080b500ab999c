/*
 * Full-screen image pager that reads a JSON list of ImageBean and a start position from its
 * intent. It shows the images in a ViewPager and keeps a "page/total" label in step with the
 * selected page. onCreate sets the layout, binds the views, then calls initView before initData,
 * so the page listener is already attached when the start page is selected. The exit icon or the
 * adapter's callback closes it.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.ImagePagerAdapter;
import com.fensazo.wxsds.bean.ImageBean;
import com.fensazo.wxsds.widget.MutipleTouchViewPager;

import java.io.File;
import java.util.List;

/**
 * 图片显示Activity
 */
public class ImagesVIewActivity extends AppCompatActivity {
    @BindView(R.id.vp_images)
    MutipleTouchViewPager vpImages;
    @BindView(R.id.tv_image_page)
    TextView tvImagePage;

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    private List<ImageBean> datas;
    private String url;
    private ImagePagerAdapter pagerAdapter;

    /**
     * Intent extra keys: IMG_DATAS carries the image list as a JSON string, and IMG_POS the index
     * to open at.
     */
    public static final String IMG_URL = "url";
    public static final String IMG_POS = "pos";
    public static final String IMG_DATAS = "datas";
    private int position = 0;


    protected void initData() {
        Intent intent = getIntent();
        position = intent.getIntExtra(IMG_POS, 0);
        datas = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS), ImageBean.class);
        // Missing or empty data ends the activity at once, and return skips the adapter setup that
        // would follow.
        if (datas == null || datas.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // The label starts at "1/N". A nonzero start page replaces it through onPageSelected when
        // setCurrentItem below changes the page.
        tvImagePage.setText("1" + File.separator + String.valueOf(datas.size()));
        pagerAdapter = new ImagePagerAdapter(this, datas);
        pagerAdapter.setListener(() -> {
            finish();
        });
        vpImages.setAdapter(pagerAdapter);
        // An out-of-range position falls back to the first page. Position 7 with 5 images opens
        // page 1, while position 3 opens page 4, labelled "4/5".
        vpImages.setCurrentItem(position < datas.size() ? position : 0);


    }


    protected void initView() {
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滚动监听
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is zero-based, so position 2 of 5 shows "3/5"; File.separator
                // supplies the slash.
                tvImagePage.setText(String.valueOf((position + 1)) + File.separator + String.valueOf(pagerAdapter.getSize()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滚动状态监听
            }
        });
        ivExit.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);
        // The status bar is coloured only above API 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorGreen));
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
