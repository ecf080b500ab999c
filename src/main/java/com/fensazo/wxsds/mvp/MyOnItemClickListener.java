/*
 * Callback for item clicks that passes the clicked view and its position.
 */
package com.fensazo.wxsds.mvp;

import android.view.View;

public interface MyOnItemClickListener {
    void onItemClick(View view, int position);
}
