/*
 * Builds and shows a modal grid of actions. Each cell's tag, label and icon come from three
 * parallel resource arrays, and the row maps are stored in a shared static list that backs a
 * SimpleAdapter. The caller's item-click listener gets grid taps, and the optional cancel listener
 * gets dialog cancellation. The dialog is returned already shown, so the caller can dismiss it.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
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

public class ActionSheet {
    /**
     * Static and shared by every call: showSheet clears and refills it from resources, so it only
     * ever holds the rows of the latest sheet.
     */
    static List<Map<String, Object>> items = new ArrayList<>();

    private ActionSheet() {
    }

    public static Dialog showSheet(Context context, Device device, AdapterView.OnItemClickListener onItemClickListener, DialogInterface.OnCancelListener onCancelListener) {
        items.clear();
        Dialog dialog = new Dialog(context, R.style.dialog1);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.actionsheet, null);
        // A minimum width far larger than any screen makes the layout stretch to the full width
        // the dialog window allows.
        layout.setMinimumWidth(10000);
        GridView gridView = (GridView) layout.findViewById(R.id.gridViews);
        // The three arrays are read by the same index, bounded by the text array's length, so the
        // tag and icon arrays need at least as many entries. A missing icon id falls back to 0.
        String[] stringArray = context.getResources().getStringArray(R.array.dialog_text);
        String[] tagArray = context.getResources().getStringArray(R.array.dialog_tag);
        TypedArray iconArray = context.getResources().obtainTypedArray(R.array.dialog_ic);
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("tag", tagArray[i]);
            hashMap.put("text", stringArray[i]);
            hashMap.put("image", Integer.valueOf(iconArray.getResourceId(i, 0)));
            items.add(hashMap);
        }
        // The key array and the view-id array pair up by position, so "tag" fills R.id.tag,
        // "image" fills R.id.ItemImage and "text" fills R.id.ItemText.
        gridView.setAdapter(new SimpleAdapter(context, items, R.layout.actionsheet_item, new String[]{"tag", "image", "text"}, new int[]{R.id.tag, R.id.ItemImage, R.id.ItemText}));
        // A fully transparent selector hides the grid's default press and selection highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemClickListener(onItemClickListener);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 16 is Gravity.CENTER_VERTICAL, so the sheet is centred vertically in the window.
        attributes.gravity = 16;
        dialog.onWindowAttributesChanged(attributes);
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
