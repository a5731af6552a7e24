/*
 * Builds a shop-listing home screen: a collapsing toolbar with a search box, a header with a
 * banner, a hero image and category tiles, and a paged list of shops fetched from the server.
 * onActivityCreated starts location, wires the views and requests banner, category and shop data,
 * and the first shop request comes from initMap's location callback once a fix succeeds. The list
 * state is shared by the tab, pull-to-refresh, load-more and location handlers: secondInfoList,
 * page, actiontype, lat, lng, allNumber and the isRefresh and isLoadMore flags. Each handler sets
 * page and clears or keeps the list before calling getResult, which builds its request from those
 * fields. Category taps open one of three activities, chosen by the tile's id and attributes. App
 * bar scrolling scales and moves the search box and fades in the toolbar colour, and list
 * scrolling shows or hides a pinned category row.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ClassRVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BannersBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SecondBannerBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SecondClassBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopsBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SDActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SearchXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondMoreActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.RecyclerViewUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Listens for clicks on its own toolbar views through onClick, and receives shop-item taps through
 * onViewClick from the list adapter.
 */
public class FBDFragment extends Fragment implements View.OnClickListener, BaseViewHolder.OnViewClickListener {

    @BindView(R.id.iv_saoyixao)
    ImageView iv_saoyixao;
    @BindView(R.id.rv_top_class)
    RecyclerView rv_top_class;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.iv_shopping_trolley)
    ImageView iv_shopping_trolley;
    /**
     * Replaced inside setHead, so once initData has run it refers to the adapter created there,
     * not to the one created first in initData.
     */
    ClassRVHomeAdapter classRVHomeAdapter;
    Gson gson = new Gson();
    List<IssueAllInfo> classList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_seach)
    TextView tv_seach;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    /**
     * Set only at the end of onActivityCreated, after initView, and read later by the load-more
     * toast.
     */
    Context context;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Ratio of the search box's centring travel to the app bar's collapsible height, computed once
     * in the offset listener and multiplied by the offset to move the box.
     */
    private float mTitleScale;
    /**
     * Zero means the search box has not been measured yet; the offset listener keeps retrying
     * until it reads a non-zero height.
     */
    private float mSelfHeight = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bezierCircleHeader)
    BezierCircleHeader bezierCircleHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field is used, and every later setup step
        // reads those fields.
        View view = inflater.inflate(R.layout.fragment_fbd, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts a location request that only stores coordinates; the listing refresh is left to
        // the listener that initView registers through initMap.
        initMap2();
        initView();
        getBannerResult();
        context = getActivity();
    }

    /**
     * Header views must exist before the scroll listener reads headView, so initData runs before
     * recyclerViewScrollListener.
     */
    private void initView() {
        secondInfoList.clear();
        tv_title.setText("扶贫超市");
        initData();
        recyclerViewScrollListener();
        scollTopListener();
        iv_saoyixao.setOnClickListener(this);
        iv_shopping_trolley.setOnClickListener(this);
        tv_seach.setOnClickListener(this);
        initMap();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and empties the list, so getResult's success path
                // refills from scratch and closes the refresh indicator when it sees isRefresh.
                isRefresh = true;
                page = 0;
                initMap2();
                secondInfoList.clear();
                headerAndFooterWrapper.notifyDataSetChanged();
                getResult();
                RecyclerViewUtils.isScorll(rv_second,false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag tells getResult's success path or finishOnFail to close the load-more
                // indicator; on failure finishOnFail also steps page back.
                isLoadMore = true;
                // Another page exists while fewer than allNumber rows are loaded. For example, 25
                // rows at 10 per page give pages 0 to 2 before the bottom toast shows, 20 rows
                // give pages 0 and 1.
                if ((page+1)*number < allNumber){
                    page++;
                    getResult();
                    RecyclerViewUtils.isScorll(rv_second,false);
                }else {
                    // Clears the flag itself, since no request is sent and getResult will not
                    // reset it.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context,"已经到底了");
                }
            }
        });
        // Gives the pull-to-refresh header the same primary colour the toolbar fades to.
        bezierCircleHeader.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        scollTopListener();
    }

    private void initData(){

        // The adapter created here is discarded when setHead, called a few lines below, assigns a
        // new one to the same field.
        classRVHomeAdapter = new ClassRVHomeAdapter(classList);

        ManageUtils.setVerticalManage(rv_second,1);
        adapter = new SecondAdapter(secondInfoList,8);
        // The wrapper places three header rows ahead of the shop items, in the order they are
        // added: banner and category header, the section title, then the tab bar.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(setHead());
        headerAndFooterWrapper.addHeaderView(setText());
        headerAndFooterWrapper.addHeaderView(setTabLayout());
        rv_second.setAdapter(headerAndFooterWrapper);

        ManageUtils.setHorizontalManage(rv_top_class,1);
        // Because setHead has already replaced classRVHomeAdapter, this pinned row and the
        // header's category grid share one adapter over classList, so a single notify or click
        // listener covers both.
        rv_top_class.setAdapter(classRVHomeAdapter);
        getHFClass();
        getBannerClass();

        adapter.setOnItemClickListener(this);
        classRVHomeAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Kept in the typeid field, but setBody sends a literal "0" for typeid and does
                // not read this field.
                typeid = classList.get(position).getId();
                // An id of "-1" marks the synthetic "all categories" tile that getHFClass appends
                // when there are more than ten categories; it opens the full list from
                // allClassList.
                if (typeid.equals("-1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("allClassList", (Serializable) allClassList);
                    bundle.putDouble("lng",lng);
                    bundle.putDouble("lat",lat);
                    IntentUtils.startActivity(SecondMoreActivity.class, bundle);
                } else if (classList.get(position).getAttributes() == 9) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("attributes",9);
                    bundle.putString("id", classList.get(position).getId());
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng",lng);
                    bundle.putDouble("lat",lat);
                    IntentUtils.startActivity(SecondActivity.class, bundle);
                }
                else if (classList.get(position).getAttributes() == 2){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", classList.get(position).getId());
                    bundle.putString("name", classList.get(position).getName());
                    bundle.putDouble("lng",lng);
                    bundle.putDouble("lat",lat);
                    IntentUtils.startActivity(SDActivity.class, bundle);
                }
            }
        });
    }
    /**
     * Both stay 0.0 until a location fix succeeds, so a request sent before then carries "0.0" for
     * lng and lat.
     */
    double lat,lng;
    /**
     * Each successful fix stores the coordinates, empties the list and calls getResult, keeping
     * the current page and actiontype.
     */
    private void initMap(){
        MapUtil.init(getContext(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0){
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    secondInfoList.clear();
                    headerAndFooterWrapper.notifyDataSetChanged();
                    // The only call that requests shops at startup, so the list stays empty until
                    // a fix succeeds or the user refreshes or switches tab.
                    getResult();
                }else {
                    // 定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }
    /**
     * Updates only the coordinates and never reloads the list; onActivityCreated and the refresh
     * handler rely on this.
     */
    private void initMap2(){
        MapUtil.init(getContext(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0){
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                }else {
                    // 定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    View headView;
    /**
     * Running total of vertical scroll on rv_second, summed from each dy delta.
     */
    int y = 0;
    private void recyclerViewScrollListener() {
        rv_second.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
                // Shows the pinned category row once the list has scrolled within 96dp of the end
                // of the first header. For example, a 900px header at 3px per dp gives a threshold
                // of 900 - 288 = 612px.
                if (y > headView.getHeight() - DensityUtil.dip2px(getContext(), 96)) {
                    rv_top_class.setVisibility(View.VISIBLE);
                } else {
                    rv_top_class.setVisibility(View.GONE);
                }
            }
        });
    }

    private ImageView iv_head_image;
    private RecyclerView rv_second_class;

    /**
     * Inflates the first list header and stores headView, banner, iv_head_image and
     * rv_second_class in fields that the scroll listener, getBannerResult and getBannerClass use
     * later.
     */
    private View setHead() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_fupingdian, rv_second, false);
        iv_head_image = (ImageView) headView.findViewById(R.id.iv_head_image);
        banner = (Banner) headView.findViewById(R.id.banners);
        rv_second_class = (RecyclerView) headView.findViewById(R.id.rv_second_class);

        // Integer division runs before the multiply, so a 1080px screen gives 1080/3*2 = 720px, a
        // 3:2 banner.
        int height = WindowManagerUtils.getWidth(getContext())/3*2;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        banner.setLayoutParams(params);

        // The banner is given BannersBean objects instead of URLs, so the loader casts each one
        // back and loads its img with Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context).load(bannersBean.getImg()).into(imageView);
            }
        });
        // Two horizontal rows, so category tiles fill two lines and scroll sideways.
        StaggeredGridLayoutManager staggered2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        rv_second_class.setLayoutManager(staggered2);

        classRVHomeAdapter = new ClassRVHomeAdapter(classList);
        rv_second_class.setAdapter(classRVHomeAdapter);
        return headView;
    }

    /**
     * Second header row, a fixed section title for the nearby-shops list.
     */
    private View setText() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_text, rv_second, false);
        TextView tv_text = (TextView) headView.findViewById(R.id.tv_text);
        tv_text.setText("附近商家");
        return headView;
    }

    SecondAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Third header row; switching tabs reloads the shop list from page 0 with a new actiontype.
     */
    private View setTabLayout() {
        View tabLayout = LayoutInflater.from(getContext()).inflate(R.layout.table_layout, rv_second, false);
        TabLayout tab_layout = (TabLayout) tabLayout.findViewById(R.id.tab_layout);
        // Tab order matters, because onTabSelected treats index 0 as "nearby" and any other tab as
        // "all".
        String[] stp = new String[]{"附近","全部"
        };
        for (int i = 0; i < stp.length; i++) {
            tab_layout.addTab(tab_layout.newTab().setText(stp[i]));
        }
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab_layout.getTabAt(0).isSelected()) {
                    actiontype = "nearby";
                } else {
                    actiontype = "all";
                }
                ((StaggeredGridLayoutManager) rv_second.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                page = 0;
                secondInfoList.clear();
                headerAndFooterWrapper.notifyDataSetChanged();
                getResult();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return tabLayout;
    }

    /**
     * Holds the shop rows that back SecondAdapter; it is cleared on refresh, tab change and
     * location fix, and appended to on each page.
     */
    List<SecondInfo> secondInfoList = new ArrayList<>();
    String actiontype = "nearby";
    Banner banner;
    /**
     * Category type sent as "type" to the banner and category endpoints and as "type_id" to the
     * shop endpoint; the search click passes the same "9".
     */
    String id = "9";

    private HashMap<String, String> setBannerBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", id);
        return body;
    }

    private HashMap<String, String> setClassBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", id);
        return body;
    }

    /**
     * Loads the hero image above the categories; only the first entry of the response's msg list
     * is shown.
     */
    private void getBannerClass() {
        APIUtil.getResult("second_img", setBannerBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("getBannerClass", gson.toJson(response.body()));
                SecondBannerBean secondBannerBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SecondBannerBean>() {
                }.getType());
                if (secondBannerBean.getMsg().size() != 0) {
                    Log.e("load", secondBannerBean.getMsg().get(0).getImg());

                    // The application context ties the Glide request to the app rather than to
                    // this fragment, and the placeholder stays in place when loading fails.
                    Glide.with(MyApplication.getContext()).load(secondBannerBean.getMsg().get(0).getImg())
                            .error(R.mipmap.one)
                            .placeholder(R.mipmap.one)
                            .into(new SimpleTarget<GlideDrawable>(){

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            iv_head_image.setImageDrawable(resource);
                        }
                    });
                }
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("getBannerClass1", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("getBannerClass2", "zhixing");
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("getBannerClass3", "zhixing");
            }
        });
    }

    List<IssueAllInfo> allClassList = new ArrayList<>();

    /**
     * Builds classList for the category rows and adds every category whose attributes is not 4 to
     * allClassList, which the "all categories" screen receives.
     */
    private void getHFClass() {
        APIUtil.getResult("secondimg", setClassBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                SecondClassBean secondClassBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SecondClassBean>() {
                }.getType());
                Log.e("secondimg", gson.toJson(secondClassBean));
                if (secondClassBean.getMsg().size() != 0) {
                    classList.clear();
                    for (int i = 0; i < secondClassBean.getMsg().size(); i++) {
                            IssueAllInfo issueAllInfo = new IssueAllInfo(secondClassBean.getMsg().get(i).getId(),
                                    secondClassBean.getMsg().get(i).getImg(), secondClassBean.getMsg().get(i).getContent(), secondClassBean.getMsg().get(i).getAttributes());
                            // With more than ten categories, only the first nine are shown and a
                            // "-1" tile takes the tenth slot; for example, 12 entries give 9 real
                            // tiles plus the more tile. With exactly ten, all ten are shown.
                            if (secondClassBean.getMsg().size() > 10) {
                                if (i < 9) {
                                    classList.add(issueAllInfo);
                                } else if (i == 9) {
                                    IssueAllInfo issueAllInfo1 = new IssueAllInfo("-1", R.drawable.more, "全部分类");
                                    classList.add(issueAllInfo1);
                                }
                            } else {
                                classList.add(issueAllInfo);
                            }
                            // Runs for every category, including those past the ninth that are not
                            // shown as tiles. allClassList is appended to here but never cleared.
                            if (issueAllInfo.getAttributes() != 4) {
                                allClassList.add(issueAllInfo);
                            }
                        }
                    // Notifies the shared adapter, so both the header grid and the pinned row
                    // update.
                    classRVHomeAdapter.notifyDataSetChanged();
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
     * Paging and query parameters read by setBody: number is the page size and page is a
     * zero-based index.
     */
    String type = "2";
    int number = 10;
    int page = 0;
    String typeid = "0";

    /**
     * Builds a fresh request body from the current fields, so callers must set page, actiontype
     * and coordinates before getResult.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("type_id", id);
        body.put("number", number + "");
        body.put("page", page + "");
        body.put("type", type);
        body.put("typeid", "0");
        body.put("lng",lng+"");
        body.put("lat",lat+"");
        Log.e("bodyssss",body.toString()+"");
        return body;
    }

    /**
     * Total number of shops on the server, parsed from the response's num and compared against
     * (page+1)*number in onLoadMore.
     */
    int allNumber;
    boolean isLoadMore,isRefresh;
    /**
     * Sends the page request and, on success, appends rows without clearing, so callers that want
     * a fresh list clear secondInfoList first.
     */
    private void getResult() {
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("secondary_classification", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                Log.e("secondary", gson.toJson(response.body()));

                ShopsBean shopsBean = gson.fromJson(gson.toJson(response.body()),new TypeToken<ShopsBean>(){}.getType());
                // An empty page, or a missing num, leaves both the list and allNumber unchanged,
                // but the indicator handling below still runs.
                if (shopsBean.getMsg().size()>0 && shopsBean.getNum()!= null && shopsBean.getNum().length()>0 ){
                    allNumber = Integer.parseInt(shopsBean.getNum());

                    for (int i = 0;i<shopsBean.getMsg().size();i++){
                        SecondInfo secondInfo = new SecondInfo.Builder()
                                .setId(shopsBean.getMsg().get(i).getId())
                                .setName(shopsBean.getMsg().get(i).getShopname())
                                .setUrl(shopsBean.getMsg().get(i).getImg1())
                                .setPf(shopsBean.getMsg().get(i).getScore())
                                .setJuli(shopsBean.getMsg().get(i).getMi())
                                .setAddress(shopsBean.getMsg().get(i).getAddress())
                                .build();
                        secondInfoList.add(secondInfo);
                    }

                    headerAndFooterWrapper.notifyDataSetChanged();
                }
                // Each flag is cleared here so that a later request started by a location fix or
                // tab change does not close an indicator that is not open; finishing after 1000 ms
                // keeps the animation visible.
                if (isLoadMore){
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    RecyclerViewUtils.isScorll(rv_second,true);
                }
                if (isRefresh){
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                    RecyclerViewUtils.isScorll(rv_second,true);
                }
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("secondary", gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("secondary", String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("secondary", String.valueOf(e.getMessage()));
                finishOnFail();
            }
        });
    }

    /**
     * Closes whichever indicator is open and, for load-more, steps page back so the next pull asks
     * for the same page again.
     */
    private void finishOnFail() {
        if (isLoadMore){
            isLoadMore = false;
            // Undoes the increment made in onLoadMore, for example from 2 back to 1.
            page--;
            smartRefreshLayout.finishLoadMore();
            RecyclerViewUtils.isScorll(rv_second,true);
        }
        if (isRefresh){
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
            RecyclerViewUtils.isScorll(rv_second,true);
        }
    }

    List<BannersBean> bannersBeanList = new ArrayList<>();

    /**
     * Banner request body; its type "12" is separate from the category id used by the other
     * bodies.
     */
    private HashMap<String, String> setBannerBean() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", "12");
        return body;
    }

    private void getBannerResult() {
        APIUtil.getResult("index_banner", setBannerBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("banner", gson.toJson(response.body()));
                String msg = null;
                try {
                    // Reads the msg array out of the raw body as a string, then parses it into
                    // banner beans; only a JSONException is caught, and it leaves the banner
                    // unchanged.
                    msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    bannersBeanList = gson.fromJson(msg, new TypeToken<List<BannersBean>>() {
                    }.getType());
                    // banner.start lays out the new images; autoplay itself is started and stopped
                    // in onStart and onStop.
                    banner.setImages(bannersBeanList);
                    banner.start();
                } catch (JSONException e1) {
                    e1.printStackTrace();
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
     * Autoplay follows the fragment's visible lifecycle: it starts here and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
        // Sets a delay of 3000 between slides, applied after autoplay has started.
        banner.setDelayTime(3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Shop-item taps from SecondAdapter arrive here; the handler is empty, so they do nothing on
     * this screen.
     */
    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_saoyixao:
                ((MainActivity) getContext()).startActivityForResult(new Intent(getContext(), CaptureActivity.class), 1);
                break;
            case R.id.iv_shopping_trolley:
                Bundle bundle = new Bundle();
                // Reopens MainActivity with index 3, whose handling is left to MainActivity.
                bundle.putInt("index", 3);
                IntentUtils.startActivity(MainActivity.class, bundle);
                break;
            case R.id.tv_seach:
                Bundle bundle1 = new Bundle();
                bundle1.putString("hint",getString(R.string.hint_fpd));
                // Search uses the same category type "9" as id, so search results stay within this
                // section.
                bundle1.putString("type_id","9");
                IntentUtils.startActivity(SearchXActivity.class,bundle1);
                break;
        }
    }


    /**
     * Called twice from initView, so two identical offset listeners are registered; both perform
     * the same writes.
     */
    private void scollTopListener() {
        final float toolbarHeight = getResources().getDimension(R.dimen.toolbarheight);//toolbar的高度
        final float initHeight = getResources().getDimension(R.dimen.appbarheight);//AppBar的初始高度
        final float startWidth = WindowManagerUtils.getWidth(getContext()) - getResources().getDimension(R.dimen.appbarheight) * 2;//title的初始宽度
        final float endWidth = WindowManagerUtils.getWidth(getContext()) - getResources().getDimension(R.dimen.appbarheight) * 2 - getResources().getDimension(R.dimen.toolbarLeftImage) * 2;//title最终的宽度


        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Measures the search box only after layout, when its height is no longer zero,
                // and caches the centring ratio.
                if (mSelfHeight == 0) {
                    //获取搜索框自身高度，设置titleView垂直位移的时候 居中
                    mSelfHeight = tv_seach.getHeight();
                    //得到：titleView距顶部的高度 + （自身的高度 - toolbar高度）/2,即title居中时，还需要往移动的高度
                    float distanceTitle = tv_seach.getTop() + (mSelfHeight - toolbarHeight) / 2f;
                    //得到：居中需要滑动的高度 / 初始状态下需要滑动的高度（remove toolbarHeight）
                    mTitleScale = distanceTitle / (initHeight - toolbarHeight);
                }
                //(滑动的距离 / (初始高度 - toolbarHeight)) * (1 - （最终宽度/初始宽度）)
                float scaleRate = (1 + verticalOffset / (initHeight - toolbarHeight) * (1 - (endWidth / startWidth)));
                //设置TitleView 缩放
                tv_seach.setScaleX(scaleRate);
                tv_seach.setScaleY(scaleRate);
                //Y方向位移
                tv_seach.setTranslationY(mTitleScale * verticalOffset);
                // Background alpha follows how far the bar has collapsed: transparent at offset 0
                // and the primary colour's own alpha at full collapse.
                rl_toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
            }
        });


    }


    /**
     * Keeps the RGB channels and scales only the alpha by the fraction.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The cast truncates, so alpha 255 at fraction 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
