/*
 * Shows a shop's reviews in a list under a header with three score lines and two filter buttons.
 * onAttach copies the scores and shop id from the hosting ShangDianActivity, and onActivityCreated
 * then builds the header, attaches the adapter and sends the first request. Each button press sets
 * exist_img and requests again. Each successful reply clears pjInfoList, converts the returned
 * messages into PJInfo entries and refreshes the wrapped adapter, so the list always holds only
 * the latest reply.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.PJAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PJInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PJBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 评价Fragment
 */
public class PJFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.rv_pj)
    RecyclerView rv_pj;
    /**
     * The same list is handed to PJAdapter; the reply handler refills it in place rather than
     * assigning a new list, so the field must not be reassigned.
     */
    List<PJInfo> pjInfoList=new ArrayList<>();
    PJAdapter pjAdapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Filled in onAttach and read once when the header is built, so later changes do not reach the
     * header text.
     */
    String score, service, distribution;
    Gson gson=new Gson();
    //商家评分
    private TextView tv_sjpf;
    //卖家服务
    private TextView tv_mjfw;
    //配送服务
    private TextView tv_psfw;
    Button btn_all,btn_has_image;
    private String shopid;
    /**
     * Filter sent as exist_img: "0" asks for all reviews and "1" for reviews with images; it
     * starts as "0" to match the initial request.
     */
    private String exist_img="0";
    public PJFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_pj, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach and onCreateView, so shopid and the scores are already set and rv_pj
        // is bound when the header and request use them.
        initView();
    }

    private void initView() {
        ManageUtils.setVerticalManage(rv_pj,1);
        pjAdapter = new PJAdapter(pjInfoList);
        headerAndFooterWrapper=new HeaderAndFooterWrapper(pjAdapter);
        // The header must be added before the wrapper is set on the RecyclerView; notifications
        // later go to this wrapper, not to pjAdapter.
        headerAndFooterWrapper.addHeaderView(setHead());
        rv_pj.setAdapter(headerAndFooterWrapper);
        getResult();
    }

    private View setHead() {
        // The header is inflated with rv_pj as parent but not attached (false), so the wrapper can
        // place it as a row.
        View head= LayoutInflater.from(getContext()).inflate(R.layout.head_pj,rv_pj,false);
        tv_sjpf = head.findViewById(R.id.tv_sjpf);
        tv_mjfw = head.findViewById(R.id.tv_mjfw);
        tv_psfw = head.findViewById(R.id.tv_psfw);
        tv_sjpf.setText("商家评分："+score);
        tv_mjfw.setText("卖家服务："+service);
        tv_psfw.setText("配送服务："+distribution);
        btn_all=head.findViewById(R.id.btn_all);
        btn_has_image=head.findViewById(R.id.btn_has_image);
        btn_all.setOnClickListener(this);
        btn_has_image.setOnClickListener(this);
        return head;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // Selected button gets white text on the filled background and the other gets
                // orange text on the outline background; both cases then refetch with the new
                // filter.
                btn_all.setTextColor(this.getContext().getResources().getColor(R.color.white));
                btn_all.setBackground(this.getContext().getResources().getDrawable(R.drawable.background_btn_s_pj));
                btn_has_image.setTextColor(this.getContext().getResources().getColor(R.color.text_orange));
                btn_has_image.setBackground(this.getContext().getResources().getDrawable(R.drawable.background_btn_k_pj));
                exist_img="0";
                getResult();
                break;
            case R.id.btn_has_image:
                btn_has_image.setTextColor(this.getContext().getResources().getColor(R.color.white));
                btn_has_image.setBackground(this.getContext().getResources().getDrawable(R.drawable.background_btn_s_pj));
                btn_all.setTextColor(this.getContext().getResources().getColor(R.color.text_orange));
                btn_all.setBackground(this.getContext().getResources().getDrawable(R.drawable.background_btn_k_pj));
                exist_img="1";
                getResult();
                break;
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Requires the host to be a ShangDianActivity; any other context makes these casts throw
        // ClassCastException.
        score=((ShangDianActivity)context).score;
        service=((ShangDianActivity)context).service;
        distribution=((ShangDianActivity)context).distribution;
        shopid=((ShangDianActivity)context).shopid;
    }

    /**
     * Builds the form for the "evaluate" call, e.g. actiontype=get, shopid=<shop>, exist_img=1 for
     * the image filter.
     */
    private HashMap<String, String> setBody() {
        HashMap<String,String> body=new HashMap<>();
        body.put("actiontype","get");
        body.put("shopid",shopid);
        body.put("exist_img",exist_img);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("evaluate", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("evaluate",gson.toJson(response.body()));
                // Clearing first means an empty msg list leaves only the header visible.
                pjInfoList.clear();
                // The body is serialised back to JSON and parsed as PJBean to get typed access to
                // the generic response.
                PJBean pjBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<PJBean>(){}.getType());
                if(pjBean.getMsg().size()!=0){
                    for(int i=0;i<pjBean.getMsg().size();i++){
                        List<String> urls=new ArrayList<>();
                        // Each of the six image fields is kept only when non-null and non-empty,
                        // in order; e.g. img1 "a", img2 "", img3 "b" gives urls [a, b].
                        if(pjBean.getMsg().get(i).getImg1()!=null&&!pjBean.getMsg().get(i).getImg1().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg1());
                        }
                        if(pjBean.getMsg().get(i).getImg2()!=null&&!pjBean.getMsg().get(i).getImg2().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg2());
                        }
                        if(pjBean.getMsg().get(i).getImg3()!=null&&!pjBean.getMsg().get(i).getImg3().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg3());
                        }
                        if(pjBean.getMsg().get(i).getImg4()!=null&&!pjBean.getMsg().get(i).getImg4().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg4());
                        }
                        if(pjBean.getMsg().get(i).getImg5()!=null&&!pjBean.getMsg().get(i).getImg5().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg5());
                        }
                        if(pjBean.getMsg().get(i).getImg6()!=null&&!pjBean.getMsg().get(i).getImg6().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg6());
                        }
                        // The description field must be numeric text, since Double.parseDouble
                        // turns it into the review score.
                        PJInfo pjInfo=new PJInfo.Builder()
                                .setHeadUrl(pjBean.getMsg().get(i).getLogo())
                                .setId(pjBean.getMsg().get(i).getId())
                                .setPf(Double.parseDouble(pjBean.getMsg().get(i).getDescription()))
                                .setTime(pjBean.getMsg().get(i).getAdd_time())
                                .setUserName(pjBean.getMsg().get(i).getUsername())
                                .setPj(pjBean.getMsg().get(i).getDetails())
                                .setUrls(urls)
                                .build();
                        pjInfoList.add(pjInfo);
                    }
                }
                // Notifies the wrapper because it is what rv_pj displays; the header row stays in
                // front of the refreshed entries.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                // Error replies, network failures and JSON failures are only logged; the list
                // keeps its previous contents.
                Log.e("evaluatesss",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("evaluatesss",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("evaluatesss",String.valueOf(e.getMessage()));
            }
        });
    }
}
