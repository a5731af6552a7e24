/*
 * Shows the details of one interview invitation, whose id arrives as the "inviteId" extra of the
 * launching Intent. onCreate reads that id and calls show_inviteDetail, which posts it with
 * actiontype "invitation_detial". On a reply with code 1, it fills the text views from the first
 * msg entry and keeps that entry's phone number in userPhone. Tapping the phone text opens
 * initService, a menu that can dial the number, copy it, or pass it to the contacts app through a
 * second menu for a new or an existing contact. The close icon finishes the activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.InviteDetailmessageBeen;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteviewDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_gognsiName)
    TextView tv_gognsiName;
    @BindView(R.id.tv_inviteZhiwei2)
    TextView tv_inviteZhiwei2;
    @BindView(R.id.tv_inviteTime2)
    TextView tv_inviteTime2;
    @BindView(R.id.tv_inviteAddress2)
    TextView tv_inviteAddress2;
    @BindView(R.id.tv_inviteAboutRen2)
    TextView tv_inviteAboutRen2;
    @BindView(R.id.tv_inviteAboutPhone2)
    TextView tv_inviteAboutPhone2;
    @BindView(R.id.tv_inviteRemark2)
    TextView tv_inviteRemark2;
    @BindView(R.id.iv_back_close)
    ImageView iv_back_close;
    Intent intent;
    Context context;
    /**
     * Read once in onCreate; a missing extra leaves it null, and that null goes into the request
     * body as the id.
     */
    public String inviteId;
    Gson gson = new Gson();
    /**
     * Set only by a successful detail reply; until then the phone menu works with an empty string.
     */
    public String userPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviteview_detail);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        inviteId = intent.getStringExtra("inviteId");
        show_inviteDetail();
        iv_back_close.setOnClickListener(this);
        tv_inviteAboutPhone2.setOnClickListener(this);
    }

    private HashMap<String, String> setBody() {
        // Building the body also shows the progress dialog; both callbacks in show_inviteDetail
        // dismiss it, so the two stay paired.
        DialogUtils.showDialog(context);
        HashMap<String, String> body = new HashMap<>();
        body.put("id", inviteId);
        body.put("actiontype", "invitation_detial");
        return body;
    }

    /**
     * 邀请面试的详情
     */
    public void show_inviteDetail() {
        RetrofitFactory.getInstance()
                .post_show_invition((HashMap<String, Object>) (HashMap) setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        // A reply outside the 2xx range only closes the dialog and leaves the
                        // views empty.
                        if (response.isSuccessful()) {
                            // The untyped body is written back to JSON and re-read into
                            // InviteDetailmessageBeen.
                            InviteDetailmessageBeen data = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<InviteDetailmessageBeen>() {
                                    }.getType());
                            // Success is code "1", and "1.0" is also accepted, so a numeric code
                            // that comes back with a decimal part still counts. Any other code
                            // leaves the views unchanged.
                            if (data.getCode().equals("1") || data.getCode().equals("1.0")) {
                                // Only the first msg entry is shown.
                                tv_userName.setText("尊敬的" + data.getMsg().get(0).getUsername());
                                tv_gognsiName.setText(data.getMsg().get(0).getCompany_name());
                                tv_inviteZhiwei2.setText(data.getMsg().get(0).getPosition());
                                tv_inviteTime2.setText(data.getMsg().get(0).getMeet_time());
                                tv_inviteAddress2.setText(data.getMsg().get(0).getAddress());
                                tv_inviteAboutRen2.setText(data.getMsg().get(0).getLinkman());
                                tv_inviteAboutPhone2.setText(data.getMsg().get(0).getPhone());
                                tv_inviteRemark2.setText(data.getMsg().get(0).getDis());
                                // The number shown in the phone field is kept for the menu that
                                // opens when that field is tapped.
                                userPhone = data.getMsg().get(0).getPhone();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // On a network failure the dialog closes and nothing else changes.
                        DialogUtils.dismiss();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_close:
                finish();
                break;
            // Opens the action menu with the number from the last successful reply, or an empty
            // string if none has arrived.
            case R.id.tv_inviteAboutPhone2:
                initService(userPhone);
                break;
        }
    }

    /**
     * Builds a two-level menu for one phone number. The top menu's indexes 0, 1 and 2 match the
     * entries of info, and choosing index 2 opens a second menu whose indexes 0 and 1 match
     * addInfo.
     */
    private void initService(String phones) {
        String[] info = {"呼叫", "复制", "添加到通讯录"};
        String[] addInfo = {"新建联系人", "添加到已有联系人"};//弹出菜单功能选项
        // 该号码是从相应的控件中获取
        String phone = phones;
        // 点击按钮时，弹出菜单选择对应的功能
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setItems(info, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// 呼叫：打开拨号界面
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call.
                        Intent callSeervice = new Intent(
                                Intent.ACTION_DIAL, Uri.parse("tel:"
                                + phone));
                        callSeervice.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context
                                .startActivity(callSeervice);
                        break;
                    case 1:// 复制：获取剪贴板管理器，同过剪贴板管理器就可以进行复制和粘贴切换
                        ClipboardManager clipboard = (ClipboardManager) context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(phone);
                        // 显示复制的内容，以便核对粘贴切换正确与否
                        String info = clipboard.getText()
                                .toString().trim();
                        ToastUtil.makeText(context
                                , "已复制" + info + "该手机号码");
                        break;
                    case 2:// 添加到通讯录
                        AlertDialog.Builder builderAdd = new AlertDialog.Builder(
                                context);
                        builderAdd
                                .setItems(
                                        addInfo,
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                switch (which) {
                                                    // Opens the contacts app's insert screen for a new
                                                    // contact, with the number prefilled as its
                                                    // secondary phone.
                                                    case 0:
                                                        // 新建联系人
                                                        Intent addOneInfo = new Intent(
                                                                Intent.ACTION_INSERT,
                                                                Uri.withAppendedPath(
                                                                        Uri.parse("content://com.android.contacts"),
                                                                        "contacts"));
                                                        addOneInfo
                                                                .setType("vnd.android.cursor.dir/person");
                                                        addOneInfo
                                                                .putExtra(
                                                                        ContactsContract.Intents.Insert.SECONDARY_PHONE,
                                                                        phone);
                                                        context
                                                                .startActivity(addOneInfo);
                                                        break;
                                                    // ACTION_INSERT_OR_EDIT lets the user pick a contact
                                                    // to add the number to, prefilled as its phone.
                                                    case 1:
                                                        // 添加到已有联系人
                                                        Intent addToHaveInfo = new Intent(
                                                                Intent.ACTION_INSERT_OR_EDIT);
                                                        addToHaveInfo
                                                                .setType("vnd.android.cursor.item/contact");
                                                        addToHaveInfo
                                                                .putExtra(
                                                                        ContactsContract.Intents.Insert.PHONE,
                                                                        phone);
                                                        // 设置联系人号码的类型为工作电话
                                                        addToHaveInfo
                                                                .putExtra(
                                                                        ContactsContract.Intents.Insert.PHONE_TYPE,
                                                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                                        context
                                                                .startActivity(addToHaveInfo);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                        // The second menu is shown from inside the first menu's item handler,
                        // after the list dialog has closed on selection.
                        AlertDialog addDlg = builderAdd
                                .create();
                        addDlg.show();
                        break;
                }
            }
        });
        AlertDialog dlg = builder.create();
        dlg.show();
    }

}
