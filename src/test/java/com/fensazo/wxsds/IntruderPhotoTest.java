/*
 * Tests intruder photos. After the set number of wrong codes on NumberSelfUnLockActivity, a
 * picture is taken, written to a file and recorded as an ImagePathBean. ShowPhotoActivity lists
 * the photo, opens it by position and deletes both the row and the file. Setup registers a front
 * camera with ShadowCamera, grants CAMERA and sets the real code to 2580, so the four presses of
 * key 1 in wrongCode are always wrong.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;

import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;
import com.fensazo.wxsds.activity.ShowPhotoActivity;
import com.fensazo.wxsds.activity.settingActivity2;
import com.fensazo.wxsds.bean.ImagePathBean;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.List;

public class IntruderPhotoTest extends AppTest {

    @Before
    public void frontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SpUtils.getmInstance().putString("numberlockpwd", "2580");
    }

    private static void wrongCode(Activity unlock) {
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1);
    }

    @Test
    public void theSecondWrongCodeTakesAPhotoThatTheAlbumShowsAndDeletes() {
        Activity settings = Robolectric.buildActivity(settingActivity2.class).setup().get();
        // The setting opens a popup; its pop_twice choice stores 2 in inputnumtakephoto.
        press(settings, R.id.ruqinzhuapai);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_twice).performClick();
        assertEquals(2, SpUtils.getmInstance().getInt("inputnumtakephoto"));

        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class).setup().get();
        wrongCode(unlock);
        // One wrong code is below the count of 2, so no photo yet; the second reaches it.
        assertEquals(0, DataSupport.findAll(ImagePathBean.class).size());
        wrongCode(unlock);
        List<ImagePathBean> photos = DataSupport.findAll(ImagePathBean.class);
        assertEquals(1, photos.size());
        File photo = new File(photos.get(0).getImagePath());
        assertTrue(photo.exists());
        // The saved file is named "intruder_", then digits, then ".jpg".
        assertTrue(photo.getName().matches("intruder_\\d+\\.jpg"));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, R.id.main_album);
        assertEquals(ShowPhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Activity album = Robolectric.buildActivity(ShowPhotoActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.photo_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_item).performClick();
        // Tapping the photo opens the viewer with its position, 0, in "pos".
        assertEquals(0, shadowOf(album).getNextStartedActivity().getIntExtra("pos", -1));
        // Deleting removes the database row and the file on disk.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_item).performClick();
        assertEquals(0, DataSupport.findAll(ImagePathBean.class).size());
        assertFalse(photo.exists());
    }

    @Test
    public void aRightCodeStartsTheCountAgainAndNoPhotoIsTakenWhenOff() {
        // The count is set to 2 directly instead of through the settings popup.
        SpUtils.getmInstance().putBoolean("cantanlephoto", true);
        SpUtils.getmInstance().putInt("inputnumtakephoto", 2);
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class).setup().get();
        wrongCode(unlock);
        // The right code resets the wrong-code count, so wrong, right, wrong takes no photo even
        // though two wrong codes were entered.
        press(unlock, R.id.selfunlock_number_2, R.id.selfunlock_number_5, R.id.selfunlock_number_8, R.id.selfunlock_number_10);
        wrongCode(unlock);
        assertEquals(0, DataSupport.findAll(ImagePathBean.class).size());

        // A count of 0 turns photos off: two wrong codes in a row take none.
        SpUtils.getmInstance().putInt("inputnumtakephoto", 0);
        wrongCode(unlock);
        wrongCode(unlock);
        assertEquals(0, DataSupport.findAll(ImagePathBean.class).size());
    }
}
