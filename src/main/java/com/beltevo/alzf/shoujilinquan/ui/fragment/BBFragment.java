/*
 * Shows a list of goods from one of two sources, chosen by the isShoucang flag that onAttach
 * copies from the host ShouCangActivity. When the flag is set, the list is the server's
 * "mall_collection" reply for the current uid with collecttype "1". Otherwise it is the goods
 * saved locally through DBHelper, newest first. The lifecycle runs in order: onAttach reads the
 * flag, onCreateView binds the views and keeps their context, and onActivityCreated calls
 * initView. initView shows a loading dialog, attaches the adapter to homeInfoList and loads one
 * source. Each path dismisses the dialog and appends to homeInfoList.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BBBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.SPSaveBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShouCangActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class BBFragment extends Fragment {


    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    /**
     * Shared with the adapter, so items added here appear after notifyDataSetChanged; this class
     * only appends to it and never clears it.
     */
    List<HomeInfo> homeInfoList = new ArrayList<>();
    RVHomeAdapter adapter;
    /**
     * Set in onAttach before initView reads it: true loads from the server, false loads local
     * records.
     */
    boolean isShoucang;

    String actiontype = "get";
    /**
     * Collection kind sent to "mall_collection"; DPFragment sends "0" to the same endpoint for
     * shops.
     */
    String collecttype = "1";
    int uid;
    /**
     * The inflated view's context, kept for DialogUtils.showDialog in initView.
     */
    Context context2;
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bb, container, false);
        // Fills rv_bb, which initView needs, so this must run before onActivityCreated.
        ButterKnife.bind(this, view);
        context2 = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has set isShoucang and after onCreateView has bound rv_bb, so both
        // are ready here.
        initView();
    }


    private void initView() {
        uid = SharedPreferencesUtils.getUid(getContext());
        // Every branch dismisses this dialog: setLSData does it right after its synchronous DB
        // read, and getResult does it in each of its four callbacks.
        DialogUtils.showDialog(context2);

        ManageUtils.setVerticalManage(rv_bb, 2);
        // The adapter keeps homeInfoList itself, so later additions only need a notify call.
        adapter = new RVHomeAdapter(homeInfoList);
        rv_bb.setAdapter(adapter);
        if (isShoucang) {
            getResult();
        } else {
            setLSData();
        }

    }

    /**
     * Reads every saved record for the current uid (passed as a string) and walks it backwards so
     * the last saved item is shown first. With 3 records, i = 0, 1, 2 reads indices 2, 1, 0.
     */
    private void setLSData() {

        List<SPSaveBean> spSaveBeanList = DBHelper.findAllSP(SharedPreferencesUtils.getUid(MyApplication.getContext()) + "");
        Log.e("spSaveBeanList", spSaveBeanList.size() + "");
        // The DB read has already finished, so the dialog can close before the list is built.
        DialogUtils.dismiss();
        for (int i = 0; i < spSaveBeanList.size(); i++) {
            // Local records are marked not collected (false); the fk field is parsed with
            // Integer.parseInt, which throws NumberFormatException if it is not a whole number.
            HomeInfo dpInfo = new HomeInfo.Builder().setId(spSaveBeanList.get(spSaveBeanList.size() - i - 1).getId())
                    .setName(spSaveBeanList.get(spSaveBeanList.size() - i - 1).getName())
                    .setMoney(spSaveBeanList.get(spSaveBeanList.size() - i - 1).getPrice())
                    .setPeople(Integer.parseInt(spSaveBeanList.get(spSaveBeanList.size() - i - 1).getFk()))
                    .setUrl(spSaveBeanList.get(spSaveBeanList.size() - i - 1).getUrl())
                    .setSoucang(false).build();
            homeInfoList.add(dpInfo);
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ShouCangActivity, or this cast throws ClassCastException.
        isShoucang = ((ShouCangActivity) context).isShoucang;
    }

    /**
     * Builds the form fields for "mall_collection" from uid, actiontype and collecttype as they
     * stand when it is called.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", uid + "");
        body.put("actiontype", actiontype);
        body.put("collecttype", collecttype);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("mall_collection", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mycollect", gson.toJson(response.body()));
                DialogUtils.dismiss();

                // The body arrives typed as Object, so it is turned back into JSON and parsed as
                // BBBean to get typed fields.
                BBBean bbBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<BBBean>() {
                }.getType());
                // An empty msg list leaves homeInfoList and the adapter untouched.
                if (bbBean.getMsg().size() != 0) {
                    for (int i = 0; i < bbBean.getMsg().size(); i++) {

                        // Server items are marked collected (true); sales is parsed as an int the
                        // same way fk is in setLSData.
                        HomeInfo dpInfo = new HomeInfo.Builder().setId(bbBean.getMsg().get(i).getId())
                                .setName(bbBean.getMsg().get(i).getName())
                                .setMoney(bbBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(bbBean.getMsg().get(i).getSales()))
                                .setUrl(bbBean.getMsg().get(i).getImg1())
                                .setSoucang(true).build();
                        homeInfoList.add(dpInfo);
                    }
                    adapter.notifyDataSetChanged();

                }
            }

            // The three failure callbacks only close the dialog, so the list stays as it was.
            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();

            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();

            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();

            }
        });
    }


}
