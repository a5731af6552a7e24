/*
 * Binds one team member row for the item at the given position: it loads the avatar as a circle
 * and fills in the member count, name, phone, follow time, referrer and a status label. It also
 * makes the phone number tappable. A tap opens a three-item dialog that can dial the number, copy
 * it to the clipboard, or open a second dialog that hands the number to the system contacts app as
 * a new or existing contact. The tap handler reads the number from the list again when the tap
 * happens.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TeamInfo;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.List;

public class TeamViewHolder extends BaseViewHolder<TeamInfo> {
    private ImageView iv_head;
    private TextView tv_off_line_num;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_phone;
    private TextView tv_status;
    private TextView tv_referrer;

    public TeamViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
        tv_off_line_num = (TextView) itemView.findViewById(R.id.tv_off_line_num);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_referrer = (TextView) itemView.findViewById(R.id.tv_referrer);
    }

    /**
     * Every value is read through data.get(position), so position must be a valid index into data.
     * The phone listener is replaced on each bind, so a recycled row always acts on the item it
     * currently shows.
     */
    @Override
    public void setData(final List<TeamInfo> data, final int position) {
        Glide.with(context)
                .load(data.get(position).getUrl())
                .transform(new GlideCircleTransform(context))
                .into(iv_head);
        tv_off_line_num.setText("会员" + data.get(position).getNum() + "人");
        tv_name.setText("姓名:" + data.get(position).getName());
        tv_phone.setText("手机号:" + data.get(position).getPhone());
        // Status 0 shows "not activated", while 1 and 2 share the "activated" label. Any other
        // value matches no case and sets no status text here.
        switch (data.get(position).getStatus()) {
            case 0:
                tv_status.setText("状态:未激活");
                break;
            case 1:
            case 2:
                tv_status.setText("状态:已激活");
                break;
        }
        tv_time.setText("关注时间" + data.get(position).getTime());
        tv_referrer.setText("上级推荐人:" + data.get(position).getSuperName());
        // The listener captures data and position rather than the number itself, so the phone is
        // looked up from the list at tap time.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initService(data.get(position).getPhone());
            }
        });
    }


    /**
     * Builds the action dialog. The indexes of the info array must match the cases in the click
     * handler below, so reordering the array means changing the switch as well.
     */
    private void initService(final String phones) {
        String info[] = new String[3];
        info[0] = "呼叫";
        info[1] = "复制";
        info[2] = "添加到通讯录";

        final String phone = phones;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(info, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0://呼叫
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call. FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                        // context is not an Activity.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 1://复制
                        // Writes the number to the clipboard, then reads it back, so the toast
                        // shows the trimmed text that was actually stored.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(phone);
                        String text = clipboardManager.getText().toString().trim();
                        ToastUtil.makeText(context, "已复制" + text);
                        break;
                    case 2:
                        // The contacts choice opens a second dialog on top of the first. Its own
                        // item array uses indexes 0 and 1 to match the inner switch.
                        String[] info = new String[2];
                        info[0] = "新建联系人";
                        info[1] = "添加到已有联系人";

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setItems(info, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0://新建联系人
                                        // Opens a new-contact insert on the contacts provider and
                                        // passes the number under the secondary_phone extra.
                                        Intent phone1 = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                        phone1.setType("vnd.android.cursor.dir/person");
                                        phone1.putExtra("secondary_phone", phone);
                                        context.startActivity(phone1);
                                        break;
                                    case 1://添加到已有联系人
                                        // ACTION_INSERT_OR_EDIT lets the user choose an existing
                                        // contact in the contacts app. The number goes in through
                                        // the phone and phone_type extras.
                                        Intent phone0 = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        phone0.setType("vnd.android.cursor.item/contact");
                                        phone0.putExtra("phone", phone);
                                        phone0.putExtra("phone_type", 3);
                                        context.startActivity(phone0);
                                        break;
                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
