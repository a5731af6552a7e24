/*
 * Shows a label and a row of five star images that act as a one-to-five rating picker. Each
 * constructor inflates the layout and wires all five stars to this view's own onClick. A tap
 * records the star's position in index and repaints the whole row, so stars up to and including
 * the tapped one are yellow and the rest gray. Callers set the label with initEvaluate and read
 * the chosen score back with getPoint.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.squareup.picasso.Picasso;

public class EvaluateView extends LinearLayout implements View.OnClickListener {
    TextView text;
    ImageView iv_one;
    ImageView iv_two;
    ImageView iv_three;
    ImageView iv_four;
    ImageView iv_five;
    /**
     * Context kept for the layout inflation and for every Picasso call in onClick.
     */
    Context context;

    /**
     * Last tapped star position, 1 to 5; it stays 0 until the first tap, since no constructor sets
     * it.
     */
    int index;

    /**
     * All three constructors store the context before initView, because initView inflates with
     * that field.
     */
    public EvaluateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EvaluateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EvaluateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Must run before any click can arrive. It fills every ImageView field that onClick loads
     * into, and it registers this view as the shared click listener, so one switch on the view id
     * handles all five stars.
     */
    private void initView() {
        inflate(context,R.layout.layout_evaluate,this);
        text = findViewById(R.id.text);
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
        iv_four = findViewById(R.id.iv_four);
        iv_five = findViewById(R.id.iv_five);

        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_three.setOnClickListener(this);
        iv_four.setOnClickListener(this);
        iv_five.setOnClickListener(this);
    }
    /**
     * Sets only the label text; the rating and the stars are left as they are.
     */
    public void initEvaluate(String str){
        text.setText(str);
    }

    /**
     * Returns 0 if no star has been tapped yet, otherwise the position of the most recent tap, so
     * tapping a lower star after a higher one lowers the score.
     */
    public int getPoint(){
        return index;
    }
    @Override
    public void onClick(View v) {
        // Each case writes the whole row, not just the tapped star, so going from four stars down
        // to two also turns stars three and four back to gray. Ids other than the five stars match
        // no case and leave index and the images unchanged.
        switch (v.getId()){
            // First star: index 1 and only star one yellow; this is the lowest score a tap can
            // give.
            case R.id.iv_one:
                index = 1;
                // Placeholder and error use the same drawable as the load, so the star shows its
                // target colour at once and keeps it even if loading fails.
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_one);
                // Gray for each star after the tapped one; the same three-drawable pattern repeats
                // for every star in every case.
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_two);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_three);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_four);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_five);
                break;
            // Example: tapping the second star gives index 2, with stars one and two yellow and
            // stars three to five gray.
            case R.id.iv_two:
                index = 2;
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_one);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_two);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_three);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_four);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_five);
                break;
            // Third star: index 3, yellow on stars one to three, gray on four and five.
            case R.id.iv_three:
                index = 3;
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_one);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_two);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_three);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_four);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_five);
                break;
            // Fourth star: index 4, and only the fifth star stays gray.
            case R.id.iv_four:
                index = 4;
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_one);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_two);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_three);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_four);
                Picasso.with(context)
                        .load(R.drawable.pentacle_gray)
                        .placeholder(R.drawable.pentacle_gray)
                        .error(R.drawable.pentacle_gray)
                        .into(iv_five);
                break;
            // Fifth star: index 5 and all five stars yellow, the highest score this view can
            // return.
            case R.id.iv_five:
                index = 5;
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_one);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_two);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_three);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_four);
                Picasso.with(context)
                        .load(R.drawable.pentacle_yellow)
                        .placeholder(R.drawable.pentacle_yellow)
                        .error(R.drawable.pentacle_yellow)
                        .into(iv_five);
                break;
        }
    }
}
