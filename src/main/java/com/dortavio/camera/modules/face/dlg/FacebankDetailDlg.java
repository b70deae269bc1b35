/*
 * Wraps a Dialog that lists persons, each with a name and a grid of face thumbnails, set up
 * through chained setters. The constructor only keeps the context and display; builder() must run
 * next, since it inflates the layout and creates the Dialog and list adapter that setTitle,
 * setCancelable, setCancelButton and show rely on. setData only stores a copy of the persons,
 * which reach the list when show() is called.
 */
package com.dortavio.camera.modules.face.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.PersonsBean;

import java.util.ArrayList;
import java.util.List;

public class FacebankDetailDlg {
    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView txt_title;
    private ListView listView;
    private Button btn_neg;
    private Display display;

    private ImageView canclImage;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    MyDlgListAdapter myListAdapter;
    private List<PersonsBean> persons = new ArrayList<>();

    public FacebankDetailDlg(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public FacebankDetailDlg builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.facebank_detail_dlg, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.face_bank_dlg_lay);
        txt_title = (TextView) view.findViewById(R.id.title_text);
        listView = (ListView) view.findViewById(R.id.all_person_listview);

        canclImage = (ImageView) view.findViewById(R.id.cancel_image);

        myListAdapter = new MyDlgListAdapter(context);

        listView.setAdapter(myListAdapter);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog宽度
        dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.9);

        return this;
    }

    public FacebankDetailDlg setTitle(String title) {
        if ("".equals(title)) {
            txt_title.setText("");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public FacebankDetailDlg setData(List<PersonsBean> mList) {
        persons.clear();
        persons.addAll(mList);
        return this;
    }

    public FacebankDetailDlg setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public FacebankDetailDlg setCancelButton(
            final View.OnClickListener listener) {
        // The listener is optional; the dialog is dismissed after it runs whether or not one was
        // given.
        canclImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Returns void, so it can only come last in a builder chain.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
            // The stored copy reaches the adapter only here, so data set after show appears only
            // when show is called again.
            myListAdapter.setData(persons);
        dialog.show();
    }


}
