/*
 * Collects a contact number and a feedback message, checks them, and posts them with
 * HttpUtils.postFeedBack. The app's version name is added to the end of the message before it is
 * sent. The screen closes only when the server reports success; a failure is only logged, and an
 * error does nothing. The header gets a back arrow, a title and a green background when the data
 * is set up.
 */
package com.fensazo.wxsds.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.ResultBean;
import com.fensazo.wxsds.utils.Apputils;
import com.fensazo.wxsds.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText("反馈");
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        headBack.setOnClickListener(v -> finish());
        // The checks run in order: empty contact, then phone format, then empty message. Only the
        // first failure is shown.
        btnSubmit.setOnClickListener(v -> {
            String contact = edtPhone.getText().toString().trim();
            String content = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.showShortToast("请输入您的联系方式");
            } else if (!Apputils.isPhone(contact)) {
                ToastUtils.showShortToast("请输入正确联系方式");
            } else if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast("请输入您的建议");
            } else {
                // The version is joined to the message without a separator; for example, "slow"
                // and "1.2" become "slow1.2". If getVersionName returns null, Java's string
                // joining adds the text "null".
                feedBack(content + getVersionName(), contact);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Null when the package lookup fails.
     */
    private String getVersionName() {
        String versionName = null;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void feedBack(String content, String phone) {
        HttpUtils.getInstance().postFeedBack(content, phone, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request is only logged, so the user sees no message and the screen
                // stays open.
                Log.e("TAG", "请求失败" + e.toString());
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both the HTTP status and the result bean's isIssucc flag must be true before the
                // screen shows thanks and closes.
                if (response.isSuccessful() && resultBean.isIssucc()) {
                    ToastUtils.showShortToast("提交成功,感谢您的反馈,有你我们会做的更好");
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and every id bound in FeedBackActivity_ViewBinding
        // must be in the window by then; otherwise the required lookups throw.
        ButterKnife.bind(this);
    }

}
