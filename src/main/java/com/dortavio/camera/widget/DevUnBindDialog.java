/*
 * Shows a confirmation dialog built from a custom layout with title, content and tip text and two
 * buttons, sized to 80% of the screen width. The constructor only records the default display.
 * builder() must run before any other method, because it inflates the layout and creates the
 * dialog and the views that the setters and show() use. The setters return this so calls can be
 * chained, ending with show().
 */
package com.dortavio.camera.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dortavio.camera.R;

public class DevUnBindDialog {
	private Dialog dialog;
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvTip;
	private Button btn_neg;
	private Button btn_pos;
	private Display display;
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	private Context context;

	public DevUnBindDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Kept so that builder() can size the dialog width from the screen width.
		display = windowManager.getDefaultDisplay();
	}

	public DevUnBindDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_unbindev, null);

		// 获取自定义Dialog布局中的控件
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		tvTitle = (TextView) view.findViewById(R.id.wifi_title);
		tvContent = (TextView) view.findViewById(R.id.wifi_content);
		tvTip = (TextView) view.findViewById(R.id.wifi_tip);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
		// The window width is then set to 80% of the display width, truncated to an int, for
		// example 1080 px gives 864 px.
		dialog.setContentView(view);

		// 调整dialog背景大小
		dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.8);

		return this;
	}

	/**
	 * 设置Dialog内容.
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param tip
	 *            提示
	 */
	public DevUnBindDialog setContent(String title, String content, String tip) {
		tvTitle.setText(title);
		tvContent.setText(content);
		tvTip.setText(tip);
		return this;
	}

	public DevUnBindDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * 设置确认按钮.
	 */
	public DevUnBindDialog setPositiveButton(CharSequence text, final View.OnClickListener listener) {
		showPosBtn = true;
		// An empty string falls back to the default OK label; any other value, null included, goes
		// straight to setText.
		if ("".equals(text))
			btn_pos.setText(context.getString(R.string.label_ok));
		else
			btn_pos.setText(text);
		// The wrapper dismisses the dialog first and then calls the listener; a null listener just
		// dismisses.
		btn_pos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null)
					listener.onClick(v);
			}
		});
		return this;
	}

	/**
	 * 设置取消按钮.
	 */
	public DevUnBindDialog setNegativeButton(CharSequence text, final View.OnClickListener listener) {
		showNegBtn = true;
		// Unlike the positive button, null text hides this button and no click handler is
		// attached, while an empty string uses the default cancel label.
		if (text == null) {
			btn_neg.setVisibility(View.GONE);
		} else {
			if ("".equals(text))
				btn_neg.setText(context.getString(R.string.label_cancel));
			else
				btn_neg.setText(text);
			btn_neg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					if (listener != null)
						listener.onClick(v);
				}
			});
		}
		return this;
	}

	/**
	 * These pass-through setters also need builder() to have run first, since dialog is null until
	 * then.
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(listener);
	}

	public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
		dialog.setOnKeyListener(listener);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
	}

	public void show() {
		dialog.show();
	}
}
