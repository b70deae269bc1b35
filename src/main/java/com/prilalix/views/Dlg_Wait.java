/*
 * A wait dialog that shows one line of message text, which update can change while the dialog is
 * shown.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortavio.camera.R;

public class Dlg_Wait extends Dialog {
	TextView _textView;

	public Dlg_Wait(Context context, int theme) {
			super(context, theme);
			setContentView(R.layout.dlg_wait);
			_textView = (TextView) findViewById(R.id.textView_dialog);

			Window window = getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			// An alpha of 0.7 makes the whole window, contents included, 70% opaque.
			wl.alpha = 0.7f;
			window.setAttributes(wl);

			// Outside taps do not close the dialog; the cancelable setting itself is left
			// unchanged.
			setCanceledOnTouchOutside(false);
		}

	public void update(String message){
		_textView.setText(message);
	}
}
