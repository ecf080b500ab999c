/*
 * Lets the user choose one of eight built-in icons, optionally rename it, and create a home-screen
 * shortcut through AddShortcutManager. initEvent resets the shortcut preference, fills list
 * through createIconData, hands the list to the grid adapter and wires the clicks. A grid tap
 * stores the chosen entry in bean and copies its name into the edit box. The finish button reads
 * bean and the edit box, adds the shortcut and records its name in preferences, then opens
 * MainActivity.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.WxiconCamouflageAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.WxIconCamouflageBean;
import com.fensazo.wxsds.manager.AddShortcutManager;
import com.fensazo.wxsds.utils.SpUtils;

import java.util.LinkedList;

public class WxIconCamouflageActivity extends BaseActivity {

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
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.txt_replace)
    TextView txtReplace;
    @BindView(R.id.grid_iconReplace)
    GridView gridIconReplace;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.edxt_iconname)
    EditText edxtIconname;
    @BindView(R.id.ly_wxiconflage)
    LinearLayout lyWxiconflage;
    @BindView(R.id.txt_laststep)
    TextView txtLaststep;
    @BindView(R.id.txt_nextstep)
    TextView txtNextstep;
    /**
     * Raw LinkedList of WxIconCamouflageBean entries, rebuilt by createIconData. Grid positions
     * index into it directly, so list order is grid order.
     */
    private LinkedList list;
    private int selectPosition = 0;
    private WxiconCamouflageAdapter adapter;
    /**
     * Stays null until a grid item is tapped; the finish button treats null as nothing chosen.
     */
    private WxIconCamouflageBean bean;

    /**
     * Replaces list with eight fixed entries, each an icon resource paired with its default name;
     * position 0 is the first entry added. The local variable bean here shadows the field, which
     * this method leaves null.
     */
    public void createIconData() {
        list = new LinkedList<WxIconCamouflageBean>();
        WxIconCamouflageBean bean = new WxIconCamouflageBean();
        bean.setIconRes(R.mipmap.weixin_x);
        bean.setIconName("微信");
        list.add(bean);
        WxIconCamouflageBean bean1 = new WxIconCamouflageBean();
        bean1.setIconRes(R.mipmap.jisq);
        bean1.setIconName("主题");
        list.add(bean1);
        WxIconCamouflageBean bean2 = new WxIconCamouflageBean();
        bean2.setIconRes(R.mipmap.soc);
        bean2.setIconName("时间");
        list.add(bean2);
        WxIconCamouflageBean bean3 = new WxIconCamouflageBean();
        bean3.setIconRes(R.mipmap.schuan);
        bean3.setIconName("音乐");
        list.add(bean3);
        WxIconCamouflageBean bean4 = new WxIconCamouflageBean();
        bean4.setIconRes(R.mipmap.wenj);
        bean4.setIconName("视频");
        list.add(bean4);
        WxIconCamouflageBean bean5 = new WxIconCamouflageBean();
        bean5.setIconRes(R.mipmap.simk);
        bean5.setIconName("设置");
        list.add(bean5);
        WxIconCamouflageBean bean6 = new WxIconCamouflageBean();
        bean6.setIconRes(R.mipmap.sosuo);
        bean6.setIconName("照相机");
        list.add(bean6);
        WxIconCamouflageBean bean7 = new WxIconCamouflageBean();
        bean7.setIconRes(R.mipmap.xiangc);
        bean7.setIconName("文件夹");
        list.add(bean7);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headCenterTitle.setText(getResources().getString(R.string.wxicon_camoutflage));
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_icon_camouflage;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // Clearing the flag on entry means it reads true only once a shortcut has been created
        // during this visit.
        SpUtils.getmInstance().putBoolean("shortcut", false);
        createIconData();
        adapter = new WxiconCamouflageAdapter(list, this);
        gridIconReplace.setAdapter(adapter);
        gridIconReplace.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter gets the new position before bean changes. The edit box is then
            // overwritten with the entry's default name, which discards any text typed for an
            // earlier choice.
            adapter.changeState(position);
            selectPosition = position;
            bean = (WxIconCamouflageBean) list.get(position);
            edxtIconname.setText(bean.getIconName());
        });
        //返回
        txtLaststep.setOnClickListener(v -> finish());
        //完成设置
        txtNextstep.setOnClickListener(v -> {
            // With no item chosen, no shortcut is made and the flag stays false, but MainActivity
            // is still opened below.
            if (bean != null) {
                AddShortcutManager shortcutManager = new AddShortcutManager(this);
                // Blank input after trimming falls back to the entry's default name. Otherwise the
                // trimmed text is used, so typing "  Notes " gives a shortcut named "Notes", and
                // that same name is stored under shortcut_iconname.
                if (TextUtils.isEmpty(edxtIconname.getText().toString().trim())) {
                    shortcutManager.addShortcut(bean.getIconRes(), bean.getIconName());
                    SpUtils.getmInstance().putBoolean("shortcut", true);
                    SpUtils.getmInstance().putString("shortcut_iconname", bean.getIconName());
                } else {
                    shortcutManager.addShortcut(bean.getIconRes(), edxtIconname.getText().toString().trim());
                    SpUtils.getmInstance().putBoolean("shortcut", true);
                    SpUtils.getmInstance().putString("shortcut_iconname", edxtIconname.getText().toString().trim());
                }
            }
            openActivity(MainActivity.class);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
