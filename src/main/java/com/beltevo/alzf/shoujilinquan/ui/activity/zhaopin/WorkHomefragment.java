/*
 * Builds a job-home screen whose scrolling list shows recommended positions loaded page by page,
 * under a header that holds an image banner, three sideways strips (companies, hot position types,
 * recommended people) and three count labels. initView starts independent async requests that each
 * fill one list or widget when they answer, then joins the paged list and the header through a
 * HeaderAndFooterWrapper. Pull-to-refresh and load-more set the isRefresh or isLoadMore flag and
 * move page before calling getLike, whose callbacks read those flags to decide whether to clear
 * rows, which spinner to stop, and whether to roll page back.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.FamousQiyeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianPersonAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.entity.FamousQiyeEntity;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.ZhiweiTypeEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BannersBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CountSumBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MingqiBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianPersonBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianZhiweiBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ZhiweiTypeBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkHomefragment extends Fragment implements View.OnClickListener {



    /**
     * Total row count reported by the last getLike response (its num field), compared against the
     * loaded rows by the load-more check; it stays 0 until the first response arrives.
     */
    int allNumber;
    /**
     * Set by the refresh listener and cleared by whichever getLike callback runs next, telling it
     * to clear homeInfoList and stop the refresh spinner.
     */
    boolean isRefresh;
    /**
     * Set by the load-more listener and cleared by the next getLike callback, or by finishOnFail,
     * which also rolls page back by one while it is set.
     */
    boolean isLoadMore;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    TuijianZhiweiAdapter homeAdapter;
    Context context;
    /**
     * Rows of the paged list; getLike appends to it and clears it only on a refresh, then notifies
     * headerAndFooterWrapper.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();


    /**
     * Shared by every callback to turn a response body, delivered as a generic Object, back into
     * JSON and then into a typed bean.
     */
    Gson gson = new Gson();
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    /**
     * Zero-based page index sent by setBody; refresh resets it to 0, load-more raises it, and a
     * failed load-more lowers it again.
     */
    int page = 0;
    /**
     * Page size sent by setBody and used with page in the load-more bound.
     */
    int number = 10;
    Banner banner;

    TextView tv_zhiweiNum;
    TextView tv_jianliNum;
    TextView tv_qiyeNum;

    /**
     * Replaced whole by getBannerResult; its items must be BannersBean because the banner's image
     * loader casts each path to that type.
     */
    List<BannersBean> bannersBeanList = new ArrayList<>();
    /**
     * Backing list for the company strip; mingqi appends to it, and the two lists below are filled
     * the same way by their own requests.
     */
    List<FamousQiyeEntity> flist = new ArrayList<>();
    List<ZhiweiTypeEntity> hlist = new ArrayList<>();
    List<TuijianPersonEntity> tplist = new ArrayList<>();
    FamousQiyeAdapter fqadapter;
    TuijianPersonAdapter tpadapter;
    ZhiweiAdapter ztadapter;


    RecyclerView rv_mingqi;
    RecyclerView rv_rencai;
    RecyclerView rv_hotview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false so the fragment manager attaches the view, then binds
        // the annotated toolbar, list and refresh layout.
        View v=LayoutInflater.from(getActivity()).inflate(R.layout.activity_work_homefragment,container,false);
        ButterKnife.bind(this, v);
        // Kept for every later adapter, toast and intent; it comes from the inflated view, so it
        // exists from this point on.
        context = v.getContext();
        return v;
    }

    /**
     * initView runs here rather than in onCreateView because setHeadView needs getActivity() for
     * its inflater and this step follows view creation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Order matters only for setup: the list adapter, the header and the listeners are all in
     * place before this method returns, and the async responses fill them afterwards.
     */
    private void initView() {
        toolbar.setMainTitle("找工作").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow starts Main2Activity with the extra "index" set to the
                        // string "0", not an int.
                        Intent intent = new Intent(context, Main2Activity.class);
                        intent.putExtra("index", "0");
                        startActivity(intent);
                    }
                });

        // These four requests start before setHeadView creates banner and the strip adapters, so
        // their callbacks rely on arriving after initView has returned.
        getBannerResult();
        mingqi();
        showHotzhiwei();
        show_tujianPerson();

        getLike();
        // The first page is requested before the adapter exists; its callback only adds to
        // homeInfoList and notifies the wrapper set a few lines below.
        ManageUtils.setVerticalManage(rv_workhome_data, 1);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList, context);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(homeAdapter);
        // The header becomes part of the list through the wrapper, so data changes must be
        // reported to headerAndFooterWrapper rather than to homeAdapter.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_workhome_data.setAdapter(headerAndFooterWrapper);

        sr_smartrefreshlayout.
                setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // page returns to 0 so the refresh reloads the first page; the old rows
                        // stay on screen until getLike's success callback clears them.
                        isRefresh = true;
                        page = 0;
                        getLike();
                    }
                });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadMore is set even when no request follows. In that case it is cleared again
                // in the else branch below.
                isLoadMore = true;
                // Pages are 0-based and load while fewer than allNumber rows are loaded. With
                // allNumber 25 and number 10, pages 0, 1 and 2 load, and at page 2 the check fails
                // and the end-of-list toast shows. With allNumber 20 only pages 0 and 1 load.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();

                } else {
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }

            }
        });
        show_count();
    }

    private View setHeadView() {

        // Inflated with the list as parent but not attached, so it gets list layout params and the
        // wrapper places it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.head_work_viewhome, rv_workhome_data, false);
        banner = view.findViewById(R.id.banners);
        rv_mingqi = view.findViewById(R.id.rv_mingqi);
        rv_hotview = view.findViewById(R.id.rv_hotview);
        rv_rencai = view.findViewById(R.id.rv_rencai);

        TextView tv_allwork = view.findViewById(R.id.tv_allwork);
        TextView tv_jianzhiworg = view.findViewById(R.id.tv_jianzhiworg);
        TextView tv_mingqi_work =view.findViewById(R.id.tv_mingqi_work);
        TextView tv_jjianli_work =view.findViewById(R.id.tv_jjianli_work);
        TextView tv_moreMingqi =view.findViewById(R.id.tv_moreMingqi);
        TextView tv_moreRencai =view.findViewById(R.id.tv_moreRencai);

        tv_zhiweiNum = view.findViewById(R.id.tv_zhiweiNum);
        tv_jianliNum = view.findViewById(R.id.tv_jianliNum);
        tv_qiyeNum = view.findViewById(R.id.tv_qiyeNum);

        tv_allwork.setOnClickListener(this);
        tv_jianzhiworg.setOnClickListener(this);
        tv_mingqi_work.setOnClickListener(this);
        tv_jjianli_work.setOnClickListener(this);
        tv_moreMingqi.setOnClickListener(this);
        tv_moreRencai.setOnClickListener(this);


        // Each banner item is a BannersBean, and only its image URL is passed to Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context).load(bannersBean.getImg())
                        .into(imageView);

            }
        });

        // A horizontal StaggeredGridLayoutManager with span count 1 gives a single row that
        // scrolls sideways; the other two strips repeat this setup.
        StaggeredGridLayoutManager staggered2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_mingqi.setLayoutManager(staggered2);
        fqadapter = new FamousQiyeAdapter(flist, context);
        rv_mingqi.setAdapter(fqadapter);

        StaggeredGridLayoutManager staggered4 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_rencai.setLayoutManager(staggered4);
        tpadapter = new TuijianPersonAdapter(tplist, context);
        rv_rencai.setAdapter(tpadapter);

        StaggeredGridLayoutManager staggered3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_hotview.setLayoutManager(staggered3);
        ztadapter = new ZhiweiAdapter(hlist, context);
        rv_hotview.setAdapter(ztadapter);


        return view;
    }

    private View setFootView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.foot_work_viewhome, rv_workhome_data, false);

        RelativeLayout rl_tuijian_work = view.findViewById(R.id.rl_tuijian_work);
        RelativeLayout rl_tuijian_Person = view.findViewById(R.id.rl_tuijian_Person);
        TextView tv_tuijian_work = view.findViewById(R.id.tv_tuijian_work);
        TextView tv_tuijian_Person = view.findViewById(R.id.tv_tuijian_Person);
        View vv1 = view.findViewById(R.id.vv1);
        View vv2 = view.findViewById(R.id.vv2);

        vv2.setVisibility(View.GONE);
        tv_tuijian_work.setTextColor(Color.rgb(234, 13, 13));
        rl_tuijian_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new TuijianWorkfragment());
                vv2.setVisibility(View.GONE);
                vv1.setVisibility(View.VISIBLE);
                tv_tuijian_work.setTextColor(Color.rgb(234, 13, 13));
                tv_tuijian_Person.setTextColor(Color.rgb(77, 77, 77));
            }
        });
        rl_tuijian_Person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new TuijianPersonfragment());
                vv1.setVisibility(View.GONE);
                vv2.setVisibility(View.VISIBLE);
                tv_tuijian_Person.setTextColor(Color.rgb(234, 13, 13));
                tv_tuijian_work.setTextColor(Color.rgb(77, 77, 77));
            }
        });
        return view;
    }


    private void replaceFragment(Fragment fragment) {

        // The replacement goes into the host activity's main_container, not into this fragment's
        // own view, and commit schedules it rather than running it at once.
        FragmentManager FMs = getActivity().getSupportFragmentManager();

        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        MfragmentTransactions.replace(R.id.main_container,fragment);
        MfragmentTransactions.commit();

    }

    /**
     * Builds an empty parameter map; the count endpoint is posted with no fields.
     */
    private HashMap<String, String> setcountBody() {
        HashMap<String, String> body = new HashMap<>();

        return body;
    }


    public void show_count() {
        // The raw-type double cast lets a String-to-String map pass where a String-to-Object map
        // is expected; generics are erased at runtime, so no values change.
        RetrofitFactory.getInstance().post_show_sumcount((HashMap<String, Object>) (HashMap) setcountBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            // The body arrives as a generic Object, so it is written back to JSON
                            // and parsed into CountSumBeen.
                            CountSumBeen cs = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<CountSumBeen>() {
                                    }.getType());

                            // a numeric code may come back as "1.0" after the Gson round trip
                            if (cs.getCode().equals("1")||cs.getCode().equals("1.0")){
                                // Runs only for code "1"; any other code, and any failed call,
                                // leaves the three labels showing their layout text.
                                tv_zhiweiNum.setText(cs.getMsg().getInvite_num());
                                tv_jianliNum.setText(cs.getMsg().getResume_num());
                                tv_qiyeNum.setText(cs.getMsg().getCompany_num());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    private HashMap<String, String> setmingqiBody() {
        HashMap<String, String> body = new HashMap<>();
        return body;
    }


    /**
     * Requests the company strip once from initView; each successful call appends to flist, which
     * nothing in this class clears.
     */
    public void mingqi() {
        RetrofitFactory.getInstance().post_show_tuijianMingqi((HashMap<String, Object>) (HashMap) setmingqiBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            MingqiBeen zhiwei = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<MingqiBeen>() {
                                    }.getType());


                            if (zhiwei.getMsg().size() > 0) {
                                for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                                    // Each field is turned into a String by concatenating with "",
                                    // so a null field becomes the text "null" rather than
                                    // throwing.
                                    FamousQiyeEntity fe = new FamousQiyeEntity(
                                                zhiwei.getMsg().get(i).getId() + "",
                                                zhiwei.getMsg().get(i).getName() + "",
                                                zhiwei.getMsg().get(i).getLogo() + ""
                                        );
                                        flist.add(fe);
                                    }
                                    fqadapter.notifyDataSetChanged();
                                }else {
                                ToastUtil.makeText(context, "");
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    private HashMap<String, String> setrencaiBody() {
        HashMap<String, String> body = new HashMap<>();
        return body;
    }


    /**
     * Fills tplist for the people strip in the same way as mingqi, appending one entity per
     * returned item and then notifying tpadapter.
     */
    public void show_tujianPerson() {
        RetrofitFactory.getInstance().post_show_tuijianPerson((HashMap<String, Object>) (HashMap) setrencaiBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            TuijianPersonBeen zhiwei = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<TuijianPersonBeen>() {
                                    }.getType());


                            Log.e("shouyi1",  "" + response);
                            if (zhiwei.getMsg().size() > 0) {
                                for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                                    // Ten response fields are converted to text as in mingqi, and
                                    // the last argument is always the literal "no".
                                    TuijianPersonEntity tp = new TuijianPersonEntity(
                                                zhiwei.getMsg().get(i).getId() + "",
                                                zhiwei.getMsg().get(i).getUid() + "",
                                                zhiwei.getMsg().get(i).getUsername() + "",
                                                zhiwei.getMsg().get(i).getAge() + "",
                                                zhiwei.getMsg().get(i).getGender() + "",
                                                zhiwei.getMsg().get(i).getEducation() + "",
                                                zhiwei.getMsg().get(i).getPosition() + "",
                                                zhiwei.getMsg().get(i).getWork_year() + "",
                                                zhiwei.getMsg().get(i).getSalary() + "",
                                                zhiwei.getMsg().get(i).getTime() + "",
                                                "no"
                                        );
                                        tplist.add(tp);
                                    }
                                tpadapter.notifyDataSetChanged();
                            }else {
                                ToastUtil.makeText(context, "");
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }







    /**
     * Sends the same classification_id "3" that setBody uses for the paged list.
     */
    private HashMap<String, String> setallhotBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("classification_id", "3");
        return body;
    }


    /**
     * Fills hlist for the hot-types strip with each item's id and subcategory, then notifies
     * ztadapter.
     */
    public void showHotzhiwei() {
        RetrofitFactory.getInstance().post_showHotzhiwei((HashMap<String, Object>) (HashMap) setallhotBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<ZhiweiTypeBeen>() {
                                    }.getType());


                            Log.e("shouyi1",  "" + response);
                            if (zhiwei.getMsg().size() > 0) {
                                for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                                        ZhiweiTypeEntity zt = new ZhiweiTypeEntity(
                                                zhiwei.getMsg().get(i).getId() + "",
                                                zhiwei.getMsg().get(i).getSubcategory() + ""
                                        );
                                    hlist.add(zt);
                                    }
                                ztadapter.notifyDataSetChanged();

                            }else {
                                ToastUtil.makeText(context, "");
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }




    /**
     * Rebuilt on each getLike call, so it always carries the current page; for page 2 and number
     * 10 it sends page "2", number "10", classification_id "3".
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "" + page);
        body.put("number", "" + number);

        body.put("classification_id", "3");

        return body;
    }

    /**
     * All paged-list loads pass through here; the success callback first stops the pending
     * spinner, then parses, updates allNumber and appends rows, while the three failure paths
     * share finishOnFail.
     */
    private void getLike() {
        APIUtil.getResult("recommend_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                Log.e("body", gson.toJson(response.body()));

                // The spinner is stopped with a 500 ms delay, before the rows are appended.
                if (isLoadMore) {
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore(500);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // On a refresh the old rows are dropped before new ones are added, so the list
                    // holds only page 0; if that page comes back empty the list stays empty.
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(500);
                }
                // The body is converted with the same JSON round trip the other callbacks use.
                TuijianZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()),
                        new TypeToken<TuijianZhiweiBeen>() {
                        }.getType());
                // Updated on every page, so the load-more bound follows the latest total the
                // server reports.
                allNumber = Integer.parseInt(homeLikeBean.getNum());

                // A non-empty page is appended after any rows already loaded; an empty page only
                // shows the end-of-list toast.
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        TuijianZhiweiEntity tze = new TuijianZhiweiEntity(
                                homeLikeBean.getMsg().get(i).getId() + "",
                                homeLikeBean.getMsg().get(i).getTitle() + "",
                                homeLikeBean.getMsg().get(i).getSalary() + "",
                                homeLikeBean.getMsg().get(i).getWorking_years() + "",
                                homeLikeBean.getMsg().get(i).getEducation() + "",
                                homeLikeBean.getMsg().get(i).getWelfare() + "",
                                homeLikeBean.getMsg().get(i).getSubcategory() + "",
                                homeLikeBean.getMsg().get(i).getName() + "",
                                homeLikeBean.getMsg().get(i).getCompany_id() + "",
                                homeLikeBean.getMsg().get(i).getCompany_name() + "",
                                homeLikeBean.getMsg().get(i).getTime() + "",
                                "no", "3"
                        );
                        homeInfoList.add(tze);
                    }
                } else {
                    ToastUtil.makeText(context, "我是有底线的啊");
                }
                // The wrapper is notified, not homeAdapter, because the wrapper is what the
                // RecyclerView holds.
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
     * Undoes only what the pending gesture changed and reports failure to the refresh layout, so
     * the spinner stops without the success state.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            // Cancels the page++ done by the load-more listener, so the next pull asks for the
            // same page again; for example, page 1 moves to 2, the call fails, and page returns to
            // 1.
            page--;
            sr_smartrefreshlayout.finishLoadMore(false);
        }
        if (isRefresh) {
            isRefresh = false;
            sr_smartrefreshlayout.finishRefresh(false);
        }
    }

    // 获取轮播图
    private HashMap<String, String> setBannerBean() {
        // The only parameter is type "11".
        HashMap<String, String> body = new HashMap<>();
        body.put("type", "11");
        return body;
    }


    /**
     * Reads the msg field of the response as a JSON array of BannersBean and hands it to the
     * banner; error, failure and JSON-failure callbacks do nothing, so the banner stays without
     * images.
     */
    private void getBannerResult() {
        APIUtil.getResult("index_banner", setBannerBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("banner", gson.toJson(response.body()));
                try {
                    // The body is turned into JSON text so that org.json can pick out msg, which
                    // Gson then parses into a typed list.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    bannersBeanList = gson.fromJson(msg, new TypeToken<List<BannersBean>>() {
                    }.getType());
                    // The list goes to the banner first and start() follows, so the banner begins
                    // with the new images.
                    banner.setImages(bannersBeanList);
                    banner.start();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Server errors are ignored, and the banner keeps whatever it already had.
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
     * banner is assigned in setHeadView during onActivityCreated, which the fragment lifecycle
     * runs before onStart, so it is set here.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    /**
     * Only the six header labels registered in setHeadView reach this listener, each mapped by
     * view id to one activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_allwork:
                //全部职位
                Intent intent1 =new Intent(context,AllworkMesageActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_jianzhiworg:
                //兼职职位
                Intent intent2 =new Intent(context,JianzhiworkMessageActivity.class);
                startActivity(intent2);
                break;

            case R.id.tv_jjianli_work:
                //简历
                Intent intent4 =new Intent(context,JianliMessageActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_mingqi_work:
                //著名企业
                Intent intent3 =new Intent(context,FamousQiyeActivity.class);
                startActivity(intent3);
                break;
            // This label opens the same activity as tv_mingqi_work, just as tv_moreRencai below
            // matches tv_jjianli_work.
            case R.id.tv_moreMingqi:
                //著名企业更多
                Intent intenttv_moreMingqi =new Intent(context,FamousQiyeActivity.class);
                startActivity(intenttv_moreMingqi);
                break;
            case R.id.tv_moreRencai:
                //人才
                Intent intenttv_moreRencai =new Intent(context,JianliMessageActivity.class);
                startActivity(intenttv_moreRencai);
                break;
            default:
                break;
        }
    }
}
