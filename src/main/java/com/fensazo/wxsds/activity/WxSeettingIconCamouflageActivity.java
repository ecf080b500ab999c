/*
 * Lets the user pick one of eight preset icon and label pairs from a grid, edit the label, and
 * create a shortcut with that icon and label through AddShortcutManager. createIconData fills
 * list, which the grid adapter and the item-click handler share by index. A tap stores the chosen
 * bean and copies its name into the text field. The create button needs that bean: it passes the
 * previously saved shortcut name to delShortcut when the "shortcut" flag is set, adds the new
 * shortcut, and saves its name and the flag in SpUtils for the next press.
 */
package com.fensazo.wxsds.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.fensazo.wxsds.bean.WxIconCamouflageBean;
import com.fensazo.wxsds.manager.AddShortcutManager;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import java.util.LinkedList;

/*
 * 微信图标伪装
 * */
public class WxSeettingIconCamouflageActivity extends AppCompatActivity {
    /**
     * Built in onCreate with this activity; the create button uses it to remove the previous
     * shortcut and add the new one.
     */
    private AddShortcutManager manager;
    /**
     * Gets the same list instance the click handler reads, so a grid position maps straight to
     * list.get(position).
     */
    private WxiconCamouflageAdapter adapter;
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
    @BindView(R.id.btn_creaticon)
    Button btnCreaticon;
    /**
     * Raw list of WxIconCamouflageBean, filled only by createIconData; elements are cast back to
     * the bean type on each tap.
     */
    private LinkedList list;
    /**
     * Holds the last tapped grid index. The create button reads the bean, not this field.
     */
    private int selectPosition = 0;

    /**
     * Replaces list with eight beans in a fixed order, and that order is the grid order: tapping
     * position 2 selects the third entry added. It must run before the adapter is built, because
     * the adapter is handed this list.
     */
    public void createIconData() {
        list = new LinkedList();
        WxIconCamouflageBean bean1 = new WxIconCamouflageBean();
        bean1.setIconRes(R.mipmap.weixin_x);
        bean1.setIconName("微信");
        list.add(bean1);

        WxIconCamouflageBean bean2 = new WxIconCamouflageBean();
        bean2.setIconRes(R.mipmap.jisq);
        bean2.setIconName("主题");
        list.add(bean2);

        WxIconCamouflageBean bean3 = new WxIconCamouflageBean();
        bean3.setIconRes(R.mipmap.soc);
        bean3.setIconName("时间");
        list.add(bean3);

        WxIconCamouflageBean bean4 = new WxIconCamouflageBean();
        bean4.setIconRes(R.mipmap.schuan);
        bean4.setIconName("音乐");
        list.add(bean4);

        WxIconCamouflageBean bean5 = new WxIconCamouflageBean();
        bean5.setIconRes(R.mipmap.wenj);
        bean5.setIconName("视频");
        list.add(bean5);

        WxIconCamouflageBean bean6 = new WxIconCamouflageBean();
        bean6.setIconRes(R.mipmap.simk);
        bean6.setIconName("设置");
        list.add(bean6);

        WxIconCamouflageBean bean7 = new WxIconCamouflageBean();
        bean7.setIconRes(R.mipmap.sosuo);
        bean7.setIconName("照相机");
        list.add(bean7);

        WxIconCamouflageBean bean8 = new WxIconCamouflageBean();
        bean8.setIconRes(R.mipmap.xiangc);
        bean8.setIconName("文件夹");
        list.add(bean8);

    }

    /**
     * Stays null until a grid item is tapped on this screen, and the create button does nothing
     * while it is null.
     */
    private WxIconCamouflageBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_seetting_icon_camouflage);
        // setStatusBarColor exists only from Lollipop, and the status bar color only shows when
        // the window draws system bar backgrounds, so the flag is added before the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
        // Must come after setContentView and before any header or grid field is touched, because
        // those fields stay null until the binding fills them.
        ButterKnife.bind(this);
        headRelative.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        headCenterTitle.setText(getResources().getString(R.string.wxicon_camoutflage));
        headBack.setVisibility(View.VISIBLE);
        headBack.setImageResource(R.mipmap.back);
        manager = new AddShortcutManager(this);
        createIconData();
        adapter = new WxiconCamouflageAdapter(list, WxSeettingIconCamouflageActivity.this);
        gridIconReplace.setAdapter(adapter);
        // i is the grid position and indexes list directly. The typed name is overwritten with the
        // chosen icon's name on every tap, so a custom name has to be entered after choosing the
        // icon.
        gridIconReplace.setOnItemClickListener((adapterView, view, i, l) -> {
            adapter.changeState(i);
            selectPosition = i;
            bean = (WxIconCamouflageBean) list.get(i);
            edxtIconname.setText(bean.getIconName());
        });
        //创建快捷方式
        btnCreaticon.setOnClickListener(view -> {
            // Reads the bean field rather than selectPosition, so a press before any tap falls
            // through with no toast and no shortcut.
            if (null!=bean){
                ToastUtils.showLongToast("进去了");
                // Both values come from the previous successful creation and hold whatever SpUtils
                // returns for unset keys until the first one.
                boolean isShortcut = SpUtils.getmInstance().getBoolean("shortcut");
                String shortcuticonName = SpUtils.getmInstance().getString("shortcut_iconname");
                // The trimmed text is checked, so a name of only spaces counts as empty and
                // nothing is created or saved.
                if (TextUtils.isEmpty(edxtIconname.getText().toString().trim())) {
                    ToastUtils.showShortToast("请设置图标名称");
                } else {
                     // When a shortcut was recorded, its saved name is passed to delShortcut
                     // before the new one is added, so each press replaces the recorded shortcut
                     // instead of piling up shortcuts.
                     if (isShortcut) {
                     manager.delShortcut(shortcuticonName);
                    }
                    // The same trimmed text goes to addShortcut and into "shortcut_iconname", so
                    // the next press deletes by exactly the name that was used here.
                    manager.addShortcut(bean.getIconRes(), edxtIconname.getText().toString().trim());
                    //保存快捷方式名称
                    SpUtils.getmInstance().putString("shortcut_iconname",edxtIconname.getText().toString().trim());
                    //设置有误快捷方式
                    SpUtils.getmInstance().putBoolean("shortcut",true);
                }
            }
        });
        // Back arrow closes the screen without saving anything; only the create button writes to
        // SpUtils.
        headBack.setOnClickListener(view -> finish());
    }
}
