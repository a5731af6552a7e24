/*
 * Builds and runs the app's home screen. onActivityCreated first checks whether GPS is on, then
 * requests the system notice and the check-in switch, then builds the feed through initView and
 * starts live location through initMap. initView fires the network requests, inflates the header
 * with setHeadView and wraps the feed adapter so the header sits above it. Each request callback
 * fills a list field in place and notifies the adapter bound to it. The "may like" feed is paged
 * through page, number and allNumber. The isRefresh and isLoadMore flags tell the shared getLike
 * callback which spinner to close and whether to clear the list first.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ClassRVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ClassRVHomeAdapter2;
import com.beltevo.alzf.shoujilinquan.adapter.ClassificationPagerAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeMAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeMInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BannersBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HFClassBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HomeLikeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HomeMKBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueAllInfo2;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.NoticeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.model.MsghomeBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.HeadlineActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HongBaoActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IntegralActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MemberAreaActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MoreActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NearShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SPActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SearchXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyViewPager;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.lib.MsgContent;
import com.lib.support.OnAddSubDeviceResultListener;
import com.lib.support.OnFunDeviceListener;
import com.lib.support.OnFunDeviceWiFiConfigListener;
import com.lib.support.models.FunDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the device, sub-device and Wi-Fi config listener interfaces. Every callback except
 * onDeviceListChanged only shows the same toast, and onDeviceListChanged is empty. View clicks are
 * dispatched through the single onClick below.
 */
