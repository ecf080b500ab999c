/*
 * Collects a feedback title, text, type and up to three pictures. submit refuses empty text and
 * shows the progress bar. When there are pictures and upload parameters, it uploads the pictures
 * first and sends the feedback with their URLs once the batch reports back; otherwise it sends at
 * once with no pictures. send hides the bar in every outcome, and on success returns RESULT_OK and
 * closes. Picked pictures arrive in onActivityResult and go into the image adapter, which enforces
 * the cap.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.FeedImgAddAdapter;
import com.fensazo.wxsds.adapter.TypeChoseAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.tool.AliOssBatchPicUtils;
import com.fensazo.wxsds.tool.CommonUtils;
import com.fensazo.wxsds.tool.HttpHelper;
import com.fensazo.wxsds.tool.MatisseUtil;
import com.fensazo.wxsds.tool.PicInfo;
import com.fensazo.wxsds.tool.UriTool;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 新增反馈: a title, the text, a type and up to three pictures; the pictures go up first, then the
 * feedback, and RESULT_OK goes back to the list.
 */
public class SuRebackActivity extends BaseActivity {
    /**
     * Request code for the picture picker, checked again in onActivityResult.
     */
    private static final int PICK = 114;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rc_imag)
    RecyclerView rcImag;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rc_type)
    RecyclerView rcType;
    @BindView(R.id.ll_)
    LinearLayout ll2;
    @BindView(R.id.bt_bottom)
    Button btBottom;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    private TypeChoseAdapter typeAdapter;
    private FeedImgAddAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.su_activity_reback;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void initView() {
        ivDis.setOnClickListener(v -> finish());
        // The four types are passed as a fresh mutable list, not the fixed-size view that
        // Arrays.asList returns.
        typeAdapter = new TypeChoseAdapter(new ArrayList<>(Arrays.asList("功能建议", "使用问题", "会员问题", "其他")));
        rcType.setLayoutManager(new LinearLayoutManager(this));
        rcType.setAdapter(typeAdapter);
        // Records the tapped row as the current type, which send reads through getCurrentType.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setCurrentPosition(position));
        // Caps the pictures at three, starts empty, and asks the picker only for the room left;
        // taps on a chosen picture do nothing here.
        imageAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void onAddItemClick(int remain) {
                // remain is the adapter's free count, so with one picture chosen the picker allows
                // at most two more.
                MatisseUtil.getPhoto(SuRebackActivity.this, remain, 1113, PICK);
            }

            @Override
            public void onItemClick(int index) {
            }
        });
        rcImag.setLayoutManager(new GridLayoutManager(this, 3));
        rcImag.setAdapter(imageAdapter);
        btBottom.setOnClickListener(v -> submit());
    }

    @Override
    protected void initEvent() {
    }

    private void submit() {
        String content = etContent.getText().toString();
        // Only the text is required; the title may be empty.
        if (Utils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        AliOssBean oss = Utils.getAliOssParam();
        // Without pictures, or without upload parameters from the SDK, the feedback goes out with
        // an empty image string, and any chosen pictures are not sent.
        if (imageAdapter.getDatas().isEmpty() || oss == null) {
            send(content, "");
            return;
        }
        List<PicInfo> pics = new ArrayList<>();
        for (String path : imageAdapter.getDatas()) {
            // Each upload name is the MD5 of the current milliseconds followed by the local path,
            // with .jpg appended.
            pics.add(new PicInfo(MD5Tools.MD5(System.currentTimeMillis() + path) + ".jpg", path));
        }
        AliOssBatchPicUtils.getInstance(this).uploadBatchFile(oss.getBucketName(), pics, (completed, errors) -> {
            // Only pictures in the completed list become URLs; failed ones are left out without a
            // message. A comma follows every URL, so two pictures give "u1,u2," with a trailing
            // comma.
            StringBuilder urls = new StringBuilder();
            for (PicInfo info : completed) {
                urls.append(CommonUtils.getImgUrl(oss.getBucketName(), info.getName())).append(",");
            }
            send(content, urls.toString());
        });
    }

    private void send(String content, String imgs) {
        HttpHelper.addFeedback(etTitle.getText().toString(), content, typeAdapter.getCurrentType(), imgs, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Each outcome hides the bar that submit showed.
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("提交失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                progressBar.setVisibility(View.GONE);
                // A reply that arrives but is not successful shows the server's message, and the
                // screen stays open for another try.
                if (bean != null && bean.isIssucc()) {
                    ToastUtils.showShortToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShortToast(bean == null ? "提交失败" : bean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked Uri is turned into a file path; addDatas skips any null path and any beyond
        // the cap.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            List<String> paths = new ArrayList<>();
            for (android.net.Uri uri : Matisse.obtainResult(data)) {
                paths.add(UriTool.getFilePathByUri(this, uri));
            }
            imageAdapter.addDatas(paths);
        }
    }
}
