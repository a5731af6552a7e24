/* Stand-in for the PickerView 3.x library (not served): instead of wheels, show() asks for each
 * level in turn with a list dialog (level 2 and 3 follow the choice above) and hands the chosen
 * indexes to the listener. Wheel styling from the Builder does not apply to a list. */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        ask(options1Items, new int[3], 0);
    }

    /** Shows the items of one level; picking one goes on to the next level or ends the choice. */
    private void ask(List<T> items, final int[] chosen, final int level) {
        if (items == null || items.isEmpty()) {
            // With no items at a level the listener fires at once, so with a null or empty first
            // level nothing is shown at all. The View argument is always null here, while the
            // library passes the clicked view.
            builder.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
            return;
        }
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen[level] = which;
                        ask(nextLevel(chosen, level), chosen, level + 1);
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    private List<T> nextLevel(int[] chosen, int level) {
        if (level == 0 && options2Items != null && chosen[0] < options2Items.size()) {
            return options2Items.get(chosen[0]);
        }
        if (level == 1 && options3Items != null && chosen[0] < options3Items.size()
                && chosen[1] < options3Items.get(chosen[0]).size()) {
            return options3Items.get(chosen[0]).get(chosen[1]);
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private String cancelText = "取消";
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The submit text is dropped because a tap on a list item ends that level, so there is no
         * submit button as the library's picker has.
         */
        public Builder setSubmitText(String submitText) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
