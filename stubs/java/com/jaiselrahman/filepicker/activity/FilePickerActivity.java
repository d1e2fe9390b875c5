// Stand-in for com.jaiselrahman.filepicker.activity.FilePickerActivity of the FilePicker library
// (com.github.jaiselrahman:FilePicker, not served by Maven Central): it offers nothing to pick and
// closes at once, so the caller gets a cancelled result. CONFIGS names the extra that carries the
// Configurations, MEDIA_FILES the extra a pick would come back in.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FilePickerActivity extends AppCompatActivity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
