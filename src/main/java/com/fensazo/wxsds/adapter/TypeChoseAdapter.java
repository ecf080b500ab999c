/*
 * Single-choice list of type strings where the row at currentPosition shows a selected icon and
 * every other row an unselected one; getCurrentType returns that row's string.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wxsds.R;

import java.util.List;

public class TypeChoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int currentPosition = 0;

    public TypeChoseAdapter(@Nullable List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        helper.setImageResource(R.id.iv_icon, helper.getAdapterPosition() == currentPosition ? R.mipmap.su_xuanzhong : R.mipmap.su_weixuanzhong);

    }

    public void setCurrentPosition(int currentPosition) {
        int old = this.currentPosition;
        this.currentPosition = currentPosition;
        // Only the old and new rows are refreshed, so moving the choice from 0 to 3 rebinds just
        // rows 0 and 3.
        notifyItemChanged(old);
        notifyItemChanged(currentPosition);

    }

    public String getCurrentType() {
        // A null list, or a position past its end, yields the fallback label instead.
        if (this.mData != null && this.mData.size() > currentPosition)
            return this.mData.get(currentPosition);
        return "其他";
    }
}
