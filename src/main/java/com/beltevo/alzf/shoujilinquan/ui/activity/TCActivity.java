/*
 * Lists the entries of one category, chosen by the "id" extra, in a RecyclerView inside a
 * SmartRefreshLayout, 10 rows per page. The "idtype" extra picks the source. For "求职", pages come
 * from get_type_release, and the reply is mapped by "attributes": 6 gives recruitment rows with a
 * two-tab is_job filter, and 7 gives priced rows with an image. onCreate loads every other idtype
 * through release_information with actiontype "classify". Both loaders share page, allNumber and
 * the isRefresh/isLoadMore flags. Listeners set a flag and adjust page before a call, the success
 * path clears the list on refresh and then appends, and finishOnFail undoes a failed load-more.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.RecruitBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TCBean;
import com.beltevo.alzf.shoujilinquan.model.FabuBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.RecyclerViewUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class TCActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_tc)
    RecyclerView rv_tc;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Created in initView only for idtype "求職"-style branches: layout kind 5 for "求职" and kind 2
     * for "其它". Both loaders call notifyDataSetChanged on it after every successful reply.
     */
    SecondAdapter adapter;
    /**
     * Handed to the adapter once and never reassigned. The loaders change this same instance,
     * clearing it on refresh and adding one SecondInfo per row, so the adapter sees every change.
     */
    List<SecondInfo> secondInfoList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * attributes comes from the intent and decides the reply shape in getResult and whether is_job
     * is sent. allNumber is the total row count the server reports; load-more compares it against
     * (page + 1) * number.
     */
    int attributes, allNumber;
    /**
     * is_job starts at "3", the value for the first tab, and reaches the request only when
     * attributes is 6.
     */
    String id, name, is_job = "3";
    /**
     * Stored from the intent, though onCreate and initView read the extra again directly.
     */
    private String idtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc);
        ButterKnife.bind(this);
        idtype = IntentUtils.getString(this, "idtype");
        initView();
        // initView already loads the first page for "求职"
        if (!"求职".equals(IntentUtils.getString(this, "idtype"))) {
            getallfabuResult();
        }
    }

    /**
     * isRefresh makes the next successful reply clear the list before appending. isLoadMore marks
     * a pending page increment that finishOnFail rolls back. Each flag is reset once its reply,
     * whether success or failure, is handled.
     */
    boolean isRefresh, isLoadMore;

    private void initView() {
        // Extras are read before any listener or request is set up, because setBody and the
        // success path depend on attributes and id.
        attributes = IntentUtils.getInt(this, "attributes");
        id = IntentUtils.getString(this, "id");
        name = IntentUtils.getString(this, "name");
        toolbar
                .setMainTitle(name)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_tc, 1);
        if ("求职".equals(IntentUtils.getString(this, "idtype"))) {
            adapter = new SecondAdapter(secondInfoList, 5);
            rv_tc.setAdapter(adapter);
            smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    // Restarts at page 0. The old rows stay visible until the reply arrives,
                    // because the list is cleared only in succeed.
                    page = 0;
                    getResult();
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isLoadMore = true;
                    // 25 rows at 10 per page give pages 0 to 2 before the toast shows; 20 rows
                    // give pages 0 and 1.
                    if ((page + 1) * number < allNumber) {
                        page++;
                        getResult();
                    } else {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.makeText(TCActivity.this, "已经没有了啊");
                    }
                }
            });
            // Only recruitment lists (attributes 6) show the tabs. Tab 0 requests is_job "3" and
            // tab 1 requests "4".
            if (attributes == 6) {
                tab_layout.setVisibility(View.VISIBLE);
                tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting a tab acts like a pull-to-refresh: page returns to 0, and
                        // isRefresh makes the reply replace the list instead of appending to it.
                        // Tapping the tab that is already selected goes to onTabReselected, which
                        // is empty, so no request is sent.
                        if (tab_layout.getTabAt(0).isSelected()) {
                            is_job = "3";
                            isRefresh = true;
                            page = 0;
                        } else if (tab_layout.getTabAt(1).isSelected()) {
                            is_job = "4";
                            isRefresh = true;
                            page = 0;
                        }
                        getResult();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            // Loads the first page for "求职"; when the tabs are shown, it uses the default is_job
            // "3".
            getResult();
        } else if ("其它".equals(IntentUtils.getString(this, "idtype"))) {
            adapter = new SecondAdapter(secondInfoList, 2);
            rv_tc.setAdapter(adapter);
            smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    page = 0;
                    getallfabuResult();
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isLoadMore = true;
                    // Same page limit as the "求职" branch.
                    if ((page + 1) * number < allNumber) {
                        page++;
                        getallfabuResult();
                    } else {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.makeText(TCActivity.this, "已经没有了啊");
                    }
                }
            });
        }
    }

    /**
     * Builds the get_type_release body with page and number as decimal text; page 2 with number 10
     * sends "2" and "10". is_job is added only when attributes is 6.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type_name_id", id);
        body.put("page", page + "");
        body.put("number", number + "");
        if (attributes == 6) {
            body.put("is_job", is_job);
        }
        return body;
    }

    private void getResult() {
        // error, jsonFail and failure finish a pending refresh or load-more through finishOnFail.
        APIUtil.getResult("get_type_release", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // The flags are handled before parsing, so the spinner stops whatever the reply
                // holds. It finishes with a 1000 ms delay, and scrolling on rv_tc is switched back
                // on.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    RecyclerViewUtils.isScorll(rv_tc, true);
                }
                if (isRefresh) {
                    // The list is cleared here rather than when the refresh starts, so a failed
                    // refresh keeps the current rows.
                    secondInfoList.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                    RecyclerViewUtils.isScorll(rv_tc, true);
                }
                if (attributes == 6) {
                    RecruitBean recruitBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<RecruitBean>() {
                    }.getType());
                    // An empty recruitment page adds nothing and leaves allNumber at its previous
                    // value.
                    if (recruitBean.getMsg().size() != 0) {
                        allNumber = Integer.parseInt(recruitBean.getNum());
                        for (int i = 0; i < recruitBean.getMsg().size(); i++) {
                            // Recruitment rows map industry to name, company_name to company,
                            // salary to price and instructions to fuli, and are marked with
                            // setZP(true).
                            SecondInfo secondInfo = new SecondInfo.Builder()
                                    .setId(recruitBean.getMsg().get(i).getId())
                                    .setName(recruitBean.getMsg().get(i).getIndustry())
                                    .setCompany(recruitBean.getMsg().get(i).getCompany_name())
                                    .setPrice(recruitBean.getMsg().get(i).getSalary())
                                    .setTime(recruitBean.getMsg().get(i).getTime())
                                    .setFuli(recruitBean.getMsg().get(i).getInstructions())
                                    .setZP(true)
                                    .setClassification_id(recruitBean.getMsg().get(i).getClassification_id())
                                    .setType_name_id(recruitBean.getMsg().get(i).getType_name_id())
                                    .build();
                            secondInfoList.add(secondInfo);
                        }
                    }
                } else if (attributes == 7) {
                    TCBean tcBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<TCBean>() {
                    }.getType());
                    allNumber = Integer.parseInt(tcBean.getNum());
                    for (int i = 0; i < tcBean.getMsg().size(); i++) {
                        SecondInfo secondInfo = new SecondInfo.Builder()
                                .setId(tcBean.getMsg().get(i).getId())
                                .setName(tcBean.getMsg().get(i).getName())
                                .setUrl(tcBean.getMsg().get(i).getImg1())
                                .setPrice(tcBean.getMsg().get(i).getAmount())
                                .setTime(tcBean.getMsg().get(i).getTime())
                                .setZP(false)
                                .setClassification_id(tcBean.getMsg().get(i).getClassification_id())
                                .setType_name_id(tcBean.getMsg().get(i).getType_name_id())
                                .build();
                        secondInfoList.add(secondInfo);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                finishOnFail();
            }
        });
    }

    /**
     * Shared by the error, jsonFail and failure callbacks of both loaders. A failed load-more
     * decrements page to undo the increment made in onLoadMore, so the next pull asks for the same
     * page again. For example, if page 1 fails, page returns to 0 and the next pull requests 1
     * again. A failed refresh only stops the spinner and leaves the rows and page 0 as they are.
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


    /**
     * Builds the release_information body. actiontype is fixed to "classify", and the category id
     * is sent as text next to the shared page and number.
     */
    private HashMap<String, String> setfabubody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "classify");
        body.put("page", page + "");//页数
        body.put("number", number + "");//条数
        body.put("type_name_id", id + "");
        return body;
    }

    /**
     * Shared paging state: page is the zero-based page sent to both endpoints, and number is the
     * fixed page size of 10.
     */
    int page = 0, number = 10;

    private void getallfabuResult() {
        APIUtil.getResult("release_information",
                setfabubody(), new RetrofitInterface() {
                    @Override
                    public void succeed(Response<Object> response) {

                        Log.e("get_takeawayfa", gson.toJson(response.body()));
                        if (isLoadMore) {
                            isLoadMore = false;
                            smartRefreshLayout.finishLoadMore(1000);
                            RecyclerViewUtils.isScorll(rv_tc, true);
                        }
                        if (isRefresh) {
                            secondInfoList.clear();
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh(1000);
                            RecyclerViewUtils.isScorll(rv_tc, true);
                        }
                        // The body is turned back into JSON text and parsed as FabuBeen, whose num
                        // and msg drive the mapping below.
                        FabuBeen fabu = gson.fromJson(gson.toJson(response.body()), new TypeToken<FabuBeen>() {
                        }.getType());
                        Log.e("fabu", fabu.getMsg().size() + "");
                        // Empty responses add nothing, but the adapter is still notified, since a
                        // refresh may have cleared the list.
                        if (fabu.getMsg().size() != 0) {
                            allNumber = Integer.parseInt(fabu.getNum());
                            for (int i = 0; i < fabu.getMsg().size(); i++) {

                                // Each published item is copied field by field into a new
                                // SecondInfo. img2 to img6 and instructions are joined with "" so
                                // they are stored as Strings, and a null value there becomes the
                                // text "null".
                                SecondInfo si = new SecondInfo();

                                si.setUserImage(fabu.getMsg().get(i).getPhoto());//发布人图像
                                si.setFabuType(fabu.getMsg().get(i).getType());
                                si.setName(fabu.getMsg().get(i).getName());
                                si.setTime(fabu.getMsg().get(i).getTime());//时间
                                si.setFabuContent(fabu.getMsg().get(i).getShop_description());//发布内容
                                si.setFabuImage1(fabu.getMsg().get(i).getImg1());
                                si.setFabuImage2(fabu.getMsg().get(i).getImg2() + "");
                                si.setFabuImage3(fabu.getMsg().get(i).getImg3() + "");
                                si.setFabuImage4(fabu.getMsg().get(i).getImg4() + "");
                                si.setFabuImage5(fabu.getMsg().get(i).getImg5() + "");
                                si.setFabuImage6(fabu.getMsg().get(i).getImg6() + "");
                                si.setFabuinstructions(fabu.getMsg().get(i).getInstructions() + "");
                                si.setClassification_id(fabu.getMsg().get(i).getClassification_id());
                                si.setType_name_id(fabu.getMsg().get(i).getType_name_id());
                                si.setId(fabu.getMsg().get(i).getId());
                                // contacts, phone and identity fill the poster's user fields;
                                // photo, set above, is the poster's image.
                                si.setUserName(fabu.getMsg().get(i).getContacts());
                                si.setUserPhone(fabu.getMsg().get(i).getPhone());
                                si.setUserID(fabu.getMsg().get(i).getIdentity());
                                si.setAddress(fabu.getMsg().get(i).getAddress());
                                secondInfoList.add(si);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Response<Object> response) {
                        Log.e("get_takeaway", gson.toJson(response.body()));
                        // Logs the error body, then stops the pending spinner and rolls back a
                        // load-more page.
                        finishOnFail();
                    }

                    @Override
                    public void jsonFail(Exception e) {
                        Log.e("get_takeaway", String.valueOf(e.getMessage()));
                        finishOnFail();
                    }

                    @Override
                    public void failure(Throwable t) {
                        Log.e("get_takeaway", String.valueOf(t.getMessage()));
                        finishOnFail();
                    }
                });
    }
}
