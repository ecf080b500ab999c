/*
 * Reads feature switches from the update data cached by DataSaveUtils and masks phone numbers for
 * display, with each helper falling back to false or an empty string instead of throwing.
 */
package com.fensazo.wxsds.utils;

import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class UtilsNew {

    public static final String PHONE_NUMBER = "phone_number";

    public static final String USER_NAME = "user_name";

    public static boolean isOpenBySwt(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        // A missing update, a null switch list, no match, or any exception yields false; a null
        // code on an earlier switch throws and ends the search even if a later switch matches.
        try {
            UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
            if (updateBean != null && updateBean.getSwt() != null) {
                // only the first switch with a matching code counts
                for (Swt swt : updateBean.getSwt()) {
                    if (swt.getCode().equals(code)) {
                        // The switch counts as on only when val1 is exactly 1.
                        if (swt.getVal1() == 1) {
                            return true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    public static String phoneNumber(String phone_number) {
        if (TextUtils.isEmpty(phone_number))
            return "";
        try {
            // Keeps characters 0 to 2 and 7 to 10, so "12345678901" becomes "123****8901"; shorter
            // input throws and returns "", and longer input drops everything after index 10.
            return phone_number.substring(0, 3) + "****" + phone_number.substring(7, 11);
        } catch (Exception e) {
        }
        return "";
    }

}
