/*
 * Lets the user pick or type a host, then hands a ready-made ping command for it to
 * PingResult1Activity. The layout lists eight server names, each built by putting a label in front
 * of ServerApi.getHOST(). A spinner button shows or hides that list, and tapping a name copies it
 * into the edit field and closes the list. The fragment's view is created once and reused, so its
 * texts are filled only on the first creation. Bindings are made in onCreateView and released in
 * onDestroyView.
 */
package com.dortavio.camera.modules.person.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.personal.PingResult1Activity;

public class AppSeverFragment extends Fragment {
    private View view;

    public static AppSeverFragment newInstance() {
        return new AppSeverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is destroyed, so later calls reuse it
        // instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_ping, null);
        }
        // Bindings are redone each time because onDestroyView unbinds them, and the new Unbinder
        // must be stored for the next unbind.
        unbinder = ButterKnife.bind(this, view);
        // True only before the first onDestroyView, so the default texts are set once; afterwards
        // the reused view keeps whatever the field last held.
        if (isGo) {
            editIp.setText("iot" + ServerApi.getHOST());
            editIp.setSelection(editIp.getText().toString().length());
            tv1.setText("iot" + ServerApi.getHOST());
            tv2.setText("rest" + ServerApi.getHOST());
            tv3.setText("my" + ServerApi.getHOST());
            tv4.setText("mall" + ServerApi.getHOST());
            tv5.setText("boss" + ServerApi.getHOST());
            tv6.setText("order" + ServerApi.getHOST());
            tv7.setText("4g" + ServerApi.getHOST());
            tv8.setText("video" + ServerApi.getHOST());
        }

        // A reused view may still be attached to the old container; detaching it first avoids the
        // error Android raises when adding a child that already has a parent.
        ViewGroup parent = (ViewGroup)view.getParent();
        if ( parent != null) {
            parent.removeView(view);
        }

        return view;
    }

    /**
     * Cleared in onDestroyView and never set back to true.
     */
    boolean isGo = true;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isGo = false;
        unbinder.unbind();
    }

    @BindView(R.id.edit_ip)
    EditText editIp;
    String ip;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    Unbinder unbinder;
    @BindView(R.id.tv_all)
    LinearLayout tvAll;

    @OnClick({R.id.ping_spin, R.id.btn_ping,R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8})
    public void onClick(View view) {
        // Each of the eight host rows copies its text into the field, hides the list and moves the
        // cursor to the end.
        switch (view.getId()) {
            case R.id.tv1:
                editIp.setText(tv1.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv2:
                editIp.setText(tv2.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv3:
                editIp.setText(tv3.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv4:
                editIp.setText(tv4.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv5:
                editIp.setText(tv5.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv6:
                editIp.setText(tv6.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv7:
                editIp.setText(tv7.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.tv8:
                editIp.setText(tv8.getText().toString().trim());
                tvAll.setVisibility(View.GONE);
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.ping_spin:
                if (tvAll.getVisibility() == View.GONE) {
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    tvAll.setVisibility(View.GONE);
                }
                editIp.setSelection(editIp.getText().toString().length());
                break;
            case R.id.btn_ping:
                // Text that fails the host check makes the click do nothing, with no message
                // shown.
                ip = editIp.getText().toString().trim();
                if (!isHostAddress(ip)) {
                    break;
                }
                // The command is only built here as text: 2000 packets, one per second, of 64
                // bytes each; the separate size and time extras repeat the same 64 and 1.
                String exec = "ping -c 2000  -i 1  -s 64 " + ip;
                Intent intent = new Intent();
                intent.setClass(getActivity(), PingResult1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ping", exec);
                bundle.putString("ip", ip);
                bundle.putString("size", "64");
                bundle.putString("time", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * The first character may be a letter, digit, '.', ':', '[' or ']', and later ones may also be
     * '_', '%' or '-'. Host names, IPv4 and bracketed IPv6 forms pass. Empty text fails because
     * one character is required, and "a b" fails on the space.
     */
    private static boolean isHostAddress(String host) {
        return host != null && host.matches("[A-Za-z0-9.:\\[\\]][A-Za-z0-9._:%\\[\\]-]*");
    }



}
