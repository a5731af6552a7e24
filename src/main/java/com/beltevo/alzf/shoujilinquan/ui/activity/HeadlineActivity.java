/*
 * Shows a paged news feed under a header that holds a banner carousel, a marquee line and a
 * category TabLayout. At startup it requests the banner items ("headlines_head") and the category
 * list ("headlines_type"). The feed itself ("mall_headlines") is only requested from tab
 * selection, pull-to-refresh and load-more. These three paths share headines_type, page,
 * isLoadMore and isRefresh. requestSeq makes sure only the newest feed request updates the list
 * and closes the refresh or load-more indicators.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HeadlineAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HeadTypeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HeadlineBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HeadlineHeadBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HeadlineInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MarqueeTextView;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HeadlineActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_headline)
    RecyclerView rv_headline;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Replaced as a whole by each banner response; a banner click position indexes into it.
     */
    List<HeadlineHeadBean> bannersBeanList = new ArrayList<>();
    List<HeadlineInfo> headlineInfoList = new ArrayList<>();
    /**
     * Replaced by the parsed category list; a tab's position is used directly as an index into it,
     * which relies on setTabLayout adding tabs in list order.
     */
    List<HeadTypeBean> headTypeBeanList = new ArrayList<>();

    HeadlineAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    private ImageView iv_image;
    private MarqueeTextView marquee;
    RelativeLayout rl_title2;
    Banner banner;
    /**
     * Category sent with each feed request; "0" is used for the first tab whatever that tab's id
     * is.
     */
    String headines_type = "0";
    /**
     * Zero-based page index; it is reset to 0 on tab change and refresh, and rolled back by
     * finishOnFail when a load-more fails.
     */
    int page = 0;
    /**
     * pageTotal from the last feed response, compared with page to decide whether load-more may
     * run.
     */
    int sumnumber = 0;
    Gson gson = new Gson();
    /**
     * isLoadMore and isRefresh record which gesture started the pending request, so its success or
     * failure closes the matching indicator and only a failed load-more rolls page back.
     */
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * Incremented by each getResult call; a callback whose captured sequence no longer matches
     * belongs to a superseded request and is ignored.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headline);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("临泉头条")
                .setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightTitleText("浏览历史").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrowsingHistoryActivity.class);
            }
        });

        getHeadResult();
        getHeadTypeResult();
        headines_type = "0";
        ManageUtils.setVerticalManage(rv_headline, 1);
        adapter = new HeadlineAdapter(headlineInfoList);
        // The wrapper puts the inflated header in the first row, so data changes are notified on
        // the wrapper, which is the adapter the RecyclerView holds.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_headline.setAdapter(headerAndFooterWrapper);


        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every branch for positions other than 0 hides the title row, clears the list,
                // sets headines_type to the selected tab's id and requests page 0. Position 0
                // shows the title row and requests type "0".
                if (tab.getPosition() != 0) {
                    //设置每个相对应的请求类型
                    if (headTypeBeanList.get(tab.getPosition()).getId().equals("10")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "10";
                        page = 0;
                        getResult();
                    } else if (headTypeBeanList.get(tab.getPosition()).getId().equals("2")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "2";
                        page = 0;
                        getResult();
                    } else if (headTypeBeanList.get(tab.getPosition()).getId().equals("9")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "9";
                        page = 0;
                        getResult();
                    } else if (headTypeBeanList.get(tab.getPosition()).getId().equals("1")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "1";
                        page = 0;
                        getResult();
                    } else if (headTypeBeanList.get(tab.getPosition()).getId().equals("7")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "7";
                        page = 0;
                        getResult();
                    } else if (headTypeBeanList.get(tab.getPosition()).getId().equals("8")) {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = "8";
                        page = 0;
                        getResult();
                    } else {
                        rl_title2.setVisibility(View.GONE);
                        headlineInfoList.clear();
                        headines_type = headTypeBeanList.get(tab.getPosition()).getId() + "";
                        page = 0;
                        getResult();

                    }
                    Log.e("head1", headTypeBeanList.get(tab.getPosition() - 1).getId() + "========" + headTypeBeanList.get(tab.getPosition() - 1).getName());
                } else {
                    rl_title2.setVisibility(View.VISIBLE);
                    headlineInfoList.clear();
                    headines_type = "0";
                    page = 0;
                    getResult();
                }
                // Reset after switching tabs so the callbacks of the new page-0 request are not
                // handled as a load-more; otherwise a failure would make finishOnFail take page
                // from 0 to -1.
                isLoadMore = false;
                // Notified immediately so the cleared list shows as empty until the new page
                // arrives.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh keeps the current headines_type. The list is only cleared when the
                // response succeeds, so a failed refresh leaves the old items in place.
                isRefresh = true;
                page = 0;
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with sumnumber 3 and page 2, page becomes 3 and is requested; the next
                // load-more finds 3 > 3 false and shows the end-of-list toast instead.
                if (sumnumber > page) {
                    isLoadMore = true;
                    page++;
                    getResult();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(HeadlineActivity.this, "已经到底啦");
                }


            }
        });
    }

    //在头部布局添加头条资讯布局
    private View setHeadView() {
        // Inflated against rv_headline without attaching, so it gets RecyclerView layout params
        // and the wrapper adds it as a row.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_headline, rv_headline, false);
        iv_image = (ImageView) headView.findViewById(R.id.iv_image);
        marquee = (MarqueeTextView) headView.findViewById(R.id.marquee);
        // These header views are kept in fields because the tab listener and the banner/marquee
        // response later update them.
        rl_title2 = (RelativeLayout) headView.findViewById(R.id.rl_title2);
        marquee.setMarqueeEnable(true);

        banner = (Banner) headView.findViewById(R.id.banners);


        //设置banner图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                HeadlineHeadBean bannersBean = (HeadlineHeadBean) path;
                Glide.with(context).load(bannersBean.getImg()).into(imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转详情,传值
                Intent intent = new Intent(HeadlineActivity.this, NotificationContentActivity.class);
                // The detail screen gets the fixed type "123" and the banner's info id as a
                // string.
                intent.putExtra("newstype", "123");
                intent.putExtra("newsid", "" + bannersBeanList.get(position).getInfo_id());
                startActivity(intent);
            }
        });

        return headView;
    }

    //设置tabLayout
    private void setTabLayout() {
        // One tab is appended per category in list order, so tab position i matches
        // headTypeBeanList index i.
        for (int i = 0; i < headTypeBeanList.size(); i++) {
            tab_layout.addTab(tab_layout.newTab().setText(headTypeBeanList.get(i).getName()));
            Log.e("head2", headTypeBeanList.get(i).getId() + "=====" + headTypeBeanList.get(i).getName());
            Log.e("headsize", headTypeBeanList.size() + "");
        }
    }

    private void getHeadTypeResult() {
        APIUtil.getResult("headlines_type", new HashMap<>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("headlines_type", gson.toJson(response.body()));
                try {
                    // The body is re-serialized to JSON. getString("msg") returns the category
                    // array's JSON text, which Gson then parses into the list; a missing "msg"
                    // throws JSONException and no tabs are added.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String m = jsonObject.getString("msg");
                    headTypeBeanList = gson.fromJson(m, new TypeToken<List<HeadTypeBean>>() {
                    }.getType());

                    setTabLayout();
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

    private void getHeadResult() {
        APIUtil.getResult("headlines_head", new HashMap<>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String m = jsonObject.getString("msg");
                    bannersBeanList = gson.fromJson(m, new TypeToken<List<HeadlineHeadBean>>() {
                    }.getType());
                    // The banner restarts with the new list, and the marquee shows the first
                    // item's content only when at least one item came back.
                    banner.setImages(bannersBeanList);
                    banner.start();
                    if (!bannersBeanList.isEmpty()) {
                        marquee.setText(bannersBeanList.get(0).getContent());
                    }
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
     * Builds the feed request from the current headines_type and page, so these fields must be set
     * before getResult is called.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("headines_type", headines_type + "");
        body.put("page", page + "");
        Log.e("head3", body.toString() + "");
        return body;
    }

    private void getResult() {
        // Captures this request's sequence number. A tab switch, refresh or load-more issued
        // before this response arrives makes its callbacks do nothing.
        final int seq = ++requestSeq;
        APIUtil.getResult("mall_headlines", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("mall_headlines" + gson.toJson(response.body()));
                if (seq != requestSeq) {
                    return;
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // The load-more indicator closes after a 1000 ms delay.
                    smartRefreshLayout.finishLoadMore(1000);
                }

                if (isRefresh) {
                    // Clearing here, only on success, makes the refreshed first page replace the
                    // list instead of being appended to it.
                    headlineInfoList.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                }

                HeadlineInfo headlineInfo;
                HeadlineBean headlineBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HeadlineBean>() {
                }.getType());
                // Updated on every response, so the load-more limit follows the currently selected
                // category.
                sumnumber = headlineBean.getPageTotal();
                // An empty page adds nothing but still notifies, which leaves any cleared list
                // empty.
                if (headlineBean.getMsg().size() != 0) {
                    for (int i = 0; i < headlineBean.getMsg().size(); i++) {
                        headlineInfo = new HeadlineInfo();
                        headlineInfo.setHeadlineid(headlineBean.getMsg().get(i).getId());
                        headlineInfo.setTime(headlineBean.getMsg().get(i).getAdd_time());
                        headlineInfo.setUrl(headlineBean.getMsg().get(i).getImg1());
                        headlineInfo.setTitle(headlineBean.getMsg().get(i).getTitle());
                        headlineInfo.setContent(headlineBean.getMsg().get(i).getContent());
                        headlineInfo.setWww(headlineBean.getMsg().get(i).getWww());
                        headlineInfo.setRead_count(headlineBean.getMsg().get(i).getRead_count());
                        headlineInfo.setCount_evaluate(headlineBean.getMsg().get(i).getCount_evaluate());
                        headlineInfo.setImg1(headlineBean.getMsg().get(i).getImg1());
                        headlineInfo.setImg2(headlineBean.getMsg().get(i).getImg2());
                        headlineInfo.setImg3(headlineBean.getMsg().get(i).getImg3());
                        headlineInfo.setMore_img(headlineBean.getMsg().get(i).getMore_img());
                        headlineInfoList.add(headlineInfo);
                    }
                }

                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                LogUtil.e("mall_headlines" + gson.toJson(response.body()));
                // Only the newest request may close the indicators and roll back page.
                if (seq == requestSeq) finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("mall_headlines" + t.getMessage());
                if (seq == requestSeq) finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                if (seq == requestSeq) finishOnFail();
            }
        });
    }

    /**
     * Undoes a failed load-more: page goes back, for example from 2 to 1, so the next attempt
     * requests the same page again. Whichever indicator is open is then closed.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
    }

    //设置轮播开始
    @Override
    public void onStart() {
        // Banner autoplay runs only while the activity is started; it begins here with a 3000 ms
        // interval and stops in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
        //设置轮播间隔时间
        banner.setDelayTime(3000);
    }

    //设置轮播停止
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
