/*
 * Shows a two-pane category screen, with classification names on the left and grouped subcategory
 * items on the right. On creation it reads type_id from the launching intent, wires both
 * RecyclerViews and requests the classifications. When that reply is non-empty it takes the first
 * id and requests that classification's subcategories. Tapping a left row switches
 * classification_id, empties the right pane and requests again. Both requests use the
 * "classification" endpoint and differ by actiontype, which getRightResult sets to "subcategory"
 * and nothing sets back; a per-request id lets stale right-hand replies be dropped.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.LeftAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.RightAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightClassInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MoreBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MoreRightBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MoreActivity extends BaseActvity {

    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    /**
     * Names and ids of the left rows, filled together so a tapped position in lefts finds its id
     * at the same index in leftids.
     */
    List<String> lefts=new ArrayList<>();
    List<String> leftids=new ArrayList<>();
    /**
     * Backing list of rightAdapter, cleared and refilled in place so the adapter keeps seeing the
     * same list object.
     */
    List<RightInfo> rightInfoList=new ArrayList<>();
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    /**
     * Still "classification" when getLeftResult builds its body, because that request is made
     * before any getRightResult call switches it.
     */
    String actiontype="classification";
    /**
     * Overwritten with the first left id, or with the tapped row's id, before each subcategory
     * request.
     */
    String classification_id="1";
    String type_id;
    Gson gson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Read once here, then sent in both the left and right request bodies.
        type_id= IntentUtils.getString(MoreActivity.this,"type_id");
        toolbar.setMainTitle("商品分类").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_left,1);
        leftAdapter=new LeftAdapter(MoreActivity.this,lefts);
        rv_left.setAdapter(leftAdapter);
        ManageUtils.setVerticalManage(rv_right,1);
        rightAdapter=new RightAdapter(rightInfoList);
        rv_right.setAdapter(rightAdapter);
        leftAdapter.setOnItemListener(new LeftAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, String projectc) {
                leftAdapter.setDefSelect(pos);
                // pos indexes leftids because both lists were appended in the same loop in
                // getLeftResult.
                classification_id=leftids.get(pos);
                // Cleared first so the previous category's subcategories are not shown meanwhile.
                rightInfoList.clear();
                rightAdapter.notifyDataSetChanged();
                getRightResult();
            }
        });
        // Marks row 0 as selected before any data exists, matching the first id that getLeftResult
        // later requests.
        leftAdapter.setDefSelect(0);
        getLeftResult();
    }
    /**
     * Form fields for the classification list; unlike setRightBody it sends no classification_id.
     */
    private HashMap<String,String>setLeftBody(){
        HashMap<String,String>body=new HashMap<>();
        body.put("actiontype",actiontype);
        body.put("type_id",type_id);
        return body;
    }
    /**
     * Reads classification_id at call time, so that field must be set before the body is built.
     */
    private HashMap<String,String>setRightBody(){
        HashMap<String,String>body=new HashMap<>();
        body.put("actiontype",actiontype);
        body.put("type_id",type_id);
        body.put("classification_id",classification_id);
        return body;
    }
    private void getLeftResult(){
        APIUtil.getResult("classification", setLeftBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                Log.e("classification",gson.toJson(response.body()));
                // Round-trips the untyped body through JSON so Gson can map it onto MoreBean.
                MoreBean moreBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<MoreBean>(){}.getType());
                // With an empty list no subcategory request is made, but the left adapter is still
                // refreshed below.
                if(moreBean.getMsg().size()!=0){
                    for(int i=0;i<moreBean.getMsg().size();i++){
                        lefts.add(moreBean.getMsg().get(i).getClassification_name());
                        leftids.add(moreBean.getMsg().get(i).getId());
                    }
                    // Before any tap, the first row's id is requested to match the default
                    // selection.
                    classification_id=leftids.get(0);
                    getRightResult();
                }

                leftAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("classification",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("classification",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("classification",String.valueOf(e.getMessage()));
            }
        });
    }
    private void getRightResult(){
        // from here on the same endpoint is asked for subcategories
        actiontype="subcategory";
        Log.e("classification",gson.toJson(setRightBody()));
        // Captured per request so a reply can be matched to its selection; e.g. tapping ids 3 then
        // 5 makes a late reply for 3 fail the check below and be ignored.
        final String requestId=classification_id;
        APIUtil.getResult("classification", setRightBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("classificationr",gson.toJson(response.body()));
                if(!requestId.equals(classification_id)){
                    return;
                }
                MoreRightBean moreRightBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<MoreRightBean>(){}.getType());
                // An empty reply leaves the right pane as the tap left it, already cleared.
                if(moreRightBean.getMsg().size()!=0){
                    // Cleared again so the reply replaces the list, which also covers the first
                    // load that no tap cleared.
                    rightInfoList.clear();

                    // Each reply entry becomes one RightInfo group tagged with its subcategory
                    // name, holding one RightClassInfo per entry in its more list, with img copied
                    // into url.
                    for(int i=0;i<moreRightBean.getMsg().size();i++){
                        List<RightClassInfo>rightClassInfoList=new ArrayList<>();
                        for(int j=0;j<moreRightBean.getMsg().get(i).getMore().size();j++){
                            RightClassInfo rightClassInfo=new RightClassInfo();
                            rightClassInfo.setId(moreRightBean.getMsg().get(i).getMore().get(j).getId());
                            rightClassInfo.setName(moreRightBean.getMsg().get(i).getMore().get(j).getName());
                            rightClassInfo.setUrl(moreRightBean.getMsg().get(i).getMore().get(j).getImg());
                            rightClassInfoList.add(rightClassInfo);
                        }
                        RightInfo rightInfo=new RightInfo();
                        rightInfo.setTag(moreRightBean.getMsg().get(i).getSubcategory_name());
                        rightInfo.setRightClassInfoList(rightClassInfoList);
                        rightInfoList.add(rightInfo);
                    }
                    rightAdapter.notifyDataSetChanged();

                }



            }

            // The error, failure and JSON-failure callbacks are empty, so a failed request after a
            // tap leaves the right pane empty.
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
}
