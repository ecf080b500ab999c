package com.fensazo.wxsds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fensazo.wxsds.activity.SplashActiviy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheStartScreen() {
        Activity front = Start.launch();
        assertEquals(SplashActiviy.class, front.getClass());
        assertTrue(Start.texts(front.getWindow().getDecorView()).contains("微信锁"));
    }
}
