/*
 * Provides a labeled input row: a RelativeLayout that inflates face_item_view and fills two
 * labels, an edit field hint and an optional right icon from faceitemView XML attributes. Callers
 * read and write the field through setRightText and getRightText. setTextColor re-sets the current
 * text as colored HTML.
 */
package com.dortavio.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class FaceItemView extends RelativeLayout {

	private TextView pleftTextV;
	private TextView leftTiewV;
	private EditText rightEditT;
	private ImageView rightImage;
	private String spleft;
	private String sleft;
	private String sright;
	private int pRightImage;
	private boolean editEable=true;

	public FaceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.faceitemView);
		// Attributes are read by index into the styleable array: 2 parent label, 1 label, 5 hint,
		// 3 icon resource, and 4 editable flag, which defaults to true.
		spleft = ta.getString(2);
		sleft = ta.getString(1);
		sright = ta.getString(5);
		pRightImage = ta.getResourceId(3, -1);
		editEable=ta.getBoolean(4, true);
		ta.recycle();
		LayoutInflater.from(context).inflate(R.layout.face_item_view, this);
		pleftTextV = (TextView) findViewById(R.id.parent_leftTextView);
		leftTiewV = (TextView) findViewById(R.id.leftTextView);
		rightEditT = (EditText) findViewById(R.id.right_edit);
		rightImage = (ImageView) findViewById(R.id.parent_rightImage);
		rightEditT.setEnabled(editEable);
 
		if (spleft != null) {
			pleftTextV.setText(spleft);
		}
		if (sleft != null) {
			leftTiewV.setText(sleft);
		}

		if (sright != null) {
			rightEditT.setHint(sright);
		}
		// Moves the cursor to the end of any text the field already holds.
		rightEditT.setSelection(rightEditT.getText().toString().length());
		// A missing icon attribute yields -1, which hides the image entirely.
		if (pRightImage != -1) {
			rightImage.setImageResource(pRightImage);
		} else {
			rightImage.setVisibility(View.GONE);
		}
	}

	public void mClearFocus() {
		rightEditT.clearFocus();
	}

	/**
	 * Only the edit field is toggled; super is not called, so the row itself keeps its enabled
	 * state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		rightEditT.setEnabled(enabled);
	}

	public void setRightText(String right) {
		rightEditT.setText(right);
	}

	public String getRightText() {
		return rightEditT.getText().toString();
	}
   /**
    * The current text is HTML-escaped so characters such as < or & show literally, while txtcol,
    * for example #FF0000, is inserted unescaped into the font color attribute.
    */
   public void setTextColor(String txtcol){
	   String st=rightEditT.getText().toString();
	   rightEditT.setText(Html.fromHtml("<font color="+txtcol+">"+TextUtils.htmlEncode(st)+"</font>"));
   }
}
