package com.fensazo.wxsds;

import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.sdk.GeetolSDKs;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the app's tests. Robolectric makes a new Application for each test but keeps static
 * fields: what the app keeps statically from its first start (the SDK's context, the reused toast,
 * an order waiting for payment)
 * is set up again for this test's Application, as a new process would. Network calls go to a
 * closed local port unless a test starts the stand-in server (Start.serve).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        clear(GeetolSDKs.class, "mContext");
        clear(ToastUtils.class, "mToast");
        clear(BaseActivity.class, "pendingOrder");
        GeetolSDKs.init(RuntimeEnvironment.getApplication());
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
