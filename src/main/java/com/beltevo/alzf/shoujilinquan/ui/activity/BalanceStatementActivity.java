/*
 * Shows the signed-in user's balance records as a paged list. It posts the uid, page, page size
 * and optional start and end dates to the mall_water endpoint, turns each returned record into an
 * OrangeInfo row, and opens BalanceDetailsActivity with a row's id when that row is tapped.
 * Pull-to-refresh and date picks reset page to 0 and set isRefresh, so the next successful reply
 * clears the list before adding rows. Load-more raises page only while allNumber shows that more
 * rows remain. The isRefresh and isLoadMore flags are shared between the listeners and the
 * response callbacks, which stop the matching spinner and, on failure, step page back.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrangeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrangeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BalanceStatementBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Handles clicks on the two date boxes itself, so onClick decides which end of the date range the
 * calendar will set.
 */
public class BalanceStatementActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.lv_balance_statement)
    ListView lv_balance_statement;//块
    @BindView(R.id.toolbar)
    MyToolbar toolbar;//标题
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//监听

    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;

    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * The same list object is handed to the adapter and is only cleared or appended to, never
     * replaced, so notifyDataSetChanged is enough to redraw it.
     */
    private List<OrangeInfo> orangeInfoList = new ArrayList<>();// 流水适配器数据源
    OrangeAdapter orangeAdapter;// 流水适配器


    /**
     * Scratch values for the record being converted; each loop pass overwrites them before
     * building an OrangeInfo.
     */
    String text;
    String time;
    String type;
    double money;
    Gson gson = new Gson();

    /**
     * Set by the listeners before a request, then read and reset in succeed or finishOnFail to
     * decide which spinner to stop.
     */
    boolean isRefresh;//是否刷新
    boolean isLoadMore;//是否加载更多


    PopupWindow popupWindow;
    /**
     * Picked dates as year-month-day with the month made 1-based and no zero padding; while still
     * null, setBody leaves out the matching key.
     */
    String startData;
    String endData;

    /**
     * Zero-based page index and page size, sent as page and number; page 0 is the first page.
     */
    int page = 0;
    int number = 10;

    /**
     * Total record count taken from the reply's num field and used by the load-more check.
     */
    int allNumber;

    /**
     * Only written in onClick; showPopupWindow gets the value as its argument.
     */
    int timeType;//1代表开始时间，2代表结束时间；

    int uid;//用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_statement);
        ButterKnife.bind(this);
        // APIUtil is set up with this activity before initData sends the first request.
        APIUtil.init(BalanceStatementActivity.this);
        // initView runs first so the adapter is attached before the first reply calls
        // notifyDataSetChanged.
        initView();
        initData();
    }
    /**
     * 初始化组件
     */
    private void initView() {
        toolbar.setMainTitle("流水")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        orangeAdapter = new OrangeAdapter(orangeInfoList, this);
        lv_balance_statement.setAdapter(orangeAdapter);
        lv_balance_statement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes orangeInfoList directly because that list is the adapter's data
                // source.
                bundle.putString("id", orangeInfoList.get(position).getId());
                IntentUtils.startActivity(BalanceDetailsActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 is requested, and isRefresh makes succeed clear the old rows before
                // adding new ones, so the list is rebuilt rather than extended.
                isRefresh = true;
                page = 0;
                getOrangeWaterResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Another page exists while the rows loaded so far are fewer than allNumber. 25
                // rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getOrangeWaterResult();
                }else {
                    // No request is sent, so no callback will stop the spinner; it is stopped
                    // here.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
    }

    /**
     * Builds a new request map on each call from the current uid, page, number and date fields, so
     * it always carries the latest page. Every value is sent as a string, and each date is
     * included only once it has been picked.
     */
    private HashMap<String, String> setBody(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid",uid+"");
        hashMap.put("page", page + "");
        hashMap.put("number", number + "");
        if (startData != null) {
            hashMap.put("start_time", startData);
        }
        if (endData != null) {
            hashMap.put("end_time", endData);
        }
        return hashMap;
    }

    private void initData() {
        // uid is read before the first request because setBody puts it into every body.
        uid=SharedPreferencesUtils.getUid(BalanceStatementActivity.this);
        setBody();
        getOrangeWaterResult();
    }

    /**
     * Requests one page from mall_water. succeed parses the page and appends its rows; error,
     * failure and jsonFail only log and call finishOnFail.
     */
    private void getOrangeWaterResult() {
        Log.e("body", gson.toJson(setBody()));
        APIUtil.getResult("mall_water", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                // A load-more reply is appended to the rows already shown; the spinner is stopped
                // with a delay argument of 1000.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // The list is cleared only here, after a reply has arrived, so old rows stay
                // visible until new data is ready.
                if (isRefresh) {
                    isRefresh = false;
                    orangeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The untyped body is written back to JSON and read as BalanceStatementBean, so
                // the field names in the reply must match the bean.
                BalanceStatementBean balanceStatementBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<BalanceStatementBean>() {
                }.getType());
                // num comes as a string; Integer.parseInt throws on anything that is not a whole
                // number.
                allNumber = Integer.parseInt(balanceStatementBean.getNum());
                // Each record type sets the label text and the direction flag (type "1" or "2")
                // given to OrangeInfo. An unlisted type code gets no label and no flag.
                if (balanceStatementBean.getMsg().size() != 0) {
                    for (int i = 0; i < balanceStatementBean.getMsg().size(); i++) {
                        text = "";
                        type = "";
                        // Example: a type 1 record with pay_type 3 and is_shop 0 gets payType's
                        // label for 3, two tabs, the payment word and the shop name, with no
                        // suffix and flag 2.
                        if(balanceStatementBean.getMsg().get(i).getType().equals("1")){//支付
                            text=payType(balanceStatementBean.getMsg().get(i).getPay_type())+
                                    "\t\t"+"支付"+balanceStatementBean.getMsg().get(i).getShopname()+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="2";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("2")){//支付发布
                            text=payType(balanceStatementBean.getMsg().get(i).getPay_type())+
                                    "\t\t"+"支付发布"+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="2";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("3")){//充值
                            text=payType(balanceStatementBean.getMsg().get(i).getPay_type())+
                                    "\t\t"+"充值"+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="1";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("4")){//支付
                            text=payType(balanceStatementBean.getMsg().get(i).getPay_type())+
                                    "\t\t"+"支付"+balanceStatementBean.getMsg().get(i).getShopname()+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="2";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("5")){//退款
                            text=balanceStatementBean.getMsg().get(i).getShopname()+
                                    "\t\t"+"退款"+is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            // The refund direction depends on the side: is_shop "0" gets flag 1,
                            // and any other value gets flag 2.
                            if(balanceStatementBean.getMsg().get(i).getIs_shop().equals("0")){//消费者端
                                type="1";
                            }else {//商户端
                                type="2";
                            }
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("6")){//提现
                            text="提现到"+
                                    "\t\t"+payType(balanceStatementBean.getMsg().get(i).getPay_type())+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="2";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("7")){//货款
                            text="货款"+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="1";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("8")){//提现失败
                            text="提现失败"+
                                    "\t\t"+
                                    is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="1";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("18")){//分润
                            text=balanceStatementBean.getMsg().get(i).getShopname()+
                                    "\t\t"+"分润商品扣除"+is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="2";
                        }else if(balanceStatementBean.getMsg().get(i).getType().equals("23")){//外卖退款
                            text=balanceStatementBean.getMsg().get(i).getShopname()+
                                    "\t\t"+"外卖退款"+is_shop(balanceStatementBean.getMsg().get(i).getIs_shop());
                            type="1";
                        }
                        // The time string is passed through as the server sends it. The amount
                        // must parse as a double, for example "12.50" gives 12.5.
                        time=balanceStatementBean.getMsg().get(i).getAdd_time();
                        money=Double.parseDouble(balanceStatementBean.getMsg().get(i).getAmount());
                        // The record id carried into OrangeInfo is what the item click later sends
                        // to BalanceDetailsActivity.
                        OrangeInfo orangeInfo=new OrangeInfo(balanceStatementBean.getMsg().get(i).getId(),text,time,money,type);
                        orangeInfoList.add(orangeInfo);
                    }
                }
                // Runs even for an empty page, so a refresh that cleared the list redraws it as
                // empty.
                orangeAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("error", gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("tttttttt", String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("tttttttteee", String.valueOf(e.getMessage()));
                finishOnFail();

            }
        });
    }

    /**
     * Shared by error, failure and jsonFail. For load-more it steps page back, so the next
     * load-more asks for the same page again. For refresh it only stops the spinner and keeps the
     * current rows.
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
     * Any code other than "1" to "4" gets the generic other label.
     */
    private String payType(String pay_type) {//支付类型，1为余额，2为支付宝，3为微信，4为银行卡
        if(pay_type.equals("1")){
            return "余额";
        }else if(pay_type.equals("2")){
            return "支付宝";
        }else if(pay_type.equals("3")){
            return "微信";
        }else if(pay_type.equals("4")){
            return "银行卡";
        }else {
            return "其它";
        }
    }

    /**
     * Only "0" counts as the consumer side and adds nothing; any other value appends the
     * merchant-side suffix after two tabs.
     */
    private String is_shop(String is_shop) {//1为商户端，0为消费者端
        if(is_shop.equals("0")){
            return "";
        }else {
            return "\t\t(商户端)";
        }

    }
    /**
     * Shows a calendar popup half the screen high. Picking a day stores it as the start date when
     * type is 1 and as the end date otherwise, then resets to page 0 with isRefresh set, reloads
     * and closes the popup. It also dims the current activity's window while open and restores
     * full alpha when closed.
     */
    private void showPopupWindow(int type) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_time, null, false);
        CalendarView calendar_view = popupView.findViewById(R.id.calendar_view);
        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                if (type == 1) {
                    startData = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tv_start_time.setText(startData);
                    isRefresh = true;
                    page = 0;
                    getOrangeWaterResult();
                } else {
                    endData = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tv_end_time.setText(endData);
                    isRefresh = true;
                    page = 0;
                    getOrangeWaterResult();
                }
                popupWindow.dismiss();
            }
        });


        // Half the height reported by WindowManagerUtils, for example 1920 gives 960.
        int height = WindowManagerUtils.getHeight(this) / 2;
        // The final true makes the popup focusable so it receives touch input.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                height,
                true);






        //设置窗口透明度
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        // An alpha of 0.4 on the current activity's window dims the screen behind the popup.
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the popup can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopWindow消失时，恢复窗口透明度
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the two date boxes use this listener; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.ll_start_time:
                timeType = 1;
                showPopupWindow(timeType);
                break;
            case R.id.ll_end_time:
                timeType = 2;
                showPopupWindow(timeType);
                break;
        }
    }
}
