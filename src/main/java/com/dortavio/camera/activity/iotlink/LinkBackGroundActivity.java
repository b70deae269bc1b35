/*
 * Lets the user pick one of six color swatches for a scene card and returns the choice to the
 * caller. Each swatch's click calls choose with its 1-based position, which puts it in the result
 * intent under backgroundType and then finishes.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ActivityLinkBackgroundBinding;

/**
 * 选场景卡片的背景色: 点第 n 个色块, 以结果码 100 返回 backgroundType = n (1-6)
 */
public class LinkBackGroundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLinkBackgroundBinding binding = ActivityLinkBackgroundBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.link_add_background));
        ImageView[] colors = {binding.i1, binding.i2, binding.i3, binding.i4, binding.i5, binding.i6};
        for (int i = 0; i < colors.length; i++) {
            // Copied into a final local so each lambda keeps its own value; the third swatch (i =
            // 2) returns 3.
            final int backgroundType = i + 1;
            colors[i].setOnClickListener(v -> choose(backgroundType));
        }
    }

    private void choose(int backgroundType) {
        Intent intent = new Intent();
        intent.putExtra("backgroundType", backgroundType);
        // The result code is 100 rather than RESULT_OK, so the caller must check for 100.
        setResult(100, intent);
        finish();
    }
}
