/*
 * Builds and shows a vertically centred dialog holding a grid with a single cell. The cell's tag
 * and icon come from the first entries of the dialog_tag and dialog_ic resource arrays, and its
 * label is the caller's text. Item clicks go to the caller's listener and cancelling goes to the
 * optional cancel listener. The shown dialog is returned so the caller can dismiss it. The item
 * list is a static field shared by every call and is emptied and refilled on each one.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectSheet
{
	private CollectSheet()
	{

	}
	
	static List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

	public static Dialog showSheet(Context context, Device bean, String contents, AdapterView.OnItemClickListener listener,
                                   DialogInterface.OnCancelListener cancelListener)
	{
		items.clear();
		final Dialog dlg = new Dialog(context, R.style.dialog1);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.actionsheet, null);
		// A minimum width far above common screen widths makes the layout take the full width the
		// window allows.
		final int cFullFillWidth = 10000;
		layout.setMinimumWidth(cFullFillWidth);
		
		GridView gridView = (GridView) layout.findViewById(R.id.gridViews);
		context.getResources().getStringArray(R.array.dialog_text);
		String[] tagString = context.getResources().getStringArray(R.array.dialog_tag);
		TypedArray images = context.getResources().obtainTypedArray(R.array.dialog_ic);
		// only the first entry of the resource arrays is shown
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("tag", tagString[0]);
		item.put("text", contents);
		item.put("image", images.getResourceId(0, 0));
		items.add(item);
		// Keys and view ids pair up by position: tag goes to R.id.tag, image to R.id.ItemImage and
		// text to R.id.ItemText.
		SimpleAdapter adapter = new SimpleAdapter(
				context, 
				items, 
				R.layout.actionsheet_item,
				new String[] { "tag", "image", "text" },
				new int[] { R.id.tag, R.id.ItemImage, R.id.ItemText });
		gridView.setAdapter(adapter);
		// Colour 0 is fully transparent, so pressed cells show no selector highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(listener);
		WindowManager.LayoutParams window = dlg.getWindow().getAttributes();
		window.gravity = Gravity.CENTER_VERTICAL;
		// Applies the changed gravity to the window so the dialog sits vertically centred.
		dlg.onWindowAttributesChanged(window);
		if (cancelListener != null)
		{
			dlg.setOnCancelListener(cancelListener);
		}

		dlg.setContentView(layout);
		dlg.show();
		return dlg;
	}

}
