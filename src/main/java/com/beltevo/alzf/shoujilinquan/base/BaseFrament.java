package com.beltevo.alzf.shoujilinquan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

/** Base of the app's fragments, with start helpers. */
public class BaseFrament extends Fragment {
    /** The image host; an image url equal to it alone means "no image". */
    protected static final String YuMin = BaseActvity.YuMin;
    /** The hosting activity, set when the fragment is attached. */
    protected Context contexts2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null until the fragment is attached.
        contexts2 = context;
    }

    /** The hosting activity's inflater (support 25 Fragments only have the Bundle form). */
    public LayoutInflater getLayoutInflater() {
        // Only valid while attached, since getActivity() is null otherwise.
        return getActivity().getLayoutInflater();
    }

    public void startActivity(Class<?> cls, Context context) {
        startActivity(cls, null, context);
    }

    /** The bundle travels under the extra "bundle", as with IntentUtils. */
    public void startActivity(Class<?> cls, Bundle bundle, Context context) {
        Intent intent = new Intent(context, cls);
        // Unlike BaseActvity, a null bundle adds no extra at all.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
