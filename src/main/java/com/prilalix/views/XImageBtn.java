/*
 * An image button swaps between a normal and a pressed drawable. The pair comes from XML
 * attributes or from SetImages, and drawableStateChanged picks one each time the button's state
 * changes.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

public class XImageBtn extends ImageButton 
{
	private Drawable _normal		= null;
	private Drawable _selected		= null;

	public XImageBtn(Context context, AttributeSet attrs) 
	{
		super(context,attrs);

		//加载参数
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XImageBtn); 
		// Index 0 of the XImageBtn styleable is the normal image and index 1 is the pressed one.
		// If the pressed image is absent, the normal one is used for both states.
		_normal = a.getDrawable(0);
		_selected = a.getDrawable(1);
		if (_selected == null)
		{
			_selected = _normal;
		}
		setBackgroundDrawable(null);
		setPadding(1, 1, 1, 1);
		
		a.recycle();
	}

	public void SetImages(int normal,int sel)
	{
		Resources r = BaseApplication.getInstance().getResources();
		_normal = r.getDrawable(normal);
		_selected = r.getDrawable(sel);
		// This forces drawableStateChanged to run, so the new images show right away instead of at
		// the next state change.
		refreshDrawableState();
	}
	
	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		if (isPressed())
		{
			setImageDrawable(_selected);
		}
		else
		{
			setImageDrawable(_normal);
		}
	}
}
