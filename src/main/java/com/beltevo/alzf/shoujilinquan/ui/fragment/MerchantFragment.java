/*
 * Shows one shop's details inside an OrderFoodActivity. onAttach copies the shop id from the host,
 * onActivityCreated sends it to the "shopDetails" endpoint, and the success callback fills the
 * logo, star image, name, address, start time, intro and phone. The shop photo URLs go into the
 * static urls array. Tapping the first photo opens a dialog whose SamplePagerAdapter takes that
 * array when built, so it shows the list from the most recent successful reply. Tapping the phone
 * text opens the dialer with the stored number, and request failures leave the views as laid out.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopDetalleBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MerchantFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_pentacle)
    ImageView iv_pentacle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_merchants)
    ImageView iv_merchants;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_shopPhone)
    TextView tv_shopPhone;
    @BindView(R.id.tv_pic_number)
    TextView tv_pic_number;
    /**
     * Assigned anew each time the photo dialog opens.
     */
    ViewPager mViewPager;
    /**
     * Set in onAttach from the host and sent as the "shopid" parameter.
     */
    private String shopid;
    private HashMap<String, String> body = new HashMap<>();
    String shopname;
    String address;
    String intr_info;
    String shoplogo;
    String starttime;
    int shopstart;
    Gson gson = new Gson();
    /**
     * context is the host activity, used by Picasso; contexts comes from getContext and is used
     * for the photo dialog.
     */
    Context context, contexts;
    List<String> imgUrlList = new ArrayList<>();
    private String phone;
    /**
     * Static, so shared by every instance; it starts empty, giving a pager with no pages until a
     * reply with photos arrives.
     */
    private static String[] urls = {};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant, container, false);
        ButterKnife.bind(this, view);
        contexts = getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initView();
        iv_merchants.setOnClickListener(this);
        tv_shopPhone.setOnClickListener(this);

    }

    private void initView() {
        // Alpha 100 out of 255 leaves the count badge's background about 39% opaque.
        tv_pic_number.getBackground().setAlpha(100);
        getPointResult();

    }

    private HashMap<String, String> setBody() {
        body.put("shopid", shopid);
        return body;
    }

    private void getPointResult() {
        APIUtil.getResult("shopDetails", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                // The body arrives as a plain Object, so it is written back to JSON and parsed
                // into ShopDetalleBean.
                ShopDetalleBean shopDetalleBean = gson.fromJson(gson.toJson(response.body()),
                        new TypeToken<ShopDetalleBean>() {
                        }.getType());
                // A reply without msg changes nothing on screen.
                if (shopDetalleBean.getMsg() != null) {
                    shopname = shopDetalleBean.getMsg().getShopname();
                    shoplogo = shopDetalleBean.getMsg().getShoplogo();
                    address = shopDetalleBean.getMsg().getAddress();
                    intr_info = shopDetalleBean.getMsg().getIntr_info();
                    starttime = shopDetalleBean.getMsg().getStarttime();
                    shopstart = shopDetalleBean.getMsg().getShopstart();
                    // Replaces the whole list with the reply's photo URLs; the cast is unchecked.
                    imgUrlList = (List<String>) shopDetalleBean.getMsg().getShopreal();
                    Picasso.with(context).load(shoplogo).placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(iv_image);
                    Log.e("shoplogo", "" + shoplogo);
                    setPoint(shopstart, iv_pentacle);
                    tv_name.setText(shopname);
                    tv_address.setText(address);
                    tv_time.setText(starttime);
                    tv_intro.setText(intr_info);
                    // The number is shown with a tap-to-dial hint and kept in phone for the dial
                    // intent.
                    tv_shopPhone.setText("联系电话：" + shopDetalleBean.getMsg().getPhone() + "          点击可在线拨打");
                    phone = shopDetalleBean.getMsg().getPhone();
                    Log.e("shoplogophone", "" + phone);
                    if (imgUrlList.size() > 0) {
                        Picasso.with(context).load(imgUrlList.get(0))
                                .placeholder(R.mipmap.nomal)
                                .error(R.mipmap.nomal)
                                .into(iv_merchants);
                        // toArray returns a new array holding every URL whenever the given array
                        // is shorter than the list, as it is on each pass here since i is below
                        // the size, so after the loop urls holds all URLs in order; three URLs
                        // give a three-element array.
                        for (int i = 0; i < imgUrlList.size(); i++) {
                            urls = imgUrlList.toArray(new String[i]);
                        }

                    } else {
                        // With no photos both the thumbnail and the count badge are hidden; the
                        // badge text is still set to 0张 below.
                        iv_merchants.setVisibility(View.GONE);
                        tv_pic_number.setVisibility(View.GONE);
                    }
                    tv_pic_number.setText(imgUrlList.size() + "张");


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
     * Picks the star image for a rating from 0 to 5, using the same drawable as placeholder and
     * error image; any other value leaves the view unchanged.
     */
    private void setPoint(int point, ImageView iv_point) {
        switch (point) {
            case 0:
                Picasso.with(context).load(R.drawable.zero).placeholder(R.drawable.zero).error(R.drawable.zero).into(iv_point);
                break;
            case 1:
                Picasso.with(context).load(R.drawable.one).placeholder(R.drawable.one).error(R.drawable.one).into(iv_point);
                break;
            case 2:
                Picasso.with(context).load(R.drawable.two).placeholder(R.drawable.two).error(R.drawable.two).into(iv_point);
                break;
            case 3:
                Picasso.with(context).load(R.drawable.three).placeholder(R.drawable.three).error(R.drawable.three).into(iv_point);
                break;
            case 4:
                Picasso.with(context).load(R.drawable.four).placeholder(R.drawable.four).error(R.drawable.four).into(iv_point);
                break;
            case 5:
                Picasso.with(context).load(R.drawable.five).placeholder(R.drawable.five).error(R.drawable.five).into(iv_point);
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be an OrderFoodActivity; any other host makes this cast throw
        // ClassCastException.
        shopid = ((OrderFoodActivity) activity).shopID;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_merchants:
                // The dialog's pager gets a fresh adapter here, which snapshots urls at this
                // moment.
                final View view = getLayoutInflater(null).inflate(R.layout.layout_show_dilog, null);
                final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(contexts, 0, 0, view, R.style.DialogTheme);
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                ImageView iv_close = view.findViewById(R.id.iv_close);
                final TextView tv_numss = view.findViewById(R.id.tv_numss);
                mViewPager = view.findViewById(R.id.mViewPager);
                mViewPager.setAdapter(new SamplePagerAdapter());
                mViewPager.setCurrentItem(0);
                tv_numss.setText("第1张开始");
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();

                    }
                });

                break;
            case R.id.tv_shopPhone:
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri
                        .parse("tel:" + phone));
                startActivity(dialIntent);
                break;

        }
    }

    /**
     * Static nested class, so it holds no reference to the fragment and reads only the static
     * urls.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        /**
         * Keeps the array present when the adapter is built; a later reassignment of urls does not
         * reach this adapter.
         */
        private final String[] url = urls;

        @Override
        public int getCount() {
            return url.length;
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The attacher adds zoom and pan; calling update after loading makes it measure the
            // new image.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Picasso.with(container.getContext()).load(url[position]).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    attacher.update();
                }

                @Override
                public void onError() {
                    // A failed image load shows this toast.
                    ToastUtil.makeText(MyApplication.getContext(), "已经到末尾啦,不要再翻啦！");
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page added in instantiateItem; isViewFromObject matches because that
            // page view is itself the key object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
