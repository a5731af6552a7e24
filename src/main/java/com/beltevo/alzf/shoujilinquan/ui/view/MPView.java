/*
 * Quantity stepper with minus and plus controls around a number text, bounded below by 1 and above
 * by allNumber. Callers set the starting number, the upper bound and a listener. Minus and plus
 * change number, update the text and report the new value through the listener, while a tap on the
 * number opens a dialog for editing it. The dialog is built from a separate layout whose controls
 * are kept in their own fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

public class MPView extends LinearLayout implements View.OnClickListener{

    private Context context;
    /**
     * Current quantity; setNumber only stores it and does not change the displayed text.
     */
    private int number;
    private int allNumber;

    private TextView tv_minus;
    private TextView tv_number;
    private TextView tv_plus;

    EditText et_dialog_number ;
    TextView tv_dialog_minus ;
    TextView tv_dialog_plus ;

    private MPViewListener listener;

    public MPView(Context context) {
        this(context,null);
    }

    public MPView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * context is assigned after initView, which works because it is only read later, when a tap
     * opens the dialog.
     */
    public MPView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MPView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        this.context = context;
    }


    private void initView() {
        // Inflates with the application context; the three stepper controls are found by the
        // dialog-named ids inside layout_mpview.
        View root = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_mpview,this,true);
        tv_minus = root.findViewById(R.id.tv_dialog_minus);
        tv_plus = root.findViewById(R.id.tv_dialog_plus);
        tv_number = root.findViewById(R.id.et_dialog_number);

        tv_minus.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_number.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_minus:
                // Lower bound: at 1 a toast is shown and nothing changes. For example, from 3 two
                // taps give 2 then 1, and a third tap only shows the toast.
                if (number == 1){
                    ToastUtil.showText(MyApplication.getContext(),"该宝贝不能再减少了");
                    break;
                }
                number--;
                tv_number.setText(""+number);
                // listener is called without a null check, so setMPViewListener has to be called
                // before the user can change the number.
                listener.getNumber(number);
                break;
            case R.id.tv_dialog_plus:
                // Example with allNumber 5: from 4 a tap gives 5 and notifies the listener, and
                // the next tap shows the toast instead.
                if (number < allNumber){
                    number++;
                    listener.getNumber(number);
                    tv_number.setText(""+number);
                }else {
                    ToastUtil.showText(MyApplication.getContext(),"该宝贝不能再增加了");
                }
                break;
            case R.id.et_dialog_number:
                showEditNumberDialog(context);
                break;
        }
    }


    public void setNumber(int number){
        this.number = number;
    }
    public void setAllNumber(int number){
        this.allNumber = number;
    }
    public void setMPViewListener(MPViewListener mpViewListener){
        this.listener = mpViewListener;
    }


    public interface MPViewListener {
        void getNumber(int number);
    }

    public void showEditNumberDialog(Context context) {
        // Each call inflates a fresh dialog view and overwrites the three dialog fields. The edit
        // text starts with the current number text and is fully selected when it gains focus.
        View mView =   LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.dialog_editnumber,null);
        et_dialog_number = mView.findViewById(R.id.et_dialog_number);
        tv_dialog_minus = mView.findViewById(R.id.tv_dialog_minus);
        tv_dialog_plus = mView.findViewById(R.id.tv_dialog_plus);

        et_dialog_number.setText(tv_number.getText().toString());
        et_dialog_number.setSelectAllOnFocus(true);

        tv_dialog_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_dialog_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        new AlertDialog.Builder(context)
                .setView(mView)
                .setTitle("修改购买数量")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

}
