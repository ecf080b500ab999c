/*
 * Offers a choice of purchasable items, read as Gds objects from DataSaveUtils, in a two-column
 * grid inside the dialog_showvip layout at a 0.8 width ratio. Tapping an item makes it the only
 * selected Gds and refreshes the adapter. The buy button dismisses the dialog and reports true
 * with adapter.getGid(); the close image dismisses it and reports false with 0. An optional
 * checkbox row writes a novip_stilltip flag through SpUtils, and the back key notifies a separate
 * callback before the base handling runs.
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

public class DialogSettingVip extends BaseDialog {
    private Context mContext;

    private RecyclerView recyclerView;
    private Button btn;
    private ImageView imageView;
    private DialogMemberAdapter adapter;

    private List<Gds> mList;

    /**
     * Typed with DialogShowMember's interfaces, like onClickListener below, rather than with the
     * interfaces this class declares.
     */
    private DialogShowMember.OnBackPress backPress;

    private DialogShowMember.onClickListener onClickListener;

    public DialogSettingVip(@NonNull Context context) {
        super(context);
        mContext=context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_showvip;
    }

    @Override
    protected void initViews() {
        // Starts empty so the adapter still gets a list when getAllGds returns null; in that case
        // no layout manager or item spacing is set either.
        mList=new ArrayList<>();
        recyclerView=findViewById(R.id.newmember_recycleview);
        btn =findViewById(R.id.newmember_btn);
        imageView=findViewById(R.id.newmember_close);
        if (DataSaveUtils.getInstance().getAllGds()!=null){
            mList=DataSaveUtils.getInstance().getAllGds();
            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(mContext,2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }
        tv_dialog_tip=findViewById(R.id.vip_dialog_text);
        adapter=new DialogMemberAdapter(mContext,mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Clearing every flag before setting the tapped one keeps a single selection; for example,
        // tapping position 1 after position 0 leaves only item 1 selected.
        adapter.setOnItemClickListener((view, position) -> {
            Gds gds=mList.get(position);
            for (Gds g:mList){
                g.setSelect(false);
            }
            gds.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        btn.setOnClickListener(view -> {
            if (onClickListener!=null){
                dismiss();
                // The gid is read from the adapter at tap time; the item click above only changes
                // the select flags on mList.
                onClickListener.onClick(true,adapter.getGid());
            }
        });
        imageView.setOnClickListener(view -> {
            if (onClickListener!=null){
                dismiss();
                onClickListener.onClick(false,0);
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
     * Reveals the hidden no-tip-again row. Checking the box stores novip_stilltip as false and
     * colours the label with check_text_true; unchecking stores true and uses check_text_faule. It
     * never reads the saved flag, so the box starts in whatever state the layout gives it.
     */
    public void initNotipCheckbox(){
        findViewById(R.id.ll_notip_again).setVisibility(View.VISIBLE);
        CheckBox checkBox=findViewById(R.id.cb_notipagain);
        TextView tvNotipAgain= findViewById(R.id.tv_notipagain);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    SpUtils.getmInstance().putBoolean("novip_stilltip",false);
                    tvNotipAgain.setTextColor(mContext.getResources().getColor(R.color.check_text_true));
                }else{
                    SpUtils.getmInstance().putBoolean("novip_stilltip",true);
                    tvNotipAgain.setTextColor(mContext.getResources().getColor(R.color.check_text_faule));
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The callback runs before super.onBackPressed, so the listener reacts while the dialog is
        // still showing.
        if (backPress!=null){
            backPress.onBackPress();
        }
        super.onBackPressed();
    }

    public void setBackPress(DialogShowMember.OnBackPress backPress) {
        this.backPress = backPress;
    }

    public void setOnClickListener(DialogShowMember.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    private TextView tv_dialog_tip;
    /**
     * Calls made before initViews has bound the text view are dropped rather than kept for later.
     */
    public void setText(String text){
        if (tv_dialog_tip!=null){
            tv_dialog_tip.setText(text);
        }
    }

    public interface OnBackPress{
        void onBackPress();
    }

    public interface onClickListener{
        void onClick(boolean isBuy, int gid);
    }
}
