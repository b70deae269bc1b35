/*
 * First step of account cancellation: the user must tick an agreement box before moving on to
 * CancelAccountActivity. The agreement text ends in a colored link that opens the cancellation
 * agreement page when tapped. The tick state is kept in both the image view's tag and isCheck; the
 * tag drives the toggle and isCheck decides whether the next button proceeds.
 */
package com.dortavio.camera.activity.personal.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.NoLineClickSpan;
import com.dortavio.camera.utils.ToastUtils;

public class CancelMainActivity extends BaseActivity {
    @BindView(R.id.cancelmain_next)
    Button cancelmainNext;
    @BindView(R.id.cancelmain_check)
    ImageView cancelmainCheck;
    @BindView(R.id.cancelmain_privacy)
    TextView cancelmainPrivacy;

    /**
     * Starts false, matching the untagged check image, so next is refused until the first tick.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_cancel_main);
        setTvTitle(getString(R.string.cancel_name));
        initView();
    }


    private void initView() {
        cancelmainPrivacy.setText(getClickableSpan());
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the link would only
        // be colored.
        cancelmainPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getClickableSpan() {
        String prefix = getString(R.string.cancel_agree);
        String privacy = getString(R.string.cancel_privacy);
        String infoContent = prefix + privacy;
        // Both spans run from the first occurrence of the privacy text to the end of the string. A
        // 10-character prefix followed by a 6-character privacy string gives a span from 10 to 16.
        int start = infoContent.indexOf(privacy);
        int len = infoContent.length();
        SpannableString spanText = new SpannableString(infoContent);
        spanText.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                ShopH5Activity.gotoCancelAgreement(CancelMainActivity.this);
            }
        }, start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this,R.color.style_blue_2_color)),
                start, len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    @OnClick({R.id.cancelmain_check, R.id.cancelmain_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelmain_check:
                // On the first tap the tag is still null, so the else branch runs and the box
                // becomes ticked.
                if ("on".equals((String) cancelmainCheck.getTag())) {
                    isCheck = false;
                    cancelmainCheck.setTag("off");
                    cancelmainCheck.setImageResource(R.mipmap.login_btn_check);
                    cancelmainNext.setBackgroundResource(R.mipmap.btn_cannot);
                } else {
                    isCheck = true;
                    cancelmainCheck.setTag("on");
                    cancelmainCheck.setImageResource(R.mipmap.login_btn_check_pre);
                    cancelmainNext.setBackgroundResource(R.mipmap.btn_normal);
                }
                break;
            case R.id.cancelmain_next:
                // The next button stays clickable while unticked, but it only shows a reminder
                // until the box is ticked.
                if (!isCheck) {
                    ToastUtils.MyToastCenter(getString(R.string.cancel_main_pripocy));
                    return;
                }
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
        }
    }
}
