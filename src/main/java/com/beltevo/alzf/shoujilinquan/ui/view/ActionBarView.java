/*
 * Wraps an inflated bar layout holding a back image and a title text, both looked up once in the
 * constructor. Callers set the title and the back behaviour through initActionBar, and may pin
 * extra views to the end edge with addViewRight.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;

public class ActionBarView extends RelativeLayout {

    Context context;
    TextView title;
    ImageView back;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_actionbar,this);
        this.context = context;
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
    }

    /**
     * When hasBack is true, the stored context is cast to Activity on click, so this view must sit
     * in an Activity. Otherwise the back image is made INVISIBLE, which keeps its space in the
     * RelativeLayout so the title does not shift.
     */
    public void initActionBar(boolean hasBack, String string){
        title.setText(string);
        if (hasBack){
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).finish();
                }
            });
        }else {
            back.setVisibility(INVISIBLE);
        }
    }
    public void addViewRight(View v){
        // The added view is centred vertically against the end edge, with the horizontal margin
        // taken from resources.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd((int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        v.setLayoutParams(lp);
        addView(v);
    }
}
