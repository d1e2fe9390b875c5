// Stand-in for com.zhihu.matisse.ui.MatisseActivity of the Matisse picker (not served by Maven
// Central): it offers nothing to pick and closes at once, so the caller gets a cancelled result.
// A pick would come back as uris under EXTRA_RESULT_SELECTION and paths under
// EXTRA_RESULT_SELECTION_PATH.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
