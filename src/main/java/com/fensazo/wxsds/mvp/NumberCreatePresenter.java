/*
 * Drives the code-creation screen through its view. Each tap adds a digit and lights the matching
 * point. The fourth digit ends an entry and decides the branch.
 */
package com.fensazo.wxsds.mvp;

import android.widget.ImageView;

import com.fensazo.wxsds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a new 4-digit code twice: the first full entry is kept and the view told, the second must
 * match it. A match reaches createLockSuccess while the list still holds the digits; a mismatch
 * shows the error tip and starts over from the first entry.
 */
public class NumberCreatePresenter implements NumberCreateContract.Presenter {
    private static final int COUNT = 4;
    private NumberCreateContract.View mView;
    /**
     * Null while the first entry is typed; during the second it holds a copy, so clearing the
     * shared list leaves it intact.
     */
    private List<String> firstEntry;

    public NumberCreatePresenter(NumberCreateContract.View view) {
        mView = view;
    }

    @Override
    public void clickNumber(List<String> lockNumberList, List<ImageView> lockViewList, String value, int count) {
        // With four digits held, further taps are ignored until a branch below clears the list.
        if (lockNumberList.size() >= COUNT) {
            return;
        }
        lockNumberList.add(value);
        // The point lit is at the new size minus one, so lockViewList needs at least four views.
        mView.setNumberPointImageResource(lockViewList.get(lockNumberList.size() - 1), R.mipmap.yo);
        if (lockNumberList.size() < COUNT) {
            return;
        }
        if (firstEntry == null) {
            firstEntry = new ArrayList<>(lockNumberList);
            // The view gets the list just before it is cleared; it must copy the digits if it
            // keeps them.
            mView.completedFirstTime(lockNumberList);
            lockNumberList.clear();
            for (ImageView point : lockViewList) {
                mView.setNumberPointImageResource(point, R.mipmap.yt);
            }
        } else if (firstEntry.equals(lockNumberList)) {
            mView.createLockSuccess();
            lockNumberList.clear();
            firstEntry = null;
        } else {
            lockNumberList.clear();
            firstEntry = null;
            mView.updateLockTipString(R.string.create_num_error, true);
            mView.updateLockTipString(R.string.create_num_first, false);
        }
    }

    @Override
    public void onDestroy() {
        // After this the presenter has no view, so clickNumber must not be called again.
        mView = null;
    }
}
