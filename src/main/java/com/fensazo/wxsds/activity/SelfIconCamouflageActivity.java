package com.fensazo.wxsds.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.SelficonCamouflageAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.SelfIconCamouflageBean;

import java.util.LinkedList;

/**
 * Lets the user pick which of five launcher entries is visible. The grid choice is applied only
 * when leaving through the back icon or the back key.
 */
public class SelfIconCamouflageActivity extends BaseActivity{
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.grid_selficon)
    GridView gridSelficon;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * 辅助图标类的实例
     */
    private ComponentName wtqComponent;//辅助图标名称：wtq
    private ComponentName wrlComponent;//辅助图标名称：wrl
    private ComponentName wwjComponent;//辅助图标名称：wwj
    private ComponentName wxjComponent;//辅助图标名称：wxj
    private ComponentName wxsComponent;//辅助图标名称：wxs

    private SelficonCamouflageAdapter adapter;
    private LinkedList<SelfIconCamouflageBean>datas;
    /**
     * Grid position of the chosen entry. It starts at the entry enabled now (0, the app's own
     * icon, when no alias is) until the user taps another cell.
     */
    private int selectposition=0;
    private PackageManager packageManager;

    /**
     * List order fixes the positions the switches rely on: 0 own icon, 1 wtq, 2 wrl, 3 wwj, 4 wxj.
     * Reordering here without changing both switches applies the wrong icon.
     */
    private void createSelfIconData() {
        datas=new LinkedList<>();
        SelfIconCamouflageBean iconCamouflageBean=new SelfIconCamouflageBean();
        iconCamouflageBean.setIconName(getResources().getString(R.string.app_name));
        iconCamouflageBean.setIconRes(R.mipmap.ic_launcher);
        datas.add(iconCamouflageBean);

        iconCamouflageBean=new SelfIconCamouflageBean();
        iconCamouflageBean.setIconName("手电筒");
        iconCamouflageBean.setIconRes(R.mipmap.wtq);
        datas.add(iconCamouflageBean);

        iconCamouflageBean=new SelfIconCamouflageBean();
        iconCamouflageBean.setIconName("天气");
        iconCamouflageBean.setIconRes(R.mipmap.wrl);
        datas.add(iconCamouflageBean);

        iconCamouflageBean=new SelfIconCamouflageBean();
        iconCamouflageBean.setIconName("下载");
        iconCamouflageBean.setIconRes(R.mipmap.wwj);
        datas.add(iconCamouflageBean);

        iconCamouflageBean=new SelfIconCamouflageBean();
        iconCamouflageBean.setIconName("指南针");
        iconCamouflageBean.setIconRes(R.mipmap.wxj);
        datas.add(iconCamouflageBean);
    }

    /*禁用掉名称为name的图标*/
    private void disableComponent(ComponentName name){
        // Skips the write when the state already matches. DONT_KILL_APP keeps this process running
        // while the component state changes.
        if (packageManager.getComponentEnabledSetting(name)
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            return;
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /*启用掉名称为name的图标*/
    private void enableComponent(ComponentName name){
        if (packageManager.getComponentEnabledSetting(name)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            return;
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        headRelative.setBackgroundColor(ContextCompat.getColor(SelfIconCamouflageActivity.this,R.color.colorGreen));
        headBack.setImageResource(R.mipmap.back);
        headBack.setVisibility(View.VISIBLE);
        headCenterTitle.setText(getResources().getString(R.string.setting_selficon));

        this.getComponentName();
        // Each class name must name a component declared in this package, or the package manager
        // calls fail.
        wtqComponent = new ComponentName(this.getBaseContext(), "com.fensazo.wxsds.weitianqi");
        wrlComponent = new ComponentName(this.getBaseContext(),"com.fensazo.wxsds.weirili");
        wwjComponent = new ComponentName(this.getBaseContext(),"com.fensazo.wxsds.weiwenjian");
        wxjComponent = new ComponentName(this.getBaseContext(),"com.fensazo.wxsds.weixiangji");
        wxsComponent = new ComponentName(this.getBaseContext(),"com.fensazo.wxsds.activity.SplashActiviy");

        // Must be set before any change* method runs, since enable and disable read it.
        packageManager=this.getApplicationContext().getPackageManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_icon_camouflage;
    }

    @Override
    protected void initView() {
         gridSelficon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter only moves the highlight. selectposition is what gets applied on
                // exit.
                adapter.changeState(position);
                selectposition=position;
             }
         });

        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position to action mapping, which must match the order in createSelfIconData. The
                // default returns without finishing and cannot be reached with five entries.
                switch (selectposition){
                    case 0:
                        changewxs();
                        break;
                    case 1:
                        changewtq();
                        break;
                    case 2:
                        changewrl();
                        break;

                    case 3:
                        changewwj();
                        break;
                    case 4:
                        changewxj();
                        break;
                    default:
                        return;
                }
                finish();
            }
        });
    }

    /**
     * Each change* method enables exactly one of the five components and disables the other four,
     * so one launcher entry stays visible.
     */
    public void changewrl(){
        disableComponent(wtqComponent);
        enableComponent(wrlComponent);
        disableComponent(wwjComponent);
        disableComponent(wxjComponent);
        disableComponent(wxsComponent);
    }
    public void changewxs(){
        enableComponent(wxsComponent);
        disableComponent(wrlComponent);
        disableComponent(wwjComponent);
        disableComponent(wxjComponent);
        disableComponent(wtqComponent);
    }
    public void changewtq(){
        enableComponent(wtqComponent);
        disableComponent(wrlComponent);
        disableComponent(wwjComponent);
        disableComponent(wxjComponent);
        disableComponent(wxsComponent);
    }
    public void changewwj(){
        disableComponent(wtqComponent);
        disableComponent(wrlComponent);
        enableComponent(wwjComponent);
        disableComponent(wxjComponent);
        disableComponent(wxsComponent);
    }
    public void changewxj(){
        disableComponent(wtqComponent);
        disableComponent(wrlComponent);
        disableComponent(wwjComponent);
        enableComponent(wxjComponent);
        disableComponent(wxsComponent);
    }

    @Override
    protected void initEvent() {
        createSelfIconData();
        adapter=new SelficonCamouflageAdapter(datas,SelfIconCamouflageActivity.this);
        gridSelficon.setAdapter(adapter);
        ComponentName[] entries = {wxsComponent, wtqComponent, wrlComponent, wwjComponent, wxjComponent};
        for (int i = 1; i < entries.length; i++) {
            if (packageManager.getComponentEnabledSetting(entries[i]) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                selectposition = i;
            }
        }
        adapter.changeState(selectposition);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same mapping as the back icon, so both ways out apply the current choice.
        switch (selectposition){
            case 0:
                changewxs();
                break;
            case 1:
                changewtq();
                break;
            case 2:
                changewrl();
                break;
            case 3:
                changewwj();
                break;

            case 4:
                changewxj();
                break;
            default:
                return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setStatusBarColor exists only from API 21. The color is drawn only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
    }
}
