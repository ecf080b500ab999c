/*
 * Collects tapped digits into the caller's list until four are entered, then compares them with
 * the saved code and tells the view whether unlocking succeeded. The list belongs to the caller
 * but is changed here: a digit is appended on each tap, and the list is cleared once four digits
 * are checked. Before comparing, inputCheck also writes each completed four-digit entry to SpUtils
 * under time_lockpwd. doForResult then turns the outcome into view calls.
 */
package com.fensazo.wxsds.mvp;

import android.widget.ImageView;

import com.fensazo.wxsds.bean.InputResult;
import com.fensazo.wxsds.utils.SpUtils;

import java.util.List;

public class NumberUnlockPresenter implements NumberUnLockContract.Presenter {
    private static final int COUNT = 4;
    private NumberUnLockContract.View mView;

    public NumberUnlockPresenter(NumberUnLockContract.View lockView) {
        mView = lockView;
    }

    @Override
    public void clickNumber(List<String> lockNumberList, List<ImageView> lockViewList, String clickNumber, String savePassword) {
        // Digits beyond COUNT are ignored; in practice the list is cleared on reaching four, so a
        // fifth digit starts a new attempt.
        if (lockNumberList.size() < COUNT) {
            lockNumberList.add(clickNumber);
        }

        mView.setNumberPointImageResource(lockNumberList);

        // The digits are joined before inputCheck clears the list; for example, taps 1, 2, 3 and 4
        // give "1234".
        StringBuffer passwordStrBfr = new StringBuffer();
        for (String number : lockNumberList) {
            passwordStrBfr.append(number);
        }

        InputResult input = inputCheck(passwordStrBfr.toString(), lockNumberList, savePassword);
        doForResult(input);
    }

    private void doForResult(InputResult result) {
        // CONTINUE has no case, so an entry shorter than four digits changes nothing beyond the
        // dot update.
        switch (result) {
            case SUCCESS:
                mView.unLockSuccess();
                break;
            case ERROR:
                // buffer holds the four digits from this failed attempt, which inputCheck set just
                // before.
                mView.unLockError(buffer);

                mView.clearPassword();
                break;
        }
    }

    /**
     * The last complete four-digit entry, set only in inputCheck when the list reaches COUNT.
     */
    private StringBuffer buffer;

    private InputResult inputCheck(String passWord, List<String> lockList, String savePassWord) {
        InputResult result;
        if (lockList.size() == COUNT) {
            buffer = new StringBuffer();
            for (String number : lockList) {
                buffer.append(number);
            }

            // Every completed entry, right or wrong, is stored under time_lockpwd before the
            // comparison.
            SpUtils.getmInstance().putString("time_lockpwd", String.valueOf(buffer));
            // Clearing resets the caller's list so that the next tap begins a new attempt.
            lockList.clear();
            // The whole joined string is compared, so a saved code of a different length never
            // matches; for example, "1234" against "1234" gives SUCCESS.
            if (passWord.equals(savePassWord)) {
                result = InputResult.SUCCESS;
            } else {
                result = InputResult.ERROR;
            }

        } else {
            result = InputResult.CONTINUE;
        }
        return result;
    }

    @Override
    public void onDestroy() {

    }

}
