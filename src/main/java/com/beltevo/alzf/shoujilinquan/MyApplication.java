/*
 * Sets up the process-wide Android Application. It installs MultiDex, registers default
 * pull-to-refresh header and footer builders in a static block, and in onCreate initializes the
 * chat, sharing, UMConfigure, LitePal, ZXing and image-picker libraries. It is also a static store
 * that screens read and write directly: chat state lists and maps, file directories, message-kind
 * numbers, activity request and result codes, and key strings. getInstance and getContext hand
 * back the object saved during onCreate, so they work only after onCreate has run.
 */
package com.beltevo.alzf.shoujilinquan;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.view.LayoutInflater;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.beltevo.alzf.shoujilinquan.database.UserEntry;
import com.beltevo.alzf.shoujilinquan.pickerimage.utils.StorageUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.NotificationClickEventReceiver;
import com.beltevo.alzf.shoujilinquan.utils.chat.SharePreferenceManager;
import com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.GlideImageLoader;
import com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.ImagePicker;
import com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.view.CropImageView;
import com.lib.support.FunSupport;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.FunGameHitBlockHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePalApplication;

public class MyApplication extends Application {

    /**
     * Passed to ImagePicker.setSelectLimit only once, in initImagePicker, so a value assigned
     * after onCreate does not reach the picker unless setSelectLimit is called again; if never
     * assigned it is 0, the Java default for a static int.
     */
    public static int maxImgCount;
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    /**
     * Like the maps above, these static collections start empty and are shared by the whole
     * process; this class only creates them and offers no accessors, so callers work on the
     * objects directly.
     */
    public static List<Message> forwardMsg = new ArrayList<>();
    public static long registerOrLogin = 1; //记录是注册结束还是登录结束 初始化为1
    /**
     * A relative path with no leading slash; setPicturePath swaps it for a per-key folder, so for
     * example key abc gives sdcard/JChatDemo/pictures/abc/.
     */
    public static String PICTURE_DIR = "sdcard/JChatDemo/pictures/";
    public static String FILE_DIR = "sdcard/JChatDemo/recvFiles/";
    /**
     * This path follows the PICTURE_DIR and FILE_DIR pattern; code that saves videos relies
     * on this exact string.
     */
    public static String VIDEO_DIR = "sdcard/JChatDemo/sendFiles/";
    public static List<GroupInfo> mGroupInfoList = new ArrayList<>();
    public static List<UserInfo> mFriendInfoList = new ArrayList<>();
    public static List<UserInfo> mSearchGroup = new ArrayList<>();
    public static List<UserInfo> mSearchAtMember = new ArrayList<>();
    public static List<Message> ids = new ArrayList<>();
    public static List<UserInfo> alreadyRead = new ArrayList<>();
    public static List<UserInfo> unRead = new ArrayList<>();
    public static List<String> forAddFriend = new ArrayList<>();

    private static MyApplication instance;

    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2050;
    /**
     * Distinct numbers 1 to 7 for message kinds; some repeat values in the request codes below (4
     * is both FILE_MESSAGE and REQUEST_CODE_TAKE_PHOTO), so keep the two sets apart when
     * comparing.
     */
    public static final int IMAGE_MESSAGE = 1;
    public static final int TAKE_PHOTO_MESSAGE = 2;
    public static final int TAKE_LOCATION = 3;
    public static final int FILE_MESSAGE = 4;
    public static final int TACK_VIDEO = 5;
    public static final int TACK_VOICE = 6;
    public static final int BUSINESS_CARD = 7;


    /**
     * Key strings whose literal values are what gets stored and looked up, so changing a value
     * breaks any pairing with data saved under the old one.
     */
    public static final String MsgIDs = "msgIDs";
    public static final String DELETE_MODE = "deleteMode";
    public static final String DRAFT = "draft";
    public static final int ON_GROUP_EVENT = 3004;     //群组事件
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String TARGET_ID = "targetId";
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_ID = "groupId";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String NAME = "name";
    public static final String NOTENAME = "notename";
    public static final String ATUSER = "atuser";
    public static final String ATALL = "atall";
    public static final String CONV_TITLE = "conv_title";
    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";
    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";
    public static final String SEARCH_AT_APPKEY = "search_at_appkey";
    public static final int SEARCH_AT_MEMBER_CODE = 33;



    // 请求图片裁剪
    public static final int REQUEST_CODE_CROP_PICTURE = 18;
    // 请求查找群成员
    public static final int REQUEST_CODE_CHAT_DETAIL = 14;
    //请求浏览图片
    public static final int REQUEST_CODE_BROWSER_PICTURE = 12;
    // 请求选择照片
    public static final int REQUEST_CODE_SELECT_PICTURE = 0x6;
    //请求选择@需要提醒的群成员
    public static final int REQUEST_CODE_AT_MEMBER = 0x1e;
    // 返回@所有群成员
    public static final int RESULT_CODE_AT_ALL = 0x20;

