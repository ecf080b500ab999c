/*
 * Helpers for the lock list and entry flow. One sends the user to the home screen and closes the
 * given activity, one turns the stored lock records into a display list, and one checks a phone
 * number's format. getData is the main path: it reads every CommLockInfo from CommLockInfoManager,
 * resolves each package through PackageManager, attaches the ApplicationInfo and a label, and
 * builds a list with a few chosen packages near the front. The methods share no state.
 */
package com.fensazo.wxsds.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.db.CommLockInfoManager;

import java.util.ArrayList;
import java.util.Iterator;

public class Apputils {
    public final static String IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement";
    public static String TAG = "Apputils";

    /**
     * Starts the launcher through the MAIN/HOME intent, then finishes the caller so that it leaves
     * the back stack.
     */
    public static void goHome(BaseActivity context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Records whose package can't be resolved, or whose icon lookup gives null, are removed
     * through the iterator from the collection that getAllCommLockInfos returned. The one excluded
     * package name is skipped from the result but stays in that collection.
     */
    public static ArrayList<CommLockInfo> getData(CommLockInfoManager infoManager, PackageManager pm) {
        ArrayList<CommLockInfo> data = new ArrayList<>();
        Iterator<CommLockInfo> iterator = infoManager.getAllCommLockInfos().iterator();
        while (iterator.hasNext()) {
            CommLockInfo info = iterator.next();
            try {
                // GET_UNINSTALLED_PACKAGES lets the lookup also find packages that were
                // uninstalled but kept their data. A package that isn't found throws, and the
                // catch below removes its record.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(info.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                if (applicationInfo.packageName.equals("com.fensazo.app_lock")) {
                    continue;
                }
                if (applicationInfo != null && pm.getApplicationIcon(applicationInfo) != null) {
                    info.setAppInfo(applicationInfo);
                    String explain;
                    // System apps get one label. Among the others, the two listed messaging
                    // packages get the chat-history label and every other app gets the third-party
                    // label.
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        explain = "系统应用";
                    } else {
                        if (applicationInfo.packageName.equals("com.tencent.mm") || applicationInfo.packageName.equals("com.tencent.mqq")) {
                            explain = "防止他人查看聊天记录";
                        } else {
                            explain = "第三方应用";
                        }
                    }
                    info.setExplain(explain);
                    // Preferred apps go to fixed positions at the front, bounded by the current list size
                    switch (info.getPackageName()) {
                        // Positions depend on arrival order. If the list is empty when the third
                        // preferred package arrives, min(2, 0) puts it at index 0; the first
                        // preferred package, arriving later, is inserted at 0 and pushes it to 1.
                        case "com.tencent.mm":
                            data.add(0, info);
                            break;

                        case "com.tencent.mqq":
                            data.add(Math.min(1, data.size()), info);
                            break;
                        case "com.sina.weibo":
                            data.add(Math.min(2, data.size()), info);
                            break;
                        case "com.android.camera":
                            data.add(Math.min(3, data.size()), info);
                            break;
                        case "com.android.gallery3d":
                            data.add(Math.min(4, data.size()), info);
                            break;
                        case "com.android.contacts":
                            data.add(Math.min(5, data.size()), info);
                            break;
                        default:
                            data.add(info);
                    }
                } else {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
                iterator.remove();
            }
        }
        return data;
    }


    /**
     * Only a string of exactly 11 digits passes, starting with 1 and then 3, 5, 7 or 8, because
     * matches() needs the whole string to fit. 13812345678 passes, while 12812345678 and
     * 1381234567 fail; null returns false.
     */
    public static boolean isPhone(String phone) {
        if (phone == null) {
            return false;
        }
        String re = "[1][3578]\\d{9}";
        return phone.matches(re);

    }
}
