/*
 * MVP contract for unlocking with a numeric code. The presenter takes each tapped digit along with
 * the saved code; the view redraws the entered digits, clears the input and reports success or a
 * wrong code.
 */
package com.fensazo.wxsds.mvp;

import android.widget.ImageView;

import java.util.List;

public interface NumberUnLockContract {
    interface Presenter {
        void clickNumber(List<String> lockNumberList, List<ImageView> lockViewList, String clickNumber, String savePassWord);

        void onDestroy();
    }

    interface View {
        void setNumberPointImageResource(List<String> lockNumberList);

        void clearPassword();

        void unLockSuccess();

        void unLockError(StringBuffer passwordStrBfr);
    }
}
