/*
 * Shows the options screen: onCreate sets the activity_option layout, calls setLineGone and sets
 * the option_tip title text.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;

/**
 * 选项
 */
public class OptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_option);
        setLineGone();
        setTvTitle(getResources().getString(R.string.option_tip));

    }
}
