/*
 * Shows a purchase choice dialog: initViews loads the Gds list from DataSaveUtils into a
 * two-column grid, keeps at most one item selected, and reports the buy or close choice through
 * onClickListener after dismissing. The buy button passes true with the adapter's gid, and the
 * close image passes false with 0. initNotipCheckbox can additionally reveal a checkbox that
 * writes the "novip_stilltip" preference, and setText fills the tip text once initViews has found
 * it. Back presses are forwarded to an optional OnBackPress before the default handling runs.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.DialogMemberAdapter;
import com.fensazo.wxsds.holder.SpacesItemDecoration;
import com.fensazo.wxsds.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogShowMember extends BaseDialog {
    private DialogMemberAdapter adapter;
    private Context mContext;

    private RecyclerView recyclerView;
    private List<Gds> mList;
    private Button btn;
    private ImageView imageView;

    public DialogShowMember(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_showmember;
    }

    @Override
    protected void initViews() {

        mList = new ArrayList<>();

        // These lookups assume the layout from getLayoutId is already set on the dialog, otherwise
        // they return null and the listener calls below fail.
        recyclerView = findViewById(R.id.newmember_recycleview);
        btn = findViewById(R.id.newmember_btn);
        imageView = findViewById(R.id.newmember_close);

        // When getAllGds() returns null, mList keeps the empty list created above, so the adapter
        // is still given a non-null list; the grid layout manager and 20-unit spacing are only
        // applied in this branch.
        if (DataSaveUtils.getInstance().getAllGds() != null) {
            mList = DataSaveUtils.getInstance().getAllGds();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));

        }
        tv_dialog_tip = findViewById(R.id.vip_dialog_text);
        adapter = new DialogMemberAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Clears every item's flag before setting the tapped one, so at most one Gds is selected:
        // tapping position 1 after position 0 leaves only 1 selected, and notifyDataSetChanged
        // redraws all rows to show it.
        adapter.setOnItemClickListener((view, position) -> {
            Gds gds = mList.get(position);
            for (Gds g : mList) {
                g.setSelect(false);
            }
            gds.setSelect(true);
            adapter.notifyDataSetChanged();
        });

        // Nothing happens without a listener, so the dialog stays open; with one, it dismisses
        // first and then reports a purchase with the adapter's gid.
        btn.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(true, adapter.getGid());
            }

        });

        // Closing reports false with gid 0, again only when a listener is set.
        imageView.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(false, 0);
            }

        });


    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.8f;
    }

    /**
     * Must be called after initViews has run, since it looks up views in the dialog. It makes the
     * no-tip row visible and stores the inverse of the checkbox: checked writes false to
     * "novip_stilltip", unchecked writes true, and the label colour follows the state.
     */
    public void initNotipCheckbox() {
        findViewById(R.id.ll_notip_again).setVisibility(View.VISIBLE);

        CheckBox checkBox = findViewById(R.id.cb_notipagain);
        TextView tvNotipAgain = findViewById(R.id.tv_notipagain);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.getmInstance().putBoolean("novip_stilltip", false);
                    tvNotipAgain.setTextColor(mContext.getResources().getColor(R.color.check_text_true));
                } else {
                    SpUtils.getmInstance().putBoolean("novip_stilltip", true);
                    tvNotipAgain.setTextColor(mContext.getResources().getColor(R.color.check_text_faule));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The listener runs before super.onBackPressed, so it sees the dialog while it is still
        // showing.
        if (backPress != null) {
            backPress.onBackPress();
        }
        super.onBackPressed();
    }

    public interface OnBackPress {
        public void onBackPress();
    }

    public void setBackPress(OnBackPress backPress) {
        this.backPress = backPress;
    }

    private OnBackPress backPress;

    private onClickListener onClickListener;


    public void setOnClickListener(DialogShowMember.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(boolean isBuy, int gid);
    }

    /**
     * Does nothing until initViews has assigned tv_dialog_tip, so text set earlier is not kept.
     */
    public void setText(String s){
        if (tv_dialog_tip != null){
            tv_dialog_tip.setText(s);
        }
    }

    private TextView tv_dialog_tip;

}
