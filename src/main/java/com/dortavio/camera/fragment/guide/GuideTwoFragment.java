/*
 * Shows the second guide page by inflating the shared guide layout once. It sets the second guide
 * picture and switches the dot indicator image to its second-page version. Later onCreateView
 * calls return the same cached view.
 */
package com.dortavio.camera.fragment.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dortavio.camera.R;

public class GuideTwoFragment extends Fragment {
    private View view;


    private ImageView ivTip, ivPoint;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Caching the view means the images are set only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.three_guide, null);
            ivTip = (ImageView) view.findViewById(R.id.guide_img);
            ivPoint = (ImageView) view.findViewById(R.id.guide_point);
            // The dot image is swapped so the page indicator shows the second position.
            ivPoint.setImageResource(R.mipmap.guide_icon_dot_two);
            ivTip.setImageResource(R.mipmap.guide_2);

        }


        return view;
    }
}
