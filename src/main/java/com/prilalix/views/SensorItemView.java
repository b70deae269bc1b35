/*
 * Shows a device's IoT points as a vertical list inside a RelativeLayout. refreshDate stores the
 * device and click listener, sizes the view at 30dp per point and hands the points to the inner
 * adapter. The adapter's convert builds each row's label and scaled value and sends row taps to
 * the listener with the stored device.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.CameraFrgAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.DensityUtil;

import java.util.List;

public class SensorItemView extends RelativeLayout {

    private Context mContext;

    private RecyclerView sensorSecycler;
    private SensorAdapter mAapter;

    private DevicesBean mDevice;
    private CameraFrgAdapter.OnItemClickLinstener mLinstener;

    public SensorItemView(Context context) {
        super(context);
        initView(context);
    }

    public SensorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_sensor_item, this);
        mContext = context;
        sensorSecycler = (RecyclerView) findViewById(R.id.sensor_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        sensorSecycler.setLayoutManager(manager);
        // The adapter starts with no data; rows appear only once refreshDate supplies points.
        mAapter = new SensorAdapter(mContext, null);
        sensorSecycler.setAdapter(mAapter);
        mAapter.openLoadAnimation(false);
    }

    /**
     * When the device has no point list, only the device and listener are replaced, and the
     * adapter keeps showing its previous rows.
     */
    public void refreshDate(DevicesBean device, CameraFrgAdapter.OnItemClickLinstener linstener) {
        mLinstener = linstener;
        mDevice = device;
        // 设置 item 宽高
        if (device.getIot_points() != null) {
            // Relies on the view already having layout params, for example from being added to a
            // parent, since they are changed in place here.
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Height is fixed at 30dp per point, so three points give 90dp; the list content
            // itself is not measured.
            layoutParams.height = DensityUtil.dip2px(this.getContext(), device.getIot_points().size() * 30);
            this.setLayoutParams(layoutParams);
            mAapter.setData(device.getIot_points());
        }
    }

    private class SensorAdapter extends BaseRecyclerAdapter<DevicesBean.IotPointsBean> {

        public SensorAdapter(Context context, List<DevicesBean.IotPointsBean> datas) {
            super(context, datas, R.layout.item_iot_points);
        }

        @Override
        protected void convert(BaseViewHolder holder, DevicesBean.IotPointsBean item) {
            String name = item.getName() + "(" + item.getUnit() + ")";
            // Types 1 to 4 replace the "name(unit)" label with a fixed string resource; other
            // types keep it.
            if (item.getType() == 1) {
                name = mContext.getString(R.string.point_10000);
            } else if (item.getType() == 2) {
                name = mContext.getString(R.string.point_10020);
            } else if (item.getType() == 3) {
                name = mContext.getString(R.string.point_10040);
            } else if (item.getType() == 4) {
                name = mContext.getString(R.string.point_10060);
            }
            String value = item.getValue();

            holder.setText(R.id.tv_point_name, name);
            // A null or empty value is shown as "/".
            if (value == null || "".equals(value)) {
                holder.setText(R.id.tv_point_value, "/");
            } else {
                // The value is parsed as an integer and divided by 10 to the power of multiple, so
                // "2537" with multiple 2 shows 25.37. A non-integer string makes Integer.valueOf
                // throw NumberFormatException.
                float count = (float) (Integer.valueOf(item.getValue()) / (Math.pow(10, item.getMultiple())));
                holder.setText(R.id.tv_point_value, String.valueOf(count));
            }
            // A row tap reports the whole device last passed to refreshDate, not the tapped point.
            holder.setOnClickListener(R.id.item_lay, v -> {
                if (mLinstener != null) {
                    mLinstener.onLiveAction(mDevice);
                }
            });
        }

    }
}
