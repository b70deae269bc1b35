/*
 * A test fragment that shows the string given to newInstance in a large centred text view and logs
 * its lifecycle callbacks.
 */
package com.dortavio.camera.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class DFragment extends Fragment {

    private static final String TAG = "DFragment";


    /**
     * Stores the message in the arguments under the TAG string as key, so it survives the fragment
     * being recreated from saved state.
     */
    public static DFragment newInstance(String msg) {

        Bundle bundle = new Bundle();
        bundle.putString(TAG, msg);
        DFragment dFragment = new DFragment();


        dFragment.setArguments(bundle);

        return dFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires an instance built by newInstance, since only that path sets the arguments read
        // here.
        String msg = getArguments().getString(TAG);
        Log.i(TAG, "onCreateView");

        TextView textView = new TextView(getContext());
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        // For example, newInstance("Page 2") shows "Test", a blank line, then "Page 2".
        textView.setText("Test" + "\n\n" + msg);

        textView.setBackgroundColor(0xFFECECEC);
        return textView;
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG, "onDestroyView");
        super.onDestroyView();
    }
}
