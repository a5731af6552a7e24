/*
 * Binds one SecondInfo entry into one of six row layouts, chosen by the viewType passed to the
 * constructor. The constructor looks up only the views that layout needs. setData later fills them
 * for a list position and installs click listeners that open another screen through IntentUtils,
 * with a Bundle of string and boolean extras. setData must branch on the same viewType the
 * constructor used, since views of the other layouts stay null. For post rows (viewType 2),
 * tapping a picture copies all six picture addresses into static fields and then builds a dialog
 * whose ViewPager uses SamplePagerAdapter, which reads those fields once when created, so the copy
 * must come first.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.FabuDeatilActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueOtherActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueRecruitActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * RecyclerView row holder whose content depends on viewType: 1 is a product tile that opens
 * ShangPingActivity, 2 a post with author, text and up to six pictures, 3 a card with name, sex
 * and declaration text, 4 a shop row with a star image, counters, fees and promotion rows that
 * opens OrderFoodActivity, 5 a listing that opens IssueRecruitActivity or IssueOtherActivity, and
 * any other value a shop card that opens ShangDianActivity.
 */
public class SecondViewHolder extends BaseViewHolder<SecondInfo> {
    /**
     * Used by viewTypes 1, 4, 5 and the default layout; it is looked up for every viewType before
     * the per-type lookups.
     */
    private ImageView iv_image;
    /**
     * Looked up for every viewType and written by all of them except 2, which shows its title in
     * tv_userNmae instead.
     */
    private TextView tv_name;
    private TextView tv_yuexiao;
    /**
     * Used by viewType 1 (with a currency prefix) and by viewType 5, so both constructor branches
     * look it up.
     */
    private TextView tv_price;
    /**
     * Reassigned to the dialog's pager on every picture tap, so it refers only to the most
     * recently opened viewer.
     */
    private ViewPager mViewPager;
/**
 * Static, so one set of six addresses is shared by every SecondViewHolder; each picture tap
 * overwrites all six with the tapped row's addresses just before SamplePagerAdapter copies them.
 */
private static String vimage1="";
    private static String vimage2="";
    private static String vimage3="";
    private static String vimage4="";
    private static String vimage5="";
    private static String vimage6="";
    private static String[] url = {""};
//     duoshutu
    private ImageView iv_userImage,iv_image1, iv_image2, iv_image3, iv_image4, iv_image5, iv_image6;
    private TextView fabuType, tv_userNmae, tv_fabuDetail, tv_fabuTime, content;
    /**
     * rl_head3 holds the row with pictures 4 to 6 and is hidden when the fourth address is
     * missing.
     */
    private RelativeLayout rl_head3, rl_head1, rl_head2;
    /**
     * tv_zhankai is the expand/collapse toggle for long post text; tv_juli is the distance label
     * shared by viewType 4 and the default layout.
     */
    private TextView tv_zhankai, tv_fabuTiaojian1,tv_juli;
    /**
     * Container for the post's condition text, hidden when that text is empty.
     */
    private LinearLayout ll_tioajian;
    //    ai qing
    private TextView tv_sex, tv_xuanyan;
    //    waimai
    private ImageView iv_wjx;
    /**
     * Promotion rows of viewType 4; which of ll_jian and ll_zhe is visible depends on the entry's
     * control type string.
     */
    private LinearLayout ll_jian, ll_zhe, ll_shou;
    /**
     * tv_rest and tv_ziqu are toggled purely by booleans on the entry; the other labels take fee,
     * count and promotion text.
     */
    private TextView tv_pinfen, tv_yuesou, tv_qisong, tv_peisong, tv_ziqu, tv_jian, tv_zhe, tv_shou, tv_rest;
    //zhaopin
    private TextView tv_company, tv_tag, tv_time;
    //    shopping
    private TextView tv_jindian,tv_pf,tv_address;
    RecyclerView rv_huadongaImage;
/**
 * Passes itemView and viewType to BaseViewHolder, then binds view references from itemView for
 * this viewType only; a holder built for one type cannot be bound as another, because the other
 * type's fields remain null.
 */
public SecondViewHolder(View itemView,int viewType){
    super(itemView,viewType);
    // Looked up for every type because several branches of setData use these two views;
    // findViewById returns null when the inflated layout has no such id.
    iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
    tv_name=(TextView)itemView.findViewById(R.id.tv_name);

    // Product tile: image, sales count and price.
    if (viewType == 1) {
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_yuexiao = (TextView) itemView.findViewById(R.id.tv_yuexiao);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);

        //duoshutu
    }
   else  if (viewType == 2) {

        // Post layout: avatar, six picture slots, labels, the picture rows, the condition
        // container and the toggle.
        iv_userImage = (ImageView) itemView.findViewById(R.id.iv_userImage);
        iv_image1 = (ImageView) itemView.findViewById(R.id.iv_image1);
        iv_image2 = (ImageView) itemView.findViewById(R.id.iv_image2);
        iv_image3 = (ImageView) itemView.findViewById(R.id.iv_image3);
        iv_image4 = (ImageView) itemView.findViewById(R.id.iv_image4);
        iv_image5 = (ImageView) itemView.findViewById(R.id.iv_image5);
        iv_image6 = (ImageView) itemView.findViewById(R.id.iv_image6);
        fabuType = (TextView) itemView.findViewById(R.id.fabuType);
        tv_userNmae = (TextView) itemView.findViewById(R.id.tv_userNmae);
        tv_fabuDetail = (TextView) itemView.findViewById(R.id.tv_fabuDetail);
        tv_fabuTime = (TextView) itemView.findViewById(R.id.tv_fabuTime);
        content = (TextView) itemView.findViewById(R.id.content);
        rl_head3 = (RelativeLayout) itemView.findViewById(R.id.rl_head3);
        rl_head1 = (RelativeLayout) itemView.findViewById(R.id.rl_head1);
        rl_head2 = (RelativeLayout) itemView.findViewById(R.id.rl_head2);
        tv_zhankai = (TextView) itemView.findViewById(R.id.tv_zhankai);
        tv_fabuTiaojian1 = (TextView) itemView.findViewById(R.id.tv_fabuTiaojian1);
        ll_tioajian = (LinearLayout) itemView.findViewById(R.id.ll_tioajian);

        //ai qing
    }
    else if (viewType == 3) {
    // Together with tv_name from above, sex and declaration texts are all this card uses.
    tv_sex = (TextView) itemView.findViewById(R.id.tv_sex);
    tv_xuanyan = (TextView) itemView.findViewById(R.id.tv_xuanyan);

        //waimai
}
    else if (viewType == 4) {
    // Shop layout with rating image, counters, fees, promotion rows and status labels.
    iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
    iv_wjx = (ImageView) itemView.findViewById(R.id.iv_wjx);
    ll_jian = (LinearLayout) itemView.findViewById(R.id.ll_jian);
    ll_zhe = (LinearLayout) itemView.findViewById(R.id.ll_zhe);
    ll_shou = (LinearLayout) itemView.findViewById(R.id.ll_shou);
    tv_pinfen = (TextView) itemView.findViewById(R.id.tv_pinfen);
    tv_yuesou = (TextView) itemView.findViewById(R.id.tv_yuesou);
    tv_juli = (TextView) itemView.findViewById(R.id.tv_juli);
    tv_qisong = (TextView) itemView.findViewById(R.id.tv_qisong);
    tv_peisong = (TextView) itemView.findViewById(R.id.tv_peisong);
    tv_ziqu = (TextView) itemView.findViewById(R.id.tv_ziqu);
    tv_jian = (TextView) itemView.findViewById(R.id.tv_jian);
    tv_zhe = (TextView) itemView.findViewById(R.id.tv_zhe);
    tv_shou = (TextView) itemView.findViewById(R.id.tv_shou);
    tv_rest = (TextView) itemView.findViewById(R.id.tv_rest);



        //ZHAOPin
}
        else if (viewType == 5) {
    // Listing layout; tv_price is looked up again here because this branch and the viewType 1
    // branch never both run.
    tv_company = (TextView) itemView.findViewById(R.id.tv_company);

    tv_price = (TextView) itemView.findViewById(R.id.tv_price);
    tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
    tv_time = (TextView) itemView.findViewById(R.id.tv_time);


        //shopping
}else{
                // Any viewType other than 1 to 5 lands here, and the final branch of setData fills
                // these same views.
                tv_jindian = (TextView) itemView.findViewById(R.id.tv_jindian);
                tv_pf = (TextView) itemView.findViewById(R.id.tv_pf);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        tv_juli=(TextView) itemView.findViewById(R.id.tv_juli);
    iv_image = (ImageView) itemView.findViewById(R.id.iv_image);

}

}

    /**
     * Binds data.get(position). Every listener below captures data and position and reads the list
     * again when tapped, so a click reflects whatever entry sits at that index at click time.
     * Where a branch hides views it also shows them in the opposite case, because RecyclerView
     * reuses holders and a previous entry's state would otherwise stay on screen.
     */
    @Override
    public void setData(final List<SecondInfo> data, final int position) {
        // True for exactly the viewTypes handled by the final else branch, so the shop card's
        // image is loaded here, with mipmap one as placeholder and error image, before that branch
        // runs.
        if (viewType != 4&&viewType!=1&&viewType!=2&&viewType!=3&&viewType!=5) {
            Glide.with(MyApplication.getContext()).
                    load(data.get(position).getUrl())
                    .placeholder(R.mipmap.one)
                    .error(R.mipmap.one)
                    .into(iv_image);
        }
        // Product tile; the image gets the same placeholder and error image as above.
        if(viewType==1){
            Glide.with(MyApplication.getContext()).
                    load(data.get(position).getUrl())
                    .placeholder(R.mipmap.one)
                    .error(R.mipmap.one)
                    .into(iv_image);

            tv_name.setText(data.get(position).getName());
            // The sales text wraps the raw value, e.g. a YueXiao of 12 gives 销量12件; the price only
            // gets a ￥ prefix.
            tv_yuexiao.setText("销量" + data.get(position).getYueXiao() + "件");
            tv_price.setText("￥" + data.get(position).getPrice());
            // Margins depend on the index: position%3==0 (0, 3, 6, ...) gets no left margin, every
            // other position a 2dp left margin, and all positions get a 2dp bottom margin.
            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position % 3 == 0) {
                ((LinearLayout.LayoutParams) params1).setMargins(0, 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 2));
                itemView.setLayoutParams(params1);
            } else {
                ((LinearLayout.LayoutParams) params1).setMargins(DensityUtil.dip2px(MyApplication.getContext(), 2), 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 2));
                itemView.setLayoutParams(params1);

            }

            // Image height is a third of the width from WindowManagerUtils.getWidth, e.g. 1080
            // gives 360; integer division drops the remainder, so 1000 gives 333.
            int height = WindowManagerUtils.getWidth(context) / 3;


            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            iv_image.setLayoutParams(params);
            // Opens ShangPingActivity with the entry's id as goodid plus its name.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodid", data.get(position).getId());
                    bundle.putString("name", data.get(position).getName());

                    IntentUtils.startActivity(ShangPingActivity.class, bundle);
                }
            });

        }
        else if (viewType == 2) {
            // Restores the four views this branch may hide below, so a recycled holder does not
            // keep another entry's hidden state.
            rl_head3.setVisibility(View.VISIBLE);
            rl_head2.setVisibility(View.VISIBLE);
            ll_tioajian.setVisibility(View.VISIBLE);
            tv_zhankai.setVisibility(View.VISIBLE);
            // Both texts are captured by the toggle listener further down: contTextall is the full
            // content, collapsedText what the row starts with.
            String contTextall;
            final String collapsedText;

            contTextall =data.get(position).getFabuContent();
            //          fabu tijian
            if (data.get(position).getFabuinstructions().isEmpty()) {
                ll_tioajian.setVisibility(View.GONE);
            } else {
                ll_tioajian.setVisibility(View.VISIBLE);
                // Displays the condition text without its last character, e.g. "A,B," shows as
                // "A,B"; an empty text hides the whole container instead.
                tv_fabuTiaojian1.setText(data.get(position).getFabuinstructions().substring(0, data.get(position).getFabuinstructions().length() - 1));
            }
//          fabu 内容
            if (data.get(position).getFabuContent().length() <= 10) {
                // Every length up to 29 shows the whole text with the toggle hidden, as both of
                // these first branches do the same; 30 or more shows only the first 29 characters
                // plus the toggle, e.g. a 45-character text shows characters 0 to 28.
                collapsedText = data.get(position).getFabuContent();

                tv_zhankai.setVisibility(View.GONE);
            } else if (data.get(position).getFabuContent().length() > 10 && data.get(position).getFabuContent().length() < 30) {
                collapsedText = data.get(position).getFabuContent();

                tv_zhankai.setVisibility(View.GONE);
            } else {
                tv_zhankai.setVisibility(View.VISIBLE);
                collapsedText =data.get(position).getFabuContent().substring(0, 29);

            }
            // The toggle listener compares its label with 全文, so the label is set to that text
            // whenever the collapsed text is shown.
            content.setText(collapsedText);
            tv_zhankai.setText("全文");
            // Avatar with login_head as placeholder and error image, cached on disk as both source
            // and result (DiskCacheStrategy.ALL), and transformed by GlideRoundTransform.
            Glide.with(MyApplication.getContext()).load(data.get(position).getUserImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.login_head)
                    .placeholder(R.drawable.login_head)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 50))
                    .into(iv_userImage);
            // Concatenating with "" yields a String even when the getter returns null, which then
            // shows as the text null.
            tv_userNmae.setText("" + data.get(position).getName());
            fabuType.setText("" + data.get(position).getFabuType());
            // Publish time shown behind the 发布时间: prefix.
            tv_fabuTime.setText("发布时间:" + data.get(position).getTime());


            rl_head2.setVisibility(View.VISIBLE);

            // First requests for all six slots; whether the row with slots 4 to 6 is shown is
            // decided below.
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage1())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image1);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage2())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image2);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage3())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image3);
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage4())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image4);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage5())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image5);
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage6())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image6);
            // Whether this item has a fourth image address decides whether the third-row
            // container rl_head3 is shown. TCActivity passes a missing address on as "null".
            if (data.get(position).getFabuImage4() == null || data.get(position).getFabuImage4().isEmpty()
                    || data.get(position).getFabuImage4().equals("null")) {
                Log.e("ee2", "22222");
                rl_head3.setVisibility(View.GONE);

            }
            else {
                // Slots 4 to 6 get emity_bg_image as placeholder and error image in these
                // requests.
                rl_head3.setVisibility(View.VISIBLE);

                Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage4())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.emity_bg_image)
                        .error(R.drawable.emity_bg_image)
                        .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                        .into(iv_image4);

                Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage5())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.emity_bg_image)
                        .error(R.drawable.emity_bg_image)
                        .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                        .into(iv_image5);

                Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage6())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.emity_bg_image)
                        .error(R.drawable.emity_bg_image)
                        .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                        .into(iv_image6);
            }
            // These are the last requests made for each slot in this bind; a new into() on an
            // ImageView makes Glide cancel the earlier request for that view, so these are the
            // ones whose result appears.
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage1())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image1);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage2())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image2);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage3())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image3);
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage4())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image4);

            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage5())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image5);
            Glide.with(MyApplication.getContext()).load(data.get(position).getFabuImage6())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                    .into(iv_image6);

            // isZP decides where both the detail label and the content text lead:
            // IssueRecruitActivity with ids and the entry's isMy flag, or FabuDeatilActivity with
            // the whole post.
            if(data.get(position).isZP()){
                tv_fabuDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();

                        bundle.putString("classification_id", data.get(position).getClassification_id());
                        bundle.putString("type_name_id", data.get(position).getType_name_id());
                        bundle.putBoolean("isXQ", true);
                        if(data.get(position).isMy()){
                            bundle.putBoolean("isMy", true);
                        }else{
                            bundle.putBoolean("isMy", false);
                        }
                        // IssueRecruitActivity receives only the two ids, the entry id, isXQ true
                        // and isMy mirroring the entry.
                        bundle.putString("id", data.get(position).getId());                        IntentUtils.startActivity(IssueRecruitActivity.class, bundle);
                    }
                });
                // Same extras and target as the detail label above, so tapping the text behaves
                // identically.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classification_id", data.get(position).getClassification_id());
                        bundle.putString("type_name_id", data.get(position).getType_name_id());
                        bundle.putBoolean("isXQ", true);
                        if(data.get(position).isMy()){
                            bundle.putBoolean("isMy", true);
                        }else{
                            bundle.putBoolean("isMy", false);
                        }
                        bundle.putString("id", data.get(position).getId());                        IntentUtils.startActivity(IssueRecruitActivity.class, bundle);
                    }
                });
            }else {


                // Sends every shown field as a string so FabuDeatilActivity can display the post;
                // each value is prefixed with "", which turns a null field into the text null in
                // the bundle. isMy is always false on this path.
                tv_fabuDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();

                        bundle.putString("classification_id", data.get(position).getClassification_id());
                        bundle.putString("type_name_id", data.get(position).getType_name_id());

                        bundle.putString("userImage", "" + data.get(position).getUserImage());
                        bundle.putString("fabuType", "" + data.get(position).getFabuType());
                        bundle.putString("title", "" + data.get(position).getName());
                        bundle.putString("time", "" + data.get(position).getTime());
                        // The keys stay as the receiving screen reads them: riaojian carries the
                        // full condition text and miaosu the full content, even when the row shows
                        // only 29 characters.
                        bundle.putString("riaojian", "" + data.get(position).getFabuinstructions());
                        bundle.putString("miaosu", "" + data.get(position).getFabuContent());
                        bundle.putString("fabuImage1", "" + data.get(position).getFabuImage1());
                        bundle.putString("fabuImage2", "" + data.get(position).getFabuImage2());
                        bundle.putString("fabuImage3", "" + data.get(position).getFabuImage3());
                        bundle.putString("fabuImage4", "" + data.get(position).getFabuImage4());
                        bundle.putString("fabuImage5", "" + data.get(position).getFabuImage5());
                        bundle.putString("fabuImage6", "" + data.get(position).getFabuImage6());
                        bundle.putString("userName",  ""+data.get(position).getUserName());
                        bundle.putString("userPhone", ""+data.get(position).getUserPhone());
                        bundle.putString("userID", ""+data.get(position).getUserID());
                        bundle.putString("address",  ""+data.get(position).getAddress());

                        bundle.putBoolean("isXQ", true);
                        bundle.putBoolean("isMy", false);

                        bundle.putString("id", data.get(position).getId());
                       IntentUtils.startActivity(FabuDeatilActivity.class, bundle);
                    }
                });
                // Builds the same bundle as the detail label, so either tap opens the same screen.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classification_id",data.get(position).getClassification_id());
                        bundle.putString("type_name_id",data.get(position).getType_name_id());


                        bundle.putString("userImage", "" +data.get(position). getUserImage());
                        bundle.putString("fabuType", "" +data.get(position).getFabuType());
                        bundle.putString("title", "" + data.get(position).getName());
                        bundle.putString("time", "" + data.get(position).getTime());
                        bundle.putString("riaojian", "" + data.get(position).getFabuinstructions());
                        bundle.putString("miaosu", "" + data.get(position).getFabuContent());
                        bundle.putString("fabuImage1", "" + data.get(position).getFabuImage1());
                        bundle.putString("fabuImage2", "" + data.get(position).getFabuImage2());
                        bundle.putString("fabuImage3", "" + data.get(position).getFabuImage3());
                        bundle.putString("fabuImage4", "" + data.get(position).getFabuImage4());
                        bundle.putString("fabuImage5", "" + data.get(position).getFabuImage5());
                        bundle.putString("fabuImage6", "" + data.get(position).getFabuImage6());
                        bundle.putString("userName", "" +data.get(position). getUserName());
                        bundle.putString("userPhone", ""+data.get(position). getUserPhone());
                        bundle.putString("userID", ""+data.get(position). getUserID());
                        bundle.putString("address",  ""+data.get(position).getAddress());

                        bundle.putBoolean("isXQ", true);
                        bundle.putBoolean("isMy", false);

                        bundle.putString("id", data.get(position).getId());

                        IntentUtils.startActivity(FabuDeatilActivity.class, bundle);
                    }
                });

            }

            // Reads the current label to decide the direction: 全文 means collapsed, so it shows
            // contTextall and switches to 收起; any other label restores collapsedText and 全文. For
            // texts under 30 characters the toggle is hidden and both texts are equal.
            tv_zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("全文".equals(tv_zhankai.getText().toString())) {
                        content.setText(contTextall);
                        tv_zhankai.setText("收起");


                    } else {
                        content.setText(collapsedText);

                        tv_zhankai.setText("全文");
                    }
                }
            });
            Log.e("111", data.get(position).getFabuImage1() + "===" + data.get(position).getFabuImage4());
            // A null address still gets a listener, an empty one, which replaces any viewer
            // listener that an earlier entry left on this recycled view.
            if (data.get(position).getFabuImage1() == null) {

                iv_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // Copies all six addresses first, because SamplePagerAdapter reads the static
                // fields only once, when it is constructed below.
                iv_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();

                        // Inflates the viewer layout without a parent and passes it to
                        // MyQiandaoDialog with DialogTheme; the close icon, counter and pager are
                        // then looked up from dialogView itself.
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                        final TextView tv_numss1=(TextView)dialogView.findViewById(R.id.tv_numss);

                        // A fresh adapter per tap picks up the addresses just copied; start page 0
                        // matches slot 1.
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);

                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                       mViewPager.setCurrentItem(0);
                        // The counter names the starting picture and is set once when the dialog
                        // opens.
                        tv_numss1.setText("第1张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismissing the dialog is the close icon's only action.
                                mMyDialog.dismiss();
                            }
                        });

                    }

                });
            }
            // Slot 2 follows the same pattern as slot 1 but opens the viewer at page 1.
            if (data.get(position).getFabuImage2() == null) {


                iv_image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // Copies the addresses before constructing the adapter, as for slot 1.
                iv_image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        final ImageView iv_image=(ImageView)dialogView.findViewById(R.id.iv_imageContent);
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                        final TextView tv_numss2=(TextView)dialogView.findViewById(R.id.tv_numss);
                        // Page index 1 is the second address, matching this slot.
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);

                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                        mViewPager.setCurrentItem(1);
                        // Counter text for a viewer that starts at picture 2.
                        tv_numss2.setText("第2张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                            }
                        });

                    }
                });
            }

            // Slot 3: an empty listener when the address is null, otherwise the viewer opening at
            // page 2.
            if (data.get(position).getFabuImage3() == null) {
                iv_image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                iv_image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();

                        final ImageView iv_image=(ImageView)dialogView.findViewById(R.id.iv_imageContent);
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

                        // Page index 2 is the third address, matching this slot.
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);
                        final TextView tv_numss3=(TextView)dialogView.findViewById(R.id.tv_numss);
                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                        mViewPager.setCurrentItem(2);
                        tv_numss3.setText("第3张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                            }
                        });
                    }
                });
            }
            // Slot 4: an empty listener when the address is null, otherwise the viewer opening at
            // page 3.
            if (data.get(position).getFabuImage4() == null) {
                iv_image4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                iv_image4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();

                        final ImageView iv_image=(ImageView)dialogView.findViewById(R.id.iv_imageContent);
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

                        final TextView tv_numss4=(TextView)dialogView.findViewById(R.id.tv_numss);
                        // Page index 3 is the fourth address, matching this slot.
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);

                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                        mViewPager.setCurrentItem(3);
                        tv_numss4.setText("第4张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                            }
                        });
                    }
                });
            }
            // Slot 5: an empty listener when the address is null, otherwise the viewer opening at
            // page 4.
            if (data.get(position).getFabuImage5() == null) {
                iv_image5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                iv_image5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();

                        final ImageView iv_image=(ImageView)dialogView.findViewById(R.id.iv_imageContent);
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

                        final TextView tv_numss5=(TextView)dialogView.findViewById(R.id.tv_numss);
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);

                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                        mViewPager.setCurrentItem(4);
                        tv_numss5.setText("第5张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                            }
                        });

                    }
                });
            }
            // Slot 6: an empty listener when the address is null, otherwise the viewer opening at
            // page 5, the last index of the adapter's six-element array.
            if (data.get(position).getFabuImage6() == null) {
                iv_image6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                iv_image6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vimage1=data.get(position).getFabuImage1();
                        vimage2=data.get(position).getFabuImage2();
                        vimage3=data.get(position).getFabuImage3();
                        vimage4=data.get(position).getFabuImage4();
                        vimage5=data.get(position).getFabuImage5();

                        vimage6=data.get(position).getFabuImage6();
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_show_dilog, null);
                        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, dialogView, R.style.DialogTheme);

                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        final ImageView iv_image=(ImageView)dialogView.findViewById(R.id.iv_imageContent);
                        final ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

                        final TextView tv_numss6=(TextView)dialogView.findViewById(R.id.tv_numss);
                        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);
                        // 设置适配器
                        mViewPager.setAdapter(new SamplePagerAdapter());
                        // 显示第几张图的
                        mViewPager.setCurrentItem(5);
                        tv_numss6.setText("第6张开始");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                            }
                        });

                    }
                });
            }

        } else if (viewType == 5) {
            // Listing: name, company and time are always shown; isZP then picks the price format,
            // which of image and tag is visible, and the destination.
            tv_name.setText(data.get(position).getName());
            tv_company.setText(data.get(position).getCompany());
            tv_time.setText(data.get(position).getTime());
            // isZP rows show the price unchanged, hide the image, show the getFuli text in tv_tag,
            // and a tap opens IssueRecruitActivity with the entry's isMy.
            if (data.get(position).isZP()) {
                tv_price.setText(data.get(position).getPrice());
                iv_image.setVisibility(View.GONE);
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(data.get(position).getFuli());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classification_id", data.get(position).getClassification_id());
                        bundle.putString("type_name_id", data.get(position).getType_name_id());
                        bundle.putBoolean("isXQ", true);
                        if(data.get(position).isMy()){
                            bundle.putBoolean("isMy", true);
                        }else{
                            bundle.putBoolean("isMy", false);
                        }         bundle.putString("id", data.get(position).getId());
                        IntentUtils.startActivity(IssueRecruitActivity.class, bundle);
                    }
                });
            } else {
                // Other rows get a 元 suffix, e.g. 3000 gives 3000元, hide tv_tag and show the
                // image; a tap opens IssueOtherActivity with isMy false.
                tv_price.setText(data.get(position).getPrice() + "元");
                tv_tag.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classification_id", data.get(position).getClassification_id());
                        bundle.putString("type_name_id", data.get(position).getType_name_id());
                        bundle.putBoolean("isXQ", true);
                        bundle.putBoolean("isMy", false);
                        bundle.putString("id", data.get(position).getId());
                        IntentUtils.startActivity(IssueOtherActivity.class, bundle);
                    }
                });

            }
        }
        else if(viewType==3){
            // Each text carries a fixed label prefix, e.g. 姓名: before the name.
            tv_name.setText("姓名:" + data.get(position).getName());
            tv_sex.setText("性别:" + data.get(position).getSex());
            tv_xuanyan.setText("爱情宣言:" + data.get(position).getXuanYan());
            // Opens IssueOtherActivity with ids, isXQ true, isMy false and an attributes value of
            // 4.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classification_id", data.get(position).getClassification_id());
                    bundle.putString("type_name_id", data.get(position).getType_name_id());
                    bundle.putBoolean("isXQ", true);
                    bundle.putBoolean("isMy", false);
                    bundle.putString("id", data.get(position).getId());
                    bundle.putInt("attributes", 4);

                    IntentUtils.startActivity(IssueOtherActivity.class, bundle);
                }
            });

        }
        else if (viewType == 4) {
            // Shop image with mipmap one as placeholder and error image.
            Glide.with(MyApplication.getContext()).
                    load(data.get(position).getUrl())
                    .placeholder(R.mipmap.one)
                    .error(R.mipmap.one)
                    .into(iv_image);
            tv_name.setText(data.get(position).getName());
            // Parses the rating string to a double and maps it to one of six star images: 0 gives
            // zero, (0,1] one, (1,2] two and so on up to (4,5] five, so 3.5 shows four. Values
            // below 0 or above 5 match no branch, and a null rating skips the block, leaving
            // iv_wjx and tv_pinfen as they were.
            if (data.get(position).getPf() != null) {
                double point = Double.parseDouble(data.get(position).getPf());

                if (point == 0) {
                    Glide.with(context).load(R.drawable.zero).into(iv_wjx);
                } else if (point > 0 && point <= 1) {
                    Glide.with(context).load(R.drawable.one).into(iv_wjx);
                } else if (point > 1 && point <= 2) {
                    Glide.with(context).load(R.drawable.two).into(iv_wjx);
                } else if (point > 2 && point <= 3) {
                    Glide.with(context).load(R.drawable.three).into(iv_wjx);
                } else if (point > 3 && point <= 4) {
                    Glide.with(context).load(R.drawable.four).into(iv_wjx);
                } else if (point > 4 && point <= 5) {
                    Glide.with(context).load(R.drawable.five).into(iv_wjx);
                }
                // Shows the parsed double, so a rating of "4" appears as 4.0.
                tv_pinfen.setText("" + point);
            }
            // A null sales count shows as 售量0.
            if (data.get(position).getYueXiao() == null) {
                tv_yuesou.setText("售量0");
            } else {
                tv_yuesou.setText("售量" + data.get(position).getYueXiao());
            }

            // Distance is in meters: 1000 or more is divided by 1000 and suffixed km, e.g. "1500"
            // gives 1.5km; smaller values stay in meters but print as a double, e.g. "800" gives
            // 800.0m. A null distance hides the label.
            if (data.get(position).getJuli() == null) {
                tv_juli.setVisibility(View.GONE);
            } else {
                double juli = Double.parseDouble(data.get(position).getJuli());
                if (juli >= 1000) {
                    tv_juli.setText((juli / 1000) + "km");
                } else {

                    tv_juli.setText(juli + "m");
                }
                tv_juli.setVisibility(View.VISIBLE);
            }


            // Null fees fall back to fixed 0.0 texts.
            if (data.get(position).getQiSong() == null) {
                tv_qisong.setText("起送￥0.0");
            } else {
                tv_qisong.setText("起送￥" + data.get(position).getQiSong());
            }
            if (data.get(position).getPeiSong() == null) {
                tv_peisong.setText("配送￥0.0");
            } else {
                tv_peisong.setText("配送￥" + data.get(position).getPeiSong());
            }
            // Makes both promotion rows visible, then narrows: control type "3" with a non-empty
            // getJian shows only ll_zhe holding that text; "2" with a non-empty getJian shows only
            // ll_jian holding it; any other type, or an empty or null getJian, hides both. Both
            // cases read the same getter.
            ll_zhe.setVisibility(View.VISIBLE);
            ll_jian.setVisibility(View.VISIBLE);
            Log.e("contyoe",""+data.get(position).getControltype());
            if ("3".equals(data.get(position).getControltype())) {
                if (data.get(position).getJian() != null && !data.get(position).getJian().equals("")) {
                    ll_zhe.setVisibility(View.VISIBLE);
                    tv_zhe.setText(data.get(position).getJian());
                    ll_jian.setVisibility(View.GONE);
                } else {
                    ll_zhe.setVisibility(View.GONE);
                    ll_jian.setVisibility(View.GONE);
                }
            } else if ("2".equals(data.get(position).getControltype())) {
                if (data.get(position).getJian() == null || data.get(position).getJian().equals("")) {
                    ll_jian.setVisibility(View.GONE);
                    ll_zhe.setVisibility(View.GONE);
                } else {
                    ll_jian.setVisibility(View.VISIBLE);
                    ll_zhe.setVisibility(View.GONE);
                    tv_jian.setText(data.get(position).getJian());
                }
            } else {
                ll_zhe.setVisibility(View.GONE);
                ll_jian.setVisibility(View.GONE);
            }
            // tv_ziqu is visible exactly when isZiQu is true.
            if (data.get(position).isZiQu()) {
                tv_ziqu.setVisibility(View.VISIBLE);
            } else {
                tv_ziqu.setVisibility(View.GONE);
            }
            // ll_shou is visible only for a non-empty getShou value.
            if (data.get(position).getShou() == null || data.get(position).getShou().equals("")) {
                ll_shou.setVisibility(View.GONE);
            } else {
                ll_shou.setVisibility(View.VISIBLE);
                tv_shou.setText(data.get(position).getShou());
            }
            // tv_rest is visible exactly when isRest is true.
            if (data.get(position).isRest()) {
                tv_rest.setVisibility(View.VISIBLE);
            } else {
                tv_rest.setVisibility(View.GONE);
            }

            // A tap opens OrderFoodActivity with the entry id as shopid.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopid", data.get(position).getId());
                    IntentUtils.startActivity(OrderFoodActivity.class, bundle);

                }
            });

