/*
 * Shows one product's details and its comments. A header holds the name, sales, price, description
 * and image, and the list below it shows one row per comment. initView reads the id and title
 * extras, sets up the list with a header-wrapped PJAdapter, then calls getResult, which sends the
 * id to get_takeout_goods_details through APIUtil. On success the callback reads the msg field,
 * fills the header views and appends the comments to pjInfoList, then refreshes the wrapper. The
 * header must be inflated before getResult runs, because the callback writes into the views that
 * setHeadView stores.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.PJAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PJInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DeliveryDetailsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DeliveryDetailsActivity extends BaseActvity {


    @BindView(R.id.rv_delivery_details)
    RecyclerView rv_delivery_details;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    /**
     * id is sent as goodsid in the request body; title is used only for the toolbar.
     */
    String id;
    String title;
    private TextView tv_name,tv_sale,tv_money,tv_productDetail;
    private ImageView iv_image;

    PJAdapter pjAdapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Label in the header for an empty comment list; hidden when created and shown only when a
     * response has no comments.
     */
    TextView tv_emitycollect;
    /**
     * Passed to PJAdapter in initView and added to by the success callback, which then notifies
     * the wrapper.
     */
    List<PJInfo> pjInfoList=new ArrayList<>();
    Gson  gson= new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        id=IntentUtils.getString(this ,"id");
        title=IntentUtils.getString(this ,"title");
        toolbar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });


        ManageUtils.setVerticalManage(rv_delivery_details,1);
        pjAdapter = new PJAdapter(pjInfoList);
        // Wrapping the adapter puts the product header at the top of the same scrolling list as
        // the comment rows.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(pjAdapter);
        headerAndFooterWrapper.addHeaderView  (setHeadView());
        rv_delivery_details.setAdapter(headerAndFooterWrapper);
        // Called last, after the header views exist, because the success callback writes into
        // them.
        getResult();
    }

    private View setHeadView() {
        // Inflated with the RecyclerView as parent but not attached, so the layout params suit the
        // list while the wrapper decides where the header goes.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_delivery_details, rv_delivery_details, false);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_sale = headView.findViewById(R.id.tv_sale);
        tv_money =  headView.findViewById(R.id.tv_money);
        iv_image = headView.findViewById(R.id.iv_image);
        tv_productDetail = headView.findViewById(R.id.tv_productDetail);
        tv_emitycollect = headView.findViewById(R.id.tv_emitycollect);
        tv_emitycollect.setVisibility(View.GONE);
        return headView ;
    }


    /**
     * The body has a single goodsid entry; HashMap also accepts a null value if id is null.
     */
    private HashMap<String ,String > setBody(){
        HashMap<String ,String > body =new HashMap<>();
        body.put("goodsid",id);
        return body;
    }


    private void getResult(){
        RetrofitInterface retrofitInterface =new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The response body is turned back into JSON with Gson and read as a
                    // JSONObject. If msg is absent, getString throws JSONException, the catch
                    // below prints it, and no view is changed.
                    String msg =  new JSONObject(gson.toJson(response.body())).getString("msg");
                    LogUtil.e("msg"+msg);
                    // getString returns the text of msg even when it is a nested object, and Gson
                    // parses that text into the bean.
                    DeliveryDetailsBean deliveryDetailsBean = gson.fromJson(msg, DeliveryDetailsBean.class);
                    tv_name.setText(deliveryDetailsBean.getName());
                    tv_sale.setText("销量："+deliveryDetailsBean.getSellcount());
                    tv_money.setText("价格：￥"+deliveryDetailsBean.getCost());
                    // A null or empty description is replaced by a fixed notice that the product
                    // has no description yet.
                    if (deliveryDetailsBean.getDescgoods()==null||"".equals(deliveryDetailsBean.getDescgoods())){
                        tv_productDetail.setText("商品描述："+"该商品暂时没有提供任何描述介绍...");
                    }else {
                        tv_productDetail.setText("商品描述："+deliveryDetailsBean.getDescgoods());
                    }



                    // The nomal mipmap shows while the image loads and stays if the load fails.
                    Glide.with(DeliveryDetailsActivity.this)
                            .load(deliveryDetailsBean.getImg())
                            .error(R.mipmap.nomal)
                            .placeholder(R.mipmap.nomal).into(iv_image);

                    // A null or empty comment list shows the empty-comments label.
                    if (deliveryDetailsBean.getComment()==null||deliveryDetailsBean.getComment().size()<=0){
                        tv_emitycollect.setVisibility(View.VISIBLE);
                    }else {
                        tv_emitycollect.setVisibility(View.GONE);
                        for (DeliveryDetailsBean.CommentBean commentBean : deliveryDetailsBean.getComment()) {
                            List<String> urls = new ArrayList<>();
                            // Each comment gets an image list with at most one entry, its goodimg,
                            // which is left out when null or empty.
                            if (commentBean.getGoodimg()==null ||commentBean.getGoodimg().equals("")){

                            }else {
                                urls.add(commentBean.getGoodimg());
                            }
                            // The score is getPoint parsed as a double; for example "4.5" becomes
                            // 4.5.
                            PJInfo pjInfo = new PJInfo.Builder()
                                    .setHeadUrl(commentBean.getLogo())
                                    .setId(commentBean.getId())
                                    .setPf(Double.parseDouble(commentBean.getPoint()))
                                    .setTime(commentBean.getAddtime())
                                    .setUserName(commentBean.getUsername())
                                    .setPj(commentBean.getContent())
                                    .setUrls(urls)
                                    .build();
                            // Rows are added and the list is never cleared, so each successful
                            // response puts its comments after any already shown.
                            pjInfoList.add(pjInfo);
                        }

                    }
                    // Refreshes the wrapper set on the RecyclerView, so the new rows appear under
                    // the header.
                    headerAndFooterWrapper.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }
        };

        // Sends the request with the goodsid body; results arrive only through the callbacks of
        // retrofitInterface.
        APIUtil.getResult("get_takeout_goods_details",setBody(),retrofitInterface);

    }
}
