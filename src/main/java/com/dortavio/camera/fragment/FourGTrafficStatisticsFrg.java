/*
 * Shows a seven-day bar chart of 4G data use in a fragment handed out as one shared instance. The
 * host calls one of two setShowView overloads. The error overload shows a tappable retry message,
 * whose click asks FourGActivity to fetch the week again. The data overload builds day labels and
 * megabyte values and puts a new HisogramoneView into the chart container. The inflated view
 * survives view recreation until onDestroy, so the ButterKnife bindings are renewed in every
 * onCreateView and released in onDestroyView.
 */
package com.dortavio.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.prilalix.views.HisogramoneView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.FourGActivity;
import com.dortavio.camera.bean.FourGWeekUsedbean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.UTCTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FourGTrafficStatisticsFrg extends Fragment {
    private final String TAG = FourGTrafficStatisticsFrg.class.getSimpleName();
    Unbinder unbinder;
    View mView;

    /**
     * Peak in MB for the current data; each call to setShowView resets it and then adds 100 to
     * it.
     */
    int maxValue = 0;

    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Returns the same instance on every call; the holder class below creates it.
     */
    public static FourGTrafficStatisticsFrg getInstance() {
        return SingletonInstance.INSTACNE;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_four_g_statistics, null);
        }
        // A cached view may still be attached to its previous container, and a view can have only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {

            parent.removeView(mView);
        }
        // Binding again each time is needed because onDestroyView unbinds, which sets the bound
        // fields to null.
        this.unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }


    SimpleDateFormat sf1 = UTCTime.getDateFormat("yyyyMMdd");
    SimpleDateFormat sf2 = UTCTime.getDateFormat("MM-dd");
    @BindView(R.id.customBarChart1)
    LinearLayout customBarChart1;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @OnClick({R.id.tv_msg})
    public void onClick() {
        if (FourGActivity.Instance != null) {
            FourGActivity.Instance.getFourGWeekUsedFuc();
        }
    }

    /**
     * Used when loading fails; the error, code and cmd arguments are ignored and only the retry
     * prompt is shown.
     */
    public void setShowView(String error, String code, int cmd) {
        //获取失败，正确时无需此提示
        tvMsg.setText(getString(R.string.click_and_load));
        tvMsg.setVisibility(View.VISIBLE);
    }

    public void setShowView(FourGWeekUsedbean mWeekUsedBean, int cmd) {
        LogUtil.i(TAG, "mWeekUsedBean = " + new Gson().toJson(mWeekUsedBean));
        tvMsg.setVisibility(View.GONE);
        maxValue = 0;
        int count = 7;
        String dataX[] = new String[count];
        List<Float> dataY = new ArrayList<>();
        Date date = new Date();
        // The default labels are the seven days before today, oldest first: i = 0 gives seven days
        // ago and i = 6 gives yesterday.
        for (int i = 0; i < count; i++) {
            String beforeDateMD = formatDateToMD(getDateBefore(date, count - i));
            LogUtil.i("FourGTrafficStatisticsFrg", "beforeDateMD : " + beforeDateMD);
            dataX[i] = beforeDateMD;
        }
        if (mWeekUsedBean != null && mWeekUsedBean.getList() != null) {
            List<FourGWeekUsedbean.ListBean> weekList = mWeekUsedBean.getList();
            for (int i = 0; i < weekList.size(); i++) {
                FourGWeekUsedbean.ListBean usedbean = mWeekUsedBean.getList().get(i);
                // Entries fill the labels from the right end, so the first list entry labels the
                // last bar, and a list shorter than seven leaves the leading default labels in
                // place.
                dataX[6 - i] = formatDateToMD(usedbean.getDate());
                // Dividing by 1024 gives MB, so 2048 becomes 2.0; maxValue keeps the truncated
                // integer of the largest value seen.
                float gprs = usedbean.getGprs() / 1024f;
                dataY.add(gprs);
                LogUtil.i(TAG, "maxValue gprs = " + gprs);
                if (maxValue < gprs) {
                    maxValue = (int) gprs;
                }
            }
            // Zeros are added after the real values so that, once the list is reversed, they sit
            // under the leading default labels.
            if (dataY.size() < count) {
                int mm = count - dataY.size();
                for (int i = 0; i < mm; i++) {
                    dataY.add(0f);
                }
            }

        }
        // Reversing moves the first entry to index 6 to match dataX[6]: entries a and b plus five
        // zeros become 0,0,0,0,0,b,a.
        Collections.reverse(dataY);

        final int mm = 100;
        // Adds headroom above the tallest bar, so a peak of 2 MB gives a scale top of 102.
        maxValue = maxValue + mm;
        final String unit = "MB";

        boolean firsOpen = true;

        HisogramoneView histogramView = new HisogramoneView(getContext(), dataX, dataY, maxValue, unit, firsOpen);
        // Earlier charts are removed before the new chart is appended.
        customBarChart1.removeAllViews();
        customBarChart1.addView(histogramView);
    }

    /**
     * Converts yyyyMMdd text to MM-dd; if parsing fails, the stack trace is printed and an empty
     * string is returned.
     */
    public String formatDateToMD(String date) {
        String dateMD = "";
        try {
            dateMD = sf2.format(sf1.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateMD;
    }

    public String getDateBefore(Date d, int day) {
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            // Calendar is lenient by default, so a day number at or below zero rolls back into the
            // previous month or year.
            now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
            return sf1.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The holder class loads only on the first getInstance call, which is when the instance is
     * created.
     */
    private static class SingletonInstance {
        private static final FourGTrafficStatisticsFrg INSTACNE = new FourGTrafficStatisticsFrg();
    }
}
