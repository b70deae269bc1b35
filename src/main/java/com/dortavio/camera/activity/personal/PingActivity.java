/*
 * Lets the user type or pick a host and opens the ping result screen for it. The edit field holds
 * the address, eight preset text views in a collapsible list copy their text into it, and the
 * spinner image shows or hides that list. The ping button builds a fixed ping command around the
 * typed text and passes it, with the address and fixed size and interval strings, in the intent
 * extras that PingResult1Activity reads in onCreate.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;

public class PingActivity extends BaseActivity {

    @BindView(R.id.edit_ip)
    EditText editIp;
    @BindView(R.id.ping_spin)
    ImageView pingSpin;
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
    /**
     * Container of the eight preset views; the handlers below only switch it between GONE and
     * VISIBLE.
     */
    @BindView(R.id.tv_all)
    LinearLayout tvAll;
    String ip;
    String count;
    String size;
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_ping);
        setTvTitle("Ping");
        //光标所在位置
        editIp.setSelection(editIp.getText().toString().length());

    }

    /**
     * Bound to the ping button with no View argument, separate from the overload below. The
     * address is used as typed, and the result screen splits the command on whitespace, so an
     * address containing spaces becomes extra arguments.
     */
    @OnClick(R.id.btn_ping)
    public void onClick(){
        ip = editIp.getText().toString();
        // -c 2000 asks for 2000 echo requests, -i 1 spaces them one second apart and -s 64 sends
        // 64 data bytes; the double spaces do no harm because the receiving tokenizer collapses
        // runs of whitespace.
        String ping = "ping -c 2000  -i 1  -s 64 " + ip;
        Intent intent = new Intent();
        intent.setClass(this,PingResult1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ping",ping);
        bundle.putString("ip",ip);
        // These repeat the -s and -i values as strings; the result screen parses "time" as a
        // number of seconds to sleep after each output line, so it must stay numeric.
        bundle.putString("size","64");
        bundle.putString("time","1");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,R.id.ping_spin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Picking a preset copies its trimmed text into the address field, collapses the
                // list and puts the cursor after the text so further typing appends.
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
                // Any state other than GONE, including INVISIBLE, collapses the list to GONE.
                if (tvAll.getVisibility()==View.GONE){
                tvAll.setVisibility(View.VISIBLE);
                }else {
                    tvAll.setVisibility(View.GONE);
                }
                editIp.setSelection(editIp.getText().toString().length());
                break;
        }
    }

}
