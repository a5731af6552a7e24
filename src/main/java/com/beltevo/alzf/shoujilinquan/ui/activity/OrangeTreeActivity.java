/*
 * Shows a tree of six tappable fruits above a list of recent activity, kept in step with a server
 * action named dojuzishu. onCreate binds the views and builds the list header, then getResult
 * sends a first request with actiontype get and jihao 0. Each response fills the six count labels,
 * the maturing and usable totals, and the activity rows. On a get request it also picks the tree
 * picture and sets whether the fruits show. Tapping fruit n plays its falling animations, counts
 * the pick, switches actiontype to do, sets jihao to n and requests again. The body map and these
 * fields are shared across calls.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrangeTreeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrangeTreeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrangeTreeBean;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrangeTreeActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.lv_orange_tree)
    ListView lv_orange_tree;
    /**
     * Adapter over orangeTreeInfoList; each successful response refills that list in place and
     * then notifies the adapter.
     */
    private OrangeTreeAdapter adapter;
    ImageView iv_orange_1, iv_orange_2, iv_orange_3, iv_orange_4, iv_orange_5, iv_orange_6;
    ImageView iv_background;
    TextView tv_orange_1, tv_orange_2, tv_orange_3, tv_orange_4, tv_orange_5, tv_orange_6;
    TextView tv_time, tv_mature, tv_commission;
    /**
     * Index i of both lists holds fruit i+1, matching index i of orangeNumber and of juzigroup in
     * the response.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    private List<OrangeTreeInfo> orangeTreeInfoList = new ArrayList<>();
    /**
     * Http 请求参数集合
     */
    private HashMap<String, String> body = new HashMap<>();
    /**
     * Gson 解析类
     */
    Gson gson = new Gson();
    /**
     * Starts as get for the first request; every fruit tap sets it to do and nothing here sets it
     * back, so later responses skip the picture and visibility block in succeed.
     */
    String actiontype = "get";
    /**
     * Latest per-fruit counts as text, fixed at six entries to line up with the six labels.
     */
    String[] orangeNumber = new String[6];
    /**
     * Server flag taken from a get response; true selects the ripe tree picture with all fruits
     * visible.
     */
    boolean iscandown = false;
    /**
     * The 1-based number of the tapped fruit, sent with the request; it stays "0" until the first
     * tap.
     */
    String jihao = "0";
    /**
     * Taps counted in this activity instance; reaching 6 switches tv_time to the all-picked
     * message.
     */
    int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_tree);
        ButterKnife.bind(this);
        // APIUtil is set up with this activity before initView, whose last step issues the first
        // request.
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        // The header is inflated with no parent; it gets its place in the layout when it is added
        // to the ListView below.
        View headView = LayoutInflater.from(OrangeTreeActivity.this).inflate(R.layout.head_orange_tree, null);
        iv_orange_1 = headView.findViewById(R.id.iv_orange_1);
        iv_orange_2 = headView.findViewById(R.id.iv_orange_2);
        iv_orange_3 = headView.findViewById(R.id.iv_orange_3);
        iv_orange_4 = headView.findViewById(R.id.iv_orange_4);
        iv_orange_5 = headView.findViewById(R.id.iv_orange_5);
        iv_orange_6 = headView.findViewById(R.id.iv_orange_6);
        iv_background = headView.findViewById(R.id.iv_background);
        tv_orange_1 = headView.findViewById(R.id.tv_orange_1);
        tv_orange_2 = headView.findViewById(R.id.tv_orange_2);
        tv_orange_3 = headView.findViewById(R.id.tv_orange_3);
        tv_orange_4 = headView.findViewById(R.id.tv_orange_4);
        tv_orange_5 = headView.findViewById(R.id.tv_orange_5);
        tv_orange_6 = headView.findViewById(R.id.tv_orange_6);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_mature = headView.findViewById(R.id.tv_mature);
        tv_commission = headView.findViewById(R.id.tv_commission);
        imageViewList.add(iv_orange_1);
        imageViewList.add(iv_orange_2);
        imageViewList.add(iv_orange_3);
        imageViewList.add(iv_orange_4);
        imageViewList.add(iv_orange_5);
        imageViewList.add(iv_orange_6);
        textViewList.add(tv_orange_1);
        textViewList.add(tv_orange_2);
        textViewList.add(tv_orange_3);
        textViewList.add(tv_orange_4);
        textViewList.add(tv_orange_5);
        textViewList.add(tv_orange_6);
        // Each fruit gets this activity as click listener and starts swinging at once, whatever
        // its current visibility.
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setOnClickListener(this);
            initRotateAnima(imageViewList.get(i));
        }
        // The header is added before setAdapter, an order that older ListView versions require.
        lv_orange_tree.addHeaderView(headView);

        adapter = new OrangeTreeAdapter(orangeTreeInfoList, OrangeTreeActivity.this);
        lv_orange_tree.setAdapter(adapter);
        // The first request uses the field defaults: actiontype get and jihao 0.
        getResult();
    }

    /**
     * 点击果子后播放的动画
     *
     * @param imageView 被点击果子的 View
     */
    private void initAnima(final ImageView imageView) {
        // Starting this animation replaces the swing on the view; the listener sets the fruit GONE
        // when it ends, which removes it from layout and from further taps.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_orange_tree);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后隐藏果子
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animation.setAnimationListener(animationListener);
        imageView.startAnimation(animation);
    }

    /**
     * 果子下落动画
     *
     * @param textView 显示果子数量的 View
     */
    private void initTranslateAnima(final TextView textView) {
        // The caller makes the label VISIBLE just before this; the listener hides it again when
        // the fall ends, so the count shows only while it drops.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_orange);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 隐藏果子
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animation.setAnimationListener(animationListener);
        textView.startAnimation(animation);
    }

    /**
     * 加载摇晃动画
     */
    private void initRotateAnima(final ImageView imageView) {
        // Two one-second linear rotations about the view's centre, one from 45 to -45 degrees and
        // one back again. Each end listener starts the other one, so the fruit swings without
        // stopping: the first sweep runs over 0 to 1 s, the return over 1 to 2 s, and so on.
        RotateAnimation anim1 = new RotateAnimation(45, -45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setDuration(1000);
        RotateAnimation anim2 = new RotateAnimation(-45, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setDuration(1000);
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(anim1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(anim1);
    }

    /**
     * 设置请求体 Body
     *
     * @return Http body
     */
    private HashMap<String, String> setBody() {
        // Reuses the single body map and overwrites the same three keys each call, so actiontype
        // and jihao must be set before getResult runs. The uid becomes text by concatenation with
        // an empty string.
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("actiontype", actiontype);
        body.put("jihao", jihao);
        return body;
    }

    /**
     * 获取网络返回结果
     */
    private void getResult() {
        // Posts to the dojuzishu action; only succeed does any work, while error, failure and
        // jsonFail leave the screen as it was.
        APIUtil.getResult("dojuzishu", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Cleared first so that each response replaces the activity rows rather than
                // appending to them.
                orangeTreeInfoList.clear();
                double allOrange = 0;
                Log.e("dojuzishu", gson.toJson(response.body()));
                // Retrofit hands back a plain Object; serialising it to JSON and parsing it again
                // yields the typed OrangeTreeBean.
                OrangeTreeBean orangeTreeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrangeTreeBean>() {
                }.getType());
                // Expects at least six juzigroup entries, each numeric text; fewer entries or a
                // non-numeric value throws inside this callback. Example: counts 2, 0, 1.5, 0, 0
                // and 3 give allOrange 6.5, and each value is shown on its label.
                for (int i = 0; i < orangeNumber.length; i++) {
                    orangeNumber[i] = orangeTreeBean.getMsg().getJuzigroup().get(i);
                    textViewList.get(i).setText(orangeNumber[i]);
                    allOrange = allOrange + Double.parseDouble(orangeNumber[i]);
                }
                // Only a total of exactly zero hides the fruits and shows the not-ripe message.
                // This runs before the get block below, which on a get response sets the final
                // fruit visibility.
                if (allOrange == 0) {
                    for (int i = 0; i < imageViewList.size(); i++) {
                        imageViewList.get(i).setVisibility(View.GONE);
                    }
                    tv_time.setText("今天的桔子还没熟，明天就熟了");
                }
                tv_mature.setText("待成熟:" + orangeTreeBean.getMsg().getWaitmature());
                tv_commission.setText("可使用:" + orangeTreeBean.getMsg().getWaituse());
                // Only a get response decides the tree picture and fruit visibility, so do
                // responses after a tap leave picked fruits hidden.
                if (actiontype.equals("get")) {
                    iscandown = orangeTreeBean.getMsg().isIscandown();
                    if (iscandown) {
                        // Ripe tree: the orange2 picture with all six fruits shown; otherwise
                        // orange1 with the fruits INVISIBLE, which keeps their layout space.
                        iv_background.setImageResource(R.drawable.orange2);
                        iv_orange_1.setVisibility(View.VISIBLE);
                        iv_orange_2.setVisibility(View.VISIBLE);
                        iv_orange_3.setVisibility(View.VISIBLE);
                        iv_orange_4.setVisibility(View.VISIBLE);
                        iv_orange_5.setVisibility(View.VISIBLE);
                        iv_orange_6.setVisibility(View.VISIBLE);
                    } else {
                        iv_background.setImageResource(R.drawable.orange1);
                        iv_orange_1.setVisibility(View.INVISIBLE);
                        iv_orange_2.setVisibility(View.INVISIBLE);
                        iv_orange_3.setVisibility(View.INVISIBLE);
                        iv_orange_4.setVisibility(View.INVISIBLE);
                        iv_orange_5.setVisibility(View.INVISIBLE);
                        iv_orange_6.setVisibility(View.INVISIBLE);
                    }
                }
                // Each juzidongtai entry becomes one row of name, number and time, in the order
                // the server sent them.
                for (int i = 0; i < orangeTreeBean.getMsg().getJuzidongtai().size(); i++) {
                    List<OrangeTreeBean.MsgBean.JuzidongtaiBean> juzidongtaiBeanList =
                            orangeTreeBean.getMsg().getJuzidongtai();
                    OrangeTreeInfo orangeTreeInfo = new OrangeTreeInfo(juzidongtaiBeanList.get(i).getName(),
                            juzidongtaiBeanList.get(i).getNumber(), juzidongtaiBeanList.get(i).getTime());
                    orangeTreeInfoList.add(orangeTreeInfo);
                }
                adapter.notifyDataSetChanged();
            }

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
     * Called once per tap; the message appears on the sixth tap, and later taps push number past 6
     * without setting it again.
     */
    private void setNumber() {
        number = number + 1;
        if (number == 6) {
            tv_time.setText("今天的桔子已收完，明天再来吧");
        }
    }

    @Override
    public void onClick(View view) {
        // Every case follows the same steps for fruit n: start the image fall and the label fall,
        // count the pick, set actiontype to do and jihao to n, then request. The two fields must
        // be set before getResult, since setBody reads them there.
        switch (view.getId()) {
            case R.id.iv_orange_1:
                initAnima(imageViewList.get(0));
                textViewList.get(0).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(0));
                setNumber();
                actiontype = "do";
                jihao = "1";
                getResult();
                break;
            case R.id.iv_orange_2:
                initAnima(imageViewList.get(1));
                textViewList.get(1).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(1));
                actiontype = "do";
                setNumber();
                jihao = "2";
                getResult();
                break;
            case R.id.iv_orange_3:
                initAnima(imageViewList.get(2));
                textViewList.get(2).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(2));
                actiontype = "do";
                setNumber();
                jihao = "3";
                getResult();
                break;
            case R.id.iv_orange_4:
                initAnima(imageViewList.get(3));
                textViewList.get(3).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(3));
                actiontype = "do";
                setNumber();
                jihao = "4";
                getResult();
                break;
            case R.id.iv_orange_5:
                initAnima(imageViewList.get(4));
                textViewList.get(4).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(4));
                actiontype = "do";
                setNumber();
                jihao = "5";
                getResult();
                break;
            case R.id.iv_orange_6:
                initAnima(imageViewList.get(5));
                textViewList.get(5).setVisibility(View.VISIBLE);
                initTranslateAnima(textViewList.get(5));
                actiontype = "do";
                setNumber();
                jihao = "6";
                getResult();
                break;
        }
    }
}
