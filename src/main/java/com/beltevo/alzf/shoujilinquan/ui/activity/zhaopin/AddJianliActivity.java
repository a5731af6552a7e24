/*
 * Android screen for creating a resume or editing an existing one: it collects personal,
 * education, job-preference and contact fields, validates them and posts them as one request.
 * onCreate binds the views and reads the record id and mode from the Intent, then starts two
 * requests that fill the hot and full job-category lists. In update mode it also fetches the
 * stored record and copies it into the form. Pickers write their choice back into the form: shared
 * list popups, a date dialog, a category popup and a highlights tag dialog. zhiweiId and sex hold
 * the values that are not read back from a text field. The save button runs the validation chain,
 * which builds the request body and opens a success screen when the server answers with code 1.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonJianliBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PopupWindowUtils.BindView so that the inflated list popup hands its view back through
 * bind(); the ListView found there serves education, work-years and salary.
 */
public class AddJianliActivity extends BaseActvity implements View.OnClickListener,PopupWindowUtils.BindView{
    /**
     * One popup shared by the three list selectors; show() swaps its adapter and bind() dismisses
     * it after a pick.
     */
    PopupWindow popupWindow;
    ListView listView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_foverMoney)
    RelativeLayout rl_foverMoney;
    @BindView(R.id.et_foverZhiwei)
    EditText et_foverZhiwei;
    /**
     * Selector currently shown in the shared popup (1 education, 2 work years, 3 salary); the
     * item-click handler in bind() reads it to choose which array and field to use.
     */
    int index;
    @BindView(R.id.et_workyears)
    TextView et_workyears;
    @BindView(R.id.et_mostxueli)
    TextView et_mostxueli;
    @BindView(R.id.et_birthday)
    TextView et_birthday;
    @BindView(R.id.et_zhiweiType)
    TextView et_zhiweiType;
    @BindView(R.id.rl_zhiweiType)
    RelativeLayout rl_zhiweiType;
    @BindView(R.id.rl_mostXueli)
    RelativeLayout rl_mostXueli;
    @BindView(R.id.rl_workyears)
    RelativeLayout rl_workyears;
    @BindView(R.id.rl_liangdian)
    RelativeLayout rl_liangdian;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.tv_seeother)
    TextView tv_seeother;
    Context context;
    @BindView(R.id.et_jianliName)
    EditText et_jianliName;
    Calendar calendar;
    @BindView(R.id.btn_shiyong)
    TextView btn_shiyong;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.btn_baocun)
    Button btn_baocun;
    @BindView(R.id.rl_down)
    RelativeLayout rl_down;
    ArrayAdapter arrayAdapter;
    @BindView(R.id.ll_down2)
    LinearLayout ll_down2;
    /**
     * Counter shared by both expand toggles in onClick: even shows the section, odd hides it. It
     * starts at 1, so the first tap on either toggle shows its section, and a tap on one toggle
     * also flips the parity seen by the other.
     */
    int snum=1;
    /**
     * Declared and initialised here, but not read or written anywhere in this class.
     */
    List<Integer> integerList = new ArrayList<>();
    @BindView(R.id.rb_nan)
    RadioButton rb_nan;
    @BindView(R.id.rb_nv)
    RadioButton rb_nv;
    @BindView(R.id.et_aboutPhome)
    EditText et_aboutPhome;
    @BindView(R.id.et_liangdian)
    TextView et_liangdian;
    /**
     * show() and the tag click handler open only when isXQ is false or isXG is true; this class
     * only reads these flags and never assigns them.
     */
    boolean isXQ;
    boolean isXG;
    @BindView(R.id.rl_hideContent)
    RelativeLayout rl_hideContent;
    @BindView(R.id.rl_personalJianjie)
    RelativeLayout rl_personalJianjie;
    @BindView(R.id.et_gongsiJianjie)
    EditText et_gongsiJianjie;
    PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    @BindView(R.id.et_workJingli)
    EditText et_workJingli;
    @BindView(R.id.et_edectionJingli)
    EditText et_edectionJingli;
    @BindView(R.id.et_aboutEmail)
    EditText et_aboutEmail;
    @BindView(R.id.et_jiangliMingcheng)
    EditText et_jiangliMingcheng;
    @BindView(R.id.et_foverMoney)
    TextView et_foverMoney;
    /**
     * Responses arrive as untyped Objects, so each callback serialises the body back to JSON with
     * this instance and parses it into the expected bean.
     */
    Gson gson = new Gson();
    PopupWindow servePopupWindow;
    ZhiweiAdapter ztadapter;
    ZhiweiAdapter2 ztadapter2;
    /**
     * Full category list, appended to by showzllzhiwei() and shared by reference with
     * ZhiweiAdapter.
     */
    List<ZhiweiTypeEntity> flist = new ArrayList<>();
    /**
     * Hot category list, appended to by showHotzhiwei() and shared by reference with
     * ZhiweiAdapter2.
     */
    List<ZhiweiTypeEntity> flist2 = new ArrayList<>();
    /**
     * Gender sent in the request; its default matches rb_nan being checked in onCreate, and
     * onClick and show_personInfo keep it in step with the radio buttons.
     */
    private String sex="男";

    /**
     * Rebuilt with all tags unchecked every time the highlights dialog opens; tag() reads it when
     * the choice is confirmed.
     */
    List<TagInfo> tagInfoList;
    TagAdapter tagAdapter;
    /**
     * Record id taken from the Intent; it is only used when update_staus is "update", for the
     * fetch and for the edit request.
     */
    private String jianliId;
    Intent intent;
    /**
     * Category id sent as expected_profession. It is set together with et_zhiweiType's text by
     * either category adapter or by show_personInfo, so a non-empty category field implies this id
     * was filled in the same step.
     */
    private String zhiweiId;
    /**
     * Mode flag from the Intent; only the exact value "update" switches the screen to edit mode,
     * and null or anything else means add.
     */
    private String update_staus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jianli);
        ButterKnife.bind(this);
        // The application context is kept for the category adapters and the list-empty toasts.
        context = getApplicationContext();
        intent = getIntent();
        jianliId = intent.getStringExtra("jianliId");
        update_staus = intent.getStringExtra("update_staus");
        // The listener is registered before setPopupWindow inflates the shared popup, so bind()
        // can supply listView; show() relies on listView being set before any list selector opens.
        popupWindowUtils.setBindView(this);
        popupWindow = popupWindowUtils.setPopupWindow(this, R.layout.popupwind_issue_all);
        toolbar.setMainTitle("完善简历").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both category requests start at creation, so the lists are usually filled before the
        // user opens the category popup.
        showHotzhiwei();
        showzllzhiwei();
        // Male is checked up front to match the default value of sex.
        rb_nan.setChecked(true);
        calendar = Calendar.getInstance();
        rl_mostXueli.setOnClickListener(this);
        rl_workyears.setOnClickListener(this);
        rl_liangdian.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_zhiweiType.setOnClickListener(this);
        rl_foverMoney.setOnClickListener(this);
        tv_seeother.setOnClickListener(this);
        rl_down.setOnClickListener(this);
        btn_shiyong.setOnClickListener(this);
        btn_baocun.setOnClickListener(this);
        rb_nan.setOnClickListener(this);
        rb_nv.setOnClickListener(this);
        rl_personalJianjie.setOnClickListener(this);
        // Edit mode shows a loading dialog, fetches the stored record, and sets actiontype and the
        // button and success texts; the dialog is dismissed in both callbacks of show_personInfo.
        if("update".equals(update_staus)){
            DialogUtils.showDialog(this);
            show_personInfo();
            actiontype = "edit";
            btn_baocun.setText("确 认 修 改");
            titletype = "简历信息修改成功！";
        }else{
            actiontype = "add";
            btn_baocun.setText("保 存");
            titletype = "简历信息完善成功！";
        }
    }

    /**
     * Body for the single-record fetch: actiontype "get_one" plus the record id from the Intent.
     */
    public HashMap<String,Object> setpBody(){
        HashMap<String,Object> body = new HashMap<>();
        body.put("actiontype","get_one");
        body.put("id",jianliId);
        Log.e("body",body.toString());
        return body;
    }
    /**
     * Fetches one stored resume and copies each field into its view. zhiweiId is taken from
     * expected_profession so that a save without re-picking the category still sends the stored
     * id.
     */
    public void show_personInfo(){
        RetrofitFactory.getInstance().post_show_personDetail(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The dialog is dismissed for every response, successful or not.
                DialogUtils.dismiss();
                if (response.isSuccessful()){
                    // The untyped body is turned back into JSON and parsed as PersonJianliBeen;
                    // when msg is null the form stays empty.
                    PersonJianliBeen pj = gson.fromJson(gson.toJson(response.body()),new TypeToken<PersonJianliBeen>(){}.getType());
                    if(pj.getMsg()!=null){
                        et_jianliName.setText(pj.getMsg().getUsername());
                        // Any gender other than exactly "男" is treated as female, and both radio
                        // buttons and sex are set so that later saves send the loaded value.
                        if(pj.getMsg().getGender().equals("男")){
                            sex="男";
                            rb_nan.setChecked(true);
                            rb_nv.setChecked(false);
                        }else{
                            sex="女";
                            rb_nv.setChecked(true);
                            rb_nan.setChecked(false);
                        }
                        et_birthday.setText(pj.getMsg().getBirthday());
                        et_mostxueli.setText(pj.getMsg().getEducation());
                        et_workyears.setText(pj.getMsg().getWork_year());
                        zhiweiId = pj.getMsg().getExpected_profession();
                        et_zhiweiType.setText(pj.getMsg().getSubcategory());
                        et_foverZhiwei.setText(pj.getMsg().getExpected_position());
                        et_foverMoney.setText(pj.getMsg().getSalary());
                        et_aboutPhome.setText(pj.getMsg().getPhone());
                        et_aboutEmail.setText(pj.getMsg().getEmail());
                        et_gongsiJianjie.setText(pj.getMsg().getIntro());
                        et_liangdian.setText(pj.getMsg().getCharacter());
                        et_jiangliMingcheng.setText(pj.getMsg().getTitle());
                        // The extra experience section stays hidden only when both experience
                        // strings are empty; if either has text, the section is shown and both
                        // fields are filled.
                        if(pj.getMsg().getJob_experience().equals("")&&pj.getMsg().getEdu_experience().equals("")){
                            ll_down2.setVisibility(View.GONE);
                        }else{
                            ll_down2.setVisibility(View.VISIBLE);
                            et_workJingli.setText(""+pj.getMsg().getJob_experience());
                            et_edectionJingli.setText(pj.getMsg().getEdu_experience());
                        }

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
     * 时间选择器
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar months are zero-based, so one is added, and the parts are not
                // zero-padded: year 2000, monthOfYear 2, day 5 gives "2000-3-5". The dialog opens
                // on the date held by the calendar passed in, which onCreate fills with the time
                // of creation.
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * Receives the shared popup's root view and wires its list. The clicked position i indexes the
     * same array that show() gave the adapter for the current index, so the two always refer to
     * the same entries.
     */
    @Override
    public void bind(View view) {
        listView = (ListView) view.findViewById(R.id.lv_issue_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For any index other than 1, 2 or 3 the click does nothing and the popup stays
                // open.
                switch (index){
                    case 1:
                        et_mostxueli.setText(xueli[i]);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        et_workyears.setText(nianxian[i]);
                        popupWindow.dismiss();
                        break;
                    case 3:
                        et_foverMoney.setText(fovermoneys[i]);
                        popupWindow.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * Entries of these arrays are written verbatim into the form and sent as the education, salary
     * and work_year strings.
     */
    String []xueli ={"小学","初中","高中/中专","大专","本科","硕士及以上"};
    String  []fovermoneys = {"面议","1000元以下","1000-1999元","2000-3999元","3000-4999元","5000-6999元","7000-9999元","10000-14999元","15000-20000元","20000元以上"};
    String []nianxian ={"应届毕业生","1年工作经验","1-3年工作经验","3-5年工作经验","5-8年工作经验","8年工作经验及以上"};
    /**
     * Records which selector is active, then gives the shared ListView a fresh ArrayAdapter over
     * names before showing the popup. For example, show(2, nianxian) makes a later click at
     * position 1 write nianxian[1] into et_workyears.
     */
    private void show(int index, String[] names) {
        // When this guard is false the tap is ignored and nothing opens.
        if(!isXQ || isXG){
            this.index = index;
            arrayAdapter = new ArrayAdapter(this,R.layout.item_popupwindow_issue_all,names);
            listView.setAdapter(arrayAdapter);
            popupWindowUtils.showPopupWindow(this,popupWindow);
        }

    }

    /**
     * Builds the job-category popup each time it is called. It has a hot grid and a full grid,
     * three columns each, over flist2 and flist. New adapters are made on every open, so entries
     * added by the background requests since the last open show up the next time.
     */
    private void showServePopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_zhiwei_type,null);
        ImageView iv_back = (ImageView) popup.findViewById(R.id.iv_back);
        RecyclerView rv_hot_zhiwei = (RecyclerView) popup.findViewById(R.id.rv_hot_zhiwei);
        RecyclerView rv_all_zhiwei = (RecyclerView) popup.findViewById(R.id.rv_all_zhiwei);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servePopupWindow.dismiss();
            }
        });

        // The hot list uses ZhiweiAdapter2 and the full list uses ZhiweiAdapter; both write
        // et_zhiweiType and zhiweiId and dismiss this popup on a tap.
        ManageUtils.setVerticalManage(rv_hot_zhiwei,3);
        ztadapter2 = new ZhiweiAdapter2(flist2,context);
        rv_hot_zhiwei.setAdapter(ztadapter2);
        ManageUtils.setVerticalManage(rv_all_zhiwei,3);
        ztadapter = new ZhiweiAdapter(flist,context);
        rv_all_zhiwei.setAdapter(ztadapter);

        //设置弹出popupwindow的高度
        int height = WindowManagerUtils.getHeight(this)/5*4;
        // The height is computed with integer division before the multiply: a 1920-pixel screen
        // gives 1920/5 = 384 and 384*4 = 1536 pixels. The popup spans the full width.
        servePopupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, height);

        //设置popupwindow的背景阴暗度
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        // The window used is the one ActivityManager reports as current, not necessarily this
        // activity's own window reference; alpha 1 with FLAG_DIM_BEHIND is applied both here and
        // on dismiss.
        lp.alpha = 1f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        servePopupWindow.setTouchable(true);
        servePopupWindow.setFocusable(true);
        servePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        servePopupWindow.setOutsideTouchable(true);
        servePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        servePopupWindow.update();
        // On dismiss the same alpha and flag are written again to the current activity's window.
        servePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        // Anchored to the popup's own root view at the bottom of the screen, with no offset.
        servePopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Highlight tags offered by the dialog, in display order; setTags copies them into TagInfo
     * objects.
     */
    String[]fls = {"沟通能力强","执行能力强","学习能力强","有亲和力","诚信正直","责任心强","吃苦耐劳","积极乐观","沉稳内敛","人脉广","善于创新","有创业经历","有带过团队"};
    /**
     * Creates a new unchecked TagInfo for each entry in fls and stores the list in tagInfoList, so
     * earlier selections are not kept when the dialog reopens.
     */
    private List<TagInfo> setTags() {
        tagInfoList = new ArrayList<TagInfo>();
        for (int i = 0; i < fls.length; i++) {
            TagInfo tagInfo = new TagInfo();
            tagInfo.setName(fls[i]);
            tagInfo.setCheck(false);
            tagInfoList.add(tagInfo);
        }
        return tagInfoList;
    }
    /**
     * Joins checked tag names in list order. Every name is followed by a comma, and the leading
     * comma is removed at the end: checking "诚信正直" and "人脉广" gives ",诚信正直,人脉广," and returns
     * "诚信正直,人脉广,". With nothing checked, "," becomes the empty string.
     */
    private String tag(){
        String tags=",";
        for(int i=0;i<tagInfoList.size();i++){
            if(tagInfoList.get(i).isCheck()){
                tags = tags+tagInfoList.get(i).getName()+",";

            }
        }
        // Starting at 1 drops only the leading comma; any trailing comma stays in the result.
        return tags.substring(1,tags.length());
    }

    /**
     * Shows the highlights dialog: a three-column tag grid in which taps flip the checked state,
     * Cancel closes it without changes, and Sure writes tag() into et_liangdian.
     */
    private void liangdian() {
        View view = getLayoutInflater().inflate(R.layout.layout_popup_fuli, null);
        // The dialog is shown before its views are looked up and wired; the lookups use the
        // inflated view directly, so this order works.
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        RecyclerView rv_fuli = (RecyclerView) view.findViewById(R.id.rv_fuli);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("请选择个人亮点");
        ManageUtils.setVerticalManage(rv_fuli,3);
        // setTags() resets tagInfoList here, and the adapter and the click handler below both use
        // that same list.
        tagAdapter = new TagAdapter(setTags());
        rv_fuli.setAdapter(tagAdapter);
        // A tap flips the tag at that position and redraws the whole grid; it is ignored while the
        // isXQ/isXG guard fails.
        tagAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (!isXQ || isXG) {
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
        // Only this button copies the selection into the form; dismissing any other way keeps the
        // field's previous text.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_liangdian.setText(tag());
                mMyDialog.dismiss();
            }
        });

    }
    /**
     * Shared body for both category requests. The map is typed String to String, so callers pass
     * it through a raw HashMap cast to get the Object-valued signature; the cast is unchecked and
     * the map is not copied.
     */
    private HashMap<String,String> setallhotBody() {
        HashMap<String,String> body = new HashMap<>();
        body.put("classification_id","3");
        return body;
    }

    /**
     * Loads hot categories into flist2, appending an id and name pair for each entry. An empty
     * list shows a toast, and failures are ignored.
     */
    public void showHotzhiwei(){
        // Entries are only ever appended, never cleared, so calling this again would add
        // duplicates.
        RetrofitFactory.getInstance().post_showHotzhiwei((HashMap<String,Object>)(HashMap)setallhotBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful()){
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()),new TypeToken<ZhiweiTypeBeen>(){}.getType());
                    Log.e("shouyi1",""+response);
                    // Every id and name is concatenated with "" so that non-String values,
                    // including null, become text.
                    if(zhiwei.getMsg().size()>0){
                        for(int i=0; i<zhiwei.getMsg().size(); i++){
                            ZhiweiTypeEntity zt2 = new ZhiweiTypeEntity(""+zhiwei.getMsg().get(i).getId(),""+zhiwei.getMsg().get(i).getSubcategory());
                            flist2.add(zt2);
                        }
                    }else{
                        ToastUtil.makeText(context,"暂无热门职位");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
    /**
     * Same flow as showHotzhiwei but uses the all-categories endpoint and fills flist, with its
     * own empty-list toast.
     */
    public void showzllzhiwei(){
        RetrofitFactory.getInstance().post_showAllzhiwei((HashMap<String,Object>)(HashMap)setallhotBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful()){
                    ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()),new TypeToken<ZhiweiTypeBeen>(){}.getType());
                    Log.e("shouyi1",""+response);
                    if(zhiwei.getMsg().size()>0){
                        for(int i=0; i<zhiwei.getMsg().size(); i++){
                            ZhiweiTypeEntity zt = new ZhiweiTypeEntity(""+zhiwei.getMsg().get(i).getId(),""+zhiwei.getMsg().get(i).getSubcategory());
                            flist.add(zt);
                        }
                    }else{
                        ToastUtil.makeText(context,"暂无职位");

                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
    /**
     * Checks the required fields in a fixed order and stops at the first failure with a toast. If
     * all pass, it shows the loading dialog and posts the resume. The experience fields and
     * highlights are not checked and may be sent empty.
     */
    private void finishjianliyanzheng() {
        if(et_jianliName.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "名字不能为空额！");
            return;
        }
        if(et_birthday.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "出生年份不能为空额！");
            return;
        }
        if(et_mostxueli.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "学历不能为空额！");
            return;
        }
        if(et_workyears.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "工作年限不能为空额！");
            return;
        }
        if(et_zhiweiType.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "职位类别不能为空额！");
            return;
        }
        if(et_foverZhiwei.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "请输入你的期望职位额！");
            return;
        }
        if(et_foverMoney.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "请选择您的期望月薪额！");
            return;
        }
        if(et_aboutPhome.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "请输入您的联系电话额！");
            return;
        }
        // The phone check only counts characters: any 11-character input passes, and 10 or 12
        // characters are rejected.
        if(et_aboutPhome.getText().toString().length()!=11){
            ToastUtil.makeText(this, "请输入正确的电话号码额！");
            return;
        }
        if(et_aboutEmail.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "请输入您的联系邮箱！");
            return;
        }
        if(et_gongsiJianjie.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "请输入自我评价,让自己更突出额！");
            return;
        }
        // The self-evaluation must be at least 10 characters, so 9 is rejected and 10 passes.
        if(et_gongsiJianjie.getText().toString().length()<10){
            ToastUtil.makeText(this, "自我评价字数不能少于10位额");
            return;
        }
        if(et_jiangliMingcheng.getText().toString().isEmpty()){
            ToastUtil.makeText(this, "简历名称也很重要额！");
            return;
        }
        // The dialog shown here is dismissed by every path in post_finsihjianli's callbacks.
        DialogUtils.showDialog(this);
        post_finsihjianli();
    }
    /**
     * Set again in onCreate: "edit" in update mode, otherwise "add". It is sent as the request's
     * actiontype.
     */
    private String actiontype = "add";
    private String titletype = "简历信息完善成功！";
    /**
     * Builds the add or edit request from the current form. The record id is included only in
     * update mode, and titletype is set to the matching success text for the next screen.
     */
    private HashMap<String, Object> setallfabuBody(){
        HashMap<String,Object> body = new HashMap<>();
        body.put("uid",SharedPreferencesUtils.getUid(this));
        body.put("actiontype",actiontype);
        // Same test as in onCreate, so the id is never sent while actiontype is "add".
        if("update".equals(update_staus)){
            body.put("id",jianliId);
            titletype = "简历信息修改成功！";
        }else{
            titletype = "简历信息完善成功！";
        }
        body.put("title",et_jiangliMingcheng.getText().toString());
        body.put("username",et_jianliName.getText().toString());
        body.put("gender",sex);
        body.put("education",et_mostxueli.getText().toString());
        body.put("job_experience",et_workJingli.getText().toString());

        body.put("edu_experience",et_edectionJingli.getText().toString());
        body.put("work_year",et_workyears.getText().toString());
        body.put("expected_position",et_foverZhiwei.getText().toString());
        // This is the id chosen in the category popup or loaded in show_personInfo, not the
        // displayed category name.
        body.put("expected_profession",zhiweiId);
        body.put("salary",et_foverMoney.getText().toString());
        body.put("phone",et_aboutPhome.getText().toString());
        body.put("intro",et_gongsiJianjie.getText().toString());
        body.put("character",et_liangdian.getText().toString());
        body.put("email",et_aboutEmail.getText().toString());
        body.put("birthday",et_birthday.getText().toString());
        Log.e("body",body.toString());
        return body;
    }
    /**
     * Posts the form built by setallfabuBody. On a success code it opens the success screen with
     * titletype; any other code shows the server's msg as a toast.
     */
    public void post_finsihjianli(){
        RetrofitFactory.getInstance().post_finishjinali_msg(setallfabuBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // On a non-2xx response the loading dialog is dismissed and the status message shown.
                if(response.isSuccessful()){
                    SuccessBeen sb =gson.fromJson(gson.toJson(response.body()),new TypeToken<SuccessBeen>(){}.getType());
                   // Two spellings are accepted because a numeric code that passed through the
                   // untyped Object body is read back by Gson as a double, so 1 can arrive as
                   // "1.0".
                   if(sb.getCode().equals("1")||sb.getCode().equals("1.0")){
                        DialogUtils.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title",titletype);
                        bundle.putString("type","addqiye");
                        // The success screen is started without finishing this activity.
                        IntentUtils.startActivity(IssueSuccesActivity.class,bundle);
                    }else{
                       DialogUtils.dismiss();
                        ToastUtil.makeText(AddJianliActivity.this,""+sb.getMsg());

                    }
                }else{
                    DialogUtils.dismiss();
                    ToastUtil.makeText(AddJianliActivity.this,""+response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }
    /**
     * Routes every registered click. The three list rows open the shared popup with their array,
     * the birthday row opens the date dialog with theme argument 6, and the category row opens the
     * category popup.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rl_mostXueli:
                show(1,xueli);
                break;
            case R.id.rl_workyears:
                show(2,nianxian);
                break;
            case R.id.rl_foverMoney:
                show(3,fovermoneys);
                break;
            // The picked date is written straight into et_birthday, replacing any loaded value.
            case R.id.rl_birthday:
                showDatePickerDialog(this,6,et_birthday,calendar);
                break;
            case R.id.rl_zhiweiType:
                showServePopupWindow();
                break;
            // Uses the shared snum counter (see its field), so its result depends on earlier taps
            // on rl_down too.
            case R.id.tv_seeother:
                snum++;
                if(snum%2==0){
                    rl_hideContent.setVisibility(View.VISIBLE);
                }else{
                    rl_hideContent.setVisibility(View.GONE);
                }
                break;
            // Toggles the extra experience section with the same counter that tv_seeother uses.
            case R.id.rl_down:
                snum++;
                if(snum%2==0){
                    ll_down2.setVisibility(View.VISIBLE);
                }else{
                    ll_down2.setVisibility(View.GONE);
                }
                break;
            // Copies the text of et_content into the self-evaluation field, replacing what was
            // typed.
            case R.id.btn_shiyong:
                et_gongsiJianjie.setText(et_content.getText().toString());
                break;
            case R.id.btn_baocun:
                finishjianliyanzheng();
                break;
            // Both radio handlers check one button, uncheck the other and set sex, so the request
            // always matches the visible choice.
            case R.id.rb_nan:
                sex = "男";
                rb_nan.setChecked(true);
                rb_nv.setChecked(false);
                break;
            case R.id.rb_nv:
                sex = "女";
                rb_nv.setChecked(true);
                rb_nan.setChecked(false);
                break;
            case R.id.rl_liangdian:
                liangdian();
                break;
        }
    }

    ////在职位选择器上面显示所有职位
    class ZhiweiAdapter extends RecyclerView.Adapter<ZhiweiAdapter.ViewHolder> {
        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;

        /**
         * Keeps the caller's list itself, not a copy, so later additions to flist are visible to
         * this adapter.
         */
        public ZhiweiAdapter(List<ZhiweiTypeEntity>  goodslist,Context context) {
            this.context = context;
            gList = goodslist;

        }

        /**
         * Stored here but not handed on to the ViewHolders in this class.
         */
        public OnItemClickListener mOnItemClickListener;
        //自定义事件，用于接收item的监听事件
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Registers itself as the item listener in its constructor, but onBindViewHolder then
         * replaces that listener with its own, so the selection runs through the bind-time
         * listener.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            OnItemClickListener mOnItemClickListener;
            TextView tv_zhiweiName;
            View goodsview;

            public ViewHolder(View view) {
                super(view);
                itemView.setOnClickListener(this);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);
            }
            //自定义事件，用于接收item的监听事件
            public void setOnItemClickListener(OnItemClickListener onItemClickListener){
                mOnItemClickListener = onItemClickListener;
            }
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhiwei_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        /**
         * Each bind sets a listener that captures this row's entry and applies its name and id,
         * then closes the category popup.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder,  final int position) {
            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_zhiweiType.setText(goods.getSubcategory());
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
    ////在职位选择器上面显示热门职位
    class ZhiweiAdapter2 extends RecyclerView.Adapter<ZhiweiAdapter2.ViewHolder> {
        /**
         * Set to the caller's list in the constructor, so it shares flist2 with the activity.
         */
        private List<ZhiweiTypeEntity> gList = new ArrayList<>();
        Context context;

        /**
         * Same sharing as ZhiweiAdapter: the list is stored by reference.
         */
        public ZhiweiAdapter2(List<ZhiweiTypeEntity>  goodslist,Context context) {
            this.context = context;
             gList = goodslist;
        }


        /**
         * Holds only the name view; clicks are set per row in onBindViewHolder.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            OnItemClickListener mOnItemClickListener;
            TextView tv_zhiweiName;
            View goodsview;
            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhiwei_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        /**
         * A tap writes this hot entry's name into the category field, sets zhiweiId to its id and
         * dismisses the category popup.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder,  final int position) {
            final ZhiweiTypeEntity goods = gList.get(position);
            holder.tv_zhiweiName.setText(goods.getSubcategory());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_zhiweiType.setText(goods.getSubcategory());
                    zhiweiId = goods.getId();
                    servePopupWindow.dismiss();
                }
            });

        }

        /**
         * The count is read from the shared list, so it grows as showHotzhiwei appends entries.
         */
        @Override
        public int getItemCount() {
            return gList.size();
        }

    }
}
