/*
 * Stand-in for Matisse (com.zhihu.matisse; not served by any registry reached here), written from
 * the app's calls: obtainResult reads the picked images' Uris from a picker's result Intent (the
 * system picker's data Uri, or its ClipData when several were picked).
 */
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Matisse {
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // No picked Uri gives an empty list; the library's own-extra lookup gives null.
        return uris;
    }
}
