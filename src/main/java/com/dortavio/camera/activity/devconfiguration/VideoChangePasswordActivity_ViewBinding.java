/*
 * Connects VideoChangePasswordActivity's view fields to its layout and routes taps on six
 * clickable views to onViewClicked. The constructor finds each view by id with ButterKnife's
 * required-view helpers and casts it to the field's type. For clickable views it also keeps the
 * view here so the listener can be removed later. unbind clears the activity's fields and detaches
 * those listeners, and it may run only once per binding.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class VideoChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private VideoChangePasswordActivity target;

  private View view7f0904bf;

  private View view7f090132;

  private View view7f090515;

  private View view7f09054a;

  private View view7f090548;

  private View view7f090151;

  public VideoChangePasswordActivity_ViewBinding(VideoChangePasswordActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be in the
    // window when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VideoChangePasswordActivity_ViewBinding(final VideoChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout or the
    // view has a different type.
    target.edHint = Utils.findRequiredViewAsType(source, R.id.ed_hint, "field 'edHint'", EditText.class);
    // The description names both the field and the method because this view supplies both.
    view = Utils.findRequiredView(source, R.id.iv_hint_clear, "field 'ivHintClear' and method 'onViewClicked'");
    target.ivHintClear = Utils.castView(view, R.id.iv_hint_clear, "field 'ivHintClear'", ImageView.class);
    view7f0904bf = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getCerify_code, "field 'btGetCerifyCode' and method 'onViewClicked'");
    target.btGetCerifyCode = Utils.castView(view, R.id.bt_getCerify_code, "field 'btGetCerifyCode'", Button.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlMsmVerifyLay = Utils.findRequiredViewAsType(source, R.id.rl_msm_verify_lay, "field 'rlMsmVerifyLay'", LinearLayout.class);
    target.edPwdVerifyOld = Utils.findRequiredViewAsType(source, R.id.ed_pwd_verify_old, "field 'edPwdVerifyOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_verify_old_show, "field 'ivPwdVerifyOldShow' and method 'onViewClicked'");
    target.ivPwdVerifyOldShow = Utils.castView(view, R.id.iv_pwd_verify_old_show, "field 'ivPwdVerifyOldShow'", ImageView.class);
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlPwdVerifyLay = Utils.findRequiredViewAsType(source, R.id.rl_pwd_verify_lay, "field 'rlPwdVerifyLay'", RelativeLayout.class);
    target.edPwdCode1 = Utils.findRequiredViewAsType(source, R.id.ed_pwd_code_1, "field 'edPwdCode1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd_code_1, "field 'ivShowPwdCode1' and method 'onViewClicked'");
    target.ivShowPwdCode1 = Utils.castView(view, R.id.iv_show_pwd_code_1, "field 'ivShowPwdCode1'", ImageView.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edPwdCode2 = Utils.findRequiredViewAsType(source, R.id.ed_pwd_code_2, "field 'edPwdCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_code_2, "field 'ivShowCode2' and method 'onViewClicked'");
    target.ivShowCode2 = Utils.castView(view, R.id.iv_show_code_2, "field 'ivShowCode2'", ImageView.class);
    view7f090548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoChangePasswordActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edHint = null;
    target.ivHintClear = null;
    target.ivUserName = null;
    target.tvUserName = null;
    target.edVerifyCode = null;
    target.btGetCerifyCode = null;
    target.rlMsmVerifyLay = null;
    target.edPwdVerifyOld = null;
    target.ivPwdVerifyOldShow = null;
    target.rlPwdVerifyLay = null;
    target.edPwdCode1 = null;
    target.ivShowPwdCode1 = null;
    target.edPwdCode2 = null;
    target.ivShowCode2 = null;
    target.btnConfirm = null;

    // Removing each listener releases the anonymous class that holds the activity through the
    // captured target.
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f090548.setOnClickListener(null);
    view7f090548 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
