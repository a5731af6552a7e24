/*
 * Shows the details of one balance record whose id and bonus flag arrive through the launching
 * intent. onCreate binds the views, then initView reads the extras and requests either the bonus
 * detail endpoint or the regular one. The success callback unwraps the response and fills the
 * views. setType must run before the sign is chosen because it sets index, the field that picks
 * between a minus "付款方式" row and a plus "收款方式" row. setStyle maps the payment code to a label.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BalanceDetailsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 余额详情
 */
public class BalanceDetailsActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tv_money;//金额
    @BindView(R.id.tv_type)
    TextView tv_type;//类型
    @BindView(R.id.tv_text)
    TextView tv_text;//收款or付款
    @BindView(R.id.tv_style)
    TextView tv_style;//付款方式
    @BindView(R.id.tv_time)
    TextView tv_time;//交易时间
    @BindView(R.id.tv_number)
    TextView tv_number;//订单号
    @BindView(R.id.rl_number)
    RelativeLayout rl_number;

    /**
     * Stays 0 for outgoing records and is set to 1 by setType for incoming ones; nothing in this
     * class sets it back to 0.
     */
    int index;//付款或者收款标记
    boolean isBonus;//是否是奖励金明细
    Gson gson = new Gson();
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isBonus = IntentUtils.getBoolean(this, "isBonus");
        id = IntentUtils.getString(this, "id");
        toolbar.setMainTitle("余额详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the regular record shows the order number row; for bonus records rl_number keeps
        // the visibility it has in the layout.
        if (isBonus) {
            getResult("details_bonus_water");
        } else {
            rl_number.setVisibility(View.VISIBLE);
            getResult("water_details");
        }
    }

    /**
     * The request body carries only the record id read from the intent.
     */
    private HashMap<String, String> setbody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", id);
        return body;
    }

    private void getResult(String url) {
        APIUtil.getResult(url, setbody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The body is serialized back to JSON so its "msg" value can be read as a
                    // string and parsed into the bean. A missing "msg" throws JSONException, which
                    // is only printed, leaving the views empty.
                    String json = new JSONObject(gson.toJson(response.body())).getString("msg");
                    BalanceDetailsBean bean = gson.fromJson(json, BalanceDetailsBean.class);
                    // This must come before the index check below, since setType writes index as a
                    // side effect.
                    tv_type.setText(setType(bean.getType(), bean.getIs_shop()));
                    tv_style.setText(setStyle(bean.getPay_type()));
                    // Type "6" is always shown as a withdrawal with a minus sign, whatever index
                    // holds.
                    if (bean.getType().equals("6")){
                        tv_text.setText("提现方式");
                        tv_money.setText("-" + bean.getAmount());
                    }else {
                        if (index == 0) {
                            tv_text.setText("付款方式");
                            tv_money.setText("-" + bean.getAmount());
                        } else {
                            tv_text.setText("收款方式");
                            tv_money.setText("+" + bean.getAmount());
                        }
                    }
                    tv_number.setText(bean.getOrder_number());
                    tv_time.setText(bean.getAdd_time());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    /**
     * Returns the label for a record type code and sets index to 1 for incoming types. Codes not
     * listed, such as "16" or "17", return null and leave index unchanged. Example: type "5" with
     * is_shop "0" sets index to 1, so the amount shows with a plus sign. With is_shop "1", index
     * stays 0 and the amount shows with a minus.
     */
    private String setType(String str, String isShop) {
        String text = null;
        switch (str) {
            case "1":
                text = "平台消费";
                break;
            case "2":
                text = "发布消费";
                break;
            case "3":
                index = 1;
                text = "充值";
                break;
            case "4":
                text = "平台消费";
                break;
            case "5":
                if (!isShop(isShop)) {
                    index = 1;
                }
                text = "退款";
                break;
            case "6":
                text = "提现";
                break;
            case "7":
                index = 1;
                text = "货款";
                break;
            case "8":
                index = 1;
                text = "提现失败返还";
                break;
            case "9":
                index = 1;
                text = "客户佣金";
                break;
            case "10":
                index = 1;
                text = "普通客户佣金";
                break;
            case "11":
                index = 1;
                text = "伯乐奖";
                break;
            case "12":
                index = 1;
                text = "分润奖";
                break;
            case "13":
                text = "奖金提现";
                break;
            case "14":
                text = "奖金提现佣金";
                break;
            case "15":
                index = 1;
                text = "提现失败返还";
                break;
            case "18":
                text = "分润商品退货扣除";
                break;
        }
        return text;
    }

    /**
     * True for any value except "0".
     */
    private boolean isShop(String str) {
        return !str.equals("0");
    }

    /**
     * Codes "1" to "4" map to fixed labels; anything else, for example "7", falls to the default
     * bank card label "银行卡".
     */
    private String setStyle(String str) {
        String text;
        switch (str) {
            case "1":
                text = "余额";
                break;
            case "2":
                text = "支付宝";
                break;
            case "3":
                text = "微信";
                break;
            case "4":
                text = "其它";
                break;
            default:
                text = "银行卡";
                break;
        }
        return text;
    }
}
