/*
 * Lets the user publish a new part-time job posting or edit an existing one. onCreate reads the
 * intent extras, prepares a list popup for settlement choices, and fires two requests that fill
 * the hot and full job-type lists; when update_staus is "update" it also fetches the existing
 * posting, pre-fills the form and switches the submit action to "edit". Tapping the type row opens
 * a bottom popup whose grid items set both the visible type name and zhiweiId, and tapping the
 * settlement row opens the list popup. The submit button runs field checks in a fixed order and
 * posts the form only when every check passes, then opens the success screen.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.ZhiweiTypeEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ZhiweiDetailBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ZhiweiTypeBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.OnItemClickListener;
import com.beltevo.alzf.shoujilinquan.utils.PopupWindowUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JianzhiworkFabuActivity extends BaseActvity implements View.OnClickListener, PopupWindowUtils.BindView {
    @BindView(R.id.rl_zhiweiType)
    RelativeLayout rl_zhiweiType;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.btn_rightFabu)
    Button btn_rightFabu;
    Context context;
    @BindView(R.id.et_gongsiType)
    //职位类型
            TextView et_gongsiType;
    @BindView(R.id.et_zhiweiTitle)
    //招聘标题
            EditText et_zhiweiTitle;
    @BindView(R.id.et_gongzi)
    //工资
            EditText et_gongzi;
    @BindView(R.id.et_jiesuan)
    //结算
            TextView et_jiesuan;
    @BindView(R.id.rl_jiesuan)
    //结算
            RelativeLayout rl_jiesuan;
    @BindView(R.id.et_gongsiJianjie)
    //职位描述
            EditText et_gongsiJianjie;
    @BindView(R.id.et_aboutPerson)
    //联系人
            EditText et_aboutPerson;
    @BindView(R.id.et_aboutPhone)
    //电话
            EditText et_aboutPhone;
    @BindView(R.id.et_workAddress)
    //工作地点
            EditText et_workAddress;

    @BindView(R.id.et_zhiwei_reNum)
    //招聘人数
            EditText et_zhiwei_reNum;

    private String classfition_id;
    /**
     * Id of the posting being edited, taken from the intent; it is sent only in update mode, both
     * to fetch details and to identify the record on submit.
     */
    private String zhiweiid;
    /**
     * Only the exact value "update" switches the screen into edit mode; null or any other value
     * means a new posting.
     */
    private String update_staus;
    Intent intent;
    /**
     * Id of the chosen job type, sent as "profession". It is set either by tapping a type in the
     * popup or from the fetched posting, always together with the visible type text that
     * validation checks.
     */
    private String zhiweiId;
    ListView listView;
    /**
     * Tells the shared list popup which field a tapped row fills; only 1 (settlement) is handled
     * in bind.
     */
    int index;
    PopupWindow popupWindow;
    PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    /**
     * Both flags stay false unless set elsewhere, and show() refuses to open the list only when
     * isXQ is true and isXG is false.
     */
    boolean isXQ;
    boolean isXG;

    PopupWindow servePopupWindow;
    /**
     * Adapters for the full and hot type grids, rebuilt each time the type popup opens.
     */
    ZhiweiAdapter ztadapter;
    ZhiweiAdapter2 ztadapter2;
    Gson gson = new Gson();
    /**
     * flist holds all job types and flist2 the hot ones; both are filled by network callbacks and
     * handed directly to the adapters.
     */
    List<ZhiweiTypeEntity> flist = new ArrayList<>();
    List<ZhiweiTypeEntity> flist2 = new ArrayList<>();
    /**
     * Settlement options; the row tapped in the list popup is looked up here by position, so this
     * array and the adapter given to show() must stay in the same order.
     */
    String[] jiesuan = {"日结", "周结", "月结", "完工结算", "每月10号", "每月15号", "其它"};
    ArrayAdapter arrayAdapter;
    /**
     * Sent as the request's actiontype; onCreate sets it to "edit" in update mode and "add"
     * otherwise.
     */
    private String actiontype = "add";
    /**
     * Title passed to the success screen; reassigned in onCreate and again when the submit body is
     * built.
     */
    private String titletype = "兼职招聘发布成功！";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianzhiwork_fabu);
        ButterKnife.bind(this);
        intent = getIntent();
        classfition_id = intent.getStringExtra("classfition_id");
        zhiweiid = intent.getStringExtra("zhiweiid");
        update_staus = intent.getStringExtra("update_staus");
        // Registers this activity as the popup's view binder before the popup is created, since
        // bind() is what assigns listView, which show() later uses.
        popupWindowUtils.setBindView(this);
        popupWindow = popupWindowUtils.setPopupWindow(this, R.layout.popupwind_issue_all);
        toolbar.setMainTitle("兼职发布").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both type requests are started once here, so each list is filled once per activity;
        // opening the type popup does not reload them.
        showHotzhiwei();
        showzllzhiwei();

        rl_zhiweiType.setOnClickListener(this);
        rl_jiesuan.setOnClickListener(this);
        btn_rightFabu.setOnClickListener(this);

        // Update mode shows a loading dialog that the detail callback dismisses on both success
        // and failure.
        if ("update".equals(update_staus)) {
            DialogUtils.showDialog(this);
            show_zhiweiInfo();
            actiontype = "edit";
            btn_rightFabu.setText("确认修改");
            titletype = "兼职招聘修改成功！";
        } else {
            actiontype = "add";
            btn_rightFabu.setText("立即发布");
            titletype = "兼职招聘发布成功！";
        }

    }

    /**
     * Request body for fetching one posting: actiontype "get_one" plus the posting id from the
     * intent.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get_one");
        body.put("id", zhiweiid);
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Asynchronously loads the posting and copies each field into the form; nothing is filled if
     * the response fails or msg is null.
     */
    public void show_zhiweiInfo() {
        Call<Object> call = RetrofitFactory.getInstance().post_show_zhiweiDetail(setpBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // The untyped body is serialized back to JSON and reparsed into the typed
                    // bean, so the field names in the JSON must match the bean.
                    ZhiweiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()), new TypeToken<ZhiweiDetailBeen>() {}.getType());
                    Log.e("shouyi1", "" + response);
                    if (gongsi.getMsg() != null) {
                        et_gongsiType.setText(gongsi.getMsg().getSubcategory());
                        // Restoring the profession id lets an edit be resubmitted without
                        // reselecting a type.
                        zhiweiId = gongsi.getMsg().getProfession();
                        // Concatenating with "" turns whatever type the salary getter returns into
                        // text, and a null becomes the string "null".
                        et_gongzi.setText("" + gongsi.getMsg().getSalary());
                        et_jiesuan.setText(gongsi.getMsg().getClose_rate());
                        et_zhiweiTitle.setText(gongsi.getMsg().getTitle());
                        et_zhiwei_reNum.setText(gongsi.getMsg().getRe_num());
                        et_aboutPhone.setText(gongsi.getMsg().getPhone());
                        et_aboutPerson.setText(gongsi.getMsg().getLinkman());
                        et_workAddress.setText(gongsi.getMsg().getAddress());
                        et_gongsiJianjie.setText(gongsi.getMsg().getDescription());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }


    /**
     * Called with the inflated popup view; wires row taps to the field chosen by index.
     */
    @Override
    public void bind(View view) {
        listView = (ListView) view.findViewById(R.id.lv_issue_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: index 1 and tapping row 2 writes jiesuan[2] into the settlement field
                // and closes the popup.
                switch (index) {
                    case 1:
                        et_jiesuan.setText(jiesuan[i]);
                        popupWindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Fills the shared list popup with arr and records which field it serves before showing it.
     */
    private void show(int index, String arr[]) {
        if (isXQ) {
            if (isXG) {
            } else {
                return;
            }
        }
        this.index = index;
        // A fresh adapter is created on every call, so the list always shows exactly the array
        // passed in.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_popupwindow_issue_all, arr);
        listView.setAdapter(arrayAdapter);
        popupWindowUtils.showPopupWindow(this, popupWindow);
    }

    /**
     * Builds a new bottom popup each time, with the hot types in the upper grid and all types in
     * the lower one, both three columns wide.
     */
    private void showServePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_zhiwei_type, null);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        RecyclerView rv_hot_zhiwei = (RecyclerView) view.findViewById(R.id.rv_hot_zhiwei);
        RecyclerView rv_all_zhiwei = (RecyclerView) view.findViewById(R.id.rv_all_zhiwei);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servePopupWindow.dismiss();
            }
        });

        // The adapters get the same list objects the network callbacks fill, so whatever those
        // lists hold when the popup opens is what the grids show.
        ManageUtils.setVerticalManage(rv_hot_zhiwei, 3);
        ztadapter2 = new ZhiweiAdapter2(flist2, context);
        rv_hot_zhiwei.setAdapter(ztadapter2);


        ManageUtils.setVerticalManage(rv_all_zhiwei, 3);
        ztadapter = new ZhiweiAdapter(flist, context);
        rv_all_zhiwei.setAdapter(ztadapter);
        // Integer division happens first; for a 1921-pixel screen, 1921/5 = 384 and 384*4 = 1536,
        // so the popup is about four fifths of the height.
        int height = WindowManagerUtils.getHeight(this);
        height = height / 5 * 4;

        servePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Window attributes are applied to the activity reported current by ActivityManager, with
        // alpha kept at 1.0 both on show and on dismiss.
        final WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        servePopupWindow.setTouchable(true);
        servePopupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        servePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        servePopupWindow.setOutsideTouchable(true);
        servePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        servePopupWindow.update();
        servePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        // The popup is anchored to its own content view and placed at the bottom of the screen.
        servePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Both type requests send the same fixed classification_id, which also goes into the submit
     * body.
     */
    private HashMap<String, String> setallhotBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("classification_id", "257");
        return body;
    }

    public void showHotzhiwei() {
        // The String map is cast through a raw HashMap to fit the Object-valued API parameter; the
        // values remain strings.
        Call<Object> call = RetrofitFactory.getInstance().post_showHotzhiwei((HashMap<String, Object>) (HashMap) setallhotBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<ZhiweiTypeBeen>() {}.getType());
                    Log.e("shouyi1", "" + response);
                    // An empty list only shows a toast; each response appends to flist2 without
                    // clearing it.
                    if (zhiwei.getMsg().size() > 0) {
                        for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                            // Id and name are turned into strings with "" so the entity stores
                            // text whatever the JSON types were.
                            ZhiweiTypeEntity zt2 = new ZhiweiTypeEntity("" + zhiwei.getMsg().get(i).getId(), "" + zhiwei.getMsg().get(i).getSubcategory());
                            flist2.add(zt2);
                        }
                    } else {
                        ToastUtil.makeText(JianzhiworkFabuActivity.this, "暂无热门职位");
                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }


    /**
     * Same flow as showHotzhiwei but fills flist, which backs the full grid.
     */
    public void showzllzhiwei() {
        Call<Object> call = RetrofitFactory.getInstance().post_showAllzhiwei((HashMap<String, Object>) (HashMap) setallhotBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<ZhiweiTypeBeen>() {}.getType());
                    Log.e("shouyi1", "" + response);
                    if (zhiwei.getMsg().size() > 0) {
                        for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                            ZhiweiTypeEntity zt = new ZhiweiTypeEntity("" + zhiwei.getMsg().get(i).getId(), "" + zhiwei.getMsg().get(i).getSubcategory());
                            flist.add(zt);
                        }
                    } else {
                        ToastUtil.makeText(JianzhiworkFabuActivity.this, "暂无职位");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Checks that the salary is a non-negative decimal: "12", "12." and "12.5" match, while ".5",
     * "-3", "1e3" and "" do not. The anchors make find() test the whole string.
     */
    private boolean isxinzi(String gongzi) {
        String regex2 = "^[0-9]+\\.?[0-9]*$";//非负浮点数
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(gongzi);
        return m2.find();
    }

    /**
     * Runs the checks top to bottom and shows a toast for the first failure only; the request is
     * sent only when all of them pass.
     */
    private void zhijianFabuyanzheng() {
        // The salary format is computed up front but used only after the empty-salary check.
        boolean gongzi = isxinzi(et_gongzi.getText().toString());
        if (et_gongsiType.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请选择职位类别额！");
        } else if (et_zhiweiTitle.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "招聘标题不能为空额！");
        } else if (et_zhiweiTitle.getText().toString().length() < 2) {
            ToastUtil.makeText(this, "招聘标题长度不能小于2位额！");
        } else if (et_zhiwei_reNum.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "招聘人数不能为空额！");
        } else if (et_gongsiJianjie.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "职位描述不能为空额！");
        } else if (et_gongsiJianjie.getText().toString().length() < 10) {
            ToastUtil.makeText(this, "职位描述的长度不能小于10位额！");
        } else if (et_gongzi.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "工资不能为空额！");
        } else if (!gongzi) {
            ToastUtil.makeText(this, "请输入规范正确的工资！");
        } else if (et_jiesuan.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "结算不能为空额！");
        } else if (et_aboutPhone.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系电话不能为空额！");
        } else if (et_aboutPhone.getText().toString().length() != 11) {
            ToastUtil.makeText(this, "请输入正确的电话格式！");
        } else if (et_aboutPerson.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系人不能为空额！");
        } else if (et_workAddress.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "工作地点不能为空额！");
        } else {
            // The loading dialog opened here is dismissed by every callback path of
            // post_jianzhifabu.
            DialogUtils.showDialog(this);
            post_jianzhifabu();
        }
    }


    /**
     * Collects the form into the submit body; the posting id is added only in update mode, so the
     * server sees edit together with an id, or add without one.
     */
    private HashMap<String, Object> setallfabuBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this));
        body.put("actiontype", actiontype);
        if ("update".equals (update_staus)) {
            body.put("id", zhiweiid);
            titletype = "兼职招聘修改成功！";
        } else {
            titletype = "兼职招聘发布成功！";
        }

        body.put("title", et_zhiweiTitle.getText().toString()); //标题
        body.put("salary", et_gongzi.getText().toString()); //结算工资
        body.put("description", et_gongsiJianjie.getText().toString()); //工作内容介绍
        body.put("address", et_workAddress.getText().toString()); //工作地点
        body.put("linkman", et_aboutPerson.getText().toString()); //联系人
        body.put("phone", et_aboutPhone.getText().toString()); //联系人电话
        body.put("close_rate", et_jiesuan.getText().toString()); //工价结算
        // Comes from zhiweiId, which holds the last type chosen in the popup or the type from the
        // fetched posting.
        body.put("profession", zhiweiId); //职位ID

        body.put("classification_id", "257"); //分类ID
        body.put("re_num", et_zhiwei_reNum.getText().toString()); //招聘人数
        // Welfare is always sent as the literal text "NULL".
        body.put("welfare", "NULL");    //福利待遇
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Sends the form and, on a success code, opens the success screen with titletype; otherwise it
     * shows the server message or HTTP message.
     */
    public void post_jianzhifabu() {
        Call<Object> call = RetrofitFactory.getInstance().post_addAllfabu(setallfabuBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    SuccessBeen sb = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {}.getType());
                    // Both "1" and "1.0" count as success, because a numeric code that passed
                    // through an untyped Object body can come back as 1.0.
                    if (sb.getCode().equals("1") || sb.getCode().equals("1.0")) {
                        DialogUtils.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titletype);
                        bundle.putString("type", "addqiye");
                        // This activity stays open underneath the success screen.
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        DialogUtils.dismiss();
                        ToastUtil.makeText(JianzhiworkFabuActivity.this, "" + sb.getMsg());
                    }
                } else {
                    // Non-2xx replies show the HTTP status message, while network failures only
                    // close the dialog.
                    DialogUtils.dismiss();
                    ToastUtil.makeText(JianzhiworkFabuActivity.this, "" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }


    /**
     * Routes the three clickable views: submit runs validation, the settlement row opens the list
     * popup at index 1, and the type row opens the type grid.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rightFabu: //立即发布
                zhijianFabuyanzheng();
                break;
            case R.id.rl_jiesuan:
                show(1, jiesuan);
                break;
            case R.id.rl_zhiweiType: //职位类型
                showServePopupWindow();
                break;

        }
    }

    /**
     * Grid adapter for all job types; tapping an item sets the type text and zhiweiId, then closes
     * the type popup.
     */
    class ZhiweiAdapter extends RecyclerView.Adapter<ZhiweiAdapter.ViewHolder> {

        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;

        /**
         * Keeps the given list instead of copying it, so it shows the activity's live flist.
         */
        public ZhiweiAdapter(List<ZhiweiTypeEntity> goodslist, Context context) {
            this.context = context;
            gList = goodslist;
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            View goodsview;
            OnItemClickListener mOnItemClickListener;
            TextView tv_zhiweiName;

            public ViewHolder(View view) {
                super(view);
                // This listener is replaced in onBindViewHolder, so the holder's own onClick is
                // not what handles taps in this adapter.
                itemView.setOnClickListener(this);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

        public OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }


        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhiwei_item, parent, false);
            final ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());

            // A new listener is set on each bind so it captures the entity at this position; it
            // reaches into the enclosing activity's fields and popup.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_gongsiType.setText(goods.getSubcategory());
                    zhiweiId = goods.getId();
                    servePopupWindow.dismiss();
                }
            });

        }


        @Override
        public int getItemCount() {
            return gList.size();
        }

    }

    /**
     * Same behavior as ZhiweiAdapter, used for the hot-type grid backed by flist2.
     */
    class ZhiweiAdapter2 extends RecyclerView.Adapter<ZhiweiAdapter2.ViewHolder> {

        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;

        public ZhiweiAdapter2(List<ZhiweiTypeEntity> goodslist, Context context) {
            this.context = context;
            gList = goodslist;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            OnItemClickListener mOnItemClickListener;
            TextView tv_zhiweiName;

            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhiwei_item, parent, false);
            final ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());


            // Selecting a hot type fills the same fields as selecting from the full list, so
            // either grid can set the type.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_gongsiType.setText(goods.getSubcategory());
                    zhiweiId = goods.getId();
                    servePopupWindow.dismiss();
                }
            });

        }


        @Override
        public int getItemCount() {
            return gList.size();
        }

    }

}
