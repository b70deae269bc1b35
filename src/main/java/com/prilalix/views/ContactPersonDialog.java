/*
 * Shows a dialog for adding or editing a contact's name and phone number. showDialog opens it and
 * fills the fields from the given ContactPersonBean, or clears them when that is null. The submit
 * button checks both fields and reports through OnContactPersonSumitListener, either as an edit of
 * the same bean or as a new entry. The views exist only after onCreate has run init, so showDialog
 * calls show before it touches the fields.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.ContactPersonBean;
import com.dortavio.camera.utils.ToastUtils;

public class ContactPersonDialog extends Dialog
{

    private Context context;
    private Display display;

    private TextView tvTitle;
    private TextView tvSubmit;
    private EditText edPrsonName;
    private EditText edPhone;
    private ImageView ivCancel;
    private ContactPersonBean mPerson;

    public ContactPersonDialog(Context context)
    {
        super(context, R.style.Theme_dialog);
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init()
    {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_contact_person, null);
        setContentView(view);

        // Touching outside the dialog also closes it, and no listener is called.
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the width to 80% of the display width, truncated: 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);

        tvTitle = view.findViewById(R.id.tv_title);
        tvSubmit = view.findViewById(R.id.tv_submit);
        edPrsonName = view.findViewById(R.id.ed_person_name);
        edPhone = view.findViewById(R.id.ed_phone);
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> {

            ContactPersonDialog.this.dismiss();
        });
        tvSubmit.setOnClickListener(v -> submit());

    }

    private void submit() {
        String personName = edPrsonName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        // Both trimmed values must be non-empty; otherwise a toast is shown and the dialog stays
        // open.
        if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(phone)) {
            ToastUtils.MyToastCenter(getContext().getString(R.string.contact_information_incomplete));
            return ;
        }
        // In edit mode, the bean passed to showDialog is updated in place before the listener
        // receives it.
        if (mPerson != null) {
            mPerson.setLinkman(personName);
            mPerson.setPhone(phone);
        }
        if (mListener != null) {
            if (mPerson != null) {
                mListener.onEditSumit(mPerson);
            } else {
                mListener.onAddSumit(personName, phone);
            }
        }
        // Closes after a valid submit even when no listener is set.
        this.dismiss();
    }

    public void showDialog(ContactPersonBean person) {
        this.show();
        // mPerson is replaced on every call, so it decides whether the next submit counts as an
        // edit or an add.
        this.mPerson = person;
        if (mPerson != null) {
            edPrsonName.setText(mPerson.getLinkman());
            edPhone.setText(mPerson.getPhone());
        } else {
            edPrsonName.setText("");
            edPhone.setText("");
        }
    }

    /**
     * tvTitle is assigned only in init, so this works only after a first show has created the
     * dialog.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private OnContactPersonSumitListener mListener;

    public void setOnContactPersonSumitListener(OnContactPersonSumitListener listener) {
        this.mListener = listener;
    }
    public interface OnContactPersonSumitListener {
        void onAddSumit(String name, String phone);
        void onEditSumit(ContactPersonBean bean);
    }

}