public class HomeFragment extends BaseFrament implements View.OnClickListener, OnFunDeviceListener, OnAddSubDeviceResultListener, OnFunDeviceWiFiConfigListener {


    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.btn_fabu)
    Button btn_fabu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_information)
    TextView tv_information;
    @BindView(R.id.tv_sao)
    TextView tv_sao;
    @BindView(R.id.btn_qiandao)
    Button btn_qiandao;
    /**
     * These image slots are filled by getAResult (shhh) and getGDResult (mrhd) from the first two
     * entries of their responses. setHeadView assigns them, so they are null until the header has
     * been inflated.
     */
    ImageView iv_mrhd_1, iv_mrhd_2, iv_shhh_1, iv_shhh_2, iv_home_member;
    /**
     * Id and name of the first two good_shop entries, set in getGDResult and sent to
     * NearShopActivity when iv_mrhd_1 or iv_mrhd_2 is tapped. They stay null until that request
     * succeeds with at least two entries.
     */
    String mrhdID1, mrhdID2, mrhdName1, mrhdName2;
    /**
     * Id and name of the first two affordable entries, set in getAResult and sent to SPActivity by
     * the iv_shhh clicks. They are null until that response arrives with at least two entries.
     */
    String shhhID1, shhhID2, shhhName1, shhhName2;
    /**
     * Set to getActivity() at the start of onActivityCreated. Every later use of context assumes
     * that step has already run.
     */
    Context context;

    ClassRVHomeAdapter classAdapter;
    ClassRVHomeAdapter2 classAdapter2;

    HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * All five are looked up inside the header view by setHeadView. rv_home1 to rv_home3 each show
     * one module list, and rv_class shows the horizontal category grid.
     */
    RecyclerView rv_home1, rv_home2, rv_home3, rv_class, rv_class2;
    /**
     * viewFlipper cycles the notice rows added by getNoticeResult. viewFlipper_issue cycles the
     * two product rows added by getIssueResult.
     */
    ViewFlipper viewFlipper, viewFlipper_issue;
    RVHomeAdapter homeAdapter;
    /**
     * Each adapter is bound to the module list with the matching number: 1 to special_offer, 2 to
     * affordable and 3 to good_shop.
     */
    RVHomeMAdapter rvHomeMAdapter1, rvHomeMAdapter2, rvHomeMAdapter3;
    MyViewPager vp_classification;
    ClassificationPagerAdapter classificationPagerAdapter;
    //定位服务
    private LocationManager lm;
    /**
     * Records whether the GPS provider was enabled when the fragment was created. It is read only
     * once, to decide whether to show the open-location-settings dialog.
     */
    private boolean ok;

    /**
     * These lists are filled in place with clear and add by the request callbacks. After each
     * change the adapter built over that list is notified, so the same list objects must keep
     * backing their adapters.
     */
    List<HomeInfo> homeInfoList = new ArrayList<>();
    List<HomeMInfo> homeMInfoList1 = new ArrayList<>();
    List<HomeMInfo> homeMInfoList2 = new ArrayList<>();
    List<HomeMInfo> homeMInfoList3 = new ArrayList<>();
    /**
     * Category entries from index_img, appended in server order. The click handler in setHeadView
     * routes by position, and setIssue reads index 6 directly, so the meaning of each slot depends
     * on that order.
     */
    List<IssueAllInfo> classList = new ArrayList<>();
    List<IssueAllInfo2> classList2 = new ArrayList<>();
    /**
     * Replaced wholesale by getBannerResult, and the same list is handed to banner.setImages. The
     * banner click listener indexes this field by position, so it must be the list the banner is
     * currently showing.
     */
    List<BannersBean> bannersBeanList = new ArrayList<>();

    /**
     * Handed to the classification pager adapter in setHeadView.
     */
    private List<ClassificationFragment> classificationFragmentList = new ArrayList<>();
    Banner banner;
    private String[] urls;
    private HashMap<String, String> bannerBody = new HashMap<>();
    Gson gson = new Gson();

    /**
     * Set by the refresh and load-more listeners before calling getLike. They are cleared either
     * by getLike's success handler or by finishOnFail.
     */
    boolean isLoadMore, isRefresh;
    /**
     * Zero-based page index sent to home_maylike. number is the page size, and allNumber is the
     * server total read from the num field of the last response.
     */
    int page = 0;
    int number = 10;
    int allNumber;

    /**
     * Seeded from SharedPreferences in initView and overwritten by each successful location fix in
     * initMap. The click handlers copy whatever values are current into their Bundles.
     */
    double lng, lat;
    private RxPermissions rxPermissions;
    private AlertDialog comfirmDialog;
    /**
     * Reassigned each time a notice or check-in dialog is built, so it always points at the text
     * view of the most recently shown dialog.
     */
    private TextView tv_msgcontent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs the startup sequence. The GPS prompt is only advisory, so the data loading below goes
     * ahead whether or not the dialog is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();

        // If GPS was off at creation, a cancelable dialog offers to open the system location
        // settings. Nothing re-checks the provider afterwards.
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            View view = getLayoutInflater().inflate(R.layout.layout_item_gohome, null);
            // The dialog is constructed with contexts2 rather than the context field set above.
            MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts2, 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(true);
            mMyDialog.show();
            TextView gohome = (TextView)view.findViewById(R.id.btn_open);
            //打开系统定位设置
            gohome.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                   Intent intent=new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    mMyDialog.dismiss();
                }
            });
        }
        // getshowmsg and post_qiandao_switch only need the bound views. initView then loads the
        // cached coordinates and builds the lists, and initMap starts the live fix that later
        // replaces those coordinates.
        getshowmsg();
        post_qiandao_switch();
        initView();
        initMap();
    }



    /**
     * Registers a location listener through MapUtil. On error code 0 the district name goes into
     * tvAddress and lng and lat are updated. Any other code is only logged, so the previous
     * coordinates, whether cached or from an earlier fix, stay in use. Tapping tv_address calls
     * this method again.
     */
    private void initMap() {
        MapUtil.init(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    tvAddress.setText(aMapLocation.getDistrict());
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    Log.e("lng", lng + "");
                    Log.e("lat", lat + "");
                } else {
                    //定位失败:
                    //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });

    }

    /**
     * Applies ManageUtils.setVerticalManage with 4 to a module list and attaches its adapter.
     * Nested scrolling is turned off so the list scrolls together with the outer rv_home instead
     * of on its own. Touch-mode focus is turned off so it does not take focus inside the header.
     */
    private void setMoKuaiView(RecyclerView recyclerView, RVHomeMAdapter adapter) {
        ManageUtils.setVerticalManage(recyclerView, 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
    }

    /**
     * Inflates the header that initView places above the feed. It wires the banner, the member
     * image, the category grid with its scroll progress bar and the three module grids, and it
     * assigns the view fields that the request callbacks write into. Sizes are derived from the
     * screen width so the header scales with the device.
     */
    private View setHeadView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.headview_home, rv_home, false);
        vp_classification = (MyViewPager) view.findViewById(R.id.vp_classification);
        View member_view = view.findViewById(R.id.home_member_right);
        member_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(MemberAreaActivity.class);
            }
        });
        iv_home_member = (ImageView) view.findViewById(R.id.iv_home_member);
        banner = (Banner) view.findViewById(R.id.banners);
        // The banner's image list holds BannersBean objects rather than URLs, so each path is cast
        // back to a bean and its img is loaded with Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context).load(bannersBean.getImg()).into(imageView);
            }
        });
        // Routes a banner tap by banner_type. Type 1 opens goods detail with goodid and name, type
        // 2 opens a shop with shopid, and type 3 opens the SP list with type 3. Any other type
        // does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (bannersBeanList.get(position).getBanner_type()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("goodid", bannersBeanList.get(position).getBanner_id());
                        bundle.putString("name", bannersBeanList.get(position).getName());
                        IntentUtils.startActivity(ShangPingActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("shopid", bannersBeanList.get(position).getBanner_id());
                        IntentUtils.startActivity(ShangDianActivity.class, bundle1);
                        break;
                    case 3:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", bannersBeanList.get(position).getBanner_id());
                        bundle2.putString("title", bannersBeanList.get(position).getName());
                        bundle2.putInt("type", 3);
                        IntentUtils.startActivity(SPActivity.class, bundle2);
                        break;
                    default:
                        break;
                }
            }
        });

        // getWidth is divided as an int. For a width of 1080, the margin is 1080 / 320 = 3, times
        // 10, giving 30 px.
        int margin = (int) (WindowManagerUtils.getWidth(context) / 320 * 10);
        // Keeps the member image at a 1244:324 ratio to the screen width. For a width of 1080 that
        // gives 1080 / 1244.0 * 324 ≈ 281.3, which is cast to a height of 281.
        double memberHeight = WindowManagerUtils.getWidth(context) / 1244.0 * 324;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) memberHeight);
        params2.setMargins(margin, 0, margin, 0);
        iv_home_member.setLayoutParams(params2);
        iv_home_member.setBackgroundResource(R.drawable.shape_corner_radius_five);
        iv_home_member.setOnClickListener(this);
        // The banner height is two fifths of the screen width. For a width of 1080 that is 1080 /
        // 5 * 2 = 432.
        int bannerHeight = WindowManagerUtils.getWidth(context) / 5 * 2;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        params1.setMargins(margin, 0, margin, 0);
        banner.setBackgroundResource(R.drawable.shape_corner_radius_five);
        banner.setLayoutParams(params1);

        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_toutiao);
        RelativeLayout rl_fjdp = (RelativeLayout) view.findViewById(R.id.rl_fjdp);
        RelativeLayout rl_qianggou = (RelativeLayout) view.findViewById(R.id.rl_qianggou);
        RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.rl_issue);
        LinearLayout ll_shhh = (LinearLayout) view.findViewById(R.id.ll_shhh);
        LinearLayout ll_mrhd = (LinearLayout) view.findViewById(R.id.ll_mrhd);
        // The shhh and mrhd rows are one quarter of the screen width tall, 270 for a width of
        // 1080, with 16 dp above them. One params object is shared by both rows.
        int height = WindowManagerUtils.getWidth(context) / 4;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(0, DensityUtil.dip2px(context, 16), 0, 0);
        ll_shhh.setLayoutParams(params);
        ll_mrhd.setLayoutParams(params);
        viewFlipper_issue = (ViewFlipper) view.findViewById(R.id.viewFlipper_issue);
        rv_class = view.findViewById(R.id.rv_class);
        rv_class2 = (RecyclerView) view.findViewById(R.id.rv_class2);
        rv_home1 = (RecyclerView) view.findViewById(R.id.rv_home1);
        rv_home2 = (RecyclerView) view.findViewById(R.id.rv_home2);
        rv_home3 = (RecyclerView) view.findViewById(R.id.rv_home3);

        iv_mrhd_1 = (ImageView) view.findViewById(R.id.iv_mrhd_1);
        iv_mrhd_2 = (ImageView) view.findViewById(R.id.iv_mrhd_2);
        iv_shhh_1 = (ImageView) view.findViewById(R.id.iv_shhh_1);
        iv_shhh_2 = (ImageView) view.findViewById(R.id.iv_shhh_2);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        rl_fjdp.setOnClickListener(this);
        rl_qianggou.setOnClickListener(this);
        // The pager adapter gets the activity's support fragment manager rather than this
        // fragment's child manager.
        classificationPagerAdapter = new ClassificationPagerAdapter(getActivity().getSupportFragmentManager());
        classificationPagerAdapter.setClassificationFragmentList(classificationFragmentList);
        vp_classification.setAdapter(classificationPagerAdapter);
        vp_classification.setOnClickListener(this);
        rvHomeMAdapter1 = new RVHomeMAdapter(homeMInfoList1);
        rvHomeMAdapter2 = new RVHomeMAdapter(homeMInfoList2);
        rvHomeMAdapter3 = new RVHomeMAdapter(homeMInfoList3);
        setMoKuaiView(rv_home1, rvHomeMAdapter1);
        setMoKuaiView(rv_home2, rvHomeMAdapter2);
        setMoKuaiView(rv_home3, rvHomeMAdapter3);
        // Two rows laid out horizontally, so categories fill column by column, two per column, and
        // the grid scrolls sideways.
        StaggeredGridLayoutManager staggered2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        rv_class.setLayoutManager(staggered2);
        classAdapter = new ClassRVHomeAdapter(classList);
        rv_class.setAdapter(classAdapter);
        // Maps a category position to a screen. Position 0 opens the red-packet screen when logged
        // in and the login screen otherwise. Positions 1 to 8 open SecondActivity with ids equal
        // to position plus 2. Position 9 opens MoreActivity, position 10 opens ZhaopinFragment,
        // and any higher position opens SecondActivity with ids "11".
        classAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (position == 0) {
                    if (SharedPreferencesUtils.isLogin(context)) {
                        IntentUtils.startActivity(HongBaoActivity.class);
                    } else {
                        IntentUtils.startActivity(LoginActivity.class);
                    }
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "3");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    // attributes is -1 for most categories. Position 4 sends 44, position 7 sends
                    // 1 and position 8 sends 88.
                    bundle.putInt("attributes", -1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "4");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", -1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "5");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", -1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "6");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", 44);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "7");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", -1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "8");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", -1);
                    // Position 6 is the only category that sends fabu1 "100" instead of "200".
                    // setIssue sends the same ids and fabu1 for classList index 6.
                    bundle.putString("fabu1", "100");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                }else if(position == 8){
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "10");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", 88);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                } else if (position == 9) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_id", "0");
                    IntentUtils.startActivity(MoreActivity.class, bundle);
                } else if(position == 7){
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "9");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", 1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                }else if(position == 10){
                    // Launched with an explicit Intent through startActivity instead of through
                    // IntentUtils like the other entries.
                    Intent intent=new Intent(context, ZhaopinFragment.class);
                    startActivity(intent);
                } else {
                    // Any position from 11 up lands here and shares ids "11", with its own id and
                    // name taken from classList.
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "11");
                    bundle.putString("id", classList.get(position).getId() + "");
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    bundle.putInt("attributes", -1);
                    bundle.putString("fabu1", "200");
                    Log.e("twoid", classList.get(position).getId() + "====" + classList.get(position).getName());
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                }
            }
        });
        rv_class.setNestedScrollingEnabled(false);
        rv_class.setFocusableInTouchMode(false);
        // Drives a horizontal progress bar that runs from 50 at the left edge to 100 at the right
        // edge as the category grid scrolls. The bar is looked up in the header view on every
        // scroll event.
        rv_class.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ZzHorizontalProgressBar zzHorizontalProgressBar = (ZzHorizontalProgressBar) view.findViewById(R.id.progress_horizontal);

                // count scales the scroll fraction when there are more than 10 categories. For
                // example, 20 items give 20 / (20 - 10) = 2, while 10 or fewer keep count at 1.
                int count = 1;

                if (classList.size() > 10) {
                    count = classList.size() / (classList.size() - 10);
                }

                // 进度条从50起步，按横向滚动比例推进
                if (recyclerView.computeHorizontalScrollOffset() > 0) {
                    // Evaluated as integers from left to right. With offset 300, range 1200 and
                    // count 1, 50 * 300 / 1200 is 12, giving a progress of 62. With count 2 the
                    // same scroll gives 24, so the progress is 74.
                    int progress = 50 * recyclerView.computeHorizontalScrollOffset() / recyclerView.computeHorizontalScrollRange() * count;

                    zzHorizontalProgressBar.setProgress(progress + 50);
                }

                // The end checks run after the proportional value and override it. If the grid
                // cannot scroll in either direction, the last check wins and the bar stays at 50.
                if (recyclerView.canScrollHorizontally(1) == false) {
                    zzHorizontalProgressBar.setProgress(100);
                }

                if (recyclerView.canScrollHorizontally(-1) == false) {
                    zzHorizontalProgressBar.setProgress(50);
                }

            }
        });
        // Opens SPActivity with type 3 for the tapped special-offer item. When the item's mokuai
        // is null or empty, the title is taken from the item just before it.
        rvHomeMAdapter1.setOnItemListener(new RVHomeMAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, HomeMInfo projectc) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeMInfoList1.get(pos).getId());
                if (homeMInfoList1.get(pos).getMokuai() != null && !homeMInfoList1.get(pos).getMokuai().equals("")) {
                    bundle.putString("title", homeMInfoList1.get(pos).getMokuai());
                } else {
                    bundle.putString("title", homeMInfoList1.get(pos-1).getMokuai());
                }
                bundle.putInt("type", 3);
                Log.e("homeMInfoList1", gson.toJson(homeMInfoList1));
                IntentUtils.startActivity(SPActivity.class, bundle);
            }
        });

        // Same routing as the first module, applied to the affordable list.
        rvHomeMAdapter2.setOnItemListener(new RVHomeMAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, HomeMInfo projectc) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeMInfoList2.get(pos).getId());
                if (homeMInfoList2.get(pos).getMokuai() != null && !homeMInfoList2.get(pos).getMokuai().equals("")) {
                    bundle.putString("title", homeMInfoList2.get(pos).getMokuai());
                } else {
                    bundle.putString("title", homeMInfoList2.get(pos-1).getMokuai());
                }
                bundle.putInt("type", 3);
                Log.e("homeMInfoList2", gson.toJson(homeMInfoList1));
                IntentUtils.startActivity(SPActivity.class, bundle);
            }
        });
        // Good-shop items go to NearShopActivity with type 2 and the current coordinates. The
        // title uses the same fallback to the previous item's mokuai.
        rvHomeMAdapter3.setOnItemListener(new RVHomeMAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, HomeMInfo projectc) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeMInfoList3.get(pos).getId());
                if (homeMInfoList3.get(pos).getMokuai() != null && !homeMInfoList3.get(pos).getMokuai().equals("")) {
                    bundle.putString("title", homeMInfoList3.get(pos).getMokuai());
                } else {
                    bundle.putString("title", homeMInfoList3.get(pos-1).getMokuai());
                }
                bundle.putDouble("lng",lng);
                bundle.putDouble("lat",lat);
                bundle.putInt("type", 2);
                IntentUtils.startActivity(NearShopActivity.class, bundle);
            }
        });
        return view;
    }


    /**
     * Clears the feed, loads the cached coordinates and issues every home request. It then builds
     * the feed adapter with its header and attaches the click, refresh and load-more listeners.
     */
    private void initView() {
        homeInfoList.clear();


        // The cached coordinates give the Bundles a value until initMap delivers a live fix.
        lng = SharedPreferencesUtils.getLng(context);
        lat = SharedPreferencesUtils.getLat(context);
        // These requests are sent before setHeadView runs further down. Their success handlers
        // write into banner, the flippers, classAdapter and the module adapters, all of which
        // setHeadView assigns.
        getBannerResult();
        getNoticeResult();
        getHFClass();
        getLike();
        getSOResult();
        getAResult();
        getGDResult();
        getIssueResult();
        rl_search.setOnClickListener(this);
        tv_information.setOnClickListener(this);
        tv_sao.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        // The "may like" feed is laid out in 2 columns by ManageUtils.
        ManageUtils.setVerticalManage(rv_home, 2);
        homeAdapter = new RVHomeAdapter(homeInfoList);

        // The wrapper puts the header ahead of the feed items. getLike therefore notifies
        // headerAndFooterWrapper rather than homeAdapter.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(homeAdapter);
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_home.setAdapter(headerAndFooterWrapper);

        // Both overrides only call super, so this listener adds no behaviour.
        rv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        iv_shhh_1.setOnClickListener(this);
        iv_shhh_2.setOnClickListener(this);
        iv_mrhd_1.setOnClickListener(this);
        iv_mrhd_2.setOnClickListener(this);
        btn_fabu.setOnClickListener(this);
        btn_qiandao.setOnClickListener(this);
        // Pull-to-refresh goes back to page 0. getLike's success handler sees isRefresh and clears
        // homeInfoList before appending the new first page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                getLike();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadMore is set before the bounds check. The at-end branch clears it again
                // itself, because no request is sent in that case.
                isLoadMore = true;
                // page stops at the last full-or-partial page. Example: allNumber 35 and number 10
                // give pages 0 to 3, so the fourth pull shows the toast; allNumber 30 gives pages
                // 0 to 2.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {

                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }

    /**
     * Dispatches clicks by view id for the header and toolbar views that were registered with this
     * listener. Ids with no case fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putString("hint", getString(R.string.hint_shouye));
                bundle.putBoolean("isHome", true);
                IntentUtils.startActivity(SearchXActivity.class, bundle);
                break;
            case R.id.tv_information:
                IntentUtils.startActivity(HeadlineActivity.class);
                break;
                // 扫码二维码
            case R.id.tv_sao:
                ((MainActivity) getContext()).startActivityForResult(
                        new Intent(getContext(), CaptureActivity.class), 1);
                break;
            case R.id.btn_fabu:
                if (SharedPreferencesUtils.isLogin(context)) {
                    IntentUtils.startActivity(IssueAllActivity.class);
                } else {
                    IntentUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.btn_qiandao:
                // A stored uid of zero or less counts as not logged in and goes to the login
                // screen. Posting is done only for a positive uid. btn_fabu decides the same
                // question with SharedPreferencesUtils.isLogin instead.
                if(SharedPreferencesUtils.getUid(context)<=0){
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }else{
                    post_qiandao();
                }

                break;
            case R.id.tv_address:
                // Re-registers the location listener so a fresh fix can update the district and
                // the coordinates.
                initMap();
                break;
            case R.id.iv_home_member:
                IntentUtils.startActivity(MemberAreaActivity.class);
                break;
            // Nearby shops are opened with type 1 and the current coordinates. The mrhd images
            // open the same screen with type 2 and a specific id.
            case R.id.rl_fjdp:
                Bundle bundle5 = new Bundle();
                bundle5.putDouble("lng", lng);
                bundle5.putDouble("lat", lat);
                bundle5.putInt("type", 1);
                IntentUtils.startActivity(NearShopActivity.class, bundle5);
                break;
            case R.id.rl_qianggou:
                IntentUtils.startActivity(IntegralActivity.class);
                 break;
            // shhhID1 and shhhName1 come from getAResult. Tapping before that response arrives
            // sends null extras.
            case R.id.iv_shhh_1:

                Bundle bundle1 = new Bundle();
                bundle1.putString("id", shhhID1);
                bundle1.putString("title", shhhName1);
                bundle1.putInt("type", 3);

                IntentUtils.startActivity(SPActivity.class, bundle1);
                break;
            case R.id.iv_shhh_2:

                Bundle bundle2 = new Bundle();
                bundle2.putString("id", shhhID2);
                bundle2.putString("title", shhhName2);
                bundle2.putInt("type", 3);

                IntentUtils.startActivity(SPActivity.class, bundle2);
                break;

            case R.id.iv_mrhd_1:
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", mrhdID1);
                bundle3.putString("title", mrhdName1);
                bundle3.putDouble("lng",lng);
                bundle3.putDouble("lat",lat);
                bundle3.putInt("type", 2);
                IntentUtils.startActivity(NearShopActivity.class, bundle3);
                break;

            case R.id.iv_mrhd_2:
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", mrhdID2);
                bundle4.putString("title", mrhdName2);
                bundle4.putDouble("lng",lng);
                bundle4.putDouble("lat",lat);
                bundle4.putInt("type", 2);
                IntentUtils.startActivity(NearShopActivity.class, bundle4);
                break;
            default:
                break;
        }
    }

    /**
     * Request body for index_banner, with type fixed to "1".
     */
    private HashMap<String, String> setBannerBean() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", "1");
        return body;
    }

    /**
     * Re-serialises the response body to JSON and reads its msg field as a list of BannersBean.
     * That list replaces bannersBeanList and is given to the banner, then the banner is restarted.
     * A JSONException is only printed, and the other callbacks are empty, so failures leave the
     * banner unchanged.
     */
    private void getBannerResult() {
        APIUtil.getResult("index_banner", setBannerBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("banner", gson.toJson(response.body()));
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    bannersBeanList = gson.fromJson(msg, new TypeToken<List<BannersBean>>() {
                    }.getType());
                    banner.setImages(bannersBeanList);
                    banner.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }


    /**
     * Adds the names of the first two products to viewFlipper_issue, but only when the response
     * has at least two. Any further products are ignored, and a response with fewer than two adds
     * no rows.
     */
    private void getIssueResult() {
        APIUtil.getResult("home_product", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("home_product", gson.toJson(response.body()));
                IssueBean issueBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<IssueBean>() {
                }.getType());
                if (issueBean.getMsg().size() >= 2) {
                    viewFlipper_issue.addView(setIssue(issueBean.getMsg().get(0).getName()));
                    viewFlipper_issue.addView(setIssue(issueBean.getMsg().get(1).getName()));
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });

    }

    /**
     * Adds one flipper row per notice, but only when there are at least two notices. A single
     * notice shows nothing. The title is passed as both text arguments, and the image URL is
     * passed through unused by setToutiao.
     */
    private void getNoticeResult() {
        APIUtil.getResult("notice", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
                NoticeBean noticeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<NoticeBean>() {
                }.getType());
                final int size = noticeBean.getMsg().size();
                if (size > 1) {
                    for (int i = 0; i < size; i++) {
                        viewFlipper.addView(setToutiao(viewFlipper, noticeBean.getMsg().get(i).getTitle(), noticeBean.getMsg().get(i).getTitle(), noticeBean.getMsg().get(i).getImg()));
                    }
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Appends each index_img entry to classList without clearing it first, so every call adds more
     * categories to the grid. An empty response leaves the grid as it was.
     */
    private void getHFClass() {
        APIUtil.getResult("index_img", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("index_img", gson.toJson(response.body()));
                HFClassBean hfClassBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HFClassBean>() {
                }.getType());
                if (hfClassBean.getMsg().size() != 0) {
                    for (int i = 0; i < hfClassBean.getMsg().size(); i++) {
                        classList.add(new IssueAllInfo(hfClassBean.getMsg().get(i).getImg_id(), hfClassBean.getMsg().get(i).getUrl(), hfClassBean.getMsg().get(i).getName()));
                    }
                    classAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Same shape as getHFClass, but it reads index_img_desc into classList2 and notifies
     * classAdapter2.
     */
    private void getHFClass2() {
        APIUtil.getResult("index_img_desc", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("index_img_desc", gson.toJson(response.body()));
                HFClassBean hfClassBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HFClassBean>() {
                }.getType());
                if (hfClassBean.getMsg().size() != 0) {
                    for (int i = 0; i < hfClassBean.getMsg().size(); i++) {
                        classList2.add(new IssueAllInfo2(hfClassBean.getMsg().get(i).getImg_id(), hfClassBean.getMsg().get(i).getUrl(), hfClassBean.getMsg().get(i).getName()));
                    }
                    classAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Paging body for home_maylike: uid, page and number, all sent as strings.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("page", page + "");
        body.put("number", number + "");
        return body;
    }

    /**
     * Undoes the state a failed getLike request left behind. A failed load-more steps page back,
     * so the next pull asks for the same page again. For example, a failure at page 2 resets it to
     * 1, and the next pull moves it back to 2. Each spinner is closed with a failure result.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            if (page > 0) {
                page--;
            }
            smartRefreshLayout.finishLoadMore(false);
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Shared by the first load, refresh and load-more. The success handler appends the returned
     * page to homeInfoList and stores the server total in allNumber, which onLoadMore compares
     * against.
     */
    private void getLike() {
        APIUtil.getResult("home_maylike", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("home_maylike_body", gson.toJson(response.body()));
                // Each flag is reset and its spinner closed with a 1000 ms delay when a response
                // arrives. On error or failure, finishOnFail resets the flags and closes the
                // spinner.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // The list is cleared only once the new response is in hand, so the old items
                    // stay on screen while a refresh is in flight.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                HomeLikeBean homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeLikeBean>() {
                }.getType());
                // Integer.parseInt throws a NumberFormatException if num is not a plain integer
                // string. Sales goes through the same parse below.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        HomeInfo homeInfo = new HomeInfo.Builder()
                                .setId(homeLikeBean.getMsg().get(i).getId())
                                .setName(homeLikeBean.getMsg().get(i).getName())
                                .setMoney(homeLikeBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(homeLikeBean.getMsg().get(i).getSales()))
                                .setUrl(homeLikeBean.getMsg().get(i).getImg1())
                                .build();
                        homeInfoList.add(homeInfo);
                    }
                }
                // Notifies the wrapper so its positions, offset by the header, are refreshed along
                // with the feed items.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                finishOnFail();
            }
        });
    }


    /**
     * These three bodies differ only in the actiontype sent to the shared home_img endpoint:
     * special_offer, affordable and good_shop.
     */
    private HashMap<String, String> setSOBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "special_offer");
        return body;
    }
    private HashMap<String, String> setABody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "affordable");
        return body;
    }
    private HashMap<String, String> setGDBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "good_shop");
        return body;
    }


    /**
     * Every special_offer entry goes into homeMInfoList1. The list is cleared only when the
     * response is non-empty, so an empty response keeps the previous items.
     */
    private void getSOResult() {
        APIUtil.getResult("home_img", setSOBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("home_imgSO", gson.toJson(response.body()));
                HomeMKBean homeMKBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeMKBean>() {
                }.getType());
                if (homeMKBean.getMsg().size() != 0) {
                    homeMInfoList1.clear();
                    for (int i = 0; i < homeMKBean.getMsg().size(); i++) {
                        HomeMInfo homeMInfo = new HomeMInfo.Builder()
                                .setId(homeMKBean.getMsg().get(i).getId())
                                .setJianshao(homeMKBean.getMsg().get(i).getIntroduce())
                                .setMokuai(homeMKBean.getMsg().get(i).getName())
                                .setUrl(homeMKBean.getMsg().get(i).getImg1())
                                .setName(homeMKBean.getMsg().get(i).getGood_name())
                                .build();
                        homeMInfoList1.add(homeMInfo);
                    }
                    rvHomeMAdapter1.notifyDataSetChanged();
                }

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Splits the affordable response between the two fixed shhh image slots and the second module
     * list. For example, 5 entries put entries 0 and 1 into the slots and entries 2 to 4 into the
     * list. A single entry fills neither the slots nor the list.
     */
    private void getAResult() {
        APIUtil.getResult("home_img", setABody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("home_imgA", gson.toJson(response.body()));
                HomeMKBean homeMKBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeMKBean>() {
                }.getType());
                if (homeMKBean.getMsg().size() != 0) {
                    homeMInfoList2.clear();
                    for (int i = 0; i < homeMKBean.getMsg().size(); i++) {
                        // The first two entries fill the two fixed image slots, and only entries
                        // from index 2 onward go into the module list. The i < 2 block reads
                        // get(0) and get(1) directly, so it runs only when the response holds at
                        // least two entries. It runs twice with identical results.
                        if (i < 2 && homeMKBean.getMsg().size() > 1) {
                            Glide.with(context).load(homeMKBean.getMsg().get(0).getImg1()).into(iv_shhh_1);
                            shhhID1 = homeMKBean.getMsg().get(0).getId();
                            shhhID2 = homeMKBean.getMsg().get(1).getId();
                            shhhName1 = homeMKBean.getMsg().get(0).getName();
                            shhhName2 = homeMKBean.getMsg().get(1).getName();
                            Glide.with(context).load(homeMKBean.getMsg().get(1).getImg1()).into(iv_shhh_2);
                        }
                        if (i > 1) {
                            HomeMInfo homeMInfo = new HomeMInfo.Builder()
                                    .setId(homeMKBean.getMsg().get(i).getId())
                                    .setJianshao(homeMKBean.getMsg().get(i).getIntroduce())
                                    .setMokuai(homeMKBean.getMsg().get(i).getName())
                                    .setUrl(homeMKBean.getMsg().get(i).getImg1())
                                    .setName(homeMKBean.getMsg().get(i).getGood_name())
                                    .build();
                            homeMInfoList2.add(homeMInfo);
                        }
                    }
                    rvHomeMAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Same split as getAResult, but for good_shop: entries 0 and 1 go to the mrhd image slots and
     * the rest go to homeMInfoList3. Unlike the other module requests, its error, failure and
     * json-failure callbacks write to the log.
     */
    private void getGDResult() {
        APIUtil.getResult("home_img", setGDBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("home_imgGD", gson.toJson(response.body()));
                HomeMKBean homeMKBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeMKBean>() {
                }.getType());
                if (homeMKBean.getMsg().size() != 0) {
                    homeMInfoList3.clear();
                    for (int i = 0; i < homeMKBean.getMsg().size(); i++) {
                        if (i < 2 && homeMKBean.getMsg().size() > 1) {
                            Glide.with(context).load(homeMKBean.getMsg().get(0).getImg1()).into(iv_mrhd_1);
                            Glide.with(context).load(homeMKBean.getMsg().get(1).getImg1()).into(iv_mrhd_2);
                            mrhdID1 = homeMKBean.getMsg().get(0).getId();
                            mrhdID2 = homeMKBean.getMsg().get(1).getId();
                            mrhdName1 = homeMKBean.getMsg().get(0).getName();
                            mrhdName2 = homeMKBean.getMsg().get(1).getName();
                        }
                        if (i > 1) {
                            HomeMInfo homeMInfo = new HomeMInfo.Builder()
                                    .setId(homeMKBean.getMsg().get(i).getId())
                                    .setJianshao(homeMKBean.getMsg().get(i).getIntroduce())
                                    .setMokuai(homeMKBean.getMsg().get(i).getName())
                                    .setUrl(homeMKBean.getMsg().get(i).getImg1())
                                    .setName(homeMKBean.getMsg().get(i).getGood_name())
                                    .build();
                            homeMInfoList3.add(homeMInfo);
                        }
                    }
                    rvHomeMAdapter3.notifyDataSetChanged();
                }

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("home_imgGD", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("home_imgGD", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("home_imgGD", String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * Builds one row for viewFlipper_issue. Every row opens the category at classList index 6 with
     * ids "8" and fabu1 "100", so classList must already hold at least seven entries when a row is
     * tapped.
     */
    private View setIssue(String text) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_issue_home, viewFlipper_issue, false);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ids", "8");
                bundle.putString("id", classList.get(6).getId());
                bundle.putString("name", classList.get(6).getName());
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                bundle.putString("fabu1", "100");
                IntentUtils.startActivity(SecondActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * Inflates a notice row using viewFlipper for layout params only, without attaching it,
     * because the caller adds the row itself. Tapping any row opens HeadlineActivity.
     */
    private View setToutiao(ViewFlipper viewFlipper, String rewen, String toutiao, String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toutiao, viewFlipper, false);
        TextView tv_rewen = view.findViewById(R.id.tv_rewen);
        TextView tv_toutiao = view.findViewById(R.id.tv_toutiao);
        tv_rewen.setText(rewen);
        tv_toutiao.setText(toutiao);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(HeadlineActivity.class);
            }
        });
        return view;
    }



    /**
     * Request body for get_sys_tongzhi: the uid read through contexts2 and type "0".
     * setclosemsgBody sends the same two fields.
     */
    private HashMap<String, String> setmsgBody() {
        HashMap<String, String> body = new HashMap<>();

        body.put("uid", SharedPreferencesUtils.getUid(contexts2) + "");
        body.put("type","0");

        Log.e("body", body.toString() + "");
        return body;
    }

    /**
     * Shows the system notice in a dialog when the response's msg is non-null. The close icon only
     * dismisses the dialog, while both buttons call closemsg before dismissing.
     */
    private void getshowmsg() {
        APIUtil.getResult("get_sys_tongzhi", setmsgBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_sys_tongzhi", gson.toJson(response.body()));
                MsghomeBeen msg = gson.fromJson(gson.toJson(response.body()), new TypeToken<MsghomeBeen>() {
                }.getType());
                if(msg.getMsg()!=null){

                    View view = getLayoutInflater().inflate(R.layout.layout_show_twodelog, null);
                    MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts2, 0, 0, view, R.style.DialogTheme);
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                    ImageView iv_msg_close = (ImageView) view.findViewById(R.id.iv_msg_close);
                    Button btn_know = (Button) view.findViewById(R.id.btn_know);
                    Button btn_reset = (Button) view.findViewById(R.id.btn_reset);
                    tv_msgcontent = (TextView) view.findViewById(R.id.tv_msgcontent);
                    tv_msgcontent.setText(""+msg.getMsg().getContent());
                    tv_msgcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
                    //取消点击事件
                    iv_msg_close.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            mMyDialog.dismiss();

                        }
                    });
                    btn_reset.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            closemsg();
                            mMyDialog.dismiss();

                        }
                    });
                    //关闭显示
                    btn_know.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            closemsg();
                            mMyDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Shows the loading dialog as a side effect of building the body, so calling this method is
     * what starts the spinner for post_qiandao. The uid is put in as an object rather than a
     * string.
     */
    private HashMap<String, Object> setqiandaoBody() {
        DialogUtils.showDialog(context);
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid",SharedPreferencesUtils.getUid(context));
        Log.e("body",body.toString());
        return body;
    }

    /**
     * Returns an empty body, because the check-in switch request needs no parameters.
     */
    private HashMap<String, Object> sethuodongBody() {
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }

    /**
     * Shows btn_qiandao only when the server code is "1". Gson reads untyped numbers as Double, so
     * re-serialising the Object body can turn 1 into 1.0, which is why "1.0" is accepted as well.
     * A non-success HTTP response leaves the button as it was.
     */
    public void post_qiandao_switch() {
        RetrofitFactory.getInstance().post_qiandaoswitch(sethuodongBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    DialogUtils.dismiss();
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    if (data.getCode().equals("1")||data.getCode().equals("1.0")) {
                        btn_qiandao.setVisibility(View.VISIBLE);
                    } else {
                        btn_qiandao.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }
    /**
     * Posts the check-in for the stored uid. Both callbacks dismiss the loading dialog that
     * setqiandaoBody showed. On code "1" or "1.0" a success dialog with fixed text is shown, and
     * any other code shows the server's msg as a toast.
     */
    public void post_qiandao() {
        RetrofitFactory.getInstance().post_qiandao(setqiandaoBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    if (data.getCode().equals("1")||data.getCode().equals("1.0")) {
                        View view = getLayoutInflater().inflate(R.layout.layout_show_twodelog, null);
                        MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts2, 0, 0, view, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        ImageView iv_msg_close = (ImageView) view.findViewById(R.id.iv_msg_close);
                        Button btn_know = (Button) view.findViewById(R.id.btn_know);
                        Button btn_reset = (Button) view.findViewById(R.id.btn_reset);
                        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                        tv_msg.setText("恭喜你签到成功！");
                        tv_msgcontent = (TextView) view.findViewById(R.id.tv_msgcontent);
                        tv_msgcontent.setText("示例商城在这里给大家拜年了，祝全体成员新年快乐！更祝您气运宏盛，抽到大奖。抽奖形式将在屏幕上进行，祝您使用愉快！");
                        tv_msgcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
                        //取消点击事件
                        iv_msg_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMyDialog.dismiss();

                            }
                        });
                        // In this dialog every control only dismisses it. Unlike the notice
                        // dialog, no button calls closemsg.
                        btn_reset.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMyDialog.dismiss();

                            }
                        });
                        //关闭显示
                        btn_know.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMyDialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.makeText(context, "" + data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

        /**
         * Builds the same uid and type "0" pair as setmsgBody, this time for sys_tongzhi_recode.
         */
        private HashMap<String, String> setclosemsgBody() {
        HashMap<String, String> body = new HashMap<>();

        body.put("uid", SharedPreferencesUtils.getUid(contexts2) + "");
        body.put("type","0");
        return body;
    }
    /**
     * Sends the record that the user dismissed the notice and shows a toast on success. Every
     * other outcome is silent.
     */
    private void closemsg() {
        APIUtil.getResult("sys_tongzhi_recode", setclosemsgBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.makeText(context, "你已关闭公告提示！" );
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }


    /**
     * Starts the banner auto-play with a 4000 ms delay between slides. banner is assigned in
     * setHeadView during onActivityCreated, which runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
        banner.setDelayTime(4000);
    }

    /**
     * Stops the banner auto-play while the fragment is not visible. onStart turns it back on.
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }




    /**
     * Left empty, unlike the other device callbacks below, which each show the same toast.
     */
    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onDeviceAddedSuccess() {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onDeviceAddedFailed(Integer errCode) {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onDeviceRemovedSuccess() {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onDeviceRemovedFailed(Integer errCode) {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onAPDeviceListChanged() {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onLanDeviceListChanged() {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onAddSubDeviceFailed(FunDevice funDevice, MsgContent msgContent) {
        ToastUtil.showText(context,"执行了");
    }

    @Override
    public void onAddSubDeviceSuccess(FunDevice funDevice, MsgContent msgContent) {
        ToastUtil.showText(context,"执行了");
    }



    @Override
    public void onDeviceWiFiConfigSetted(FunDevice funDevice) {
        ToastUtil.showText(context,"执行了");
    }
}
