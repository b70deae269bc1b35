/*
 * Shows a fixed layout under a title taken from string resources, using BaseActivity's setView and
 * setTvTitle; it has no other logic.
 */
package com.dortavio.camera.activity.adddev;

import android.os.Bundle;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;

/**
 * 添加IPC功能注意事项
 */
public class NvrMatchingNoteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_nvr_matching_note);
        setTvTitle(getString(R.string.tv_add_channel_ipc));
    }
}
