/*
 * Shows a list of job postings as rows and lets a signed-in user apply to one with a chosen
 * résumé. onBindViewHolder picks one of six layouts for each row from two entry fields:
 * classification id and is_companyzhiwei. Tapping a row opens the posting's detail screen. Tapping
 * apply opens a dialog, and showPersonInfo fills it from a server call that lists the user's
 * résumés. Picking a résumé calls post_toudi, which sends the application and shows the server's
 * message. The dialog's views and the résumé ids live in adapter fields, so they are shared
 * between the click handlers and the network callbacks.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonalJIanliBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AddJianliActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhiweiDetailFragment;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter over a caller-supplied list. Besides binding rows, it owns the apply
 * dialog's state and both network calls, so one instance serves every row's apply button.
 */
public class TuijianZhiweiAdapter extends RecyclerView.Adapter<TuijianZhiweiAdapter.ViewHolder> {
    /**
     * Used to inflate the dialog, start activities, read the stored uid and show toasts. Starting
     * an activity from a non-activity context needs a new-task flag, which is never added here.
     */
    Context context;
    /**
     * One shared Gson. Both callbacks use it to turn the untyped response body back into JSON and
     * then into a typed bean.
     */
    Gson gson = new Gson();
    /**
     * Holds the caller's list itself, because the constructor assigns it without copying. Later
     * edits to that list show up after the caller notifies the adapter.
     */
    private List<TuijianZhiweiEntity> gList = new ArrayList<>();

