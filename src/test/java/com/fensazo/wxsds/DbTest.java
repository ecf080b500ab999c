/*
 * Tests the LitePal storage reached through DataSupport. They cover CommLockInfoManager's
 * per-package lock flags, the increasing ids given to saved ImagePathBean rows, and deletion by
 * id. They also check that PwdBean rows come back in insertion order with the ids they were given.
 * Each test writes rows directly and reads them back through the same API.
 */
package com.fensazo.wxsds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.bean.ImagePathBean;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.db.CommLockInfoManager;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbTest extends AppTest {

    @Test
    public void lockStateChangesOnlyTheNamedPackage() {
        // Both rows start unlocked, so a change that leaked onto the second package would make its
        // assertFalse fail.
        DataSupport.saveAll(Arrays.asList(new CommLockInfo("com.tencent.mm", false), new CommLockInfo("com.other.app", false)));
        CommLockInfoManager manager = new CommLockInfoManager(RuntimeEnvironment.getApplication());
        manager.lockCommApplication("com.tencent.mm");
        assertTrue(manager.isLockedPackageName("com.tencent.mm"));
        assertFalse(manager.isLockedPackageName("com.other.app"));
        // Unlocking clears the lock flag and sets the isSetUnLock flag; setUnLockCommApplication
        // clears that flag again.
        manager.unLockCommApplication("com.tencent.mm");
        assertFalse(manager.isLockedPackageName("com.tencent.mm"));
        assertTrue(manager.isSetUnLock("com.tencent.mm"));
        manager.setUnLockCommApplication("com.tencent.mm");
        assertFalse(manager.isSetUnLock("com.tencent.mm"));
    }

    @Test
    public void rowsGetTheirIdAndDeleteByIt() {
        ImagePathBean first = new ImagePathBean();
        first.setImagePath("/photos/a_1500000000000.jpg");
        ImagePathBean second = new ImagePathBean();
        second.setImagePath("/photos/b_1500000001000.jpg");
        first.save();
        second.save();
        // Ids rise in save order, so the later save gets the larger id.
        assertTrue(second.getId() > first.getId());
        // The "?" is bound to the first row's id as a string, so only that row is removed and the
        // second survives with its id unchanged.
        DataSupport.deleteAll(ImagePathBean.class, "id = ?", String.valueOf(first.getId()));
        List<ImagePathBean> left = DataSupport.findAll(ImagePathBean.class);
        assertEquals(1, left.size());
        assertEquals(second.getId(), left.get(0).getId());
    }

    @Test
    public void gestureCellsKeepTheirValuesInDrawingOrder() {
        List<PwdBean> cells = new ArrayList<>();
        // The ids are given in descending order so that a read sorted by id would return 1, 3, 5,
        // 7; the expected list is the drawing order 7, 5, 3, 1.
        for (int cell : new int[]{7, 5, 3, 1}) {
            PwdBean bean = new PwdBean();
            bean.setId(cell);
            cells.add(bean);
        }
        DataSupport.saveAll(cells);
        List<Integer> stored = new ArrayList<>();
        for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
            stored.add(bean.getId());
        }
        assertEquals(Arrays.asList(7, 5, 3, 1), stored);
    }
}
