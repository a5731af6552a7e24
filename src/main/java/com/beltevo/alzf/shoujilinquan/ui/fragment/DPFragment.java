/*
 * Shows a one-column list of shops from one of two sources, chosen by the isShoucang flag that
 * onAttach copies from the host ShouCangActivity. When the flag is set, the list is the server's
 * "mall_collection" reply for the current uid with collecttype "0". Otherwise it is the shops
 * saved locally through DBHelper, newest first. The call order is onAttach, then onCreateView,
 * which binds and keeps the context, then onActivityCreated, which calls initView. initView shows
 * a dialog, attaches a DPAdapter to dpInfoList and loads one source; each path dismisses the
 * dialog and appends to dpInfoList.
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
import com.beltevo.alzf.shoujilinquan.adapter.DPAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DPInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DPBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShopSaveBean;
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

public class DPFragment extends Fragment {
    @BindView(R.id.rv_dp)
    RecyclerView rv_dp;
    /**
     * Shared with the adapter; this class only appends to it and never clears it.
     */
    List<DPInfo> dpInfoList = new ArrayList<>();
    DPAdapter adapter;
    Context context;

    boolean isShoucang;

    String actiontype = "get";
    /**
     * Shop collections use "0", while BBFragment asks the same endpoint for goods with "1".
     */
    String collecttype = "0";
    int uid;
    Gson gson = new Gson();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_d, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        uid = SharedPreferencesUtils.getUid(getContext());
        // setData dismisses this right after its synchronous DB read; getResult dismisses it in
        // each callback.
        DialogUtils.showDialog(context);
        ManageUtils.setVerticalManage(rv_dp, 1);
        adapter = new DPAdapter(dpInfoList);
        rv_dp.setAdapter(adapter);
        if (isShoucang) {
            getResult();
        } else {
            setData();
        }

    }

    /**
     * Reads all saved shops for the current uid and adds them in reverse, so the last saved comes
     * first: with 4 records, i = 0..3 reads indices 3, 2, 1, 0.
     */
    private void setData() {
        List<ShopSaveBean> shopSaveBeanList = DBHelper.findAllShop(SharedPreferencesUtils.getUid(MyApplication.getContext()) + "");
        DialogUtils.dismiss();
        for (int i = 0; i < shopSaveBeanList.size(); i++) {
            // Builds each entry from shop id, name and url, marked not collected (false).
            DPInfo dpInfo = new DPInfo(shopSaveBeanList.get(shopSaveBeanList.size() - i - 1).getShopId(), shopSaveBeanList.get(shopSaveBeanList.size() - i - 1).getName(), shopSaveBeanList.get(shopSaveBeanList.size() - i - 1).getUrl(), false);
            dpInfoList.add(dpInfo);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ShouCangActivity, or this cast throws ClassCastException.
        isShoucang = ((ShouCangActivity) context).isShoucang;
    }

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
                // The dialog closes before the reply is parsed.
                DialogUtils.dismiss();
                Log.e("mycollect", gson.toJson(response.body()));

                // The Object body is serialized again and parsed as DPBean to get typed fields.
                DPBean dpBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DPBean>() {
                }.getType());
                // An empty msg list leaves dpInfoList and the adapter as they were.
                if (dpBean.getMsg().size() != 0) {
                    for (int i = 0; i < dpBean.getMsg().size(); i++) {
                        // Server entries use id, shopname and avatar and are marked collected
                        // (true).
                        DPInfo dpInfo = new DPInfo(dpBean.getMsg().get(i).getId(), dpBean.getMsg().get(i).getShopname(), dpBean.getMsg().get(i).getAvatar(), true);
                        dpInfoList.add(dpInfo);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // The failure callbacks only close the dialog.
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
