/*
 * Shows a company's profile: once the host activity exists it opens a loading dialog and posts a
 * "get" request keyed by QiyeDetailFragment.gongsiId, then fills the bound text views and up to
 * six album thumbnails from the reply. The reply's image URLs are also kept in the static fields
 * img1 to img6, which SamplePagerAdapter copies when it is built. Tapping a thumbnail opens a
 * dialog with a ViewPager over those six URLs, starting on the page that matches the thumbnail.
 * Views must be bound in onCreateView before onActivityCreated registers listeners, and the album
 * reflects the data only after the request has returned.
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
 * 公司信息
 */

public class QiyeMessagefragment extends Fragment implements View.OnClickListener {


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
    @BindView(R.id.tv_gongsiJianjie)
    TextView tv_gongsiJianjie;
    @BindView(R.id.tv_gognsi_aboutren)
    TextView tv_gognsi_aboutren;
    @BindView(R.id.tv_gognsi_aboutPhone)
    TextView tv_gognsi_aboutPhone;
    @BindView(R.id.tv_gognsi_guanwang)
    TextView tv_gognsi_guanwang;
    @BindView(R.id.tv_gognsi_aboutEmail)
    TextView tv_gognsi_aboutEmail;

    /**
     * Used to turn the untyped response body back into JSON and then into a GongsiDetailBeen.
     */
    Gson gson = new Gson();
    @BindView(R.id.ll_auble1)
    LinearLayout ll_auble1;
    @BindView(R.id.iv_auble1)
    ImageView iv_auble1;
    @BindView(R.id.iv_auble2)
    ImageView iv_auble2;
    @BindView(R.id.iv_auble3)
    ImageView iv_auble3;
    @BindView(R.id.ll_auble2)
    LinearLayout ll_auble2;
    @BindView(R.id.iv_auble4)
    ImageView iv_auble4;
    @BindView(R.id.iv_auble5)
    ImageView iv_auble5;
    @BindView(R.id.iv_auble6)
    ImageView iv_auble6;

