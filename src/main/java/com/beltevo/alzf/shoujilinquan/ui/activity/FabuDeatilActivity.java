/*
 * Shows the detail page of one posted item: the poster's avatar, type, title, time, description,
 * an optional conditions line and up to six images, all read through IntentUtils.getString under
 * fixed keys. Contact fields start masked with asterisks. Confirming the prompt behind the
 * see-person button fills them in and makes the phone number open a menu to dial it, copy it or
 * save it to contacts. Tapping a thumbnail opens a full-screen dialog whose pager, a
 * SamplePagerAdapter, pages through the six image URLs that initView stores in static fields. For
 * that reason initView has to run before any adapter is built.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.model.FabuImageBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Serves as the click listener for the six thumbnails only; the see-person button, the toolbar
 * back action and the revealed phone number each get their own anonymous listeners.
 */
public class FabuDeatilActivity extends BaseActvity implements View.OnClickListener{

    Gson gson=new Gson();
   @BindView(R.id.iv_userTouxiang)
   ImageView iv_userTouxiang;
    @BindView(R.id.tv_fabuType)
    TextView tv_fabuType;
    @BindView(R.id.tv_fabutitle)
    TextView tv_fabutitle;
    @BindView(R.id.tv_fabuTime)
     TextView tv_fabuTime;
    @BindView(R.id.tv_miaosu)
     TextView tv_miaosu;
    @BindView(R.id.tv_tiaojian)
     TextView tv_tiaojian;
    @BindView(R.id.ll_image2)
     LinearLayout ll_image2;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.tv_userID)
    TextView tv_userID;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.iv_image6)
    ImageView iv_image6;
    @BindView(R.id.btn_seePerson)
    Button btn_seePerson;
    /**
     * Built on the first see-person tap and then kept, so later taps show the same dialog again
     * instead of building a new one.
     */
    private AlertDialog comfirmDialog;

    ViewPager mViewPager;

    private List<FabuImageBeen> imagelist=new ArrayList<>();
    /**
     * Image URLs for the six slots, filled by initView. They are static so the static nested
     * SamplePagerAdapter can reach them. Each adapter copies them into its own array when it is
     * constructed, and a later instance of this activity overwrites them for every adapter built
     * after that.
     */
    private static String vimage1="";
    private static String vimage2="";
    private static String vimage3="";
    private static String vimage4="";
    private static String vimage5="";
    private static String vimage6="";
    /**
     * Display size in pixels, read once in onCreate and handed to every image dialog so it can
     * size itself to the screen.
     */
    private int width;//屏幕宽
    private int height;//屏幕高

    /**
     * Set to the position of each pager page whose image Picasso loads successfully. Neighbouring
     * pages are preloaded, so it holds the position of the last load to finish, which is not
     * necessarily the page on screen.
     */
    private  static int currentPage=0;
    Banner banners;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_deatil);
        // Binding has to come before initView and the listener setup, because every @BindView
        // field stays null until this call.
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Uses the older Display getters, which report the size in pixels.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        intent=getIntent();
        initView();
        iv_image1.setOnClickListener(this);
        iv_image2.setOnClickListener(this);
        iv_image3.setOnClickListener(this);
        iv_image4.setOnClickListener(this);
        iv_image5.setOnClickListener(this);
        iv_image6.setOnClickListener(this);
        // Reveals contact details only after the user confirms; until then the fields keep the
        // asterisk masks set in initView.
        btn_seePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog and its positive-button handler are created once, so the handler
                // always writes into this activity's views.
                if(comfirmDialog==null) {
                    comfirmDialog = new AlertDialog.Builder(FabuDeatilActivity.this).setTitle("温馨提示")
                            .setMessage("您确定要查看该用户信息吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // Runs only on the positive button. The negative button has a
                                    // null listener, so it just closes the dialog and leaves the
                                    // masks in place.
                                    tv_address.setText("地址："+IntentUtils.getString(FabuDeatilActivity.this,"address"));
                                    tv_userName.setText("联系人："+IntentUtils.getString(FabuDeatilActivity.this,"userName"));
                                    tv_userPhone.setText(IntentUtils.getString(FabuDeatilActivity.this,"userPhone")+"   【点击可进行操作】");
                                    // The blue colour and the hint text mark the number as
                                    // tappable once the contact details are revealed.
                                    tv_userPhone.setTextColor(Color.rgb(14,47,233));
                                    // userID is parsed as an int: 0 shows personal and any other
                                    // number shows merchant. Text that is not an integer makes
                                    // parseInt throw NumberFormatException here.
                                    if(Integer.parseInt(IntentUtils.getString(FabuDeatilActivity.this,"userID"))==0){
                                        tv_userID.setText("身份：个人");
                                    }else{
                                        tv_userID.setText("身份：商家");
                                    }
                                    // The phone listener is attached only on reveal, so tapping
                                    // the masked number does nothing. Each confirmation sets a
                                    // fresh listener that replaces the earlier one.
                                    tv_userPhone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initService(IntentUtils.getString(FabuDeatilActivity.this,"userPhone"));

                                        }
                                    });
                                }
                            }).create();
                }
                comfirmDialog.show();

            }
        });
    }

    /**
     * Fills the header and body from IntentUtils.getString keys, masks the contact fields, wires
     * the toolbar back arrow to finish(), caches the six image URLs for the pager and starts Glide
     * loads for the avatar and the thumbnails.
     */
    private void initView() {
        // Masks shown until the see-person dialog is confirmed; the asterisk counts are fixed and
        // do not depend on the real values.
        tv_address.setText("地址："+"*************");
        tv_userName.setText("联系人："+"****");
        tv_userPhone.setText("***********");
        tv_userID.setText("身份："+"****");
        toolbar .setMainTitle("发布详情")
                .setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FabuDeatilActivity.this.finish();
            }
        });
        ll_image2.setVisibility(View.VISIBLE);
        // Avatar load uses login_head as both placeholder and error image, so a missing or failing
        // URL still shows a head icon.
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this,"userImage")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.login_head).error(R.drawable.login_head).transform(new GlideRoundTransform(MyApplication.getContext(),50)).into(iv_userTouxiang);
        tv_fabuType.setText(IntentUtils.getString(this,"fabuType"));
        tv_fabutitle.setText("标题:"+IntentUtils.getString(this,"title"));
        tv_fabuTime.setText("发布时间:"+IntentUtils.getString(this,"time"));

        // Stored before any thumbnail can be tapped, so every adapter built later in onClick sees
        // these URLs.
        vimage1=IntentUtils.getString(this,"fabuImage1");
        vimage2=IntentUtils.getString(this,"fabuImage2");
        vimage3=IntentUtils.getString(this,"fabuImage3");
        vimage4=IntentUtils.getString(this,"fabuImage4");
        vimage5=IntentUtils.getString(this,"fabuImage5");
        vimage6=IntentUtils.getString(this,"fabuImage6");
        // The key is read as spelled. An empty value hides the conditions line. Otherwise the last
        // character is cut off, so "A,B," shows as "A,B", and a one-character value leaves a
        // visible but empty line.
        if(IntentUtils.getString(this,"riaojian").isEmpty()){
            tv_tiaojian.setVisibility(View.GONE);
        }else{
            tv_tiaojian.setVisibility(View.VISIBLE);
            tv_tiaojian.setText(IntentUtils.getString(this,"riaojian").substring(0,IntentUtils.getString(this,"riaojian").length()-1));
        }

        // The leading spaces indent the first line of the description.
        tv_miaosu.setText("       "+ IntentUtils.getString(this, "miaosu"));
        // Slots one to three load with the empty-image drawable as both placeholder and error, so
        // an empty or failing URL shows that drawable instead of nothing.
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage1")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image1);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage2")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image2);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage3")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image3);
        // Slots four to six are first requested without placeholder or error drawables.
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage4")).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image4);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage5")).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image5);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage6")).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image6);

        // Glide loads asynchronously, so this check sees only a drawable it could set straight
        // away. Both branches leave ll_image2 visible; the else branch re-requests slots four to
        // six with placeholders.
        if (iv_image4.getDrawable()==null) {
            Log.e("ee3", "11111");
            ll_image2.setVisibility(View.VISIBLE);
        } else {
            ll_image2.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage4")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image4);
            Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage5")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image5);
            Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage6")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image6);

        }
        // These loads run in every case. A new into() on the same view replaces that view's
        // earlier Glide request, so these calls decide what slots four to six finally show, with
        // placeholder and error drawables.
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage4")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image4);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage5")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image5);
        Glide.with(MyApplication.getContext()).load(IntentUtils.getString(this, "fabuImage6")).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.emity_bg_image).error(R.drawable.emity_bg_image).transform(new GlideRoundTransform(MyApplication.getContext(),2)).into(iv_image6);
    }

    /**
     * Each thumbnail case repeats the same steps with its own index. It inflates the dialog
     * layout, shows it in a MyQiandaoDialog sized to the screen, gives its pager a new
     * SamplePagerAdapter, jumps to the tapped slot and sets the label. For example, iv_image3
     * opens at index 2 with the label for the third image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_image1:
                View view=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                // contexts comes from the base class. setCancelable(true) lets the back key
                // dismiss the dialog as well as the close icon.
                final MyQiandaoDialog mMyDialog=new MyQiandaoDialog(contexts, width, height, view, R.style.DialogTheme);
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                ImageView view1 = (ImageView)view.findViewById(R.id.iv_imageContent);
                ImageView iv_close=view.findViewById(R.id.iv_close);
                TextView tv_numss=view.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view.findViewById(R.id.mViewPager);
                // A new adapter per tap copies the current static URLs. mViewPager ends up
                // pointing at the pager of the most recently opened dialog.
                mViewPager.setAdapter(new SamplePagerAdapter());
                // ViewPager also builds the page next to the current one, so opening at index 0
                // instantiates index 1 too. If that URL is empty, the end-of-images toast appears
                // at once.
                mViewPager.setCurrentItem(0);
                tv_numss.setText("第1张开始");
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_image2:
                View view2=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                final MyQiandaoDialog mMyDialog2=new MyQiandaoDialog(contexts, width, height, view2, R.style.DialogTheme);
                mMyDialog2.setCancelable(true);
                mMyDialog2.show();
                ImageView view2icon = (ImageView)view2.findViewById(R.id.iv_imageContent);
                ImageView iv_close2=view2.findViewById(R.id.iv_close);
                TextView tv_numss2=view2.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view2.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // Index 1 is the second URL. The pager also builds pages 0 and 2 on either side of
                // it.
                mViewPager.setCurrentItem(1);
                tv_numss2.setText("第2张开始");
                iv_close2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog2.dismiss();
                    }
                });
                break;
            case R.id.iv_image3:
                View view3=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                final MyQiandaoDialog mMyDialog3=new MyQiandaoDialog(contexts, width, height, view3, R.style.DialogTheme);
                mMyDialog3.setCancelable(true);
                mMyDialog3.show();
                ImageView view3icon = (ImageView)view3.findViewById(R.id.iv_imageContent);
                ImageView iv_close3=view3.findViewById(R.id.iv_close);
                TextView tv_numss3=view3.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view3.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(2);
                tv_numss3.setText("第3张开始");
                iv_close3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog3.dismiss();
                    }
                });
                break;
            case R.id.iv_image4:
                View view4=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                final MyQiandaoDialog mMyDialog4=new MyQiandaoDialog(contexts, width, height, view4, R.style.DialogTheme);
                mMyDialog4.setCancelable(true);
                mMyDialog4.show();
                ImageView view4icon = (ImageView)view4.findViewById(R.id.iv_imageContent);
                ImageView iv_close4=view4.findViewById(R.id.iv_close);
                TextView tv_numss4=view4.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view4.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // Index 3 maps to the fourth URL, which initView took from the fabuImage4 key.
                mViewPager.setCurrentItem(3);
                tv_numss4.setText("第4张开始");
                iv_close4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog4.dismiss();
                    }
                });
                break;
            case R.id.iv_image5:
                View view5=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                final MyQiandaoDialog mMyDialog5=new MyQiandaoDialog(contexts, width, height, view5, R.style.DialogTheme);
                mMyDialog5.setCancelable(true);
                mMyDialog5.show();
                ImageView view5icon = (ImageView)view5.findViewById(R.id.iv_imageContent);
                ImageView iv_close5=view5.findViewById(R.id.iv_close);
                TextView tv_numss5=view5.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view5.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(4);
                tv_numss5.setText("第5张开始");
                iv_close5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog5.dismiss();
                    }
                });
                break;
            case R.id.iv_image6:
                View view6=getLayoutInflater().inflate(R.layout.layout_show_dilog,null);
                final MyQiandaoDialog mMyDialog6=new MyQiandaoDialog(contexts, width, height, view6, R.style.DialogTheme);
                mMyDialog6.setCancelable(true);
                mMyDialog6.show();
                ImageView view6icon = (ImageView)view6.findViewById(R.id.iv_imageContent);
                 ImageView iv_close6=view6.findViewById(R.id.iv_close);
                TextView tv_numss6=view6.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager)view6.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // Index 5 is the highest the six-entry adapter allows, so only a page to the left
                // is preloaded here.
                mViewPager.setCurrentItem(5);
                tv_numss6.setText("第6张开始");
                iv_close6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog6.dismiss();
                    }
                });
                break;
        }


    }



    /**
     * Static nested class, so it has no reference to the activity and reads the image URLs only
     * through the static fields.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        /**
         * The URLs are copied when the adapter is constructed, so later changes to the static
         * fields do not reach an existing adapter.
         */
        private final String[] url = {vimage1, vimage2, vimage3, vimage4,vimage5,vimage6};

        @Override
        public int getCount() {
            // Always 6, including empty slots. Swiping onto an empty slot shows a blank page and
            // the end-of-images toast instead of stopping the pager.
            return url.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // A new zoomable view per page. The attacher supplies the pinch and zoom handling and
            // is kept so the success callback can refresh it.
            final PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher= new PhotoViewAttacher(photoView);
            // An empty or null URL skips the load, so that page stays blank.
            if (TextUtils.isEmpty(url[position])) {
                ToastUtil.makeText(MyApplication.getContext(),"已经到末尾啦,不要再翻啦！");
            } else
            Picasso.with(container.getContext())
                    .load(url[position])
                    .into(photoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The position is captured from the instantiateItem argument, so each
                            // callback records its own page.
                            currentPage=position;
                            // Refreshes the attacher after Picasso swaps in the bitmap, so zoom
                            // and scale are computed for the new image size.
                            attacher.update();
                        }

                        @Override
                        public void onError() {
                            // Any load failure shows this toast, as an empty URL for an unused
                            // slot does above, so swiping onto empty trailing slots reads as
                            // having reached the end.
                            ToastUtil.makeText(MyApplication.getContext(),"已经到末尾啦,不要再翻啦！");
                        }
                    });

            // The view is added in both branches, because the pager expects a child for every
            // position it instantiates.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the PhotoView itself, so the object passed back here is the
            // view to remove.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because each page's key object is its own view.
            return view == object;
        }
    }
    /**
     * Shows a three-item menu for the revealed number. The third item opens a second menu that
     * chooses between creating a new contact and adding the number to an existing one.
     */
    private void initService(final String phones) {

        final String[] info = { "呼叫", "复制", "添加到通讯录" };
        final String[] addInfo = {"新建联系人","添加到已有联系人"};
        final String phone =phones;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setItems(info, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // position indexes info: 0 dials, 1 copies, 2 opens the contacts submenu.
                switch (position) {
                    case 0:
                        //拨打电话
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));

                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // is placed until the user presses dial. The new-task flag lets
                        // startActivity work even when contexts is not an Activity.
                        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        contexts.startActivity(call);
                        break;
                    case 1:
                        //复制电话号码
                        ClipboardManager cManager = (ClipboardManager) contexts.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Uses the plain-text clipboard API. Reading the text back means the toast
                        // shows what the clipboard now holds, trimmed.
                        cManager.setText(phone);
                        String titil = cManager.getText().toString().trim();
                        ToastUtil.makeText(contexts, "已复制" + titil);
                        break;
                    case 2:
                        //添加到通讯录
                        AlertDialog.Builder addContacts = new AlertDialog.Builder(contexts);

                        // i indexes addInfo: 0 creates a new contact and 1 adds the number to an
                        // existing one.
                        addContacts.setItems(addInfo, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {

                                    case 0:
                                        //新建联系人
                                        Intent addNew = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                        // Inserts into the contacts directory with the legacy
                                        // person type, passing the number in the "secondary_phone"
                                        // extra.
                                        addNew.setType("vnd.android.cursor.dir/person");
                                        //传递号码
                                        addNew.putExtra("secondary_phone", phone);
                                        contexts.startActivity(addNew);
                                        break;
                                    case 1:
                                        //添加到已有联系人
                                        Intent oldConstantIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        // INSERT_OR_EDIT with the contact item type lets the user
                                        // pick an existing contact or create one, and prefills the
                                        // number from the PHONE extra.
                                        oldConstantIntent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                                        //传递电话号码
                                        oldConstantIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                        // The number is saved with the work phone type.
                                        oldConstantIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                        contexts.startActivity(oldConstantIntent);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
                        // The submenu is a separate dialog, shown over the first menu after that
                        // menu's item is tapped.
                        AlertDialog addMean = addContacts.create();
                        addMean.show();
                        break;
                    default:
                        break;
                }
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }
}
