/*
 * Lets the user edit a scene's name and hands the trimmed text back to the caller as the
 * "linkName" result. The static Constants.ISCLICK flag allows one submission at a time and is set
 * again when the screen stops.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.Constants;

/**
 * @desc：智能联动修改名称
 */
public class LinkReNameActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener {
    @BindView(R.id.edit_edits)
    EditText editEdits;

    @BindView(R.id.et_clear)
    ImageView etClear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_link_rename);
        //标题
        setTvTitle(getString(R.string.link_add_setname));
        setRight(getString(R.string.link_add_scenes_go));
        setRightClickListener(this);

        // The field is prefilled only when the caller passed a non-empty name.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("linkName"))){
            editEdits.setText(getIntent().getStringExtra("linkName"));
        }
    }
    @Override
    public void onRightTitleItemClock() {
        // The flag is cleared before finishing, so further taps do nothing until onStop sets it
        // back.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            String linkname = editEdits.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("linkName", linkname);
            // The caller reads the new name under result code 101; an empty string is returned if
            // the field was cleared.
            setResult(101, intent);
            finish();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Restores the shared flag so the next screen using it can submit again.
        Constants.ISCLICK = true;
    }

    @OnClick(R.id.et_clear)
    public void onViewClicked() {
        editEdits.setText("");
    }
}
