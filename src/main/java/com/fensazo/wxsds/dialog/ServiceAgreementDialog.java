/*
 * Shows a non-cancelable AlertDialog asking the user to accept the user agreement and privacy
 * policy. The two titles inside the text are tappable links that open BrowserActivity with "url"
 * and "title" extras. Tapping agree or disagree first notifies an optional listener, then writes
 * the answer to the "is_confirm_user_agreement" preference, then closes the dialog. The Dialog
 * this class extends is not what appears on screen. It is passed to the listener so the caller can
 * tell which instance fired.
 */
package com.fensazo.wxsds.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.activity.BrowserActivity;
import com.fensazo.wxsds.activity.MainActivity;

public class ServiceAgreementDialog extends Dialog {


    /**
     * The dialog shown last, for every instance. Each dialog's buttons dismiss that dialog itself.
     */
    private static AlertDialog dialog;
    /**
     * This may be left null, and the button handlers then skip the callback.
     */
    private  OnCenterItemClickListener listener;
    public ServiceAgreementDialog(@NonNull Context context)
    {
        super(context);
    }
    public void setOnCenterClickListener(OnCenterItemClickListener listener)
    {
        this.listener=listener;
    }
    public void showServiceAgreementDialog(Activity context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dialog);
        View bg_layout = LayoutInflater.from(context).inflate(R.layout.dialog_agreement , null);
        TextView sa_content=bg_layout.findViewById(R.id.sa_content);
        // The span offsets below index into this exact string. Counting characters, 46–52 covers
        // 《用户协议》 and 53–59 covers 《隐私政策》, brackets included. Any edit before or inside these
        // titles shifts the links off the words.
        String text="亲爱的用户，欢迎使用本软件!!!" +
                "\n为了保护您的隐私和个人信息，" +
                "\n在您使用本软件前请认真阅读" +
                "\n《用户协议》和《隐私政策》，" +
                "\n在您同意并接受全部条款后" +
                "\n方可使用本软件，" +
                "\n谢谢您的合作!!!";
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);
        //隐私政策的点击事件
        ClickableSpan policyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", MainActivity.URL_POLICY);
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link keeps no underline and takes its look from the color spans added later.
                ds.setUnderlineText(false);
            }
        };
        //用户协议的点击事件
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", MainActivity.URL_USER_POLICY);
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(policyClick, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(agreementClick, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans are added after this call, so the text is set again at the end to
        // include them.
        sa_content.setText(spannable);
        //设置颜色
        ForegroundColorSpan policyColor = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        spannable.setSpan(policyColor, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(agreementColor, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans'
        // onClick.
        sa_content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from being shaded.
        sa_content.setHighlightColor(Color.TRANSPARENT);
        sa_content.setText(spannable);
        builder.setView(bg_layout);
        // Back and taps outside do not close the dialog, so the user can only leave through agree
        // or disagree.
        builder.setCancelable(false);
        AlertDialog shown = builder.show();
        // The static field is overwritten by every call, even from other instances. The button
        // handlers below dismiss the local shown instead.
        dialog = shown;
        TextView disagree = bg_layout.findViewById(R.id.sa_disagree);
        disagree.setOnClickListener(v -> {
            if (listener!=null)
            {
                listener.onCenterItemClick(ServiceAgreementDialog.this,disagree);
            }
            // The listener runs before this write, so a listener that reads the preference still
            // sees the previous answer.
            SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
            shown.dismiss();
        });
        TextView agree = bg_layout.findViewById(R.id.sa_agree);
        agree.setOnClickListener(v -> {
            if (listener!=null)
            {
                listener.onCenterItemClick(ServiceAgreementDialog.this,agree);
            }
            SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
            shown.dismiss();
        });
    }
    /**
     * The view argument is either the agree or the disagree TextView, which tells the listener
     * which choice was made.
     */
    public interface OnCenterItemClickListener {
        void onCenterItemClick(ServiceAgreementDialog dialog,View view);
    }
}
