/*
 * Lets the user pick one of eight security questions from string resources in a list, and hands
 * the chosen text back. initViews calls initData, which reads the first stored SercurityBean
 * through LitePal and builds one QuestionBean per question, then binds that list to a
 * ChioseAdapter. Tapping a row moves the single checked mark to it and records its text in value.
 * The button passes value, or adapter.getText() when no row was tapped, to the listener and then
 * dismisses.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.ChioseAdapter;
import com.fensazo.wxsds.bean.QuestionBean;
import com.fensazo.wxsds.bean.SercurityBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DialogChoiceQuestion extends BaseDialog{
    private RecyclerView recyclerView;
    private Button btn;
    private ChioseAdapter adapter;
    private Context mContext;
    private List<QuestionBean> lists=new ArrayList<>();
    private String value="";
    private SercurityBean sercurityBean;

    public DialogChoiceQuestion(@NonNull Context context) {
        super(context);
        mContext=context;
        // Reads the eight security_question strings in order; this order sets the row positions
        // and decides which question is first.
        questions=new String[]{mContext.getResources().getString(R.string.security_question1),mContext.getResources().getString(R.string.security_question2),mContext.getResources().getString(R.string.security_question3),mContext.getResources().getString(R.string.security_question4),mContext.getResources().getString(R.string.security_question5),mContext.getResources().getString(R.string.security_question6),mContext.getResources().getString(R.string.security_question7),mContext.getResources().getString(R.string.security_question8)};
    }
    /**
     * Field initializers run before the rest of the constructor body, so this empty array is
     * replaced by the eight questions during construction.
     */
    private String[] questions={};
    // Checks the saved question, or the first one when nothing is saved
    private void initData() {
        // findFirst is queried twice: once to test for a stored row and again to keep it.
        if(DataSupport.findFirst(SercurityBean.class)!=null){
            sercurityBean=DataSupport.findFirst(SercurityBean.class);
        }
        for (int i=0;i<questions.length;i++){
            QuestionBean bean=new QuestionBean();
            bean.setQuestion(questions[i]);
            // With a stored answer, only a row whose text equals the saved question is checked; if
            // the saved text matches none of the current strings, no row starts checked.
            if (sercurityBean!=null) {
                if (sercurityBean.getQuestion().equals(questions[i])) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }else {
                if (i==0){
                    bean.setChecked(true);
                }else {
                    bean.setChecked(false);
                }
            }
            lists.add(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_security;
    }

    @Override
    protected void initViews() {
        initData();
        btn=findViewById(R.id.dialog_button);
        recyclerView=findViewById(R.id.dialog_chice);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new ChioseAdapter(mContext);
        adapter.setList(lists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Clearing every row first keeps exactly one row checked; for example, tapping
            // position 3 unchecks all rows and then checks only row 3.
            for (QuestionBean bean:lists){
                bean.setChecked(false);
            }
            lists.get(position).setChecked(true);
            value=lists.get(position).getQuestion();
            adapter.notifyDataSetChanged();

        });
        btn.setOnClickListener(view -> {
            // value stays empty until a row is tapped, so a dialog left untouched falls back to
            // the adapter's getText().
            if(value!=null&&!value.equals("")) {
                onItemClickListener.itemClick(value);
            }else {
                onItemClickListener.itemClick(adapter.getText());
            }
                dismiss();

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
        return 0;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void itemClick(String question);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
