/*
 * Tests the feedback flows against a local server started by Start.serve, which records what is
 * posted in server.feedback. SuggestListActivity lists, adds, pages and shows the status of
 * feedback. FeedDetailActivity shows pictures and replies, opens the image viewer, sends a reply
 * with an uploaded picture, and closes the feedback. A recycled reply row must not keep old
 * pictures, and the plain FeedBackActivity form is checked on its own. HttpHelper calls finish
 * later, so tests wait with Start.await or an Answer's await. RecyclerViews are measured and laid
 * out by hand so that view holders exist for findViewHolderForAdapterPosition.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static com.fensazo.wxsds.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fensazo.wxsds.activity.AboutActivity;
import com.fensazo.wxsds.activity.FeedBackActivity;
import com.fensazo.wxsds.activity.FeedDetailActivity;
import com.fensazo.wxsds.activity.FeedReplyActivity;
import com.fensazo.wxsds.activity.ImagesVIewActivity;
import com.fensazo.wxsds.activity.SuRebackActivity;
import com.fensazo.wxsds.activity.SuggestListActivity;
import com.fensazo.wxsds.adapter.FeedReplyAdapter;
import com.fensazo.wxsds.tool.CommonUtils;
import com.fensazo.wxsds.tool.HttpHelper;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.bumptech.glide.request.SingleRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

public class FeedbackTest extends AppTest {
    private StandInServer server;

    @Before
    public void serve() throws Exception {
        // A new server for each test, stopped in stop, so feedback from one test never appears in
        // another.
        server = Start.serve();
        // The app data is loaded before each test; the reply upload later empties it to show the
        // failure and loads it again.
        Ui.fetchUpdate();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        // Measuring and laying out at 320 by 400 makes the list create holders for its visible
        // positions; without this, findViewHolderForAdapterPosition gives null.
        RecyclerView rc = activity.findViewById(R.id.rc);
        rc.measure(0, 0);
        rc.layout(0, 0, 320, 400);
        return rc;
    }

    private static void addReply(String text, String imgs) {
        // The Answer receives HttpHelper's callback, and await blocks until it arrives, so the
        // server already holds the row when the test goes on.
        VendorSdkTest.Answer<com.fensazo.wxsds.bean.ResultBean> added = new VendorSdkTest.Answer<com.fensazo.wxsds.bean.ResultBean>() {
        };
        HttpHelper.addReply(1, text, imgs, added);
        added.await();
    }

    private static void addFeedback(String text, String imgs) {
        VendorSdkTest.Answer<com.fensazo.wxsds.bean.ResultBean> added = new VendorSdkTest.Answer<com.fensazo.wxsds.bean.ResultBean>() {
        };
        HttpHelper.addFeedback("", text, "其他", imgs, added);
        added.await();
    }

    @Test
    public void feedbackIsAddedListedInPagesAndShowsItsStatus() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        press(about, R.id.lv_feedback);
        assertEquals(SuggestListActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        Activity listScreen = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        // Before any feedback the list holds one row, the one with the add button; after one item
        // is added the count is 2.
        list(listScreen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_bottom).performClick();
        Intent add = shadowOf(listScreen).getNextStartedActivityForResult().intent;
        assertEquals(SuRebackActivity.class.getName(), add.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(SuRebackActivity.class).setup().get();
        // Submitting without content is refused with a toast and sends nothing.
        press(form, R.id.bt_bottom);
        assertEquals("请输入反馈内容", Ui.toast());
        type(form, R.id.et_title, "无法加锁");
        type(form, R.id.et_content, "打开微信没有出现解锁界面");
        RecyclerView types = form.findViewById(R.id.rc_type);
        types.measure(0, 0);
        types.layout(0, 0, 320, 400);
        // The type at position 1 is chosen; the list row later reads "类型：使用问题", so that is the
        // type at this position.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        press(form, R.id.bt_bottom);
        // Submission finishes later, so the test waits for the form to finish before it reads the
        // result code.
        Start.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Handing the OK result back to the list makes it reload, which gives one feedback row
        // plus the add row.
        shadowOf(listScreen).receiveResult(add, Activity.RESULT_OK, null);
        Start.await(() -> list(listScreen).getAdapter().getItemCount() == 2);
        android.view.View row = list(listScreen).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("待回复", text(row, R.id.tv_state));
        assertEquals("类型：使用问题", text(row, R.id.tv_type));

        // The server marks feedback 1 as answered; a pull down of 300 refreshes the list and the
        // state text changes.
        server.staffReply(1, "请在设置中打开使用情况访问权限");
        Ui.pull(listScreen.findViewById(R.id.pr_su_list), 300);
        Start.await(() -> "已回复".equals(text(list(listScreen).findViewHolderForAdapterPosition(0).itemView, R.id.tv_state)));

        // With 21 feedback items, a refresh shows 20 of them plus the add row, 21 in all, which
        // means a page holds 20.
        for (int i = 0; i < 20; i++) {
            addFeedback("第" + i + "条", "");
        }
        Ui.pull(listScreen.findViewById(R.id.pr_su_list), 300);
        Start.await(() -> list(listScreen).getAdapter().getItemCount() == 21);
        // Scrolling to the end lets the upward pull of -300 start a load-more.
        list(listScreen).scrollBy(0, 100000);
        // A load-more that fails gives its page back to the next one.
        SpUtils.getInstance().putString("common_url", "http://127.0.0.1:9/app/");
        Ui.pull(listScreen.findViewById(R.id.pr_su_list), -300);
        // The progress bar being gone marks the end of the failed request.
        Start.await(() -> listScreen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        SpUtils.getInstance().putString("common_url", server.url());
        Ui.pull(listScreen.findViewById(R.id.pr_su_list), -300);
        // With the address restored, the next load-more asks for the same page again and adds the
        // 21st item, giving 22; had the failed attempt moved the page on, that item would be
        // skipped.
        Start.await(() -> list(listScreen).getAdapter().getItemCount() == 22);
    }

    @Test
    public void theDetailShowsPicturesAndRepliesTakesAReplyWithAPictureAndCloses() throws Exception {
        // A comma-ended list with one path, so the detail is expected to show exactly one picture.
        addFeedback("截图如下", CommonUtils.getImgUrl("feedback", "shot.jpg") + ",");
        // The address the app is expected to load is the server's base address with "/app/"
        // replaced by "/oss/feedback/shot.jpg".
        String shot = server.url().replace("/app/", "/oss/feedback/shot.jpg");
        server.staffReply(1, "收到");
        Activity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("data", 1)).setup().get();
        // replyText gives null until the first reply row exists, so the wait polls until the staff
        // reply is shown.
        Start.await(() -> "收到".equals(replyText(detail)));
        assertEquals("截图如下", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.pic_recyclerView);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 320, 400);
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals(shot, glideModel(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic)));
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagesVIewActivity.class.getName(), viewer.getComponent().getClassName());
        Activity images = Robolectric.buildActivity(ImagesVIewActivity.class, viewer).setup().get();
        // A single picture is shown as page "1/1".
        assertEquals("1/1", ((TextView) images.findViewById(R.id.tv_image_page)).getText().toString());
        ViewPager pages = images.findViewById(R.id.vp_images);
        assertEquals(shot, glideModel(pages.getChildAt(0)));
        press(images, R.id.iv_exit);
        assertTrue(images.isFinishing());
        // Malformed JSON in "datas" makes the viewer show a toast and finish.
        Activity broken = Robolectric.buildActivity(ImagesVIewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesVIewActivity.class).putExtra("datas", "{oops")).setup().get();
        assertEquals("参数错误", Ui.toast());
        assertTrue(broken.isFinishing());

        press(detail, R.id.tv_submit);
        Intent replyIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FeedReplyActivity.class.getName(), replyIntent.getComponent().getClassName());
        // Storage permissions are granted before the reply screen is built, so the picture picker
        // opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity reply = Robolectric.buildActivity(FeedReplyActivity.class, replyIntent).setup().get();
        press(reply, R.id.tv_submit);
        assertEquals("回复内容不能为空哦", Ui.toast());
        RecyclerView add = reply.findViewById(R.id.recyclerView_pic);
        add.measure(0, 0);
        add.layout(0, 0, 320, 400);
        // Position 0 of the picture list is the add tile, whose click starts the picker for a
        // result.
        add.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        // A small file in the cache directory is returned as the picked image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(reply, R.id.et_content, "已经打开了");
        // Without the upload settings the picture can't go: the reply screen says so and waits.
        DataSaveUtils.getInstance().saveAppData(new UpdateBean());
        press(reply, R.id.tv_submit);
        assertEquals("图片上传失败", Ui.toast());
        // After the failed upload the progress bar is hidden again, so the form can be submitted
        // once more.
        assertEquals(View.GONE, reply.findViewById(R.id.progressBar).getVisibility());
        Ui.fetchUpdate();
        press(reply, R.id.tv_submit);
        Start.await(reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> replies = (List<Map<String, Object>>) server.feedback.get(0).get("reply");
        assertEquals("已经打开了", replies.get(1).get("describe"));
        assertEquals(1, ((List<?>) replies.get(1).get("img")).size());
        String uploaded = (String) ((Map<?, ?>) ((List<?>) replies.get(1).get("img")).get(0)).get("path");
        // The uploaded path answers 200, showing that the picture really reached the server.
        assertEquals(200, ((HttpURLConnection) new URL(uploaded).openConnection()).getResponseCode());

        press(detail, R.id.tv_close);
        Start.await(detail::isFinishing);
        // Closing sets the feedback's status on the server to 99 and finishes the detail with
        // RESULT_OK.
        assertEquals(99, server.feedback.get(0).get("status"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aReplyRowShowsOnlyItsOwnPicturesWhenItIsReused() {
        // Twenty plain replies come first, so that with the picture reply listed first there are
        // enough rows to scroll and reuse its holder.
        addFeedback("截图如下", "");
        for (int i = 0; i < 20; i++) {
            addReply("第" + i + "条", "");
        }
        // The newest reply, shown first, has a picture; scrolling down reuses its row.
        addReply("有图", CommonUtils.getImgUrl("feedback", "shot.jpg") + ",");
        Activity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("data", 1)).setup().get();
        Start.await(() -> "有图".equals(replyText(detail)));
        RecyclerView replies = detail.findViewById(R.id.reply_recyclerView);
        replies.scrollBy(0, 100000);
        // After scrolling, every visible row must have no picture adapter or an empty one, so no
        // picture is left over from a reused row.
        for (int i = 0; i < replies.getChildCount(); i++) {
            RecyclerView pictures = replies.getChildAt(i).findViewById(R.id.pic_recyclerView);
            assertTrue(pictures.getAdapter() == null || pictures.getAdapter().getItemCount() == 0);
        }
        // A reply that comes with no picture list is shown as one without pictures.
        ((FeedReplyAdapter) replies.getAdapter()).replaceData(Collections.singletonList(new Gson().fromJson("{\"type\":2,\"describe\":\"无图\"}", ReplyBean.class)));
        assertEquals("无图", replyText(detail));
    }

    /** The address Glide was asked to load into the view. */
    private static Object glideModel(View view) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    private static String replyText(Activity detail) {
        RecyclerView replies = detail.findViewById(R.id.reply_recyclerView);
        replies.measure(0, 0);
        replies.layout(0, 0, 320, 400);
        // Gives null while position 0 has no holder yet, so callers can keep polling.
        RecyclerView.ViewHolder first = replies.findViewHolderForAdapterPosition(0);
        return first == null ? null : ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void thePlainFormChecksThePhoneAndTheText() {
        Activity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The phone is checked first: empty is refused, "123" is refused as malformed, and
        // "13800138000" is accepted.
        press(form, R.id.btn_submit);
        assertEquals("请输入您的联系方式", Ui.toast());
        type(form, R.id.edt_phone, "123");
        press(form, R.id.btn_submit);
        assertEquals("请输入正确联系方式", Ui.toast());
        type(form, R.id.edt_phone, "13800138000");
        type(form, R.id.edt_content, "很好用");
        press(form, R.id.btn_submit);
        Start.await(form::isFinishing);
        // The server receives the typed text with "2.0.7" appended, and the phone unchanged.
        assertEquals("很好用2.0.7", server.feedback.get(0).get("describe"));
        assertEquals("13800138000", server.feedback.get(0).get("phone"));
    }
}
