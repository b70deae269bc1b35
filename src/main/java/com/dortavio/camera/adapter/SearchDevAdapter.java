/*
 * Shows mixed search results in one list: device rows, problem rows and a problem section heading,
 * chosen by each item's view type. convert turns each item's search id into data. Devices come
 * from getDeviceBySn, which caches what MnDeviceManager returns in devicesHashMap. Problems come
 * from a linear scan of SearchDevActivity.problemsList. currentText holds the query, and
 * setCurrentText redraws every row so names are rebuilt with it. Taps on device or problem rows go
 * to the single OnClickItemListener, if one is set.
 */
package com.dortavio.camera.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.SearchDevActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.ProblemsResponse;
import com.dortavio.camera.bean.searchdevices.SearchResultBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

public class SearchDevAdapter extends BaseMultiItemQuickAdapter<SearchResultBean, BaseViewHolder> {

    private String TAG = "SearchDevAdapter";
    /**
     * Cache of resolved devices keyed by the device's sn, filled only by getDeviceBySn.
     */
    private ConcurrentHashMap<String, DevicesBean> devicesHashMap = new ConcurrentHashMap<>();
    private OnClickItemListener mListener;
    /**
     * Current search query; when empty, names are shown as they are. Assigning it directly skips
     * the redraw that setCurrentText triggers.
     */
    public String currentText = "";

