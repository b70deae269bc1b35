/*
 * Builds a fixed list of sample attendance models for the sticky list, grouping each entry by its
 * index.
 */
package com.dortavio.camera.modules.attendance.adapter;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    public final static int MODEL_COUNT = 30;

    public static List<StickyAttendanceModel> getData() {
        List<StickyAttendanceModel> mData = new ArrayList<>();

        // Indices fall into four groups of 5, 10, 10 and 5 entries (0–4, 5–14, 15–24, 25–29). Each
        // group shares one group key, image link and time, and only the name varies, running from
        // name0 to name29.
        for (int i = 0; i < MODEL_COUNT; i++) {
            if(i < 5) {
                mData.add(new StickyAttendanceModel("2018-03-26", "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1144405335,2029061999&fm=27&gp=0.jpg", "name"+i, "2018-03-26 12:50:21"));
            } else if( 5<= i && i <15) {
                mData.add(new StickyAttendanceModel("2018-03-25", "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3652839969,2526397191&fm=200&gp=0.jpg", "name"+i, "2018-03-25 12:50:21"));
            } else if (15 <= i && i <25) {
                mData.add(new StickyAttendanceModel("2018-03-23", "http://img1.imgtn.bdimg.com/it/u=2760063838,3989419243&fm=27&gp=0.jpg", "name"+i, "2018-03-23 12:50:21"));
            } else {
                mData.add(new StickyAttendanceModel("2018-03-21", "http://img1.imgtn.bdimg.com/it/u=3440016527,164210732&fm=27&gp=0.jpg", "name"+i, "2018-03-21 12:50:21"));
            }
        }

        return mData;
    }

}
