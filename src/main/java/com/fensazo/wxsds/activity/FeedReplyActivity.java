/*
 * Lets the user write a text reply to a feedback ticket and attach picked images. initEvent reads
 * the ticket id and builds an image adapter. Its add tile opens a picker for the remaining count,
 * with result code 114, and tapping an image opens a one-image picker, with code 115, to replace
 * that slot. onActivityResult turns the picked URIs into file paths and adds or replaces them. On
 * submit, the text is checked and any images are batch-uploaded to an OSS bucket under hashed
 * names. The uploaded URLs, joined with commas, go to addReply, and a successful reply returns
 * RESULT_OK to the caller.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.FeedImgAddAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.tool.AliOssBatchPicUtils;
import com.fensazo.wxsds.tool.CommonUtils;
import com.fensazo.wxsds.tool.HttpHelper;
import com.fensazo.wxsds.tool.MatisseUtil;
import com.fensazo.wxsds.tool.PicInfo;
import com.fensazo.wxsds.tool.UriTool;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class FeedReplyActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mContentEdit;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private FeedImgAddAdapter mImageAddAdapter;
    /**
     * Rebuilt on every submit that has images. Each entry pairs an upload object name with its
     * local path.
     */
    private List<PicInfo> mPicInfos = new ArrayList<>();
    private int mServiceId;
    /**
     * Set before the replace picker opens, so the 115 result knows which slot to overwrite.
     */
    private int mCurrentPosition;  //当前点击的图片添加对象Index


    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_reply;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // Left at -1 when the extra is missing, and passed unchanged to addReply.
        mServiceId = getIntent().getIntExtra("data", -1);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(manager);
        // The adapter starts with no images. Its two callbacks start the add and replace picker
        // flows.
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void onAddItemClick(int remain) {
                // remain is the picker's selection limit. 1113 is the code this class also uses
                // for the storage permission request, and 114 routes the result to adding.
                MatisseUtil.getPhoto(FeedReplyActivity.this, remain, 1113, 114);
            }

            @Override
            public void onItemClick(int index) {
                mCurrentPosition = index;
                // Allows exactly one pick and routes the result to replacement through code 115.
                MatisseUtil.getPhoto(FeedReplyActivity.this, 1, 1113, 115);
            }
        });
        mPicRecyclerView.setAdapter(mImageAddAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                String content = mContentEdit.getText().toString();
                // Empty text stops here, before the progress bar is shown or anything is uploaded.
                if (Utils.isEmpty(content)) {
                    ToastUtils.showShortToast("回复内容不能为空哦");
                    return;
                }
                mProgressBar.setVisibility(View.VISIBLE);
                List<String> paths = mImageAddAdapter.getDatas();
                if (paths.size() > 0) {
                    mPicInfos.clear();
                    for (String path : paths) {
                        File file = new File(path);
                        // The object name is the MD5 of the time and the whole path, so files of one
                        // name in other folders, or from other users, get names of their own.
                        String name = MD5Tools.MD5(System.currentTimeMillis() + file.getPath()) + ".jpg";
                        PicInfo pic = new PicInfo(name, path);
                        mPicInfos.add(pic);
                    }
                    // If no OSS parameters are available, nothing is uploaded and the failure
                    // toast is shown.
                    AliOssBean data = Utils.getAliOssParam();
                    if (data != null) {
                        AliOssBatchPicUtils.getInstance(FeedReplyActivity.this).uploadBatchFile(data.getBucketName(), mPicInfos, (completedFiles, errorFiles) -> {
                            // Only successfully uploaded files are sent, and errorFiles is not
                            // used. If no file completed, the reply is not posted at all.
                            if (completedFiles != null && completedFiles.size() > 0) {
                                StringBuilder urlBuilder = new StringBuilder("");
                                for (PicInfo info : completedFiles) {
                                    String imgUrl = CommonUtils.getImgUrl(data.getBucketName(), info.getName());
                                    // Each URL is followed by a comma, so two files give "u1,u2,".
                                    // A reply without images sends "".
                                    urlBuilder.append(imgUrl).append(",");
                                }
                                addReply(content, urlBuilder.toString());
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtils.showShortToast("图片上传失败");
                            }
                        });
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShortToast("图片上传失败");
                    }
                } else {
                    addReply(content, "");
                }
                break;
        }
    }

    /**
     * 提交回复
     */
    private void addReply(String content, String imgs) {
        // onRequestBefore does nothing, because onClick has already shown the progress bar.
        HttpHelper.addReply(mServiceId, content, imgs, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Posting to the main looper makes the view and toast updates run on the UI
                // thread, whichever thread invokes this callback.
                new Handler(getMainLooper()).post(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    ToastUtils.showShortToast("回复失败" + e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                mProgressBar.setVisibility(View.GONE);
                if (bean.isIssucc()) {
                    ToastUtils.showShortToast("回复成功！");
                    // Tells FeedDetailActivity to reload the ticket through its request-code-121
                    // check.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new Handler(getMainLooper()).post(() -> ToastUtils.showShortToast("回复失败" + bean.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                mProgressBar.setVisibility(View.GONE);
                new Handler(getMainLooper()).post(() -> ToastUtils.showShortToast("回复失败" + e.toString()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results with no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 114) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    List<String> newData = new ArrayList<>();
                    for (Uri item : uris) {
                        // Paths are added in the order picked. The adapter receives them all at
                        // once through addDatas.
                        String path = UriTool.getFilePathByUri(this, item);
                        newData.add(path);
                    }
                    mImageAddAdapter.addDatas(newData);
                }
            } else if (requestCode == 115) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    // Only the first returned URI is used, replacing the slot stored in
                    // mCurrentPosition.
                    mImageAddAdapter.replaceData(UriTool.getFilePathByUri(this, uris.get(0)), mCurrentPosition);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the 1113 permission request. A grant only shows a toast, so the user must tap
        // add again. A denial asks again, and a permanent denial opens the app settings.
        if (requestCode == 1113) {
            //储存授权
            PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.PICTURE_PERMISSION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.showShortToast("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.showShortToast("授予此权限才能添加照片哦,点击确定继续授权。");
                    PermissionUtils.requestMorePermissions(FeedReplyActivity.this, MatisseUtil.PICTURE_PERMISSION, 1113);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    PermissionUtils.toAppSetting(FeedReplyActivity.this);
                }
            });
        }
    }
}
