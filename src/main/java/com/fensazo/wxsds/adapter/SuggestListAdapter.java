/*
 * Fills each feedback list row with the submission time, a status label, the type, the title and
 * the description of a ServiceItemBean.
 */
package com.fensazo.wxsds.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.ServiceItemBean;

import java.util.List;

public class SuggestListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {


    public SuggestListAdapter(@Nullable List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        String state;
        // Status 2 maps to the replied label and 99 to the resolved label; 0, 1 and any other
        // value share the pending label, so unknown codes display as pending.
        switch (item.getStatus()) {
            case 0:
                state = "待回复";
                break;
            case 1:
                state = "待回复";
                break;
            case 2:
                state = "已回复";
                break;
            case 99:
                state = "已解决";
                break;
            default:
                state = "待回复";
                break;
        }
        helper.setText(R.id.tv_state, state);
        // The type is shown after a fixed prefix with a full-width colon.
        helper.setText(R.id.tv_type, "类型：" + item.getType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescribe());
    }
}
