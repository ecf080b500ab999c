/*
 * Follows a first run from start to finish. Start.launch opens the entry screen; with no lock set,
 * it leads to the type chooser. Choosing the number code, entering 1357 twice and passing the
 * security step reaches MainActivity. A second launch then opens the number unlock screen, where
 * the same code leads to MainActivity again. Start.followNext builds whatever activity the
 * previous one started, and the code saved in the first half is what the second launch checks.
 */
package com.fensazo.wxsds;

import static org.junit.Assert.assertEquals;
import static com.fensazo.wxsds.Ui.press;

import android.app.Activity;

import com.fensazo.wxsds.activity.AddSecurityActivity;
import com.fensazo.wxsds.activity.CreatTxtPwdActivity;
import com.fensazo.wxsds.activity.IndexSelectTyoeActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Native graphics mode lets Start.screenshot render real pixels of the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRunTest extends AppTest {
    private StandInServer server;

    @Before
    public void serve() throws Exception {
        server = Start.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void numberCodeChosenOnFirstRunUnlocksTheNextStart() throws Exception {
        Activity index = Start.launch();
        assertEquals(IndexSelectTyoeActivity.class, index.getClass());
        // Selects the number option, then presses the button that moves on to creating the code.
        press(index, R.id.ly_numberSecurity, R.id.bt_goSecurity);
        Activity create = Start.followNext();
        assertEquals(CreatTxtPwdActivity.class, create.getClass());
        press(create, R.id.number_1, R.id.number_3, R.id.number_5, R.id.number_7);
        // The same code a second time confirms it; only then does the flow move on to the security
        // screen.
        press(create, R.id.number_1, R.id.number_3, R.id.number_5, R.id.number_7);
        Activity security = Start.followNext();
        assertEquals(AddSecurityActivity.class, security.getClass());
        press(security, R.id.txt_nextstep);
        Activity main = Start.followNext();
        assertEquals(MainActivity.class, main.getClass());
        Start.screenshot(main, "main.png");

        Activity unlock = Start.launch();
        // With a code now stored, a new launch goes to the number unlock screen instead of the
        // chooser.
        assertEquals(NumberSelfUnLockActivity.class, unlock.getClass());
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_3, R.id.selfunlock_number_5, R.id.selfunlock_number_7);
        assertEquals(MainActivity.class, Start.followNext().getClass());
    }
}
