/*
 * Binds one published item to a list row: setData fills the image, title, price and time from the
 * IssueInfo at the given position, and wires the delete button. Pressing the button shows a
 * confirmation dialog. Confirming calls del_fabu, which sends the uid and the id held in fabuid to
 * "del_product_release". On success it shows a toast and starts IssueActivity. Because fabuid is
 * overwritten on every setData, a delete targets whichever item was most recently bound to this
 * holder.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class IssueViewHolder extends BaseViewHolder<IssueInfo> {

    private ImageView iv_image;
    Gson gson = new Gson();
    private ImageView iv_xiugai;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_time;
    private Button btn_delfabu;
    /**
     * Built lazily on the first click and then reused, so every later click shows the same dialog,
     * whose positive button calls del_fabu.
     */
    private AlertDialog comfirmDialog;
    /**
     * Id of the currently bound item, read by setBody only when the delete request is built.
     */
    private String fabuid;

    public IssueViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        iv_image = itemView.findViewById(R.id.iv_image);
        iv_xiugai = itemView.findViewById(R.id.iv_xiugai);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_price = itemView.findViewById(R.id.tv_price);
        btn_delfabu = itemView.findViewById(R.id.btn_delfabu);
    }

    @Override
    public void setData(List<IssueInfo> data, int position) {
//                图片
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).error(R.mipmap.one).into(iv_image);
        // Kept in a field rather than captured by the listener, so the reused dialog deletes the
        // current item and not the one bound when the dialog was created.
        fabuid = data.get(position).getId();
//                标题
        tv_name.setText(data.get(position).getName());
//                价格
        if (data.get(position).getType_name_id().equals("204")) {
            // Items whose type_name_id is "204" show no price. The else branch restores visibility
            // because a recycled holder keeps the previous row's state.
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(data.get(position).getPrice());
        }
//               时间
        tv_time.setText(data.get(position).getTime());
//               删除
        btn_delfabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //提示
                if (comfirmDialog == null) {
                    comfirmDialog = new AlertDialog.Builder(context)
                            .setIcon(R.drawable.kelian)
                            .setTitle("温馨提示")
                            .setMessage("您确定要撤销掉该发布吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    del_fabu();
                                }
                            })
                            .create();
                }
                comfirmDialog.show();
            }
        });


    }

    /**
     * Request body for the delete: uid from SharedPreferences, turned into a string by appending
     * "", plus fabuid as the item id.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtils.getUid(context) + "");
        params.put("id", fabuid);
        return params;
    }

    private void del_fabu() {
        // Asynchronous call. error and jsonFail are empty, so a server error or an unparsable
        // reply gives no feedback; only failure shows the "删除失败" toast.
        APIUtil.getResult("del_product_release", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("del_product_release",gson.toJson(response.body()));
                ToastUtil.makeText(context, "您已经成功撤销掉该条发布！");
                // On success the row is not removed from this adapter's data; IssueActivity is
                // started again instead.
                Intent intent=new Intent(context,IssueActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void error(retrofit2.Response<Object> response) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {
                ToastUtil.makeText(context, "删除失败");
            }
        });
    }
}
