/* Stand-in for the lib_zxing library (not served): the camera scanner is a device, so this
 * stand-in scans nothing. It finishes at once with RESULT_OK and the CodeUtils result bundle:
 * success with the text of its starting Intent's "stub_scan_text" extra when given, else failure. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_SCAN_TEXT = "stub_scan_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
