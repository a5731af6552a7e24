/*
 * Builds a shopping screen: a vertical list of liked goods sits under two header views, and a
 * horizontal category bar appears once the user scrolls past the first header's banner image.
 * onActivityCreated initialises APIUtil, then initView starts five requests (categories, six life
 * tiles, brand picks, two promo images, liked goods) and wires up the adapters. Each success
 * callback turns the untyped response body into a bean through a Gson round trip and writes into
 * fields the views share. myInfoList feeds one category adapter used by two lists, and
 * shoppingListInfoList feeds the goods adapter. The error, failure and jsonFail handlers are
 * empty.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.PovertyAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.RVMyAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.MyInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HomeLikeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PovertyClassBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PovertyMBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SHJBean;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Also the click listener for the life tiles in the second header, and onClick dispatches on the
 * view id.
 */
public class PovertyReliefFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.rv_poverty)
    RecyclerView rv_poverty;
    /**
     * These are not bound by ButterKnife because they live in header views inflated by setHead1
     * and setHead2. They stay null until those methods run, and the request callbacks load images
     * and text into them.
     */
    ImageView iv_head_poverty,
            iv_shj_1, iv_shj_2, iv_shj_3, iv_shj_4, iv_shj_5, iv_shj_6,
            iv_csbm_1, iv_csbm_2,
            iv_ppjx_1, iv_ppjx_2, iv_ppjx_3, iv_ppjx_4;
    TextView tv_shj_1, tv_shj_2, tv_shj_3, tv_shj_4, tv_shj_5, tv_shj_6;
    @BindView(R.id.btn_search)
    Button btn_search;
    /**
     * Found inside the first header by setHead1, not in the fragment layout.
     */
    RecyclerView rv_poverty_head_class;
    @BindView(R.id.rv_poverty_class)
    RecyclerView rv_poverty_class;
    /**
     * Category entries appended by getFPClass. The same list and the same classAdapter back both
     * rv_poverty_class and rv_poverty_head_class, so one notify refreshes both.
     */
    List<MyInfo> myInfoList = new ArrayList<>();
    /**
     * Running total in pixels of every dy passed to onScrolled. It is never reset, so it measures
     * net scroll since this fragment instance set up its list.
     */
    int y = 0;
    PovertyAdapter adapter;
    RVMyAdapter classAdapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Goods rows appended by getLike and shown by adapter below the two headers.
     */
    List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
    /**
     * One shared Gson instance, used by every callback for the toJson/fromJson round trip.
     */
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poverty_relief, container, false);
        // Fills rv_poverty, btn_search and rv_poverty_class through
        // PovertyReliefFragment_ViewBinding. The header widgets are not in this layout and are
        // assigned later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // APIUtil gets its context before initView sends any request through it.
        APIUtil.init(getContext());
        initView();
    }

    private void initView() {
        getFPClass();
        getSHJ();
        getSuperBrands();
        getSuperTwo();
        ManageUtils.setVerticalManage(rv_poverty, 3);
        adapter = new PovertyAdapter(shoppingListInfoList);
        // The wrapper puts header views ahead of the goods adapter's rows in the order they are
        // added: the banner header from setHead1 first, then the tiles header from setHead2.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(setHead1());
        headerAndFooterWrapper.addHeaderView(setHead2());
        rv_poverty.setAdapter(headerAndFooterWrapper);
        rv_poverty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: the banner is 400 px high. After scrolling down 450 px, y is 450 and
                // the sticky category bar shows. Scrolling back up 100 px gives 350, and it hides
                // again.
                y += dy;
                // iv_head_poverty exists here because setHead1 ran before the listener was added.
                if (y > iv_head_poverty.getHeight()) {
                    rv_poverty_class.setVisibility(View.VISIBLE);
                } else {
                    rv_poverty_class.setVisibility(View.GONE);
                }
            }
        });

        ManageUtils.setHorizontalManage(rv_poverty_class, 1);
        classAdapter = new RVMyAdapter(myInfoList, 1);
        classAdapter.isMy(false);
        rv_poverty_class.setAdapter(classAdapter);

        ManageUtils.setHorizontalManage(rv_poverty_head_class, 1);
        // Reusing classAdapter means the header's category row and the sticky bar always hold the
        // same items.
        rv_poverty_head_class.setAdapter(classAdapter);

        // Sent only after headerAndFooterWrapper exists, because its success callback calls
        // notifyDataSetChanged on the wrapper.
        getLike();
    }

    private View setHead1() {
        // rv_poverty is passed as parent only for layout params. attachToRoot is false because the
        // RecyclerView adds header views itself.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_poverty1, rv_poverty, false);
        iv_head_poverty = headView.findViewById(R.id.iv_head_poverty);
        rv_poverty_head_class = headView.findViewById(R.id.rv_poverty_head_class);
        return headView;
    }

    private View setHead2() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_poverty_2, rv_poverty, false);
        iv_csbm_1 = headView.findViewById(R.id.iv_csbm_1);
        iv_csbm_2 = headView.findViewById(R.id.iv_csbm_2);
        iv_ppjx_1 = headView.findViewById(R.id.iv_ppjx_1);
        iv_ppjx_2 = headView.findViewById(R.id.iv_ppjx_2);
        iv_ppjx_3 = headView.findViewById(R.id.iv_ppjx_3);
        iv_ppjx_4 = headView.findViewById(R.id.iv_ppjx_4);
        iv_shj_1 = headView.findViewById(R.id.iv_shj_1);
        iv_shj_2 = headView.findViewById(R.id.iv_shj_2);
        iv_shj_3 = headView.findViewById(R.id.iv_shj_3);
        iv_shj_4 = headView.findViewById(R.id.iv_shj_4);
        iv_shj_5 = headView.findViewById(R.id.iv_shj_5);
        iv_shj_6 = headView.findViewById(R.id.iv_shj_6);
        tv_shj_1 = headView.findViewById(R.id.tv_shj_1);
        tv_shj_2 = headView.findViewById(R.id.tv_shj_2);
        tv_shj_3 = headView.findViewById(R.id.tv_shj_3);
        tv_shj_4 = headView.findViewById(R.id.tv_shj_4);
        tv_shj_5 = headView.findViewById(R.id.tv_shj_5);
        tv_shj_6 = headView.findViewById(R.id.tv_shj_6);
        RelativeLayout rl_shj_1 = headView.findViewById(R.id.rl_shj_1),
                rl_shj_2 = headView.findViewById(R.id.rl_shj_1),
                rl_shj_3 = headView.findViewById(R.id.rl_shj_1),
                rl_shj_4 = headView.findViewById(R.id.rl_shj_1),
                rl_shj_5 = headView.findViewById(R.id.rl_shj_1),
                rl_shj_6 = headView.findViewById(R.id.rl_shj_1);

        // Each of the six references gets this fragment as its listener, so any tap on them goes
        // to onClick.
        rl_shj_1.setOnClickListener(this);
        rl_shj_2.setOnClickListener(this);
        rl_shj_3.setOnClickListener(this);
        rl_shj_4.setOnClickListener(this);
        rl_shj_5.setOnClickListener(this);
        rl_shj_6.setOnClickListener(this);
        return headView;
    }

    @Override
    public void onClick(View view) {
        // Only the id rl_shj_1 has a case. Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_shj_1:
                ToastUtil.showText(getContext(), "11111");
                break;
        }
    }


    private void getFPClass() {
        APIUtil.getResult("fupin_icon", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> body) {
                Log.e("body", gson.toJson(body.body()));
                // body.body() is an untyped Object, so it is serialised back to JSON and parsed
                // again into the bean type.
                PovertyClassBean povertyClassBean = gson.fromJson(gson.toJson(body.body()), new TypeToken<PovertyClassBean>() {
                }.getType());
                // An empty msg list leaves myInfoList and the adapter untouched. Otherwise entries
                // are appended to whatever the list already holds.
                if (povertyClassBean.getMsg().size() != 0) {
                    for (int i = 0; i < povertyClassBean.getMsg().size(); i++) {
                        // Each category becomes a MyInfo built from its name, image URL and type
                        // id, in the order the server lists them.
                        MyInfo myInfo = new MyInfo(povertyClassBean.getMsg().get(i).getName(),
                                povertyClassBean.getMsg().get(i).getImg_url(),
                                povertyClassBean.getMsg().get(i).getType_id());
                        myInfoList.add(myInfo);
                    }
                    classAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> body) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception t) {

            }
        });
    }

    private void lodeImage(ImageView imageView, String url) {
        // getContext() is null once the fragment is detached, and then nothing is loaded.
        if (getContext() == null) return;
        Glide.with(getContext()).load(url).into(imageView);
    }

    private void getSHJ() {
        APIUtil.getResult("life_img", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> body) {
                Log.e("body", gson.toJson(body.body()));
                SHJBean shjBean = gson.fromJson(gson.toJson(body.body()), new TypeToken<SHJBean>() {
                }.getType());
                // Entries 0 to 5 map by index to tiles 1 to 6. With fewer than six nothing is
                // shown, and entries past the sixth are ignored.
                if (shjBean.getMsg().size() >= 6) {
                    lodeImage(iv_shj_1, shjBean.getMsg().get(0).getImg());
                    lodeImage(iv_shj_2, shjBean.getMsg().get(1).getImg());
                    lodeImage(iv_shj_3, shjBean.getMsg().get(2).getImg());
                    lodeImage(iv_shj_4, shjBean.getMsg().get(3).getImg());
                    lodeImage(iv_shj_5, shjBean.getMsg().get(4).getImg());
                    lodeImage(iv_shj_6, shjBean.getMsg().get(5).getImg());
                    tv_shj_1.setText(shjBean.getMsg().get(0).getName());
                    tv_shj_2.setText(shjBean.getMsg().get(1).getName());
                    tv_shj_3.setText(shjBean.getMsg().get(2).getName());
                    tv_shj_4.setText(shjBean.getMsg().get(3).getName());
                    tv_shj_5.setText(shjBean.getMsg().get(4).getName());
                    tv_shj_6.setText(shjBean.getMsg().get(5).getName());
                }
            }

            @Override
            public void error(Response<Object> body) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception t) {

            }
        });
    }

    private void getSuperTwo() {
        APIUtil.getResult("super_two", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> body) {
                Log.e("super_two", gson.toJson(body.body()));
                PovertyMBean povertyMBean = gson.fromJson(gson.toJson(body.body()), new TypeToken<PovertyMBean>() {
                }.getType());
                // Needs both images. The context check avoids passing null to Glide.with when the
                // callback arrives after the fragment has detached.
                if (povertyMBean.getMsg().size() >= 2 && getContext() != null) {
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(0).getImg()).into(iv_csbm_1);
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(1).getImg()).into(iv_csbm_2);
                }
            }

            @Override
            public void error(Response<Object> body) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception t) {

            }
        });
    }

    private void getSuperBrands() {
        APIUtil.getResult("super_brands", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> body) {
                Log.e("super_brands", gson.toJson(body.body()));
                PovertyMBean povertyMBean = gson.fromJson(gson.toJson(body.body()), new TypeToken<PovertyMBean>() {
                }.getType());
                // The first four entries fill the four brand images in order, and fewer than four
                // leaves all four empty.
                if (povertyMBean.getMsg().size() >= 4 && getContext() != null) {
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(0).getImg()).into(iv_ppjx_1);
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(1).getImg()).into(iv_ppjx_2);
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(2).getImg()).into(iv_ppjx_3);
                    Glide.with(getContext()).load(povertyMBean.getMsg().get(3).getImg()).into(iv_ppjx_4);
                }
            }

            @Override
            public void error(Response<Object> body) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception t) {

            }

        });
    }


    private void getLike() {
        APIUtil.getResult("like", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> body) {
                Log.e("like", gson.toJson(body.body()));
                HomeLikeBean homeLikeBean = gson.fromJson(gson.toJson(body.body()), new TypeToken<HomeLikeBean>() {
                }.getType());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        HomeLikeBean.MsgBean goods = homeLikeBean.getMsg().get(i);
                        // cost and sales must be numeric strings. Double.parseDouble and
                        // Integer.parseInt throw NumberFormatException otherwise, and the loop
                        // stops there. For example, "12.5" and "30" become price 12.5 and monthly
                        // sales 30.
                        shoppingListInfoList.add(new ShoppingListInfo.Builder().setId(goods.getId()).setName(goods.getName())
                                .setUrl(goods.getImg1()).setPrice(Double.parseDouble(goods.getCost()))
                                .setMonthlySales(Integer.parseInt(goods.getSales())).build());
                    }

                }
                // The wrapper is notified rather than adapter because the wrapper is what
                // rv_poverty holds. This runs even when no goods arrived.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> body) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception t) {

            }
        });
    }


}
