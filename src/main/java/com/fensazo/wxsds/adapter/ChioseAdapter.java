/*
 * Lists QuestionBean entries as rows of text with a check box that only mirrors each bean's
 * checked flag and cannot be toggled by the user. Row taps reach a MyOnItemClickListener through
 * the position stored in the row tag, and getText returns text gathered while rows are bound.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.QuestionBean;
import com.fensazo.wxsds.holder.ChoiceItemHolder;
import com.fensazo.wxsds.mvp.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChioseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<QuestionBean> mList = new ArrayList<>();
    private int currentPosition;
    private MyOnItemClickListener onItemClickListener;

    public ChioseAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Written only when a checked row is bound and never reset here, so it holds the text of the
     * most recently bound checked row, or "" until such a row is bound.
     */
    private String itemValue = "";

    /**
     * Returns "" for both an empty and a null value, so callers never get null.
     */
    public String getText() {
        if (itemValue != null && !itemValue.equals("")) {
            return itemValue;
        } else {
            return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ChoiceItemHolder) {
            QuestionBean bean = mList.get(i);
            ChoiceItemHolder myHolder = (ChoiceItemHolder) holder;
            myHolder.textView.setText(bean.getQuestion());
            myHolder.checkBox.setEnabled(false);
            if (bean.isChecked()) {
                myHolder.checkBox.setChecked(true);
                itemValue = myHolder.textView.getText().toString();
            } else {
                myHolder.checkBox.setChecked(false);
            }

            currentPosition = i;
            myHolder.itemView.setTag(i);
        }

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer position set in onBindViewHolder, and taps with no listener
            // set are ignored.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_choise, viewGroup, false);
        ChoiceItemHolder choiceItemHolder = null;
        if (view != null) {
            choiceItemHolder = new ChoiceItemHolder(view);
            view.setOnClickListener(this);
        }
        return choiceItemHolder;
    }

    /**
     * Replaces the contents by copying lists but does not notify the view, so the caller must
     * trigger a refresh such as notifyDataSetChanged afterwards.
     */
    public void setList(List<QuestionBean> lists) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(lists);
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