    public TuijianZhiweiAdapter(List<TuijianZhiweiEntity> goodslist, Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public TuijianZhiweiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView and the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tuijianzhiwei_item, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final TuijianZhiweiAdapter.ViewHolder holder, int position) {
        final TuijianZhiweiEntity goods = gList.get(position);
        // Holders are recycled, so every bind first restores these four views to visible. Each
        // branch then hides what it does not use. Without this, a row bound after a "257" row
        // would keep work years and education hidden.
        holder.tv_gognsi.setVisibility(View.VISIBLE);
        holder.tv_workyears.setVisibility(View.VISIBLE);
        holder.tv_education.setVisibility(View.VISIBLE);
        holder.rl_fulill.setVisibility(View.VISIBLE);
        // Branches are tried in order on the pair (classification id, is_companyzhiwei). "257"
        // with yes, all or collect, and "3" with yes, all or collect, each get their own layout.
        // Any other pair, such as "3" with "no", falls to the final branch, which labels the row
        // "荐". A null in either field would throw before any branch is chosen.
        if (goods.getClassification_id().equals("257")&&goods.getIs_companyzhiwei().equals("yes")) {
//            兼职
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setVisibility(View.GONE);
            holder.tv_education.setVisibility(View.GONE);
            holder.tv_gognsi.setText(goods.getCompany_name());
            // In both "257" branches the badge reads "兼职" and the salary gets a per-day suffix.
            // For example, "150" shows as "150元/天".
            holder.tv_tuijian.setText("兼职");
            holder.tv_scary.setText(goods.getSalary()+"元/天");

            holder.fuli2.setText(goods.getClose_rate());//关闭比例放在福利这里了

            // Only this branch shows the time value raw after the prefix. The other branches treat
            // time as a day count and map it to a label.
            holder.tv_time.setText("时间："+goods.getTime());
        } else if (goods.getClassification_id().equals("257")&&goods.getIs_companyzhiwei().equals("all")) {
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setVisibility(View.GONE);
            holder.tv_education.setVisibility(View.GONE);
            holder.tv_gognsi.setText(goods.getCompany_name());
            holder.tv_tuijian.setText("兼职");
            holder.tv_scary.setText(goods.getSalary()+"元/天");

            holder.fuli2.setText(goods.getClose_rate());//关闭比例放在福利这里了

            // The time string is parsed as a number of days. 0, 1, 2 and 3 get their own labels. A
            // value above 3 and up to 6, such as 5, gets the "4天前" label. Everything else, such as
            // 7, 6.5 above 6, or a negative value, shows "一周前". Text that is not a number makes
            // parseDouble throw NumberFormatException and aborts the bind. The later branches
            // repeat this same mapping.
            if(Double.parseDouble(goods.getTime())==0){
                holder.tv_time.setText("时间：今天");
            }else if(Double.parseDouble(goods.getTime())==1){
                holder.tv_time.setText("时间：1天前");
            }else  if(Double.parseDouble(goods.getTime())==2){
                holder.tv_time.setText("时间：2天前");
            }else if(Double.parseDouble(goods.getTime())==3){
                holder.tv_time.setText("时间：3天前");
            }else if(Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_time.setText("时间：4天前");
            }else{
                holder.tv_time.setText("时间：一周前");
            }
        } else if (goods.getIs_companyzhiwei().equals("yes")&&goods.getClassification_id().equals("3")) {
            holder.tv_workyears.setVisibility(View.VISIBLE);
            holder.tv_education.setVisibility(View.VISIBLE);

            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setText(goods.getWorking_years());
            holder.tv_education.setText(goods.getEducation());
            // Only this branch hides the company name. The reset at the top of the bind restores
            // it for the next row that uses this holder.
            holder.tv_gognsi.setVisibility(View.GONE);
            holder.tv_tuijian.setText("职");
            // Only the exact string "面议-" becomes "面议". Any other salary, such as "5000-8000",
            // gets a per-month suffix and shows as "5000-8000元/月".
            if (goods.getSalary().equals("面议-")){
                holder.tv_scary.setText("面议");
            }else{
                holder.tv_scary.setText(goods.getSalary()+"元/月");
            }
            // The literal text "NULL" and the empty string both count as no welfare. Then a
            // placeholder is shown in gray (153,153,153).
            if (goods.getWelfare().equals("NULL")||goods.getWelfare().equals("")){//公司未设置福利
                holder.fuli2.setText("该企业暂未设置福利");
                holder.fuli2.setTextColor(Color.rgb(153,153,153));
            }else{//公司有福利的
                // Drops the last character of the welfare string, for example "a,b," becomes
                // "a,b". This is safe because the check above rules out the empty string, so the
                // length is at least 1.
                String fulistr = goods.getWelfare().substring(0, goods.getWelfare().length() - 1);
                holder.fuli2.setText(fulistr);
            }

            holder.tv_time.setText("时间："+goods.getTime());
        }else if (goods.getIs_companyzhiwei().equals("all")&&goods.getClassification_id().equals("3")) {
            holder.tv_workyears.setVisibility(View.VISIBLE);
            holder.tv_education.setVisibility(View.VISIBLE);
            holder.tv_gognsi.setVisibility(View.VISIBLE);
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setText(goods.getWorking_years());
            holder.tv_education.setText(goods.getEducation());
            holder.tv_gognsi.setText(goods.getCompany_name());
            // Same fields as the "3"/yes branch, but the company name stays visible, the badge
            // reads "全职", and time goes through the day-count mapping.
            holder.tv_tuijian.setText("全职");
            if (goods.getSalary().equals("面议-")){
                holder.tv_scary.setText("面议");
            }else{
                holder.tv_scary.setText(goods.getSalary()+"元/月");
            }
            if (goods.getWelfare().equals("NULL")||goods.getWelfare().equals("")){//公司未设置福利
                holder.fuli2.setText("该企业暂未设置福利");
                holder.fuli2.setTextColor(Color.rgb(153,153,153));
            }else{//公司有福利的
                String fulistr = goods.getWelfare().substring(0, goods.getWelfare().length() - 1);
                holder.fuli2.setText(fulistr);
            }
            if(Double.parseDouble(goods.getTime())==0){
                holder.tv_time.setText("时间：今天");
            }else if(Double.parseDouble(goods.getTime())==1){
                holder.tv_time.setText("时间：1天前");
            }else  if(Double.parseDouble(goods.getTime())==2){
                holder.tv_time.setText("时间：2天前");
            }else if(Double.parseDouble(goods.getTime())==3){
                holder.tv_time.setText("时间：3天前");
            }else if(Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_time.setText("时间：4天前");
            }else{
                holder.tv_time.setText("时间：一周前");
            }
        }else if(goods.getIs_companyzhiwei().equals("collect")&&goods.getClassification_id().equals("3")){
            holder.tv_workyears.setVisibility(View.VISIBLE);
            holder.tv_education.setVisibility(View.VISIBLE);
            holder.tv_gognsi.setVisibility(View.VISIBLE);
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setText(goods.getWorking_years());
            holder.tv_education.setText(goods.getEducation());
            holder.tv_gognsi.setText(goods.getCompany_name());
            // Rows with is_companyzhiwei "collect" get the "藏" badge. Otherwise this branch
            // matches the "3"/all layout.
            holder.tv_tuijian.setText("藏");
            // Logs the raw welfare value on every bind of a collect row, at error level under the
            // tag "secrwel".
            Log.e("secrwel",""+goods.getWelfare());
            if (goods.getSalary().equals("面议-")){
                holder.tv_scary.setText("面议");
            }else{
                holder.tv_scary.setText(goods.getSalary()+"元/月");
            }
            if (goods.getWelfare().equals("NULL")||goods.getWelfare().equals("")){//公司未设置福利
                holder.fuli2.setText("该企业暂未设置福利");
                holder.fuli2.setTextColor(Color.rgb(153,153,153));
            }else{//公司有福利的
                String fulistr = goods.getWelfare().substring(0, goods.getWelfare().length() - 1);
                holder.fuli2.setText(fulistr);
            }
            if(Double.parseDouble(goods.getTime())==0){
                holder.tv_time.setText("时间：今天");
            }else if(Double.parseDouble(goods.getTime())==1){
                holder.tv_time.setText("时间：1天前");
            }else  if(Double.parseDouble(goods.getTime())==2){
                holder.tv_time.setText("时间：2天前");
            }else if(Double.parseDouble(goods.getTime())==3){
                holder.tv_time.setText("时间：3天前");
            }else if(Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_time.setText("时间：4天前");
            }else{
                holder.tv_time.setText("时间：一周前");
            }
        } else if (goods.getIs_companyzhiwei().equals("collect") && goods.getClassification_id().equals("257")) {
            // Part-time collect rows share the per-day salary and hidden years and education of
            // the other "257" branches, but they drop the close rate and hide the whole welfare
            // row instead.
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setVisibility(View.GONE);
            holder.tv_education.setVisibility(View.GONE);
            holder.tv_gognsi.setText(goods.getCompany_name());
            holder.tv_tuijian.setText("藏");
            holder.tv_scary.setText(goods.getSalary() + "元/天");

            // Only this branch hides the welfare row. Every bind makes it visible again first.
            holder.rl_fulill.setVisibility(View.GONE);//兼职没的福利

            if(Double.parseDouble(goods.getTime())==0){
                holder.tv_time.setText("时间：今天");
            }else if(Double.parseDouble(goods.getTime())==1){
                holder.tv_time.setText("时间：1天前");
            }else  if(Double.parseDouble(goods.getTime())==2){
                holder.tv_time.setText("时间：2天前");
            }else if(Double.parseDouble(goods.getTime())==3){
                holder.tv_time.setText("时间：3天前");
            }else if(Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_time.setText("时间：4天前");
            }else{
                holder.tv_time.setText("时间：一周前");
            }
        }else{
            holder.tv_workyears.setVisibility(View.VISIBLE);
            holder.tv_education.setVisibility(View.VISIBLE);
            holder.tv_gognsi.setVisibility(View.VISIBLE);
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setText(goods.getWorking_years());
            holder.tv_education.setText(goods.getEducation());
            holder.tv_gognsi.setText(goods.getCompany_name());
            holder.tv_tuijian.setText("荐");
            Log.e("secrwel",""+goods.getWelfare());
            if (goods.getSalary().equals("面议-")){
                holder.tv_scary.setText("面议");
            }else{
                holder.tv_scary.setText(goods.getSalary()+"元/月");
            }
            if (goods.getWelfare().equals("NULL")||goods.getWelfare().equals("")){//公司未设置福利
                holder.fuli2.setText("该企业暂未设置福利");
                holder.fuli2.setTextColor(Color.rgb(153,153,153));
            }else{//公司有福利的
                String fulistr = goods.getWelfare().substring(0, goods.getWelfare().length() - 1);
                holder.fuli2.setText(fulistr);
            }
            if(Double.parseDouble(goods.getTime())==0){
                holder.tv_time.setText("时间：今天");
            }else if(Double.parseDouble(goods.getTime())==1){
                holder.tv_time.setText("时间：1天前");
            }else  if(Double.parseDouble(goods.getTime())==2){
                holder.tv_time.setText("时间：2天前");
            }else if(Double.parseDouble(goods.getTime())==3){
                holder.tv_time.setText("时间：3天前");
            }else if(Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_time.setText("时间：4天前");
            }else{
                holder.tv_time.setText("时间：一周前");
            }
        }
        // The listener is set again on every bind, so the captured entry always matches the row
        // now shown and not one from an earlier bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZhiweiDetailFragment.class);
                // Both ids are prefixed with an empty string so the extras are always Strings. A
                // null id arrives as the text "null".
                intent.putExtra("gongsiid", "" + goods.getCompany_id());
                intent.putExtra("zhiweiid", "" + goods.getId());
                context.startActivity(intent);
            }
        });


        /**
         * 申请点击事件
         */
        holder.tv_shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPreferencesUtils.getUid(context) <= 0) {

                    ToastUtil.makeText(context, "请先登录！");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {

                    View view = LayoutInflater.from(context).inflate(R.layout.layout_showjianli_dialog, null);
                    // A new dialog and view are built on every tap. The adapter fields assigned
                    // below then point at this latest dialog's views.
                    final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, view, R.style.DialogTheme);
                    /**
                     * 设置dialog是否能取消
                     */
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                    ImageView iv_close = (ImageView)view.findViewById(R.id.iv_close);
                    // These lookups write to adapter fields, not locals, because the
                    // showPersonInfo callback fills the views later through those fields. They
                    // must be assigned before showPersonInfo is called.
                    tv_jianliSum = (TextView)view.findViewById(R.id.tv_jianliSum);
                    tv_jianliName1 = (TextView)view.findViewById(R.id.tv_jianliName1);
                    tv_jianliName2 = (TextView)view.findViewById(R.id.tv_jianliName2);
                    tv_jianliName3 = (TextView)view.findViewById(R.id.tv_jianliName3);

                    rl_jinali1 = (RelativeLayout)view.findViewById(R.id.rl_jinali1);
                    rl_jinali2 = (RelativeLayout)view.findViewById(R.id.rl_jinali2);
                    rl_jinali3 = (RelativeLayout)view.findViewById(R.id.rl_jinali3);

//    获取简历，申请岗位
                    showPersonInfo(mMyDialog);
                    // Marks the chosen name red, posts the application for this posting with the
                    // first résumé id, and closes the dialog. The id is read when tapped, so it
                    // holds the value the last reply wrote, or null if no reply has set it yet.
                    rl_jinali1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_jianliName1.setTextColor(Color.rgb(231,10,51));
                            post_toudi(goods.getId(),jianliId1);
                            mMyDialog.dismiss();
                        }
                    });
                    // Same as the first row, but with the second résumé id.
                    rl_jinali2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_jianliName2.setTextColor(Color.rgb(231,10,51));
                            post_toudi(goods.getId(),jianliId2);
                            mMyDialog.dismiss();

                        }
                    });
                    // Same as the first row, but with the third résumé id.
                    rl_jinali3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_jianliName3.setTextColor(Color.rgb(231,10,51));
                            post_toudi(goods.getId(),jianliId3);
                            mMyDialog.dismiss();

                        }
                    });
                    // Closes the dialog without applying. Because the dialog is cancelable, back
                    // or an outside tap also closes it.
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMyDialog.dismiss();
                        }
                    });
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per entry in the shared list.
        return gList.size();
    }


    /**
     * Looks up each row's views once, so binds can set text and visibility without searching the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView tv_title, tv_scary, tv_workyears, tv_education, tv_shenqing, fuli2, tv_gognsi, tv_time, tv_tuijian;
        /**
         * Container for the welfare line. Only the part-time collect branch hides it.
         */
        RelativeLayout rl_fulill;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_scary = (TextView) view.findViewById(R.id.tv_scary);
            tv_workyears = (TextView) view.findViewById(R.id.tv_workyears);
            tv_education = (TextView) view.findViewById(R.id.tv_education);
            tv_shenqing = (TextView) view.findViewById(R.id.tv_shenqing);
            fuli2 = (TextView) view.findViewById(R.id.fuli2);
            tv_gognsi = (TextView) view.findViewById(R.id.tv_gognsi);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_tuijian = (TextView) view.findViewById(R.id.tv_tuijian);
            rl_fulill = (RelativeLayout) view.findViewById(R.id.rl_fulill);
        }
    }

    /**
     * Request body for listing all of the user's résumés. It carries the stored uid and the action
     * "get_all".
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context));
        body.put("actiontype", "get_all");
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Views of the most recently opened apply dialog. They are set by the apply click handler and
     * read by the showPersonInfo callback.
     */
    TextView tv_jianliSum, tv_jianliName1, tv_jianliName2, tv_jianliName3;
    RelativeLayout rl_jinali1, rl_jinali2, rl_jinali3;
    /**
     * Résumé count and up to three résumé ids from the last successful reply. The row handlers
     * read the ids when posting an application.
     */
    public String jianliSum, jianliId1, jianliId2, jianliId3;//我的简历数
    /**
     * Built on the first no-résumé reply and then reused, so later replies show the same prompt
     * instance again.
     */
    private AlertDialog comfirmDialog;
    /**
     * 显示我所有的简历
     */
    public void showPersonInfo(final MyQiandaoDialog dioag) {
        // Fetches the user's résumés and fills the dialog passed in, or swaps it for a prompt to
        // create one. It must run after the dialog view fields are assigned, because the callback
        // writes to them.
        RetrofitFactory.getInstance().post_show_personalJianli(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The body arrives as a generic Object, so it is serialized back to JSON and
                    // parsed into the typed bean. Gson reads untyped JSON numbers as doubles,
                    // which is why the checks below accept both "1" and "1.0".
                    PersonalJIanliBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonalJIanliBeen>() {
                    }.getType());

                    Log.e("shouyi1", "" + response);
                    // A code of 1 means the list is valid. The count picks how many of the three
                    // rows are shown and which ids are stored.
                    if (data.getCode().equals("1") || data.getCode().equals("1.0")) {

                        jianliSum = data.getNum();
                        tv_jianliSum.setText("我共创建了简历：" + data.getNum() + "个");
                        Log.e("jinalisum", "" + data.getNum());

                        // Count 1 shows only the first row. Count 2 shows two and count 3 shows
                        // all three. Any other count, such as 4, changes no visibility and stores
                        // no ids, so the rows and ids keep their earlier state.
                        if (data.getNum().equals("1") || data.getNum().equals("1.0")) {
                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.GONE);
                            rl_jinali3.setVisibility(View.GONE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());

                            jianliId1 = data.getMsg().get(0).getId();
                        } else if (data.getNum().equals("2") || data.getNum().equals("2.0")) {

                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.VISIBLE);
                            rl_jinali3.setVisibility(View.GONE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());
                            tv_jianliName2.setText(data.getMsg().get(1).getTitle());

                            jianliId1 = data.getMsg().get(0).getId();
                            jianliId2 = data.getMsg().get(1).getId();
                        } else if (data.getNum().equals("3") || data.getNum().equals("3.0")) {
                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.VISIBLE);
                            rl_jinali3.setVisibility(View.VISIBLE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());
                            tv_jianliName2.setText(data.getMsg().get(1).getTitle());
                            tv_jianliName3.setText(data.getMsg().get(2).getTitle());
                            jianliId1 = data.getMsg().get(0).getId();
                            jianliId2 = data.getMsg().get(1).getId();
                            jianliId3 = data.getMsg().get(2).getId();
                        }
                    } else if (data.getNum().equals("0") || data.getCode().equals("0.0")) {
                        dioag.dismiss();
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setIcon(R.drawable.login_head)
                                    .setMessage("你还没有简历，是否立马去创建简历？")
                                    //设置反面按钮
                                    .setNegativeButton("取消", null)
//确定按钮的点击事件监听
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Opens the résumé editor in add mode. "无" is passed
                                            // as the résumé id because there is no existing résumé
                                            // to edit.
                                            Intent intent = new Intent(context, AddJianliActivity.class);
                                            intent.putExtra("jianliId", "无");
                                            intent.putExtra("update_staus", "add");
                                            context.startActivity(intent);
                                        }
                                    })
                                    //创建一个新的AlertDialog
                                    .create();
                        }
                        //显示
                        comfirmDialog.show();




                    } else {
                        // Shows the reply's msg value as text with an exclamation mark added.
                        ToastUtil.makeText(context, data.getMsg() + "！");
                    }
                }
            }
            // A failed request does nothing, so the picker stays open with its rows as the layout
            // left them.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }


    /**
     * Besides building the body, this shows the global progress dialog. Every call must therefore
     * reach a callback that calls DialogUtils.dismiss.
     */
    private HashMap<String, Object> setBody(String zhiweiId,String jianliId ) {
        DialogUtils.showDialog(context);
        HashMap<String, Object> body = new HashMap<>();
        // invit_id is the posting id and resume_id is the chosen résumé. The stored uid is sent
        // alongside them.
        body.put("invit_id", zhiweiId);
        body.put("resume_id",jianliId);
        body.put("uid", SharedPreferencesUtils.getUid(context));

        Log.e("body",body.toString());
        return body;
    }

    /**
     * 申请职位的投递
     *
     */
    public void post_toudi(final  String zhiweiId, String jianliid) {

        // The progress dialog closes on any HTTP response or on a failure.
        RetrofitFactory.getInstance().post_toudi(setBody(zhiweiId,jianliid)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Closes the progress dialog opened by setBody before looking at the reply, so
                // even an HTTP error status clears it.
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    // Success and failure codes both toast the server's msg. The code only decides
                    // which branch runs.
                    if (data.getCode().equals("1")||data.getCode().equals("1.0")) {
                        ToastUtil.makeText(context,""+data.getMsg());
                    } else {
                        ToastUtil.makeText(context,""+data.getMsg());
                    }
                }

            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the progress dialog closes and no message is shown.
                DialogUtils.dismiss();

            }
        });
    }
}
