/*
 * Backs the picture grid of the feedback form. datas is its only state, and getItemCount adds one
 * extra cell after the pictures while fewer than max are chosen. Binding decides by position which
 * of the two looks a holder gets. The listener is told about taps on the add cell, with the free
 * count, and on a picture, with its position.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fensazo.wxsds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a reply, up to max, followed by an "add" cell while there is room. A
 * picture's delete icon drops it; tapping a picture asks to replace it.
 */
public class FeedImgAddAdapter extends RecyclerView.Adapter<FeedImgAddAdapter.Holder> {
    private final Context context;
    private final int max;
    /**
     * Handed out live by getDatas, so callers read the current pictures directly.
     */
    private final List<String> datas = new ArrayList<>();
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onAddItemClick(int remain);

        void onItemClick(int index);
    }

    public FeedImgAddAdapter(Context context, int max, List<String> data, OnItemClickListener listener) {
        this.context = context;
        this.max = max;
        this.listener = listener;
        if (data != null) {
            datas.addAll(data);
        }
    }

    public List<String> getDatas() {
        return datas;
    }

    public void addDatas(List<String> newData) {
        for (String path : newData) {
            // Nulls and anything past max are dropped; with two of three chosen and two new paths,
            // only the first new one is kept.
            if (path != null && datas.size() < max) {
                datas.add(path);
            }
        }
        notifyDataSetChanged();
    }

    public void replaceData(String path, int position) {
        if (path != null && position >= 0 && position < datas.size()) {
            datas.set(position, path);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // With max 3, two pictures give 3 cells, the last being the add cell, and three pictures
        // give 3 cells with no add cell.
        return datas.size() < max ? datas.size() + 1 : datas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The add cell is the one just past the last picture, and it exists only while under max.
        if (position == datas.size()) {
            holder.image.setImageResource(R.mipmap.schuan);
            // Holders are reused between both looks, so each branch must set the delete icon's
            // visibility and the image listener itself.
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> listener.onAddItemClick(max - datas.size()));
            return;
        }
        Glide.with(context).load(datas.get(position)).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        holder.delete.setOnClickListener(v -> {
            datas.remove(holder.getAdapterPosition());
            // A full refresh rather than an item removal, because dropping below max brings the
            // add cell back and shifts positions.
            notifyDataSetChanged();
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }
}
