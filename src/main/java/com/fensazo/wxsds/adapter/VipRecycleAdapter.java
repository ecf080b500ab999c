/*
 * Shows a list of Gds offers as cards with price, struck-through original price and name, and
 * keeps one card highlighted by its adapter position. convert binds each row and sets a click
 * listener that moves the highlight. The old card is repainted directly when its holder is on
 * screen, or through notifyItemChanged when it is not, and the clicked card is then repainted. The
 * RecyclerView passed to the constructor is used only to look up holders by position. Each click
 * is forwarded to a static OnNewClick listener shared by all instances.
 */
package com.fensazo.wxsds.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wxsds.R;

import java.util.List;

public class VipRecycleAdapter extends BaseQuickAdapter<Gds,BaseViewHolder> {

    /**
     * Starts at 0, so the first card shows as selected before any click.
     */
    private  int currentlySelectedItem = 0;

    private RecyclerView recyclerView;

    public VipRecycleAdapter(int layoutResId, @Nullable  List<Gds> data,RecyclerView recyclerView) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Gds item) {
        final LinearLayout ll_beijinkuang = holder.getView(R.id.ll_beijinkuang);
        TextView tv_yuanjia = holder.getView(R.id.yuanjia);
        holder.setText(R.id.jiage,"¥ "+item.getPrice());
        holder.setText(R.id.yuanjia,"原价："+item.getOriginal());
        holder.setText(R.id.huiyuanxinxi,item.getName());

        int index = holder.getAdapterPosition();
        // The background is picked from the stored position on every bind, so recycled views get
        // the correct state.
        ll_beijinkuang.setBackgroundResource(index == currentlySelectedItem ? R.drawable.bt_vip_xuanzhong : R.drawable.bt_vip_weixuanzhong);
        // Only position 0 shows the recommended badge, and the else branch hides it again on
        // recycled views.
        if(index == 0){
            holder.setVisible(R.id.tuijian,true);
        }else {
            holder.setVisible(R.id.tuijian,false);
        }
        // setFlags replaces all paint flags with strike-through alone, rather than adding it to
        // the existing flags.
        tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.addOnClickListener(R.id.ll_beijinkuang);
        // A new listener is made on each bind and captures this holder and item, and the position
        // is read again when the click happens.
        ll_beijinkuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果选择的与当前点击的上一个不同，则更新当前选择。
                if (holder.getAdapterPosition() != currentlySelectedItem) {
                    int oldSelection     = currentlySelectedItem;
                    currentlySelectedItem = holder.getAdapterPosition();
                    // Returns null when the old position is not laid out, for example after it is
                    // scrolled off screen, which sends control to the notifyItemChanged branch.
                    BaseViewHolder oldHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(oldSelection);
                    //如果缓存中存在，手动更新样式。避免了重新onCreateViewHolder
                    if (null != oldHolder) {
                        LinearLayout oldLl_beijinkuang = oldHolder.getView(R.id.ll_beijinkuang);
                        oldLl_beijinkuang.setBackgroundResource(R.drawable.bt_vip_weixuanzhong);
                    } else {
                        //如果ViewHolder还没创建，刷新列表
                        notifyItemChanged(oldSelection);
                    }
                    BaseViewHolder newHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(currentlySelectedItem);
                    LinearLayout newLl_beijinkuang = newHolder.getView(R.id.ll_beijinkuang);
                    newLl_beijinkuang.setBackgroundResource(R.drawable.bt_vip_xuanzhong);
                }
                // This runs on every click, including a repeat click on the card that is already
                // selected.
                if(onNewClicks != null){
                    onNewClicks.onNewClick(item);
                }
            }
        });
    }

    /**
     * Being static, this listener is shared by every adapter instance and stays set until it is
     * replaced.
     */
    public static OnNewClick onNewClicks;

    public static void setOnNewClick(OnNewClick onNewClick){
        onNewClicks = onNewClick;
    }

    public interface OnNewClick{
        void onNewClick(Gds gds);
    }
}
