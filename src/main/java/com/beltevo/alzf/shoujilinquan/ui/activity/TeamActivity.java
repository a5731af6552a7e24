/*
 * Shows the user's team, titled "我的客户", as a list fetched from get_distribution_team in a single
 * request of up to 1000 rows. Two tabs switch actiontype between "one" and "second". Tapping a row
 * whose count is above zero replaces uid with that row's super name and reloads, so each tap moves
 * one level down. Every trigger reuses the current uid and actiontype, which persist between
 * calls. Each successful reply replaces the whole list.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TeamAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TeamInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TeamActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_team)
    RecyclerView rv_team;
    TeamAdapter adapter;
    /**
     * Reassigned on every successful reply and passed to the adapter, so click positions index the
     * same list the adapter shows.
     */
    List<TeamInfo> teamInfoList = new ArrayList<>();
    /**
     * Starts at "one", the value for tab 0, and changes only when a tab is selected.
     */
    String actiontype = "one";
    /**
     * Starts as the stored user id, turned into text by prefixing "". After a row tap it holds
     * that row's super name, so later tab switches query that member's team instead of the user's.
     */
    String uid;
    /**
     * page stays 0 and number is 1000, so only the first 1000 rows are ever requested; the list
     * has no load-more.
     */
    int number = 1000, page = 0;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        uid = "" + SharedPreferencesUtils.getUid(this);
        toolbar
                .setMainTitle("我的客户")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_team, 1);
        adapter = new TeamAdapter(teamInfoList);
        rv_team.setAdapter(adapter);
        // Adds a one-pixel divider, converted from dp to pixels for this screen, in the
        // backgroundGray color.
        rv_team.addItemDecoration(new MyItemDecoration(DensityUtil.dip2px(this, 1), R.color.backgroundGray));
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Log.e("xxxx", position + "");
                Log.e("getNum", teamInfoList.get(position).getNum() + "");
                // Rows with a count of zero or less cannot be opened, so the tap only logs.
                if (teamInfoList.get(position).getNum() > 0) {
                    uid = teamInfoList.get(position).getSuperName();
                    getResult();
                }
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting either tab reloads with the current uid. Tapping the tab that is
                // already selected goes to onTabReselected, which is empty.
                if (tab_layout.getTabAt(0).isSelected()) {
                    actiontype = "one";
                } else if (tab_layout.getTabAt(1).isSelected()) {
                    actiontype = "second";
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
        getResult();
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("uid", uid);
        body.put("number", number + "");
        body.put("page", page + "");
        return body;
    }

    private void getResult() {
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("get_distribution_team",
                setBody(), new RetrofitInterface() {
                    @Override
                    public void succeed(Response<Object> response) {
                        Log.e("succeed", gson.toJson(response.body()));
                        try {
                            // The body is turned back into JSON text so msg can be read. Gson then
                            // parses msg into TeamInfo rows. If msg is missing, a JSONException is
                            // caught and the list stays as it was.
                            JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                            String msg = jsonObject.getString("msg");
                            teamInfoList = gson.fromJson(msg, new TypeToken<List<TeamInfo>>() {
                            }.getType());
                            adapter.setData(teamInfoList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // error only logs, and jsonFail and failure do nothing, so a failed request
                    // leaves the previous list on screen.
                    @Override
                    public void error(Response<Object> response) {
                        Log.e("error", gson.toJson(response.body()));
                    }

                    @Override
                    public void jsonFail(Exception e) {

                    }

                    @Override
                    public void failure(Throwable t) {

                    }
                });
    }
}
