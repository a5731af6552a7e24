/*
 * Shows a shop's customer comments in a list under a header that holds the shop's overall score
 * and three 0–5 star images. onAttach takes the shop id from the hosting OrderFoodActivity, and
 * onCreateView inflates the layout and binds the list and empty-state views. onActivityCreated
 * then sets up the request helper and calls initView. initView attaches the header and adapter,
 * then calls getResult, which sends the shop id to "shopComment". getResult parses the reply,
 * appends one EvaluateInfo per comment to the list the adapter shares, and refreshes it. setPoint
 * turns each star count into a drawable, and getPointResult fills the same header from
 * "shopDetails".
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.EvaluateAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.EvaluateInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.EvaluateBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopDetalleBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class EvaluateFragment extends BaseFrament {
    @BindView(R.id.lv_evaluate)
    ListView lv_evaluate;
    @BindView(R.id.tv_null)
    TextView tv_null;
    /**
     * Backing list handed to the adapter in initView; getResult appends to this same instance and
     * then notifies the adapter, so replacing the list object would detach it from the view.
     */
    private List<EvaluateInfo> evaluateInfoList = new ArrayList<>();
    EvaluateAdapter adapter;
    Gson gson = new Gson();
    Context context;
    /**
     * Header widgets are found in initView and stay null until then, so the request callbacks rely
     * on initView having run first.
     */
    private TextView tv_point;
    private ImageView point_zt;
    private ImageView point_sj;
    private ImageView point_ms;
    /**
     * Set in onAttach from the host activity and read by setBody on every request.
     */
    private String shopid;
    /**
     * One request map is reused by every call; setBody overwrites the "shopid" key, so repeated
     * requests keep a single entry.
     */
    private HashMap<String, String> body = new HashMap<>();
    /**
     * Per-comment flags that each loop pass in getResult rewrites before copying them into the
     * EvaluateInfo; afterwards they hold only the last comment's values.
     */
    boolean hasImage = false;
    boolean hasContent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Binding fills lv_evaluate and tv_null from this view, so both are usable from
        // onActivityCreated onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The request helper is initialised with the activity before initView sends the first
        // request.
        APIUtil.init(context);
        initView();
    }

    private void initView() {
        // Inflated with a null root, so no parent layout params apply; the ListView supplies its
        // own when the view is added as a header.
        View headView = LayoutInflater.from(context).inflate(R.layout.evaluate_headview, null);
        tv_point = (TextView) headView.findViewById(R.id.tv_point);
        point_ms = (ImageView) headView.findViewById(R.id.point_ms);
        point_sj = (ImageView) headView.findViewById(R.id.point_sj);
        point_zt = (ImageView) headView.findViewById(R.id.point_zt);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        lv_evaluate.addHeaderView(headView);
        adapter = new EvaluateAdapter(evaluateInfoList, context);
        lv_evaluate.setAdapter(adapter);
        // ListView judges emptiness by the wrapped comment adapter, not the header, so tv_null
        // shows until at least one comment is added.
        lv_evaluate.setEmptyView(tv_null);

        // The request starts only after the adapter and header exist, because the success callback
        // writes to both.
        getResult();
    }

    /**
     * Puts the current shopid into the shared map and returns that same map, not a copy.
     */
    private HashMap<String, String> setBody() {
        body.put("shopid", shopid);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("shopComment", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));

                // response.body() is typed as Object, so it is serialized back to JSON and parsed
                // again to get a typed EvaluateBean.
                EvaluateBean evaluateBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<EvaluateBean>() {
                }.getType());
                // A null msg leaves both the list and the header untouched.
                if (evaluateBean.getMsg() != null) {
                    for (int i = 0; i < evaluateBean.getMsg().getCommentlist().size(); i++) {
                        // The header is filled inside the loop, so an empty commentlist leaves it
                        // at its layout defaults here.
                        tv_point.setText(evaluateBean.getMsg().getZonghefen());
                        // parseInt throws NumberFormatException for a null or non-numeric star
                        // value; "4" gives 4, and setPoint then picks R.drawable.four.
                        int point_shuoshuo = Integer.parseInt(evaluateBean.getMsg().getZongtistart());
                        int point_shangjia = Integer.parseInt(evaluateBean.getMsg().getPsfuwustart());
                        int point_maoshi = Integer.parseInt(evaluateBean.getMsg().getMsfuwustart());
                        setPoint(point_shuoshuo, point_zt);
                        setPoint(point_shangjia, point_sj);
                        setPoint(point_maoshi, point_ms);
                        // An empty content string has length 0, which flags the item as having no
                        // text.
                        if (evaluateBean.getMsg().getCommentlist().get(i).getContent().length() > 0) {
                            hasContent = true;
                        } else {
                            hasContent = false;
                        }
                        // The same test on goodimg decides whether the item is treated as having a
                        // picture.
                        if (evaluateBean.getMsg().getCommentlist().get(i).getGoodimg().length() > 0) {
                            hasImage = true;
                        } else {
                            hasImage = false;
                        }
                        EvaluateInfo evaluateInfo = new EvaluateInfo.Builder()
                                .setCommentid(evaluateBean.getMsg().getCommentlist().get(i).getCommentid())
                                .setContent(evaluateBean.getMsg().getCommentlist().get(i).getContent())
                                .setPentacle(evaluateBean.getMsg().getCommentlist().get(i).getPoint())
                                .setImageUrl(evaluateBean.getMsg().getCommentlist().get(i).getGoodimg())
                                .setTime(evaluateBean.getMsg().getCommentlist().get(i).getAddtime())
                                .setUserLogo(evaluateBean.getMsg().getCommentlist().get(i).getUserlogo())
                                .setUserName(evaluateBean.getMsg().getCommentlist().get(i).getUsername())
                                .setHasImage(hasImage)
                                .setHasContent(hasContent)
                                .build();
                        evaluateInfoList.add(evaluateInfo);
                    }
                    // One notify after the loop redraws all appended rows at once.
                    adapter.notifyDataSetChanged();
                }

            }

            // The parse, transport and HTTP error callbacks do nothing, so on failure the list
            // stays as it was and tv_null stays visible.
            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void error(Response<Object> response) {

            }
        });
    }

    /**
     * Fills only the header from "shopDetails", parsing a ShopDetalleBean and setting the score
     * text and three star images as getResult does. It works regardless of how many comments exist
     * and never touches the comment list.
     */
    private void getPointResult() {
        APIUtil.getResult("shopDetails", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                ShopDetalleBean shopDetalleBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopDetalleBean>() {
                }.getType());
                if (shopDetalleBean.getMsg() != null) {
                    tv_point.setText(shopDetalleBean.getMsg().getZonghefen());
                    int point_shuoshuo = Integer.parseInt(shopDetalleBean.getMsg().getZongtistart());
                    int point_shangjia = Integer.parseInt(shopDetalleBean.getMsg().getPsfuwustart());
                    int point_maoshi = Integer.parseInt(shopDetalleBean.getMsg().getMsfuwustart());
                    setPoint(point_shuoshuo, point_zt);
                    setPoint(point_shangjia, point_sj);
                    setPoint(point_maoshi, point_ms);
                }

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void error(Response<Object> response) {

            }
        });
    }

    /**
     * Uses the same drawable for load, placeholder and error, so the star image never switches to
     * another picture. For example, 2 loads R.drawable.two. Values outside 0–5 match no case and
     * leave the ImageView unchanged.
     */
    private void setPoint(int point, ImageView imageView) {
        switch (point) {
            case 0:
                Picasso.with(context).load(R.drawable.zero).placeholder(R.drawable.zero).error(R.drawable.zero).into(imageView);
                break;
            case 1:
                Picasso.with(context).load(R.drawable.one).placeholder(R.drawable.one).error(R.drawable.one).into(imageView);
                break;
            case 2:
                Picasso.with(context).load(R.drawable.two).placeholder(R.drawable.two).error(R.drawable.two).into(imageView);
                break;
            case 3:
                Picasso.with(context).load(R.drawable.three).placeholder(R.drawable.three).error(R.drawable.three).into(imageView);
                break;
            case 4:
                Picasso.with(context).load(R.drawable.four).placeholder(R.drawable.four).error(R.drawable.four).into(imageView);
                break;
            case 5:
                Picasso.with(context).load(R.drawable.five).placeholder(R.drawable.five).error(R.drawable.five).into(imageView);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an OrderFoodActivity; any other activity throws
        // ClassCastException. shopID is read at attach time, before any request is built.
        shopid = ((OrderFoodActivity) context).shopID;

    }
}
