/*
 * JUnit runs a superclass's @Before methods first, so newProcess runs before each subclass's own
 * setup. It clears the statics by reflection, resets the member data and FileProvider roots, and
 * only then calls GeetolSDKs.init with the new Application.
 */
package com.fensazo.wxsds;

import android.support.v4.content.FileProvider;

import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.constans.AppConstants;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.fensazo.wxsds.sdk.GeetolSDKs;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Base of the app's tests. Robolectric makes a new Application for each test but keeps static
 * fields: what the app keeps statically from its first start (the SDK's context, the reused toast,
 * an order waiting for payment, the member data, the FileProvider's roots in the last test's storage)
 * is set up again for this test's Application, as a new process would. Network calls go to a
 * closed local port unless a test starts the stand-in server (Start.serve).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        // Cleared before init, so no reference to the previous test's Application is left when
        // init runs.
        clear(GeetolSDKs.class, "mContext");
        clear(ToastUtils.class, "mToast");
        clear(BaseActivity.class, "pendingOrder");
        AppConstants.vip = new Vip();
        // sCache is FileProvider's static map of path strategies per authority; clearing it makes
        // the next lookup read the roots again for this test's storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // init runs last, after every stale static has been cleared.
        GeetolSDKs.init(RuntimeEnvironment.getApplication());
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        // A static field needs no instance, so null is passed as the target; this fails on a final
        // field.
        field.set(null, null);
    }
}
