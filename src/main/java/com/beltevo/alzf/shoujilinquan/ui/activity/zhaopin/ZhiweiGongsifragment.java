/*
 * Shows one company's details. Once the view is inflated and bound, it posts a "get" request keyed
 * by the company id, fills the text fields from the reply, and loads up to six album thumbnails
 * with Glide. The six image URLs are also copied into static fields. SamplePagerAdapter copies
 * those fields when it is built, so the full-screen viewer opened from a thumbnail shows the URLs
 * stored by the latest successful reply. Each tap on a thumbnail builds a dialog holding a
 * ViewPager of zoomable PhotoViews and opens it at that thumbnail's index. onCreateView must run
 * before onActivityCreated, because the latter uses the bound views and the saved context.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GongsiDetailBeen;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One listener serves all six thumbnails; onClick tells them apart by view id.
 */
public class ZhiweiGongsifragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.tv_gognsihangye)
    TextView tv_gognsihangye;
    @BindView(R.id.tv_gognsiType)
    TextView tv_gognsiType;
    @BindView(R.id.tv_gognsiGuimo)
    TextView tv_gognsiGuimo;
    @BindView(R.id.tv_gognsiAddress)
    TextView tv_gognsiAddress;
    @BindView(R.id.tv_gognsi_guanwang)
    TextView tv_gognsi_guanwang;
    @BindView(R.id.tv_gognsi_aboutren)
    TextView tv_gognsi_aboutren;
    @BindView(R.id.tv_gognsi_aboutEmail)
    TextView tv_gognsi_aboutEmail;
    @BindView(R.id.tv_gognsi_aboutPhone)
    TextView tv_gognsi_aboutPhone;
    @BindView(R.id.tv_zhankai)
    TextView tv_zhankai;
    @BindView(R.id.iv_auble1)
    ImageView iv_auble1;
    @BindView(R.id.iv_auble2)
    ImageView iv_auble2;
    @BindView(R.id.iv_auble3)
    ImageView iv_auble3;
    @BindView(R.id.iv_auble4)
    ImageView iv_auble4;
    @BindView(R.id.iv_auble5)
    ImageView iv_auble5;
    @BindView(R.id.iv_auble6)
    ImageView iv_auble6;
    @BindView(R.id.tv_gongsiJianjie)
    TextView tv_gongsiJianjie;
    /**
     * Made visible only when the first image is absent; nothing in this class hides it again.
     */
    @BindView(R.id.tv_xiangce) TextView tv_xiangce;
    /**
     * Container for the first thumbnail row; its visibility follows only the first image.
     */
    @BindView(R.id.ll_auble1) LinearLayout ll_auble1;
    /**
     * Container for the second thumbnail row; its visibility follows only the fourth image.
     */
    @BindView(R.id.ll_auble2) LinearLayout ll_auble2;
    /**
     * Set in onCreateView and used later to inflate dialog layouts and build the dialogs, so it
     * must not be read before the view exists.
     */
    Context context;
    /**
     * Reused on every reply to convert the untyped body into the bean.
     */
    Gson gson = new Gson();
    /**
     * Static, so the values are shared by every instance of this fragment. They are written only
     * in the successful reply branch and read by SamplePagerAdapter's field initializer; each one
     * stays null until such a reply arrives.
     */
    public static String image1,image2,image3,image4,image5,image6;
    /**
     * Reassigned on each thumbnail tap to the pager inside the newest dialog.
     */
    private ViewPager mViewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhiwei_gongsifragment, container, false);
        // Must run before any @BindView field is touched, because until then those fields are
        // null.
        ButterKnife.bind(this, v);
        context = v.getContext();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading dialog is shown before the request starts and closed in both callbacks.
        DialogUtils.showDialog(context);
        // The call returns at once; the text fields and thumbnails are filled later, when the
        // callback runs.
        showgongsiInfo();
        // Thumbnails set to GONE later get no taps, so these listeners only fire for images that
        // exist.
        iv_auble1.setOnClickListener(this);
        iv_auble2.setOnClickListener(this);
        iv_auble3.setOnClickListener(this);
        iv_auble4.setOnClickListener(this);
        iv_auble5.setOnClickListener(this);
        iv_auble6.setOnClickListener(this);
    }

    /**
     * A static nested class keeps no reference to the fragment, so it can only reach the outer
     * static URL fields and the application context.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        /**
         * The array is filled when the adapter is constructed, so later changes to the static
         * fields do not reach an existing adapter. A page whose URL is the marker that hides its
         * thumbnail still exists here.
         */
        private final String[] url = {image1, image2,image3,image4,image5,image6};
        @Override
        public int getCount() {
            // Always six pages, however many thumbnails are visible.
            return url.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The attacher adds pinch-zoom and pan to the view; it is created before the image
            // arrives, which is why onSuccess has to refresh it.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Log.e("posion", position + "");
            Picasso.with(container.getContext())
                    .load(url[position])
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The picture loads asynchronously after the attacher was made, so
                            // update() recomputes the zoom bounds for the new drawable.
                            attacher.update();
                        }

                        @Override
                        public void onError() {
                            // Uses the application context because this static adapter has no
                            // fragment or activity reference.
                            ToastUtil.makeText(MyApplication.getContext(), "没图了,不要再翻啦！ ");
                        }
                    });
            // ViewPager expects instantiateItem to add the page itself; the returned view becomes
            // the key passed to destroyItem and isViewFromObject.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page leaves the pager's retained range; it must undo the addView
            // above.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

    /**
     * Builds the request body from two entries: the fixed action "get" and the company id read
     * from ZhiweiDetailFragment's static gongId at call time.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("companyId", ZhiweiDetailFragment.gongId);

        Log.e("body", body.toString());
        return body;
    }


    public void showgongsiInfo() {
        // The reply is typed as Object, so it has to be converted before fields can be read.
        Call<Object> di = RetrofitFactory.getInstance().post_show_gognsiDetail(setpBody());
        di.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissed before anything else, so the loading dialog closes even when the reply
                // is unsuccessful or has no message.
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // Serializing the untyped body back to JSON and parsing it with the TypeToken
                    // turns it into a GongsiDetailBeen.
                    GongsiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<GongsiDetailBeen>() {
                            }.getType());
                    Log.e("shouyi1", response + "");
                    // With a non-successful response or a null message, nothing is updated and the
                    // views keep their layout defaults.
                    if (gongsi.getMsg() != null) {
                        // String concatenation turns each getter result into a String, so a null
                        // field shows the four letters null on screen.
                        tv_companyName.setText(gongsi.getMsg().getName()+"");
                        tv_gognsihangye.setText(gongsi.getMsg().getProfession()+"");
                        tv_gognsiType.setText(gongsi.getMsg().getType()+"");
                        tv_gognsiGuimo.setText(gongsi.getMsg().getCompany_size()+"");
                        tv_gognsiAddress.setText(gongsi.getMsg().getAddress()+"");
                        tv_gognsi_aboutren.setText(gongsi.getMsg().getLinkman()+"");
                        tv_gognsi_aboutPhone.setText(gongsi.getMsg().getPhone()+"");
                        tv_gognsi_aboutEmail.setText(gongsi.getMsg().getEmail()+"");
                        // The intro is passed through without concatenation, unlike the fields
                        // above.
                        tv_gongsiJianjie.setText(gongsi.getMsg().getIntro());
                        // The offset is deliberate in the sense of the mapping used: img2 through
                        // img7 fill image1 through image6, which match pager indexes 0 to 5.
                        image1=gongsi.getMsg().getImg2();
                        image2=gongsi.getMsg().getImg3();
                        image3=gongsi.getMsg().getImg4();
                        image4=gongsi.getMsg().getImg5();
                        image5=gongsi.getMsg().getImg6();
                        image6=gongsi.getMsg().getImg7();
                        // A thumbnail counts as missing when its URL equals the marker string
                        // compared here. Because equals is called on the getter result, getImg2
                        // must not be null. A missing first image hides its whole row and shows
                        // tv_xiangce instead.
                        if(gongsi.getMsg().getImg2().equals("http://img.exampleNULL"))
                        {ll_auble1.setVisibility(View.GONE);
                        iv_auble1.setVisibility(View.GONE);
                        tv_xiangce.setVisibility(View.VISIBLE);
                        }
                        else{
                            ll_auble1.setVisibility(View.VISIBLE);
                            iv_auble1.setVisibility(View.VISIBLE);
                        // Loads through the application context, so the request is not tied to
                        // this fragment's lifecycle. The same mipmap serves as both placeholder
                        // and error image, DiskCacheStrategy.ALL caches the source and the
                        // transformed result, and GlideRoundTransform rounds the corners.
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg2())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble1);
                        }
                        // The second and third images toggle only their own views; the first row's
                        // container depends on image one alone.
                        if(gongsi.getMsg().getImg3().equals("http://img.exampleNULL")){
                            iv_auble2.setVisibility(View.GONE);
                        }
                        else{
                            iv_auble2.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg3())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble2);
                        }
                        if(gongsi.getMsg().getImg4().equals("http://img.exampleNULL")){
                            iv_auble3.setVisibility(View.GONE);
                        }else{
                            iv_auble3.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg4())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble3);
                        }
                        // A missing fourth image also hides the second row container, even if
                        // images five and six exist.
                        if(gongsi.getMsg().getImg5().equals("http://img.exampleNULL")){
                            iv_auble4.setVisibility(View.GONE);
                            ll_auble2.setVisibility(View.GONE);
                        }else{
                        ll_auble2.setVisibility(View.VISIBLE);
                            iv_auble4.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg5())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble4);
                        }
                        if(gongsi.getMsg().getImg6().equals("http://img.exampleNULL")){
                            iv_auble5.setVisibility(View.GONE);
                        }else{
                            iv_auble5.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg6())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble5);
                        }
                        // Same marker check for the last image, which the pager shows at index 5.
                        if(gongsi.getMsg().getImg7().equals("http://img.exampleNULL")){
                            iv_auble6.setVisibility(View.GONE);
                        }else{
                            iv_auble6.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext())
                                .load(gongsi.getMsg().getImg7())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.one)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                .into(iv_auble6);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure only the loading dialog closes; no message is shown and the views
                // keep their defaults.
                DialogUtils.dismiss();
            }
        });
    };
    @Override
    public void onClick(View view) {
        // All six cases are identical except for the start index and the label: thumbnail n opens
        // the pager at index n-1.
        switch (view.getId()){
            case R.id.iv_auble1:
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with a null parent because the dialog provides its own window.
                View view1 = inflater.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, view1,R.style.DialogTheme);
                // Cancelable, so the back key or an outside tap can close it as well as the close
                // icon.
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                ImageView iv_close=(ImageView)view1.findViewById(R.id.iv_close) ;
                TextView tv_numss=(TextView)view1.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view1.findViewById(R.id.mViewPager);
                // A fresh adapter per dialog copies the current static URLs at this moment.
                mViewPager.setAdapter(new SamplePagerAdapter());
                // setCurrentItem must come after setAdapter; before that the pager has no pages to
                // move to.
                mViewPager.setCurrentItem(0);
                tv_numss.setText("第1张开始");
                iv_close.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // mMyDialog is final so the anonymous listener can capture and close it.
                        mMyDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_auble2:
                LayoutInflater inflater2 = LayoutInflater.from(context);
                View view2= inflater2.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog2 = new MyQiandaoDialog(context, 0, 0, view2,R.style.DialogTheme);
                mMyDialog2.setCancelable(true);
                mMyDialog2.show();
                ImageView iv_close2=(ImageView)view2.findViewById(R.id.iv_close) ;
                TextView tv_numss2=(TextView)view2.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view2.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // For example, tapping the second thumbnail opens at index 1, which shows image2,
                // the URL taken from getImg3.
                mViewPager.setCurrentItem(1);
                tv_numss2.setText("从第2张开始");
                iv_close2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mMyDialog2.dismiss();
                    }
                });

                break;
            case R.id.iv_auble3:
                LayoutInflater inflater3 = LayoutInflater.from(context);
                View view3= inflater3.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog3= new MyQiandaoDialog(context, 0, 0, view3,R.style.DialogTheme);
                mMyDialog3.setCancelable(true);
                mMyDialog3.show();
                ImageView iv_close3=(ImageView)view3.findViewById(R.id.iv_close) ;
                TextView tv_numss3=(TextView)view3.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view3.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(2);
                tv_numss3.setText("从第3张开始");
                iv_close3.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mMyDialog3.dismiss();
                    }
                });
                break;
            case R.id.iv_auble4:
                LayoutInflater inflater4 = LayoutInflater.from(context);
                View view4= inflater4.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog4= new MyQiandaoDialog(context, 0, 0, view4,R.style.DialogTheme);
                mMyDialog4.setCancelable(true);
                mMyDialog4.show();
                ImageView iv_close4=(ImageView)view4.findViewById(R.id.iv_close) ;
                TextView tv_numss4=(TextView)view4.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view4.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(3);
                tv_numss4.setText("从第4张开始");
                iv_close4.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mMyDialog4.dismiss();
                    }
                });
                break;
            case R.id.iv_auble5:
                LayoutInflater inflater5 = LayoutInflater.from(context);
                View view5= inflater5.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog5= new MyQiandaoDialog(context, 0, 0, view5,R.style.DialogTheme);
                mMyDialog5.setCancelable(true);
                mMyDialog5.show();
                ImageView iv_close5=(ImageView)view5.findViewById(R.id.iv_close) ;
                TextView tv_numss5=(TextView)view5.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view5.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(4);
                tv_numss5.setText("从第5张开始");
                iv_close5.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mMyDialog5.dismiss();
                    }
                });
                break;
            case R.id.iv_auble6:
                LayoutInflater inflater6 = LayoutInflater.from(context);
                View view6= inflater6.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog6= new MyQiandaoDialog(context, 0, 0, view6,R.style.DialogTheme);
                mMyDialog6.setCancelable(true);
                mMyDialog6.show();
                ImageView iv_close6=(ImageView)view6.findViewById(R.id.iv_close) ;
                TextView tv_numss6=(TextView)view6.findViewById(R.id.tv_numss) ;
                mViewPager = (ViewPager) view6.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // Index 5 is the last of the six pages, showing image6 from getImg7.
                mViewPager.setCurrentItem(5);
                tv_numss6.setText("从第6张开始");

                iv_close6.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mMyDialog6.dismiss();
                    }
                });
                break;
        }
    }
}
