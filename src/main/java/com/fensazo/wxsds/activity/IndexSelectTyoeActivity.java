/*
 * Lets the user choose between a text and an image lock password, then opens the matching creation
 * screen. It also pushes the user to grant usage-access permission first. The choice lives in
 * selectTypeMap under the key "Type". The two row clicks and initEvent write it, and it is read
 * when either go control is tapped. initEvent starts the permission flow with a dialog whose
 * button opens the system usage-access settings. onActivityResult then either dismisses that
 * dialog once the permission is set, or shows the second prompt from showDialog.
 */
package com.fensazo.wxsds.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.Apputils;
import com.fensazo.wxsds.utils.LockUtils;
import com.fensazo.wxsds.widget.DialogPermission;
import com.fensazo.wxsds.widget.DialogShowPermission;

import java.util.HashMap;
import java.util.Map;

public class IndexSelectTyoeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds one entry, "Type", whose value is only ever the literal "txt" or "img". It stays empty
     * until initEvent stores "txt".
     */
    private Map<String, String> selectTypeMap=new HashMap<>();
    private Button bt_goSecurity;
    private LinearLayout lv_numberGesture;
    private ImageView img_numberSecurity;
    private LinearLayout lv_imgGesture;
    private ImageView img_imgSecurity;
    private ImageView img_goSecurity;
    /**
     * Request code shared by both dialog paths, so onActivityResult can pick out the return from
     * the usage-access settings screen.
     */
    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Kept as a field so onActivityResult can dismiss it. It stays null when neither check in
     * showNewPermissionDialog called for a dialog.
     */
    DialogShowPermission permissionDialog;
    /**
     * Second prompt, used after returning from settings without the permission. It reopens
     * settings only when the dialog reports choice 1; any other choice does nothing here.
     */
    private  void  showDialog(){
        // Both conditions must hold: LockUtils reports the permission as not set, and
        // LockUtils.hasUsageAccessScreen returns true.
        if (!LockUtils.isStatAccessPermissionSet(this)&&LockUtils.hasUsageAccessScreen(this)){
            DialogPermission dialogPermission=new DialogPermission(this);
            dialogPermission.show();
            dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
                @Override
                public void onClick(int which) {
                    if (which==1){
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS);
                    }
                }
            });
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        lv_numberGesture = findViewById(R.id.ly_numberSecurity);
        lv_imgGesture = findViewById(R.id.ly_img_Security);
        img_numberSecurity=findViewById(R.id.img_numberSecurity);
        img_imgSecurity=findViewById(R.id.img_imgSecurity);
        img_goSecurity=findViewById(R.id.img_goSecurity);
        bt_goSecurity=findViewById(R.id.bt_goSecurity);


        lv_numberGesture.setOnClickListener(this);
        lv_imgGesture.setOnClickListener(this);
        img_goSecurity.setOnClickListener(this);
        bt_goSecurity.setOnClickListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_select_tyoe;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

        // Default choice, so a go tap before either row is touched still opens the text-password
        // screen.
        selectTypeMap.put("Type","txt");

        showNewPermissionDialog();
    }


    private void showNewPermissionDialog() {
        if (!LockUtils.isStatAccessPermissionSet(this)&&LockUtils.hasUsageAccessScreen(this)){
            permissionDialog  = new DialogShowPermission(this);
            // Outside taps and the Back key are both swallowed (onKey returns true only for Back),
            // so neither can close this dialog.
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode  == KeyEvent.KEYCODE_BACK){
                      return true;
                    }
                    return false;
                }
            });
            permissionDialog.show();
            permissionDialog.setOnClickListener(new DialogShowPermission.OnClickListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS);
                }
            });

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the permission is queried again directly, and the dialog is
        // dismissed only if it is now set.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            if (LockUtils.isStatAccessPermissionSet(this)) {//有权限
                if (permissionDialog!=null){
                    permissionDialog.dismiss();
                }
            }else {
                showDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, this also sends the user to the home screen through
        // Apputils.goHome and finishes the activity.
        super.onBackPressed();
        Apputils.goHome(this);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ly_numberSecurity:
                selectTypeMap.put("Type","txt");
                // Swaps the two indicator images so only the tapped row shows R.mipmap.xuanz.
                img_numberSecurity.setImageResource(R.mipmap.xuanz);
                img_imgSecurity.setImageResource(R.mipmap.weixuan);

                break;
            case R.id.ly_img_Security:
                selectTypeMap.put("Type","img");
                img_numberSecurity.setImageResource(R.mipmap.weixuan);
                img_imgSecurity.setImageResource(R.mipmap.xuanz);

                break;
            case R.id.img_goSecurity:
            case R.id.bt_goSecurity:
                // Both go controls share this path and pass "from" = "from_index" to the next
                // screen. The == checks match because the map only ever holds these same interned
                // literals; a value built at runtime would match neither branch, and nothing would
                // open.
                String type = selectTypeMap.get("Type");
                if (type=="txt"){//跳转到文字密码
                    Intent  intent=new Intent(this, CreatTxtPwdActivity.class);
                    intent.putExtra("from","from_index");
                    startActivity(intent);
                }
                if (type=="img"){//跳转到图片密码
                    Intent  intent=new Intent(this, CreatImgPwdActivity.class);
                    intent.putExtra("from","from_index");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the status bar keeps R.color.colorhy after coming back from
        // other screens.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorhy));
    }
}
