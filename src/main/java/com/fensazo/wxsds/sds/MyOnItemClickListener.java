package com.fensazo.wxsds.sds;

import android.view.View;

public interface MyOnItemClickListener {
    void onItemClick(View view, int position);
}
