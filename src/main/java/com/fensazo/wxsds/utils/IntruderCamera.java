/*
 * The unlock screen calls rightEntry or wrongEntry after each check. wrongEntry reads both
 * settings fresh on every call, so a change applies at once, and only the count lives in the
 * instance. takePhoto opens the camera, starts the preview and shoots on the calling thread; the
 * JPEG callback then writes the file and row and releases the camera.
 */
package com.fensazo.wxsds.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.fensazo.wxsds.bean.ImagePathBean;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Intruder photos on the unlock screens: with "cantanlephoto" on, once the wrong entries in a row
 * reach "inputnumtakephoto" (1-3; 0 takes none), the front camera takes one photo, kept under the
 * app's files as intruder_<millis>.jpg with an ImagePathBean row. A right entry starts the count
 * again.
 */
public class IntruderCamera {
    private final Context context;
    private final SurfaceView preview;
    /**
     * Wrong entries since the last right entry or photo; it is kept per instance, so a new
     * IntruderCamera starts at zero.
     */
    private int wrongEntries;

    /** preview: the screen's SurfaceView for the camera, or null to preview off screen. */
    public IntruderCamera(Context context, SurfaceView preview) {
        this.context = context;
        this.preview = preview;
    }

    public void rightEntry() {
        wrongEntries = 0;
    }

    public void wrongEntry() {
        int limit = SpUtils.getmInstance().getInt("inputnumtakephoto");
        // Short-circuiting means the count only grows while the feature is on and the limit is
        // positive; e.g. with limit 3, entries 1 and 2 return here and the third goes on to the
        // photo.
        if (!SpUtils.getmInstance().getBoolean("cantanlephoto") || limit <= 0 || ++wrongEntries < limit) {
            return;
        }
        // Reset before shooting, so the next limit wrong entries take the next photo.
        wrongEntries = 0;
        takePhoto();
    }

    private void takePhoto() {
        Camera camera = null;
        try {
            camera = Camera.open(frontCamera());
            if (preview != null) {
                camera.setPreviewDisplay(preview.getHolder());
            } else {
                // A texture with name 0 gives the camera a preview target when there is no view on
                // screen, because takePicture needs a started preview.
                camera.setPreviewTexture(new SurfaceTexture(0));
            }
            camera.startPreview();
            // Only the JPEG callback is given; it saves the photo and releases the camera, so on
            // success the release happens there and not in this method.
            camera.takePicture(null, null, (data, taken) -> {
                save(data);
                taken.release();
            });
        } catch (Exception e) {
            // On a failure to open, preview or shoot, a camera that did open is released at once
            // so it is not held.
            if (camera != null) {
                camera.release();
            }
        }
    }

    private static int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        // With no front-facing camera, id 0 is used, whichever way it faces.
        return 0;
    }

    private void save(byte[] jpeg) {
        File photo = new File(context.getFilesDir(), "intruder_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            if (jpeg != null) {
                out.write(jpeg);
            }
            ImagePathBean bean = new ImagePathBean();
            bean.setImagePath(photo.getPath());
            bean.save();
        } catch (Exception e) {
            // If the write or the row save throws, the file is deleted, so no photo file remains
            // without its ImagePathBean row.
            photo.delete();
        }
    }
}
