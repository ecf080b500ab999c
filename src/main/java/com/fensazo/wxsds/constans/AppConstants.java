/*
 * Collects shared string constants used across the app: package names and names for lock,
 * camouflage lock, photo-on-error and desktop shortcut settings. It also holds two mutable static
 * objects, an UpdateBean and a Vip. Any class can read or replace these objects at any time.
 */
package com.fensazo.wxsds.constans;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

public class AppConstants {
    /**
     * CommLockInfoManager compares against this name so that the app never adds itself to the
     * table of lockable apps.
     */
    public static final String APP_PACKAGE_NAME = "com.fensazo.wxsds";
    public  static  final  String TIME_LOCKPWD="time_lockpwd";
    public  static final  String TIMEPROGRESS="timeprogress";
    public static final String DELAYTIME="DelayTime";

    /**
     * 锁状态
     */
    public static final String LOCK_STATE="app_lock_state";
    /**
     * These lock-related names go with LOCK_STATE above. A reader must use the same constant as
     * the writer, because a name that differs in any character refers to a different entry.
     */
    public static final String LOCK_IS_REG="Lock_is_reg";
    public static final String LOCK_PWD="lock_pwd";
    public static final String LOCK_SET_SECURITY_FIRST="Lock_set_security_first";
    public static final String LOCK_IS_SET_SECURITY="Lock_is_set_security";
    public static final String LOCK_PACKAGE_NAME="lock_package_name";
    public static final String NEED_SET_BACKGROUND="need_set_background";
    public static final String LOCK_BG_COLORS="Lock_bg_colors";
    public static final String LOCK_TYPE="Lock_type";
    public static final String LOCK_LAST_LOAD_PKG_NAME = "lock_last_load_package_name";
    public static final String LOCK_CURR_MILLISECONDS ="lock_curr_milliseconds" ;
    public static final String LOCK_APART_MILLISECONDS ="lock_apart_milliseconds" ;
    public static final String LOCK_IS_FIRST_LOCK ="lock_is_first_lock" ;
    public static final String LOCK_IS_INIT_DB ="lock_is_init_db" ;


    public  static  final  String ZHIWENPWD="zhiwenpwd";
    //微信包名
    public static final String WXPACKAGENAME="com.tencent.mm";
    public static final String isLockedPackageName="isLockedPackageName";

    //查看数字密码
    public static final String NUMBERLOCKPWD="numberlockpwd";
    public static final String INPUTNUMTAKEPHOTO="inputnumtakephoto";//多次错误拍照开关

    public  static  final  String SWITCHBUTTONISTURNOROFF="swithbuttonisturnoroff";
    public  static  final  String MYTIMEPROGRESS="mytimeprogress";

    /**
     * The stored text is "cantanlephoto", which differs from the constant's name. Code must refer
     * to the constant rather than retyping either spelling.
     */
    public static final String CANTAKEPHOTO="cantanlephoto";
    //伪装锁相关
    public static final String NUMBERLOCKPWD_CAMOUFLAGE="numberlockpwd_camouflage";
    /**
     * These names belong to the camouflage lock, alongside NUMBERLOCKPWD_CAMOUFLAGE above.
     */
    public static final String CAMOUFLAGEPWD="camouflagepwd";
    public static final String CANNEEDCAMOUFLAGE="canneedcamouflage";
    public static final String CAMOUFLAGETYPE="camouflagetype";
    public static final String CLEARCAMOUFLAGEHASLOCK="clearcamouflagehaslock";
    public static final String CURRENTPWD="currentpwd";
    public static final String ISOPENCAMOUFLAGE="isopenCamouflage";
    //无VIP会员仍然提示
    public static final String NOVIP_STILLTIP ="novip_stilltip";

    /**
     * 是否锁上微信
     */
    public static final String ISLOCKWX="is_lock_wx";

    /**
     * 桌面快捷图标
     */
    public static final String IS_EXISTSHORTCUT = "shortcut";
    public static final String SHORTCUT_ICONNAME = "shortcut_iconname";

    /**
     * This is one object shared by the whole process, like vip below. Replacing or changing it is
     * seen by every class that reads AppConstants.updateBean afterwards.
     */
    public static UpdateBean updateBean = new UpdateBean();
    /**
     * 用户类
     */
    public static Vip vip = new Vip();

}
