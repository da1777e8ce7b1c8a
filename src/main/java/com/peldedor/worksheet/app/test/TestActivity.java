/*
 * Shows the activity_test layout and nothing more; this class holds no state and handles no input.
 */
package com.peldedor.worksheet.app.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldedor.worksheet.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
