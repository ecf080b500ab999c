/*
 * Tests the vendor SDK's HTTP helpers against StandInServer: update data, orders, order state and
 * a failed connection. Answer turns the SDK's callbacks into a single result slot that await polls
 * through Start.await, and Ui reuses it for its own calls. The first test starts and stops its own
 * server.
 */
package com.fensazo.wxsds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

public class VendorSdkTest extends AppTest {

    /** Collects what a call answers: the bean, or the failure. */
    static class Answer<T> extends BaseCallback<T> {
        /**
         * An AtomicReference is used because the callbacks can arrive on another thread while
         * await polls on the test thread.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
            result.set(e);
        }

        @Override
        public void onSuccess(Response response, T t) {
            result.set(t);
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            result.set(errorCode);
        }

        /**
         * Answers the first non-null result that the poll sees; callers cast it to the type they
         * expect.
         */
        Object await() {
            Start.await(() -> result.get() != null);
            return result.get();
        }
    }

    @Test
    public void updateDataIsParsedAndKeptAndAnUnpaidOrderMakesNoMember() throws Exception {
        StandInServer server = Start.serve();
        try {
            UpdateBean bean = Ui.fetchUpdate();
            // The update lists three goods, and reading the wxid back through DataSaveUtils shows
            // that the SDK kept the update data.
            assertEquals(3, bean.getGds().size());
            assertEquals("wx0123456789abcdef", DataSaveUtils.getInstance().getUpdate().getConfig().getWxid());
            assertFalse(DataSaveUtils.getInstance().isVip());

            Answer<ResultBean> order = new Answer<ResultBean>() {
            };
            // An order for goods 5 is accepted, but because it is never marked paid its state
            // check is not successful and the next update still reports no membership.
            HttpUtils.getInstance().postOrder(5, 2, order);
            assertTrue(((ResultBean) order.await()).isIssucc());
            Answer<ResultBean> state = new Answer<ResultBean>() {
            };
            // The order's result can be read directly because await above has already filled it.
            HttpUtils.getInstance().postOrderState(((ResultBean) order.result.get()).getCode(), state);
            assertFalse(((ResultBean) state.await()).isIssucc());
            Ui.fetchUpdate();
            assertFalse(DataSaveUtils.getInstance().isVip());
        } finally {
            // Stops the server even when an assertion fails, since this class does not stop it in
            // an @After method.
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerGivesOnFailure() {
        // With this unreachable address, register gets onFailure, so the answer is an exception
        // rather than a bean or an error code.
        SpUtils.getInstance().putString("common_url", "http://127.0.0.1:9/app/");
        Answer<ResultBean> register = new Answer<ResultBean>() {
        };
        HttpUtils.getInstance().postRegister(register);
        assertNotNull(register.await());
        assertTrue(register.result.get() instanceof Exception);
    }
}
