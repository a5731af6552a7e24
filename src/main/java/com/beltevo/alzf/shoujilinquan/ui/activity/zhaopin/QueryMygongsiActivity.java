/*
 * Shows the signed-in user's company. On creation it shows a progress dialog and posts a request
 * built from the stored uid with actiontype get_person. The reply is converted into a
 * MyQiyedanBeen, and its first entry fills the logo and name and is kept in gognsiId; a reply with
 * no entries hides the message panel and shows the empty panel instead. The three buttons read
 * gognsiId when clicked: view and update pass it on, while add sends a fixed id with an "add"
 * flag.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MyQiyedanBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryMygongsiActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_emtity)
    RelativeLayout rl_emtity;
    @BindView(R.id.iv_gognsiImage)
    ImageView iv_gognsiImage;
    @BindView(R.id.tv_gongsiName)
    TextView tv_gongsiName;
    @BindView(R.id.btn_seeQiye)
    Button btn_seeQiye;
    @BindView(R.id.btn_updateQiye)
    Button btn_updateQiye;
    @BindView(R.id.btn_addeQiye)
    Button btn_addeQiye;

    Context context;
    Gson gson = new Gson();
    /**
     * Id of the first company in the last reply that had entries. It stays null until such a reply
     * arrives, so a view or update click made before then passes a null extra.
     */
    public String gognsiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_mygongsi);
        // Binding must follow setContentView, because ButterKnife looks each @BindView id up in
        // the layout that is already inflated.
        ButterKnife.bind(this);
        context = this;

        this.toolbar.setMainTitle("我的企业").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog is dismissed in onFailure and on every response.
        DialogUtils.showDialog(context);
        // The request runs asynchronously, and the buttons are wired just after it, so they can be
        // clicked before gognsiId is set.
        mingqi();

        btn_seeQiye.setOnClickListener(this);
        btn_updateQiye.setOnClickListener(this);
        btn_addeQiye.setOnClickListener(this);

    }

    /**
     * The uid from SharedPreferencesUtils is joined with "" to make a string whatever type it
     * comes back as.
     */
    private HashMap<String, String> setmingqiBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharedPreferencesUtils.getUid(context) + "");
        map.put("actiontype", "get_person");
        return map;

    }

    public void mingqi() {
        // The cast through the raw HashMap passes the String map where the API method expects
        // HashMap<String, Object>. It compiles only as an unchecked conversion and works because
        // generic types are erased at runtime.
        Call<Object> call = RetrofitFactory.getInstance().post_show_gognsiDetail((HashMap<String, Object>) (HashMap) setmingqiBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // A non-2xx reply only dismisses the dialog, and both panels keep their inflated
                // visibility.
                if (response.isSuccessful()) {
                    // The body arrives as an untyped Object, so it is written back to JSON and
                    // parsed again to get the typed bean.
                    MyQiyedanBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyQiyedanBeen>() {
                    }.getType());
                    if (zhiwei.getMsg().size() > 0) {
                        // Each into() on iv_gognsiImage replaces the Glide request made before it
                        // on that view, so the last of the three loads, the one with the error
                        // drawable and corner radius 5, is the one whose result is shown.
                        Glide.with(context).load(zhiwei.getMsg().get(0).getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(iv_gognsiImage);
                        Glide.with(context)
                                .load(zhiwei.getMsg().get(0).getLogo())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.bg_huise)
                                .transform(new GlideRoundTransform(context, 5))
                                .into(iv_gognsiImage);

                        Glide.with(context)
                                .load(zhiwei.getMsg().get(0).getLogo())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.bg_huise)
                                .transform(new GlideRoundTransform(context, 5))
                                .into(iv_gognsiImage);
                        // Joining with "" turns a null name into the text "null" rather than
                        // throwing.
                        tv_gongsiName.setText(zhiwei.getMsg().get(0).getName() + "");
                        gognsiId = zhiwei.getMsg().get(0).getId();
                    } else {
                        // With no company on record, the empty panel takes the place of the
                        // company details.
                        rl_emtity.setVisibility(View.VISIBLE);
                        rl_message.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed call leaves the layout as inflated, showing neither the loaded name nor
                // the empty panel.
                DialogUtils.dismiss();

            }
        });

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_seeQiye:       //查看企业详情
                intent = new Intent(this, QiyeDetailFragment.class);
                intent.putExtra("companyid", gognsiId);
                startActivity(intent);
                break;
            case R.id.btn_addeQiye:    //添加企业
                intent = new Intent(this, AddQiyeActivity.class);
                // Add mode sends the literal id "111" with update_staus "add". Update mode sends
                // the loaded id with "update", so AddQiyeActivity gets both keys in either mode.
                intent.putExtra("gongsiId", "111");
                intent.putExtra("update_staus", "add");
                startActivity(intent);
                break;
            case R.id.btn_updateQiye:    //修改企业gognsiId
                intent = new Intent(this, AddQiyeActivity.class);
                intent.putExtra("gongsiId", gognsiId);
                intent.putExtra("update_staus", "update");
                startActivity(intent);
                break;

        }
    }
}
