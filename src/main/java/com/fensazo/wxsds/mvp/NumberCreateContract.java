/*
 * MVP contract for setting a numeric lock code. The presenter receives each tapped digit; the view
 * updates the tip text and the digit indicator images, and reports both the first full entry and
 * the final success.
 */
package com.fensazo.wxsds.mvp;

import android.widget.ImageView;

import java.util.List;

public interface NumberCreateContract {
    interface View {
        void updateLockTipString(int tipStringId, boolean isFirst);

        void setNumberPointImageResource(ImageView v, int number);

        void completedFirstTime(List<String> numberList);

        void createLockSuccess();
    }

    interface Presenter {
        void clickNumber(List<String> lockNumberList, List<ImageView> lockViewList, String value, int count);

        void onDestroy();
    }
}
