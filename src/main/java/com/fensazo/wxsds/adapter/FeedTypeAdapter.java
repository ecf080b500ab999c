/*
 * Lists FeedType options, each showing its type text and a check mark visible only when the option
 * is checked.
 */
package com.fensazo.wxsds.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.tool.FeedType;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {

    public FeedTypeAdapter(@Nullable List<FeedType> data) {
        super(R.layout.feed_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {
        helper.setText(R.id.tv_feed_type, item.getType());
        // Visibility follows isChecked on every bind, so toggling a selection needs a refresh of
        // the affected rows.
        helper.setVisible(R.id.iv_check, item.isChecked());
    }
}