    public String company_jianjie;
    public String most_jianli;
    /**
     * Taken from the inflated view in onCreateView; used for the loading dialog and for every
     * image dialog built in onClick.
     */
    Context context;
    @BindView(R.id.tv_zhankai)
    TextView tv_zhankai;
    @BindView(R.id.tv_xiangce)
    TextView tv_xiangce;
    /**
     * Image URLs from the last successful response. Because they are static, every instance of
     * this fragment shares them. They are shifted by one: img1 holds the response's Img2, img2
     * holds Img3, and so on up to img6, which holds Img7.
     */
    public static String img1;
    public static String img2;
    public static String img3;
    public static String img4;
    public static String img5;
    public static String img6;
    /**
     * Reassigned on each thumbnail tap, so it refers to the pager in the most recently opened
     * dialog.
     */
    private ViewPager mViewPager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_qiye_messagefragment, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DialogUtils.showDialog(context);
        showgongsiInfo();
        iv_auble1.setOnClickListener(this);
        iv_auble2.setOnClickListener(this);
        iv_auble3.setOnClickListener(this);
        iv_auble4.setOnClickListener(this);
        iv_auble5.setOnClickListener(this);
        iv_auble6.setOnClickListener(this);
    }

    /**
     * Builds a two-entry request body. companyId is read from QiyeDetailFragment's static field
     * when the request is built, so whatever value is there at that moment is the one sent.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("companyId", QiyeDetailFragment.gongsiId);
        Log.e("body", body.toString());
        return body;
    }

    public void showgongsiInfo() {

        // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which is why the callbacks can touch views directly.
        Call<Object> call = RetrofitFactory.getInstance().post_show_gognsiDetail(setpBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loading dialog is closed here on every response and in onFailure.
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // Gson first parses the body as a generic Object tree of maps and lists.
                    // Writing that tree back to JSON and reading it with the TypeToken converts it
                    // into the typed bean.
                    GongsiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()), new TypeToken<GongsiDetailBeen>() {
                    }.getType());
                    Log.e("shouyi1", String.valueOf(response));
                    // When msg is null, nothing below runs and the views keep their inflated
                    // contents.
                    if (gongsi.getMsg() != null) {
                        // Appending "" turns each value into text, so a null field shows as the
                        // word null. The intro, by contrast, is passed to setText as it is.
                        tv_companyName.setText(gongsi.getMsg().getName() + "");
                        tv_gognsihangye.setText(gongsi.getMsg().getProfession() + "");
                        tv_gognsiType.setText(gongsi.getMsg().getType() + "");
                        tv_gognsiGuimo.setText(gongsi.getMsg().getCompany_size() + "");
                        tv_gognsiAddress.setText(gongsi.getMsg().getAddress() + "");
                        tv_gognsi_aboutren.setText(gongsi.getMsg().getLinkman() + "");
                        tv_gognsi_aboutPhone.setText(gongsi.getMsg().getPhone() + "");
                        tv_gognsi_aboutEmail.setText(gongsi.getMsg().getEmail() + "");
                        tv_gongsiJianjie.setText(gongsi.getMsg().getIntro());

                        // Stored before any visibility checks so the pager sees every URL,
                        // including ones whose thumbnails get hidden. Pager page k therefore shows
                        // the URL behind thumbnail k+1.
                        img1 = gongsi.getMsg().getImg2();
                        img2 = gongsi.getMsg().getImg3();
                        img3 = gongsi.getMsg().getImg4();
                        img4 = gongsi.getMsg().getImg5();
                        img5 = gongsi.getMsg().getImg6();
                        img6 = gongsi.getMsg().getImg7();

                        // The first URL controls the whole first row. When it equals this literal,
                        // ll_auble1 and its image are hidden and tv_xiangce is shown; otherwise
                        // the row is shown and the image is loaded.
                        if (gongsi.getMsg().getImg2().equals("http://img.exampleNULL")) {
                            ll_auble1.setVisibility(View.GONE);
                            iv_auble1.setVisibility(View.GONE);
                            tv_xiangce.setVisibility(View.VISIBLE);
                        } else {
                            ll_auble1.setVisibility(View.VISIBLE);
                            iv_auble1.setVisibility(View.VISIBLE);
                            // Loads through the application context rather than the fragment,
                            // caches at every disk level, shows R.mipmap.one while loading and on
                            // error, and applies GlideRoundTransform with argument 2.
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg2()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble1);
                        }


                        // The second and third thumbnails only toggle their own image views; their
                        // row is ll_auble1, which the first URL controls.
                        if (gongsi.getMsg().getImg3().equals("http://img.exampleNULL")) {
                            iv_auble2.setVisibility(View.GONE);
                        } else {
                            iv_auble2.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg3()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble2);
                        }

                        if (gongsi.getMsg().getImg4().equals("http://img.exampleNULL")) {
                            iv_auble3.setVisibility(View.GONE);
                        } else {
                            iv_auble3.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg4()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble3);
                        }

                        // The fourth URL controls the second row the same way the first URL
                        // controls the first: ll_auble2 and iv_auble4 are hidden or shown
                        // together.
                        if (gongsi.getMsg().getImg5().equals("http://img.exampleNULL")) {
                            iv_auble4.setVisibility(View.GONE);
                            ll_auble2.setVisibility(View.GONE);
                        } else {
                            ll_auble2.setVisibility(View.VISIBLE);
                            iv_auble4.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg5()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble4);
                        }

                        if (gongsi.getMsg().getImg6().equals("http://img.exampleNULL")) {
                            iv_auble5.setVisibility(View.GONE);
                        } else {
                            iv_auble5.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg6()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble5);
                        }

                        if (gongsi.getMsg().getImg7().equals("http://img.exampleNULL")) {
                            iv_auble6.setVisibility(View.GONE);
                        } else {
                            iv_auble6.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext()).load(gongsi.getMsg().getImg7()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.one).error(R.mipmap.one).transform(new GlideRoundTransform(MyApplication.getContext(), 2)).into(iv_auble6);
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

    @Override
    public void onClick(View view) {
        // Every case builds the same dialog and differs only in the starting page and the label.
        // For example, tapping iv_auble3 selects page 2, which loads url[2], that is img3, the
        // response's Img4.
        switch (view.getId()) {
            case R.id.iv_auble1:
                LayoutInflater inflater1 = LayoutInflater.from(context);
                // Inflated without a parent because the dialog takes ownership of this view.
                final View dialogView1 = inflater1.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog1 = new MyQiandaoDialog(context, 0, 0, dialogView1, R.style.DialogTheme);
                mMyDialog1.setCancelable(true);
                mMyDialog1.show();
                ImageView iv_close1 = (ImageView)dialogView1.findViewById(R.id.iv_close);
                TextView tv_numss1 = (TextView) dialogView1.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView1.findViewById(R.id.mViewPager);
                // A fresh adapter per tap copies img1 to img6 as they are at this moment.
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(0);
                // The label is set once and is not updated as the user swipes.
                tv_numss1.setText("第1张开始");
                iv_close1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog1.dismiss();
                    }
                });
                break;
            case R.id.iv_auble2:
                LayoutInflater inflater2 = LayoutInflater.from(context);
                final View dialogView2 = inflater2.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog2 = new MyQiandaoDialog(context, 0, 0, dialogView2, R.style.DialogTheme);
                mMyDialog2.setCancelable(true);
                mMyDialog2.show();
                ImageView iv_close2 = (ImageView)dialogView2.findViewById(R.id.iv_close);
                TextView tv_numss2 = (TextView) dialogView2.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView2.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                // Page index is one less than the thumbnail number: iv_auble2 opens page 1.
                mViewPager.setCurrentItem(1);
                tv_numss2.setText("从第2张开始");
                iv_close2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog2.dismiss();
                    }
                });
                break;
            case R.id.iv_auble3:
                LayoutInflater inflater3 = LayoutInflater.from(context);
                final View dialogView3 = inflater3.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog3 = new MyQiandaoDialog(context, 0, 0, dialogView3, R.style.DialogTheme);
                mMyDialog3.setCancelable(true);
                mMyDialog3.show();
                ImageView iv_close3 = (ImageView) dialogView3.findViewById(R.id.iv_close);
                TextView tv_numss3 = (TextView) dialogView3.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView3.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(2);
                tv_numss3.setText("从第3张开始");
                iv_close3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog3.dismiss();
                    }
                });
                break;
            case R.id.iv_auble4:
                LayoutInflater inflater4 = LayoutInflater.from(context);
                final View dialogView4 = inflater4.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog4 = new MyQiandaoDialog(context, 0, 0, dialogView4, R.style.DialogTheme);
                mMyDialog4.setCancelable(true);
                mMyDialog4.show();
                ImageView iv_close4 = (ImageView) dialogView4.findViewById(R.id.iv_close);
                TextView tv_numss4 = (TextView) dialogView4.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView4.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(3);
                tv_numss4.setText("从第4张开始");
                iv_close4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog4.dismiss();
                    }
                });
                break;
            case R.id.iv_auble5:
                LayoutInflater inflater5 = LayoutInflater.from(context);
                final View dialogView5 = inflater5.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog5 = new MyQiandaoDialog(context, 0, 0, dialogView5, R.style.DialogTheme);
                mMyDialog5.setCancelable(true);
                mMyDialog5.show();
                ImageView iv_close5 = (ImageView) dialogView5.findViewById(R.id.iv_close);
                TextView tv_numss5 = (TextView) dialogView5.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView5.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(4);
                tv_numss5.setText("从第5张开始");
                iv_close5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog5.dismiss();
                    }
                });
                break;
            case R.id.iv_auble6:
                LayoutInflater inflater6 = LayoutInflater.from(context);
                final View dialogView6 = inflater6.inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog6 = new MyQiandaoDialog(context, 0, 0, dialogView6, R.style.DialogTheme);
                mMyDialog6.setCancelable(true);
                mMyDialog6.show();
                ImageView iv_close6 = (ImageView) dialogView6.findViewById(R.id.iv_close);
                TextView tv_numss6 = (TextView) dialogView6.findViewById(R.id.tv_numss);
                mViewPager = (ViewPager) dialogView6.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(5);
                tv_numss6.setText("从第6张开始");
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
     * Serves six zoomable pages from the URL array, creating a PhotoView for each page on demand
     * and removing it from the container when the pager drops it.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        /**
         * The array is filled from the static fields when the adapter is constructed, so later
         * changes to img1 to img6 do not reach an existing adapter.
         */
        private final String[] url = {
                img1, img2, img3, img4, img5, img6
        };


        @Override
        public int getCount() {
            // Six pages, even when some thumbnails were hidden because their URL matched the
            // empty-image literal.
            return url.length;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made per page, and its PhotoViewAttacher provides the pinch and
            // pan handling.
            PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Log.e("posion", position + "");
            Picasso.with(container.getContext())
                    .load(url[position])
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // Refreshes the attacher after the drawable arrives so zoom and bounds
                            // match the loaded image rather than the empty view.
                            attacher.update();
                        }

                        @Override
                        public void onError() {
                            // Picasso reports a failed load here, and the user sees a toast
                            // instead of an image.
                            ToastUtil.makeText(MyApplication.getContext(), "没图了,不要再翻啦！ ");
                        }
                    });
            // The page is added at full size and returned as its own key object. isViewFromObject
            // matches keys by identity, and destroyItem removes the same view.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the view itself, so the cast is to that view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A view belongs to a page only when it is that page's key, as set up in
            // instantiateItem.
            return view == object;
        }
    }
}
