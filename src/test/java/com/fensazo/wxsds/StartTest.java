/*
 * Checks that when "common_url" points at an unreachable address, which must be set before launch,
 * the launcher still goes on to IndexSelectTyoeActivity.
 */
package com.fensazo.wxsds;

import static org.junit.Assert.assertEquals;

import com.fensazo.wxsds.activity.IndexSelectTyoeActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherGoesOnToTheLockSetupWhenTheServerCannotBeReached() {
        SpUtils.getInstance().putString("common_url", "http://127.0.0.1:9/app/");
        assertEquals(IndexSelectTyoeActivity.class, Start.launch().getClass());
    }
}