    public SearchDevAdapter() {
        // Registers the row layouts by view type: 0 is a device, 2 a problem and 3 the problem
        // section title.
        addItemType(0, R.layout.adapter_search_devices);
        addItemType(2, R.layout.adapter_search_problem_description);
        addItemType(3, R.layout.adapter_search_problem_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        if (helper.getItemViewType() == 0) {
            // searchId holds the device sn or id. A null result reaches convertDeviceUI, which
            // returns early and leaves the recycled row's views as they were.
            DevicesBean devicesBean = getDeviceBySn(item.getSearchId());
            LogUtil.i(TAG, "convert() 设备搜索记录==> " + (devicesBean != null ? devicesBean.getDev_name() : null));
            convertDeviceUI(helper, devicesBean);
        } else if (helper.getItemViewType() == 2) {
            LogUtil.i(TAG, "convert() 设备搜索问题记录 ==> ");
            convertProblemUI(helper, getProblemById(item.getSearchId()));
        } else if (helper.getItemViewType() == 3) {
            LogUtil.i(TAG, "convert() 设备搜索问题记录标题 ==> ");
            // The title row has no data of its own and always shows the fixed problem-section
            // label.
            helper.setText(R.id.tv_title, getContext().getString(R.string.tv_dev_problem_lable));
        }
    }

    protected void convertDeviceUI(BaseViewHolder helper, DevicesBean item) {
        if (item == null) {
            LogUtil.i(TAG, "==== convertDeviceUI ====" + item);
            return;
        }
        if (item != null && !TextUtils.isEmpty(item.getDev_name())) {
            // With no query the plain name is set; otherwise changeText receives the name, the
            // query and the blue color to build the displayed text.
            if (TextUtils.isEmpty(currentText)) {
                helper.setText(R.id.tv_dev_name, item.getDev_name());
            } else {
                helper.setText(R.id.tv_dev_name, StringUtils.changeText(item.getDev_name(), currentText, ContextCompat.getColor(getContext(), R.color.style_blue_2_color)));
            }
        } else {
            helper.setText(R.id.tv_dev_name, "");
        }
        // Online code read when the device was cached: 1 shows online and 2 shows sleeping, both
        // with the green dot. Any other value, such as 0, shows the gray dot and offline text.
        if (item.getOnline() == 1) {
            helper.setBackgroundResource(R.id.online_state_view, R.drawable.circle_green);
            helper.setTextColor(R.id.tv_online_state, ContextCompat.getColor(getContext(), R.color.style_green_1_color));
            helper.setText(R.id.tv_online_state, getContext().getString(R.string.tv_dev_is_online));
        } else if (item.getOnline() == 2) {
            helper.setBackgroundResource(R.id.online_state_view, R.drawable.circle_green);
            helper.setTextColor(R.id.tv_online_state, ContextCompat.getColor(getContext(), R.color.style_green_1_color));
            helper.setText(R.id.tv_online_state, getContext().getString(R.string.tv_dev_is_sleep));
        } else {
            helper.setBackgroundResource(R.id.online_state_view, R.drawable.circle_gray);
            helper.setTextColor(R.id.tv_online_state, ContextCompat.getColor(getContext(), R.color.style_final_gray_text_color));
            helper.setText(R.id.tv_online_state, getContext().getString(R.string.tv_dev_is_offline));
        }
        EncryptedImageView iv_dev_logo = (EncryptedImageView) helper.findView(R.id.iv_dev_logo);
        String localUrl = item.getLocalLogo();
        LogUtil.i(TAG, item.getDev_name() + " , localLogo : " + localUrl + " , " + item.getLogo());
        // A non-empty local logo path is shown directly. Otherwise the view gets the sn twice, the
        // remote logo and pl_img_home.
        if (!TextUtils.isEmpty(localUrl)) {
            iv_dev_logo.setImageResource(localUrl);
        } else {
            iv_dev_logo.setEncryptedData(item.getSn(), item.getSn(), item.getLogo(), R.mipmap.pl_img_home);
        }


        // The listener is read at tap time, so setting it after the row is bound still takes
        // effect.
        helper.getView(R.id.rl_search_device_lay).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickDeviceItem(item);
            }
        });
    }


    protected void convertProblemUI(BaseViewHolder helper, ProblemsResponse.ProblemsBean item) {
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            if (TextUtils.isEmpty(currentText)) {
                helper.setText(R.id.tv_problem, item.getName());
            } else {
                helper.setText(R.id.tv_problem, StringUtils.changeText(item.getName(), currentText, ContextCompat.getColor(getContext(), R.color.style_blue_2_color)));
            }
        } else {
            // This also covers a null item when no problem id matches; the tap below then passes
            // null to onClickProblemItem.
            helper.setText(R.id.tv_problem, "");
        }
        helper.getView(R.id.rl_search_problem_lay).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickProblemItem(item);
            }
        });
    }


    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    public interface OnClickItemListener {
        void onClickDeviceItem(DevicesBean item);

        void onClickProblemItem(ProblemsResponse.ProblemsBean item);
    }

    /**
     * Returns the cached device when sn_Id is already a key. Otherwise it asks MnDeviceManager by
     * sn or id, stamps the current online state on the result and caches it under item.getSn(). A
     * lookup by id therefore hits the cache only when the id equals that sn, and the online state
     * is fetched only on a miss. sn_Id must not be null, because ConcurrentHashMap rejects null
     * keys. Unknown devices return null and are not cached.
     */
    public DevicesBean getDeviceBySn(String sn_Id) {
        LogUtil.i(TAG, "==== getDeviceBySn(" + sn_Id + ") ====");
        if (devicesHashMap.containsKey(sn_Id)) {
            LogUtil.i(TAG, "==== getDeviceBySn ====  1111 ");

            return devicesHashMap.get(sn_Id);
        } else {
            DevicesBean item = MnDeviceManager.getInstance().getDeviceBySnOrId(sn_Id);
            if (item != null) {
                int onlineState = MnDeviceManager.getInstance().getDevOnline(sn_Id);
                item.setOnline(onlineState);
                devicesHashMap.put(item.getSn(), item);
            }
            return item;
        }
    }

    /**
     * Scans the shared SearchDevActivity.problemsList for an equal id. searchId must be non-null,
     * and the method returns null when nothing matches.
     */
    public ProblemsResponse.ProblemsBean getProblemById(String searchId) {
        for (ProblemsResponse.ProblemsBean item : SearchDevActivity.problemsList) {
            if (searchId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }


    /**
     * Stores the query and redraws every row, so all names are rebuilt against the new text.
     */
    public void setCurrentText(String currentTest) {
        this.currentText = currentTest;
        notifyDataSetChanged();
    }
}
