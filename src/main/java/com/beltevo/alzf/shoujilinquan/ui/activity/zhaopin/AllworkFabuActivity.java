/*
 * Builds and submits a full-time job posting form, either as a new post or as an edit of an
 * existing one, chosen by the update_staus extra. On start it fetches two category lists into
 * flist2 and flist. In edit mode it also fetches the existing post and fills the form from it.
 * Education and working years come from one shared list popup, whose index field decides which
 * text view a tapped row fills; the category comes from a bottom popup over both lists, and
 * welfare from a dialog of checkable tags. Submitting validates the fields in order, builds one
 * request body from the form plus zhiweiId and actiontype, and opens the success screen when the
 * server code is 1.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.beltevo.alzf.shoujilinquan.adapter.TagAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.ZhiweiTypeEntity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TagInfo;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for the rows and button registered in onCreate, and as the
 * PopupWindowUtils.BindView callback that receives the list popup's content view.
 */
public class AllworkFabuActivity extends BaseActvity implements View.OnClickListener, PopupWindowUtils.BindView {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_workyears)
    RelativeLayout rl_workyears;
    @BindView(R.id.et_workyears)
    TextView et_workyears;
    @BindView(R.id.rl_xueli)
    RelativeLayout rl_xueli;
    @BindView(R.id.et_xueli)
    TextView et_xueli;
    @BindView(R.id.cb_minayi)
    CheckBox cb_minayi;
    @BindView(R.id.btn_rightFabu)
    Button btn_rightFabu;
    @BindView(R.id.rl_zhiweiType)
    RelativeLayout rl_zhiweiType;
    @BindView(R.id.rl_zhiweiFuli)
    RelativeLayout rl_zhiweiFuli;
    @BindView(R.id.et_zhiweiDaiyu)
    TextView et_zhiweiDaiyu;
    @BindView(R.id.tv_heng)
    TextView tv_heng;
    @BindView(R.id.et_gongsiType)
    TextView et_gongsiType;


    @BindView(R.id.et_minMoney)
    EditText et_minMoney;
    @BindView(R.id.et_maxMoney)
    EditText et_maxMoney;
    @BindView(R.id.et_zhiweiTitle)
    EditText et_zhiweiTitle;
    @BindView(R.id.et_zhiwei_reNum)
    EditText et_zhiwei_reNum;

    @BindView(R.id.et_workaboutPerson)
    EditText et_workaboutPerson;
    @BindView(R.id.et_aboutPhone)
    EditText et_aboutPhone;
    @BindView(R.id.et_workaddress)
    EditText et_workaddress;
    @BindView(R.id.et_gongsiJianjie)
    EditText et_gongsiJianjie;

    /**
     * Shared list popup for both education and working years; its ListView is captured in bind and
     * refilled by show.
     */
    PopupWindow popupWindow;
    PopupWindow servePopupWindow;
    /**
     * Both category adapters are rebuilt each time the category popup opens.
     */
    ZhiweiAdapter ztadapter;
    ZhiweiAdapter2 ztadapter2;


    private String classfition_id;

    List<Integer> integerList = new ArrayList<>();
    ListView listView;
    ArrayAdapter arrayAdapter;
    /**
     * Which picker the list popup is serving: 1 fills education, 2 fills working years. show sets
     * it before the popup appears, and the row click handler reads it.
     */
    int index;
    PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    Gson gson = new Gson();
    Context context;
    Intent intent;
    TagAdapter tagAdapter;
    /**
     * Welfare tags behind the dialog; setTags replaces this list each time the dialog opens, so
     * earlier checks are not shown checked again.
     */
    List<TagInfo> tagInfoList;
    /**
     * Category lists (all and hot) filled by the two category requests; the adapters hold these
     * same list objects rather than copies of them.
     */
    List<ZhiweiTypeEntity> flist = new ArrayList<>();
    List<ZhiweiTypeEntity> flist2 = new ArrayList<>();
    /**
     * Row labels for the list popup; the tapped row's position indexes straight into the array
     * that show was given.
     */
    String[] xueli = new String[]{"不限", "小学", "初中", "高中", "中专", "大专", "本科", "硕士及以上"};
    String[] nianxian = new String[]{"不限", "1年以内", "1年", "1-3年", "3-5年", "5-8年", "8年及以上"};
    /**
     * Welfare tag labels, shown in the dialog in this order.
     */
    String[] fls = new String[]{"五险一金", "包住", "包吃", "双休", "年底双薪", "住房补助", "话费补助", "交通补助", "加班补助"};


    //是否能修改。
    boolean isXQ;
    boolean isXG;
    private String update_staus;
    /**
     * Id of the post being edited, from the intent; used to fetch that post and sent as id when
     * updating.
     */
    private String zhiweiid;
    /**
     * Selected category id, sent as profession. It is set by a category row tap or by the loaded
     * post in edit mode, and is null until one of them happens.
     */
    private String zhiweiId;//发布职位id

    /**
     * add for a new post, edit when updating; copied into the submit body as actiontype.
     */
    private String actiontype = "add";
    /**
     * Title handed to the success screen; set in onCreate and again in setallfabuBody from
     * update_staus.
     */
    private String titletype = "全职发布成功！";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allwork_fabu);
        ButterKnife.bind(this);
        // Application context, used for toasts in the request callbacks and for the category
        // adapters.
        context = getApplicationContext();
        intent = getIntent();

        classfition_id = intent.getStringExtra("classfition_id");
        zhiweiid = intent.getStringExtra("zhiweiid");
        update_staus = intent.getStringExtra("update_staus");

        // The activity registers itself as the BindView callback before the popup is built. bind
        // then stores the popup's ListView, which show fills later.
        popupWindowUtils.setBindView(this);
        popupWindow = popupWindowUtils.setPopupWindow(this, R.layout.popupwind_issue_all);


        toolbar.setMainTitle("全职发布").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Both category requests start at creation and append rows as their responses arrive,
        // independent of when the category popup is opened.
        showHotzhiwei();
        showzllzhiwei();

        rl_xueli.setOnClickListener(this);
        rl_workyears.setOnClickListener(this);
        rl_zhiweiType.setOnClickListener(this);
        rl_zhiweiFuli.setOnClickListener(this);
        btn_rightFabu.setOnClickListener(this);
        // Checking writes the negotiable marker into the minimum field and hides the dash and the
        // maximum field. Unchecking clears the minimum, restores its hint and shows both views
        // again. The maximum field's text is left untouched in both cases.
        cb_minayi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_minayi.isChecked()) {
                    et_minMoney.setText("面议");
                    tv_heng.setVisibility(View.GONE);
                    et_maxMoney.setVisibility(View.GONE);

                } else {
                    et_minMoney.setText("");
                    et_minMoney.setHint("最小月薪");
                    tv_heng.setVisibility(View.VISIBLE);
                    et_maxMoney.setVisibility(View.VISIBLE);
                }

            }
        });


        //判断是修改职位还是新增职位
        if ("update".equals(update_staus)) {
            // The loading dialog is closed in the detail request's onFailure, or in onResponse.
            DialogUtils.showDialog(this);

            show_zhiweiInfo();
            // Edit mode switches the submit action, the button label and the success title; the
            // fields themselves are filled later by the detail callback.
            actiontype = "edit";

            btn_rightFabu.setText("确认修改");
            titletype = "全职发布修改成功！";


        } else {
            actiontype = "add";
            btn_rightFabu.setText("立即发布");
            titletype = "全职发布成功！";

        }


    }


    /**
     * Body for fetching one post: actiontype get_one plus the post id taken from the intent.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get_one");
        body.put(" id", zhiweiid);
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Fetches the post being edited and copies its fields into the form. The loading dialog shown
     * by onCreate is closed first in either callback.
     */
    public void show_zhiweiInfo() {
        RetrofitFactory.getInstance().post_show_zhiweiDetail(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {

                    // Re-serialises the untyped body and parses it again into ZhiweiDetailBeen,
                    // turning the generic Object response into a typed bean.
                    ZhiweiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<ZhiweiDetailBeen>() {
                            }.getType());

                    Log.e("shouyi1", response + "");

                    // Fields are filled only when msg is present; otherwise the form stays empty.
                    if (gongsi.getMsg() != null) {
                        et_gongsiType.setText(gongsi.getMsg().getSubcategory());
                        // Restoring the category id lets the post be resubmitted without picking
                        // the category again.
                        zhiweiId = gongsi.getMsg().getProfession();

                        // A salary of exactly 面议- is what submitting with the negotiable box
                        // checked and an empty maximum field produces. setChecked runs before any
                        // text is written, because the checkbox listener fires on a state change
                        // and clears the minimum field when unchecking.
                        if (gongsi.getMsg().getSalary().equals("面议-")) {
                            cb_minayi.setChecked(true);
                            et_minMoney.setText("面议");
                            tv_heng.setVisibility(View.GONE);
                            et_maxMoney.setVisibility(View.GONE);
                        } else {
                            cb_minayi.setChecked(false);
                            tv_heng.setVisibility(View.VISIBLE);
                            et_maxMoney.setVisibility(View.VISIBLE);

                            // For example, 3000-5000 splits into 3000 and 5000, while 3000- yields
                            // only 3000, because split drops trailing empty strings.
                            String[] temp = gongsi.getMsg().getSalary().split("-");
                            et_minMoney.setText(temp[0]);
                            // 只填了最小月薪时没有第二段
                            et_maxMoney.setText(temp.length > 1 ? temp[1] : "");
                        }


                        // The text NULL is shown as a not-set message. Otherwise the stored list
                        // ends with the comma that tag() leaves, so the last character is dropped:
                        // 包住,包吃, becomes 包住,包吃.
                        if (gongsi.getMsg().getWelfare().equals("NULL")) {
                            et_zhiweiDaiyu.setText("暂未设置福利待遇");
                        } else {
                            et_zhiweiDaiyu.setText("" + gongsi.getMsg().getWelfare().toString().substring(0, gongsi.getMsg().getWelfare().toString().length() - 1));
                        }
                        et_xueli.setText(gongsi.getMsg().getEducation());
                        et_workyears.setText("" + gongsi.getMsg().getWorking_years());
                        et_zhiweiTitle.setText(gongsi.getMsg().getTitle());
                        et_zhiwei_reNum.setText(gongsi.getMsg().getRe_num());
                        et_aboutPhone.setText(gongsi.getMsg().getPhone());
                        et_workaboutPerson.setText(gongsi.getMsg().getLinkman());
                        et_workaddress.setText(gongsi.getMsg().getAddress());
                        et_gongsiJianjie.setText(gongsi.getMsg().getDescription());


                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure only the loading dialog closes; the form stays empty and no message
                // is shown.
                DialogUtils.dismiss();

            }
        });
    }


    /**
     * Receives the list popup's inflated view and wires its rows; the handler looks up the current
     * index at tap time, so one listener serves both pickers.
     */
    @Override
    public void bind(View view) {
        listView = (ListView) view.findViewById(R.id.lv_issue_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup closes only for index 1 or 2; any other index leaves it open and
                // changes nothing.
                switch (index) {
                    case 1:
                        et_xueli.setText(xueli[i]);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        et_workyears.setText(nianxian[i]);
                        popupWindow.dismiss();
                        break;
                }

            }
        });

    }

    /**
     * Points the shared popup at one option array and records which field the choice should fill,
     * then shows the popup.
     */
    private void show(int index, String[] names) {
        if (isXQ && !isXG) {

        } else {
            this.index = index;
            // A new adapter on each call swaps the same ListView between the education and
            // working-years arrays.
            arrayAdapter = new ArrayAdapter(this, R.layout.item_popupwindow_issue_all, names);
            listView.setAdapter(arrayAdapter);
            popupWindowUtils.showPopupWindow(this, popupWindow);
        }

    }

    //职位类别选择弹窗
    private void showServePopupWindow() {
        // Builds a fresh category popup on every open, with hot categories above all categories.
        View vg = LayoutInflater.from(this).inflate(R.layout.popup_zhiwei_type, null);
        ImageView iv_back = (ImageView) vg.findViewById(R.id.iv_back);

        RecyclerView rv_hot_zhiwei = (RecyclerView) vg.findViewById(R.id.rv_hot_zhiwei);
        RecyclerView rv_all_zhiwei = (RecyclerView) vg.findViewById(R.id.rv_all_zhiwei);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servePopupWindow.dismiss();
            }
        });

        // Both grids use three columns; the adapters wrap flist2 and flist directly, so they show
        // whatever rows the requests have appended by the time the popup opens.
        ManageUtils.setVerticalManage(rv_hot_zhiwei, 3);
        ztadapter2 = new ZhiweiAdapter2(flist2, context);
        rv_hot_zhiwei.setAdapter(ztadapter2);

        ManageUtils.setVerticalManage(rv_all_zhiwei, 3);
        ztadapter = new ZhiweiAdapter(flist, context);
        rv_all_zhiwei.setAdapter(ztadapter);

        // Integer division runs first: a 1920-pixel screen gives 1920 / 5 = 384, times 4 = 1536,
        // and 1921 also gives 1536.
        int height = WindowManagerUtils.getHeight(this) / 5 * 4;
        servePopupWindow = new PopupWindow(vg, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Alpha is set to 1 both here and on dismiss, so the current activity's window keeps full
        // opacity.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        servePopupWindow.setTouchable(true);
        servePopupWindow.setFocusable(true);

        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup can dismiss it.
        servePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        servePopupWindow.setOutsideTouchable(true);
        //解决遮挡
        servePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        servePopupWindow.update();
        servePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        // Shown full width, anchored to the bottom of the screen.
        servePopupWindow.showAtLocation(vg, Gravity.BOTTOM, 0, 0);
    }

    //工作待遇数据
    private List<TagInfo> setTags() {
        // Creates one unchecked tag per entry in fls, in the same order, and stores the list in
        // tagInfoList for tag() and the click handler to use.
        tagInfoList = new ArrayList<>();
        for (int i = 0; i < fls.length; i++) {
            TagInfo tagInfo = new TagInfo();
            tagInfo.setName(fls[i]);
            tagInfo.setCheck(false);
            tagInfoList.add(tagInfo);


        }

        return tagInfoList;
    }

    /**
     * Joins the names of checked tags, each followed by a comma. Starting from a lone comma avoids
     * a first-item case, and substring(1) removes it. With 包住 and 包吃 checked the result is 包住,包吃,
     * with the trailing comma kept; with none checked it is empty.
     */
    private String tag() {
        String tags = ",";
        for (int i = 0; i < tagInfoList.size(); i++) {
            if (tagInfoList.get(i).isCheck()) {
                tags = tags + tagInfoList.get(i).getName() + ",";
            }
        }
        return tags.substring(1, tags.length());

    }

    //福利待遇选择
    private void fulikuang() {

        View view = getLayoutInflater().inflate(R.layout.layout_popup_fuli, null);
        // Dialog wrapping the welfare layout; it can be cancelled with the back key as well as
        // with the cancel button.
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);

        mMyDialog.show();

        RecyclerView rv_fuli = (RecyclerView) view.findViewById(R.id.rv_fuli);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);


        ManageUtils.setVerticalManage(rv_fuli, 3);
        // Each open starts from fresh unchecked tags, so the dialog never reflects what the
        // welfare field currently shows.
        tagAdapter = new TagAdapter(setTags());
        rv_fuli.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //切换选中状态
                if (isXQ && !isXG) {

                } else {
                    // A tap flips the tapped tag's check state; notifyDataSetChanged then redraws
                    // all rows.
                    if (tagInfoList.get(position).isCheck()) {
                        tagInfoList.get(position).setCheck(false);
                    } else {
                        tagInfoList.get(position).setCheck(true);
                    }
                    tagAdapter.notifyDataSetChanged();
                }


            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm writes the joined tags into the welfare field, replacing its text;
                // cancel leaves the field unchanged.
                et_zhiweiDaiyu.setText(tag());

                mMyDialog.dismiss();
            }
        });
    }

    //职位类别请求参数
    private HashMap<String, String> setallhotBody() {
        // Body shared by both category requests; the same classification id 3 is also sent when
        // submitting.
        HashMap<String, String> body = new HashMap<>();
        body.put("classification_id", "3");
        return body;
    }

    public void showHotzhiwei() {
        // The cast through the raw HashMap type passes a HashMap<String, String> where
        // HashMap<String, Object> is expected, since Java generics reject the direct cast. This
        // request fills the hot list, flist2.
        RetrofitFactory.getInstance().post_showHotzhiwei((HashMap<String, Object>) (HashMap) setallhotBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<ZhiweiTypeBeen>() {
                            }.getType());
                    Log.e("shouyi1", response + "");

                    // Each entry becomes an id and subcategory pair, both turned into text with +
                    // "". An empty list shows a toast instead.
                    if (zhiwei.getMsg().size() > 0) {
                        for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                            ZhiweiTypeEntity zt2 = new ZhiweiTypeEntity(zhiwei.getMsg().get(i).getId()
                                    + "", zhiwei.getMsg().get(i).getSubcategory() + "");
                            // Rows are appended rather than replacing earlier ones, and no adapter
                            // is notified here.
                            flist2.add(zt2);
                        }
                    } else {
                        ToastUtil.makeText(context, "暂无热门职位");
                    }
                }
            }

            // Failures are ignored; the hot list just stays empty.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    public void showzllzhiwei() {
        // Same flow as showHotzhiwei, but for the full category list, filling flist.
        RetrofitFactory.getInstance().post_showAllzhiwei((HashMap<String, Object>) (HashMap) setallhotBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<ZhiweiTypeBeen>() {
                            }.getType());
                    Log.e("shouyi1", response + "");

                    if (zhiwei.getMsg().size() > 0) {
                        for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                            ZhiweiTypeEntity zt = new ZhiweiTypeEntity(zhiwei.getMsg().get(i).getId()
                                    + "", zhiwei.getMsg().get(i).getSubcategory() + "");
                            flist.add(zt);
                        }
                    } else {
                        ToastUtil.makeText(context, "暂无职位");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    //==============================立即全职发布==================================

    private void addAllworkFabu() {
        // Checks run in this order and the first failure shows its toast and stops. Only when
        // every check passes does the loading dialog appear and the request go out.
        if (et_gongsiType.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请选择职位类别额！");
        } else if (et_minMoney.getText().toString().isEmpty() && et_maxMoney.getText().toString().isEmpty()) {

            // This check fails only when both salary fields are empty, so a minimum alone passes,
            // and so does the negotiable case with 面议 in the minimum field.
            ToastUtil.makeText(this, "月薪不能为空额！");
        } else if (et_zhiweiTitle.getText().toString().isEmpty()) {

            ToastUtil.makeText(this, "招聘标题不能为空额！");
        } else if (et_zhiwei_reNum.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "招聘人数不能为空额！");
        } else if (et_aboutPhone.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系电话不能为空额！");
        } else if (et_aboutPhone.getText().toString().length() != 11) {
            // Requires exactly 11 characters; the content is not checked to be digits.
            ToastUtil.makeText(this, "请输入正确的联系电话号码！");
        } else if (et_workaboutPerson.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系人不能为空额！");
        } else if (et_workaddress.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "工作地点不能为空额！");
        } else if (et_gongsiJianjie.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "职位描述不能为空额！");
        } else if (et_gongsiJianjie.getText().toString().length() < 10) {
            // The description must be at least 10 characters long.
            ToastUtil.makeText(this, "职位描述长度不能小于10位额！");
        } else {
            // The loading dialog is closed in post_allfabu's onFailure, or in onResponse.
            DialogUtils.showDialog(this);
            post_allfabu();
        }

    }

    private HashMap<String, Object> setallfabuBody() {
        // Gathers the form into the submit body; the uid comes from SharedPreferencesUtils.
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this));
        body.put("actiontype", actiontype);

        if ("update".equals(update_staus)) {
            // The post id is sent only when updating, which tells the server which post the edit
            // applies to.
            body.put("id", zhiweiid);
            titletype = "全职发布修改成功！";
        } else {
            titletype = "全职发布成功！";
        }

        body.put("title", et_zhiweiTitle.getText().toString());
        // Minimum and maximum are joined by a dash: 3000 and 5000 give 3000-5000. The negotiable
        // case gives 面议- plus whatever text the hidden maximum field holds.
        body.put("salary", et_minMoney.getText().toString() + "-" + et_maxMoney.getText().toString());
        body.put("description", et_gongsiJianjie.getText().toString());
        body.put("address", et_workaddress.getText().toString());

        body.put("linkman", et_workaboutPerson.getText().toString());
        body.put("phone", et_aboutPhone.getText().toString());
        body.put("welfare", et_zhiweiDaiyu.getText().toString());
        body.put("working_years", et_workyears.getText().toString());
        body.put("education", et_xueli.getText().toString());
        // et_gongsiType becomes non-empty only through a category row tap or an edit-mode load,
        // and both of these also set zhiweiId.
        body.put("profession", zhiweiId);
        body.put("re_num", et_zhiwei_reNum.getText().toString());
        body.put("classification_id", "3");
        Log.e("body", body.toString());
        return body;
    }

    public void post_allfabu() {
        // Sends the posting. Every path of both callbacks closes the loading dialog that
        // addAllworkFabu opened.
        RetrofitFactory.getInstance().post_addAllfabu(setallfabuBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    SuccessBeen sb = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<SuccessBeen>() {
                            }.getType());
                    // Both the text 1 and 1.0 count as success, which also covers a numeric code
                    // that became a double on its way through the untyped Object body.
                    if (sb.getCode().equals("1") || sb.getCode().equals("1.0")) {
                        DialogUtils.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titletype);
                        bundle.putString("type", "addqiye");//传递标识
                        // Opens the success screen with the title chosen in setallfabuBody and a
                        // type flag; this activity is not finished here.
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        DialogUtils.dismiss();

                        // Any other code shows the server's msg as a toast and keeps the form as
                        // it is.
                        ToastUtil.makeText(AllworkFabuActivity.this, sb.getMsg() + "");
                    }
                } else {
                    // A non-2xx response closes the dialog without any message.
                    DialogUtils.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Routes the taps registered in onCreate: the button submits, the two list rows open the
        // shared popup with their index and array, and the other two open the category popup or
        // the welfare dialog.
        switch (view.getId()) {
            case R.id.btn_rightFabu:
                addAllworkFabu();
                break;

            case R.id.rl_workyears:
                show(2, nianxian);
                break;
            case R.id.rl_xueli:
                show(1, xueli);
                break;

            case R.id.rl_zhiweiType:
                showServePopupWindow();
                break;
            case R.id.rl_zhiweiFuli:
                fulikuang();
                break;
        }
    }


    /**
     * Grid adapter for the all-categories list; a tapped row writes its subcategory and id back to
     * the form.
     */
    class ZhiweiAdapter extends RecyclerView.Adapter<ZhiweiAdapter.ViewHolder> {

        /**
         * Holds the caller's list itself, so rows appended to flist before the adapter binds are
         * included.
         */
        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;
        public OnItemClickListener mOnItemClickListener;

        public ZhiweiAdapter(List<ZhiweiTypeEntity> goodslist, Context context) {
            this.context = context;
            this.gList = goodslist;

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_zhiwei_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);

            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row taps write the subcategory into the category field and the id into zhiweiId,
            // then close the popup, which is how both values stay paired.
            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());

            //基础监听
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

        /**
         * Forwards taps on the whole row, by adapter position, to the listener set on the holder,
         * if there is one.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            View goodsview;
            TextView tv_zhiweiName;
            OnItemClickListener mOnItemClickListener;

            public ViewHolder(View view) {
                super(view);
                itemView.setOnClickListener(this);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);

            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }

        }
    }

    /**
     * Grid adapter for the hot-categories list; it has the same row click behaviour as
     * ZhiweiAdapter but no listener hook.
     */
    class ZhiweiAdapter2 extends RecyclerView.Adapter<ZhiweiAdapter2.ViewHolder> {

        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;

        public ZhiweiAdapter2(List<ZhiweiTypeEntity> goodslist, Context context) {
            this.context = context;
            this.gList = goodslist;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_zhiwei_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);

            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binding uses the same row click handling as ZhiweiAdapter, so a hot category and a
            // category from the full list set the form in the same way.
            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());

            //基础监听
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

        class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            TextView tv_zhiweiName;
            OnItemClickListener mOnItemClickListener;

            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);

            }


        }
    }


}
