/*
 * Shows a paged, location-based shop list for one category, under a horizontal row of categories
 * from the same section. The refresh listener, load-more listener, location callback and
 * getResult's callbacks share the paging state (page, number, allNumber) and the
 * isRefresh/isLoadMore flags. finishLoading resets those flags and stops the matching animations.
 * The first page loads at once with passed coordinates, or after the first successful location
 * fix. The app bar's scroll offset sets the toolbar's background alpha.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ClassRVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SecondClassBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopsBean;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.RecyclerViewUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Shops of one category, with the sibling categories in a row on top. Extras: "id" the category,
 * "name" its title, "lng"/"lat", and "ids" the section it belongs to (the poverty-relief section
 * "9" when absent, as for the categories of FBDFragment).
 */
public class SecondActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.tv_seach)
    TextView tv_seach;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_shopping_trolley)
    ImageView iv_shopping_trolley;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.rv_top_class)
    RecyclerView rv_top_class;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bezierCircleHeader)
    BezierCircleHeader bezierCircleHeader;

    /**
     * typeId keeps "9" unless an "ids" extra replaces it. It selects the category row and is sent
     * as type_id with each page request.
     */
    String id, name, typeId = "9";
    double lng, lat;
    /**
     * number is the page size and page is zero-based. allNumber is the total the server reports in
     * num, which the load-more check compares against.
     */
    int number = 10, page = 0, allNumber;
    /**
     * isRefresh makes the next successful reply clear the list first. isLoadMore makes a failed
     * reply roll page back.
     */
    boolean isRefresh, isLoadMore;
    SecondAdapter adapter;
    ClassRVHomeAdapter classAdapter;
    List<SecondInfo> secondInfoList = new ArrayList<>();
    List<IssueAllInfo> classList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        id = IntentUtils.getString(this, "id");
        name = IntentUtils.getString(this, "name");
        lng = IntentUtils.getDouble(this, "lng");
        lat = IntentUtils.getDouble(this, "lat");
        // Only a non-null "ids" extra replaces the default section.
        if (IntentUtils.getString(this, "ids") != null) {
            typeId = IntentUtils.getString(this, "ids");
        }
        tv_title.setText(name);
        iv_back.setOnClickListener(this);
        iv_shopping_trolley.setOnClickListener(this);
        tv_seach.setOnClickListener(this);
        bezierCircleHeader.setPrimaryColors(getResources().getColor(R.color.colorPrimary));

        ManageUtils.setHorizontalManage(rv_top_class, 1);
        classAdapter = new ClassRVHomeAdapter(classList);
        rv_top_class.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                openClass(classList.get(position));
            }
        });

        ManageUtils.setVerticalManage(rv_second, 1);
        adapter = new SecondAdapter(secondInfoList, 8);
        rv_second.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, and the flag clears the old rows when the reply
                // arrives.
                isRefresh = true;
                page = 0;
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Worked example: with number 10 and allNumber 25, page 0 gives 10 < 25 and loads
                // page 1. Page 1 gives 20 < 25 and loads page 2. Page 2 gives 30 ≥ 25 and stops
                // with the end toast.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getResult();
                    // isScorll is called with false here and with true in finishLoading, once the
                    // reply has been handled.
                    RecyclerViewUtils.isScorll(rv_second, false);
                } else {
                    // No request is sent on this branch, so the flag is cleared and load-more
                    // finishes immediately.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(SecondActivity.this, "已经到底了");
                }
            }
        });
        // The toolbar fades from transparent to the primary colour as the app bar collapses.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |offset| divided by the total scroll range. With a range of 300
                // and an offset of -150 it is 0.5, which halves the primary colour's alpha. Fully
                // expanded gives 0, a transparent toolbar.
                rl_toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
        // The category row loads whether or not coordinates are known yet.
        getClassResult();
        // Without coordinates from the caller the first page waits for a location fix.
        if (lat == 0.0 && lng == 0.0) {
            initMap();
        } else {
            getResult();
        }
    }

    private void initMap() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means a usable fix. Every successful callback resets to page 0 and
                // replaces the list.
                if (aMapLocation.getErrorCode() == 0) {
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    isRefresh = true;
                    page = 0;
                    getResult();
                } else {
                    // A failed fix is only logged and no request is sent. The list stays empty
                    // until a later successful fix or a manual refresh.
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * Same targets as the category rows of FBDFragment: attributes 9 opens this screen again for
     * that category, 2 opens the shop list.
     */
    private void openClass(IssueAllInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("id", info.getId());
        bundle.putString("name", info.getName());
        // Current coordinates are passed on, so a reopened SecondActivity gets non-zero
        // coordinates and skips the location wait.
        bundle.putDouble("lng", lng);
        bundle.putDouble("lat", lat);
        if (info.getAttributes() == 9) {
            // Carries the current section so the new screen loads the same sibling row.
            bundle.putString("ids", typeId);
            IntentUtils.startActivity(SecondActivity.class, bundle);
        } else if (info.getAttributes() == 2) {
            // Attribute values other than 9 and 2 open nothing.
            IntentUtils.startActivity(SDActivity.class, bundle);
        }
    }

    private void getClassResult() {
        HashMap<String, String> body = new HashMap<>();
        // The category row is requested for the section held in typeId.
        body.put("type", typeId);
        APIUtil.getResult("secondimg", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                SecondClassBean secondClassBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SecondClassBean>() {
                }.getType());
                // Rebuilt from scratch on each reply. Rows are created from each entry's id, img,
                // content and attributes.
                classList.clear();
                for (int i = 0; i < secondClassBean.getMsg().size(); i++) {
                    classList.add(new IssueAllInfo(secondClassBean.getMsg().get(i).getId(), secondClassBean.getMsg().get(i).getImg(),
                            secondClassBean.getMsg().get(i).getContent(), secondClassBean.getMsg().get(i).getAttributes()));
                }
                classAdapter.notifyDataSetChanged();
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
     * Reads page, lat and lng at call time, so callers set page before calling getResult.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "nearby");
        body.put("type_id", typeId);
        body.put("number", number + "");
        body.put("page", page + "");
        body.put("type", "2");
        // Both the section (type_id) and this category's id (typeid) are sent.
        body.put("typeid", id);
        body.put("lng", lng + "");
        body.put("lat", lat + "");
        return body;
    }

    private void getResult() {
        APIUtil.getResult("secondary_classification", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Only a refresh clears the list; a load-more reply appends to it.
                if (isRefresh) {
                    secondInfoList.clear();
                }
                ShopsBean shopsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopsBean>() {
                }.getType());
                // Rows are added, and allNumber is updated, only when the page has entries and num
                // is non-empty. An empty page leaves the previous total in place.
                if (shopsBean.getMsg().size() > 0 && shopsBean.getNum() != null && shopsBean.getNum().length() > 0) {
                    allNumber = Integer.parseInt(shopsBean.getNum());
                    for (int i = 0; i < shopsBean.getMsg().size(); i++) {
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
                }
                // The adapter is notified before the animations finish, so new rows are in place
                // when loading ends.
                adapter.notifyDataSetChanged();
                finishLoading();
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
     * Undoes the increment from the load-more listener, so the next attempt asks for the same
     * page. For example, a load of page 2 that fails sets page back to 1.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            page--;
        }
        finishLoading();
    }

    /**
     * Each running animation is stopped with a 1000 ms delay and its flag reset. If neither flag
     * is set, only scrolling is turned back on.
     */
    private void finishLoading() {
        if (isLoadMore) {
            isLoadMore = false;
            smartRefreshLayout.finishLoadMore(1000);
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(1000);
        }
        RecyclerViewUtils.isScorll(rv_second, true);
    }

    /**
     * Scales only the alpha channel and keeps RGB. Alpha 255 with fraction 0.5 gives 127.5, which
     * the int cast truncates to 127.
     */
    public int changeAlpha(int color, float fraction) {
        return Color.argb((int) (Color.alpha(color) * fraction), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shopping_trolley:
                Bundle bundle = new Bundle();
                // Asks MainActivity for index 3.
                bundle.putInt("index", 3);
                IntentUtils.startActivity(MainActivity.class, bundle);
                break;
            case R.id.tv_seach:
                Bundle bundle1 = new Bundle();
                // The search screen receives a hint built from the category name, plus the section
                // id.
                bundle1.putString("hint", "搜索" + name);
                bundle1.putString("type_id", typeId);
                IntentUtils.startActivity(SearchXActivity.class, bundle1);
                break;
        }
    }
}