    /**
     * Android activity request and result codes, each unique within its own set; several are hex:
     * 0x6 is 6, 0xb 11, 0xd 13, 0xf 15, 0x10 16, 0x11 17, 0x15 21, 0x1e 30, 0x1f 31 and 0x20 32.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 4;

    public static final int RESULT_CODE_SELECT_PICTURE = 8;
    // 返回浏览图片
    public static final int RESULT_CODE_BROWSER_PICTURE = 0xd;

    public static final int REQUEST_CODE_FRIEND_INFO = 0x10;

    public static final int RESULT_CODE_SELECT_ALBUM = 0xb;

    public static final int REQUEST_CODE_SELECT_ALBUM = 10;

    public static final int RESULT_CODE_SELECT_FRIEND = 23;

    public static final int RESULT_CODE_SEND_LOCATION = 25;

    /**
     * Pairs with RESULT_CODE_SEND_LOCATION just above, one higher at 25, in the same way that 26
     * and 27 pair for file sending.
     */
    public static final int REQUEST_CODE_SEND_LOCATION = 24;

    // 返回好友信息
    public static final int RESULT_CODE_FRIEND_INFO = 0x11;

    //选择发送的文件
    public static final int REQUEST_CODE_SEND_FILE = 26;
    // 返回选择发送的文件
    public static final int RESULT_CODE_SEND_FILE = 27;

    // 发起单聊
    public static final int RESULT_BUTTON = 0x2;

    //请求创建群的群成员
    public static final int REQUEST_CODE_ALL_MEMBER = 0x15;

    // 返回创建群的群成员
    public static final int RESULT_CODE_ALL_MEMBER = 22;

    // 返回@群member
    public static final int RESULT_CODE_AT_MEMBER = 0x1f;

    public static final int RESULT_CODE_ME_INFO = 20;

    public static final int RESULT_CODE_CHAT_DETAIL = 0xf;

    public static final int RESULT_CODE_EDIT_NOTENAME = 29;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each SmartRefreshLayout that has no header of its own; it also sets that
            // layout's primary colors to colorPrimary on white, so every such layout gets this
            // color pair.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new FunGameHitBlockHeader(context);//指定为打砖块游戏Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Every layout without its own footer gets a ClassicsFooter whose drawable size is
            // fixed at 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Runs before onCreate, and MultiDex.install has to happen here so classes in secondary dex
     * files can be loaded by anything onCreate touches.
     */
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(context);
    }

    /**
     * Order matters here: the static context is assigned before StorageUtil.init reads it,
     * SharePreferenceManager.init runs before setPicturePath can read the cached key, and
     * myApplication is set before getContext can succeed.
     */
    public void onCreate() {
        super.onCreate();
        instance = this;
        JMessageClient.setDebugMode(true);
        JMessageClient.init(this);
        JMessageClient.init(getApplicationContext());
        LitePalApplication.initialize(this);
        ZXingLibrary.initDisplayOpinion(this);
        MultiDex.install(this);

        // Holds the Application object itself rather than an activity, and StorageUtil.init uses
        // it just below.
        context = this;

        //图片
        StorageUtil.init(context, null);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", 1, "");
        UMConfigure.setLogEnabled(true);

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        MobSDK.init(this);

        JShareInterface.init(this);
        JShareInterface.setDebugMode(true);
        JMessageClient.init(getApplicationContext(), true);
        JMessageClient.setDebugMode(true);
        //保存全局信息
        SharePreferenceManager.init(this.getApplicationContext(), JCHAT_CONFIGS);
        JMessageClient.setNotificationFlag(7);
        new NotificationClickEventReceiver(getApplicationContext());



        //全局Context
        if (myApplication == null) {
            // Only the first call assigns it, and Android creates one Application per process, so
            // it ends up pointing to this object.
            myApplication = this;
        }
        //图片选择器
        initImagePicker();

        FunSupport.getInstance().init(this);

    }


    /**
     * The settings go into the shared singleton returned by ImagePicker.getInstance, so every
     * picker opened later uses them until something changes them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示相机
        imagePicker.setCrop(true);        //打开裁剪功能
        imagePicker.setSaveRectangle(true); //设置裁剪后是否保存在长方形(false为圆形)
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    /**
     * The directory changes only when the key differs from the cached one: cached a with appKey b
     * stores b and sets PICTURE_DIR to sdcard/JChatDemo/pictures/b/. With an equal key,
     * PICTURE_DIR keeps its current value, which after a fresh process start is the base path
     * without a key.
     */
    public static void setPicturePath(String appKey) {
        if (!SharePreferenceManager.getCachedAppKey().equals(appKey)) {
            SharePreferenceManager.setCachedAppKey(appKey);
            PICTURE_DIR = "sdcard/JChatDemo/pictures/" + appKey + "/";
        }
    }

    private static final String JCHAT_CONFIGS = "JChat_configs";


    /**
     * 单例模式中获取唯一的MyApplication实例
     */
    public static MyApplication getInstance() {
        // Returns myApplication, which stays null until onCreate assigns it, and not the separate
        // instance field.
        return myApplication;
    }

    static MyApplication myApplication;

    /**
     * 获取当前的登录用户
     */
    public static UserEntry getUserEntry() {
        // Reads the user name and app key from JMessageClient.getMyInfo, calling it twice;
        // together the two values identify the local UserEntry record.
        return UserEntry.getUser(JMessageClient.getMyInfo().getUserName(), JMessageClient.getMyInfo().getAppKey());
    }

    public static LayoutInflater getLayoutInflater() {
        throw new RuntimeException("Stub!");
    }

    public static Context getContext() {
        // Dereferences myApplication, so calling this before onCreate has assigned that field
        // throws NullPointerException.
        return myApplication.getApplicationContext();
    }

    /**
     * Set in onCreate; unlike getContext it is a plain field, so before onCreate it yields null
     * instead of throwing.
     */
    public static Context context;
}
