/*
 * Extends ViewPager to remember the last disallow-intercept request and, when more than one
 * pointer is down while interception is disallowed, briefly re-allows interception for that one
 * dispatch and then restores the block.
 */
package com.fensazo.wxsds.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {

    private boolean mIsDisallowIntercept=false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //请求到了多点触控
        if (event.getPointerCount()>1&&mIsDisallowIntercept){
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(event);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否分发
     * @param disallowIntercept true 不请求操控，false请求接管
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.mIsDisallowIntercept=disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
