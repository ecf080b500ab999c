/*
 * Callers get a path they can open as a plain File, whatever kind of Uri the picker returned.
 * Content data is streamed into a new cache file on every call, and any failure gives null.
 */
package com.fensazo.wxsds.tool;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A local file path for a picked picture: a file Uri's own path, or a copy of a content Uri's data
 * in the app's cache.
 */
public class UriTool {

    public static String getFilePathByUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The time and the last path segment keep copies from different picks apart; the name
        // always ends in .jpg whatever the data is, e.g. segment 42 gives pick_<millis>_42.jpg.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream; because the test is > 0, a read of 0 would
            // also end the copy.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
