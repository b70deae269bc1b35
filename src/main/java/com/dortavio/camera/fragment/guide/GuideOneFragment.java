/*
 * Shows the first guide page by inflating the shared guide layout once and setting its picture.
 * Later onCreateView calls return the same view.
 */
package com.dortavio.camera.fragment.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dortavio.camera.R;

public class GuideOneFragment extends Fragment {
    private View view;


    private ImageView  ivTip;

    public GuideOneFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The inflated view is cached in a field, so the layout is inflated only on the first call
        // and reused afterwards. Inflating with a null parent means the container's layout params
        // are not applied to the root.
        if(view==null){
            view = inflater.inflate(R.layout.three_guide, null);
            ivTip=(ImageView)view.findViewById(R.id.guide_img);
            ivTip.setImageResource(R.mipmap.guide_1);

        }



        return view;
    }
}