//shopping中心

        }else {
            // Default shop card; its image was already loaded at the top of setData.
            tv_name.setText(data.get(position).getName());
            // The rating is concatenated as is, so a null value reads 评分null.
            tv_pf.setText("评分"+data.get(position).getPf());
            // Same meter and kilometer formatting as viewType 4; a null distance shows 0.0km and
            // leaves the label's visibility unchanged.
            if (data.get(position).getJuli() != null) {
                double juli = Double.parseDouble(data.get(position).getJuli());
                if (juli >= 1000) {
                    tv_juli.setText((juli / 1000) + "km");
                } else {

                    tv_juli.setText(juli + "m");
                }
                tv_juli.setVisibility(View.VISIBLE);
            } else {
                tv_juli.setText("0.0km");
            }
            tv_address.setText(data.get(position).getAddress());
            // tv_jindian and the whole row both open ShangDianActivity with the same shopid, so
            // both taps behave alike.
            tv_jindian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopid", data.get(position).getId());
                    IntentUtils.startActivity(ShangDianActivity.class, bundle);


                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopid", data.get(position).getId());
                    IntentUtils.startActivity(ShangDianActivity.class, bundle);

                }
            });
        }

    }
    /**
     * Pager adapter for the picture viewer. It is static, so it holds no reference to a holder and
     * reaches the six addresses only through the outer static fields, which it copies when
     * constructed.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // This is the instance field below, which hides the outer static url, so the count is
            // always 6. Pages whose address is null or empty still appear and show the end toast.
            return url.length;
        }

        /**
         * Evaluated once at construction, so later taps on other rows do not change the pages of a
         * viewer that is already open.
         */
        private final String[] url = {vimage1, vimage2, vimage3,
                vimage4, vimage5, vimage6};

        /**
         * Creates a zoomable PhotoView for the page, attaches a PhotoViewAttacher, starts the
         * Picasso load and adds the view to the pager; the returned view is the key that
         * isViewFromObject and destroyItem later receive.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());




            final  PhotoViewAttacher attacher=new PhotoViewAttacher(photoView);
            Log.e("posion",""+position);
            // A page with no address shows the same toast as onError; Picasso rejects an empty
            // path.
            if (TextUtils.isEmpty(url[position])) {
                ToastUtil.makeText(MyApplication.getContext() ,"没图了,不要再翻啦！ ");
            } else
            Picasso.with(container.getContext())
                    .load(url[position])
                    .into(photoView,new Callback() {
                        @Override
                        public void onSuccess() {
                            // Once Picasso has set the bitmap, update() makes the attacher
                            // recompute its matrix for the new drawable.
                            attacher.update();
                        }

                        @Override
                        public void onError() {
                            // Shown for any page whose image fails to load.
                            ToastUtil.makeText(MyApplication.getContext() ,"没图了,不要再翻啦！ ");

                        }
                    });

            // Fills the pager; ViewPager keeps only nearby pages attached and calls destroyItem
            // for pages further away.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view created in instantiateItem, which is the object passed back
            // here.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key and the page view are the same object, so an identity comparison is
            // enough.
            return view == object;
        }
    }

}
