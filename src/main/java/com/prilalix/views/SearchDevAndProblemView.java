/*
 * A search panel that filters devices and problem entries by a case-insensitive substring and
 * shows both in one RecyclerView, or shows stored search history instead. startSearch builds
 * mSearchResultList from the name-sorted matching device SNs (type 0), an optional problem header
 * row (type 3) and the matching problem ids (type 2), then hands it to SearchDevAdapter.
 * refreshHistoryResults fills the same list from SearchDevicesManager. Item clicks go to the
 * SearchProblemListener along with the typed text, and a scroll listener sets the title from the
 * first visible row.
 */
package com.prilalix.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.SearchDevActivity;
import com.dortavio.camera.adapter.SearchDevAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.ProblemsResponse;
import com.dortavio.camera.bean.searchdevices.SearchResultBean;
import com.dortavio.camera.databinding.ViewSearchDevAndProblemBinding;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.SearchDevicesManager;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SearchDevAndProblemView extends LinearLayout {
    private String TAG = this.getClass().getSimpleName();
    ViewSearchDevAndProblemBinding mBinding = null;
    SearchDevAdapter mSearchDevAdapter;
    DeviceComparator deviceComparator = new DeviceComparator();
    /**
     * Backing list for the adapter; both startSearch and refreshHistoryResults clear and refill
     * it, so it holds whichever mode ran last.
     */
    ArrayList<SearchResultBean> mSearchResultList = new ArrayList();                //每一项：SN(设备) / Id(问题)
    ArrayList<ProblemsResponse.ProblemsBean> mSearchProblemsList = new ArrayList<>();
    /**
     * Matching devices from the latest search, in name order; public, so code outside this class
     * can read or change it.
     */
    public ArrayList<DevicesBean> mSearchdDevList = new ArrayList();
    private SearchProblemListener mListener;
    /**
     * Search text as typed, not lowercased, sent back with each click; it stays null until
     * startSearch first runs.
     */
    private String mSearchtext;

    public void setSearchProblemListener(SearchProblemListener listener) {
        this.mListener = listener;
    }


    public SearchDevAndProblemView(Context context) {
        this(context, null);
    }

    public SearchDevAndProblemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchDevAndProblemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view, and mBinding must exist before initSearchDevAdapter
        // uses it, so this order is required.
        mBinding = ViewSearchDevAndProblemBinding.inflate(LayoutInflater.from(context), this, true);
        initSearchDevAdapter();
    }

    private void initSearchDevAdapter() {
        mSearchDevAdapter = new SearchDevAdapter();
        mBinding.recyclerDevView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerDevView.setAdapter(mSearchDevAdapter);
        // After the stored history is cleared, the list and its visibility are rebuilt from the
        // manager.
        mBinding.ivDelHistory.setOnClickListener(v -> {
            //清除历史记录
            SearchDevicesManager.INSTANCE.clearAllResults();
            refreshHistoryResults();
        });


        mSearchDevAdapter.setOnClickItemListener(new SearchDevAdapter.OnClickItemListener() {
            @Override
            public void onClickDeviceItem(DevicesBean bean) {
                // A click is dropped when no listener is set or the adapter passes a null bean.
                if (mListener != null) {
                    if (bean != null) {
                        mListener.onClickSearchDev(mSearchtext, bean);
                    }
                }
            }

            @Override
            public void onClickProblemItem(ProblemsResponse.ProblemsBean bean) {
                if (mListener != null) {
                    if (bean != null) {
                        mListener.onClickSearchProblem(mSearchtext, bean);
                    }
                }
            }
        });

        mBinding.recyclerDevView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set a few lines above.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (llm != null) {
                    int mPosition = llm.findFirstVisibleItemPosition();
                    View mView = llm.findViewByPosition(llm.findFirstVisibleItemPosition());
                    // no visible item, e.g. after the list became empty
                    if (mView == null)
                        return;
                    int mId = mView.getId();
                    // A problem row or the problem header at the top means the problem section is
                    // in view. The title is changed only while the delete-history icon is hidden,
                    // which is search mode, because history mode keeps its own title.
                    if (mId == R.id.rl_search_problem_lay || mId == R.id.ll_search_title_lay) {
                        LogUtil.i(TAG, mPosition + " || " + mId + " |问题详细| " + mView);
                        if (mBinding.ivDelHistory.getVisibility() == View.GONE)
                            mBinding.tvTitle.setText(getContext().getString(R.string.tv_dev_problem_lable));
                    } else {
                        LogUtil.i(TAG, mPosition + " || " + mId + " |历史设备记录| " + mView);
                        if (mBinding.ivDelHistory.getVisibility() == View.GONE)
                            mBinding.tvTitle.setText(getContext().getString(R.string.tv_dev_lable));
                    }
                }
            }
        });
    }

    /**
     * Synchronized together with refreshHistoryResults, since both rebuild mSearchResultList. Any
     * exception, such as a null searchText at toLowerCase, is caught and printed, and the adapter
     * keeps its old list if it fails before setList.
     */
    public synchronized void startSearch(String searchText) {
        try {
            mSearchResultList.clear();
            this.mSearchtext = searchText;

            LogUtil.i(TAG, "=====================  startSearch()  =====================");
            // The query and the names are both lowercased with Locale.US, so matching ignores case
            // whatever the device locale is. For example, "Cam" becomes "cam" and matches "Front
            // Camera" through "front camera".
            String srh_text = searchText.toLowerCase(Locale.US);
            mSearchDevAdapter.setCurrentText(srh_text);
            mSearchdDevList.clear();
            List<DevicesBean> allDevList = MnDeviceManager.getInstance().getAllDeViceList();
            for (DevicesBean devicesBean : allDevList) {
                // Devices with an empty name never match, even when the search text is empty and
                // would match every other name.
                if (!TextUtils.isEmpty(devicesBean.getDev_name())) {
                    if (devicesBean.getDev_name().toLowerCase(Locale.US).contains(srh_text)) {
                        mSearchdDevList.add(devicesBean);
                    }
                }
            }

            // The list is sorted before the SN rows are built, so the rows follow name order.
            Collections.sort(mSearchdDevList, deviceComparator);
            for (DevicesBean deviceBean : mSearchdDevList) {
                mSearchResultList.add(new SearchResultBean(deviceBean.getSn(), 0));
            }


            mSearchProblemsList.clear();
            //根据问题名称筛选出问题列表
            for (ProblemsResponse.ProblemsBean problemBean : SearchDevActivity.problemsList) {
                if (!TextUtils.isEmpty(problemBean.getName())) {
                    String q_text = problemBean.getName().toLowerCase(Locale.US);
                    LogUtil.i(TAG, "startSearch() searchText => " + srh_text + " , Question => " + q_text);
                    if (q_text.contains(srh_text)) {
                        mSearchProblemsList.add(problemBean);
                    }
                }
            }

            LogUtil.i(TAG, "搜索到的设备 ==》 " + new Gson().toJson(mSearchdDevList));
            LogUtil.i(TAG, "搜索到的问题 ==》 " + new Gson().toJson(mSearchProblemsList));

            // There are three cases. If devices match, the device title is shown, plus a header
            // row when problems also match. If only problems match, the problem title is shown
            // with no header row. If nothing matches, the list is hidden and the no-result text is
            // shown. For example, two devices and one problem give the rows [SN, SN,
            // PROBLEM_TITLE, id].
            if (mSearchdDevList.size() > 0) {
                mBinding.llDevLay.setVisibility(View.VISIBLE);
                mBinding.rlTitleLay.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setText(getContext().getString(R.string.tv_dev_lable));
                mBinding.ivDelHistory.setVisibility(View.GONE);
                mBinding.tvNoSearchDev.setVisibility(View.GONE);

                if (mSearchProblemsList.size() > 0) {
                    mSearchResultList.add(new SearchResultBean("PROBLEM_TITLE", 3));
                }

            } else if (mSearchProblemsList.size() > 0) {
                mBinding.llDevLay.setVisibility(View.VISIBLE);
                mBinding.rlTitleLay.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setText(getContext().getString(R.string.tv_dev_problem_lable));
                mBinding.ivDelHistory.setVisibility(View.GONE);
                mBinding.tvNoSearchDev.setVisibility(View.GONE);
            } else {
                mBinding.llDevLay.setVisibility(View.GONE);
                mBinding.tvNoSearchDev.setVisibility(View.VISIBLE);
            }

            // Problem ids are added after the branch above, so they always follow the header row
            // when one was added.
            for (ProblemsResponse.ProblemsBean problemBean : mSearchProblemsList) {
                mSearchResultList.add(new SearchResultBean(problemBean.getId(), 2));
            }

            LogUtil.i(TAG, "refreshHistoryResults() ==> " + new Gson().toJson(mSearchResultList));
            mSearchDevAdapter.setList(mSearchResultList);

            // Jumps to the top so each new result set starts at its first row.
            if (mSearchResultList.size() > 0)
                mBinding.recyclerDevView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the stored results as they are, with no filtering, and shows the delete-history icon.
     * With no history, both the list and the no-result text are hidden, so the panel shows
     * nothing.
     */
    public synchronized void refreshHistoryResults() {
        mSearchResultList.clear();
        mSearchResultList.addAll(SearchDevicesManager.INSTANCE.getSearchResults());
        if (mSearchResultList.size() > 0) {
            mBinding.llDevLay.setVisibility(View.VISIBLE);
            mBinding.rlTitleLay.setVisibility(View.VISIBLE);
            mBinding.ivDelHistory.setVisibility(View.VISIBLE);
            mBinding.tvNoSearchDev.setVisibility(View.GONE);
            mBinding.tvTitle.setText(getContext().getString(R.string.tv_recent_search_results));
        } else {
            mBinding.llDevLay.setVisibility(View.GONE);
            mBinding.tvNoSearchDev.setVisibility(View.GONE);
        }

        LogUtil.i(TAG, "refreshHistoryResults() ==> " + new Gson().toJson(mSearchResultList));
        // Empties the text that startSearch gave the adapter, so history rows are shown without
        // the last query.
        mSearchDevAdapter.setCurrentText("");
        if (mSearchDevAdapter != null)
            mSearchDevAdapter.setList(mSearchResultList);

        if (mSearchResultList.size() > 0)
            mBinding.recyclerDevView.scrollToPosition(0);
    }

    public interface SearchProblemListener {
        void onClickSearchProblem(String searchText, ProblemsResponse.ProblemsBean problemsBean);

        void onClickSearchDev(String searchText, DevicesBean devicesBean);
    }

    /**
     * Orders by dev_name with String.compareTo, which is case-sensitive, so "Zoo" comes before
     * "apple". In startSearch, names are already non-empty, so the two empty-name checks do not
     * apply there.
     */
    public class DeviceComparator implements Comparator<DevicesBean> {
        @Override
        public int compare(DevicesBean bean1, DevicesBean bean2) {
            if (TextUtils.isEmpty(bean1.getDev_name()))
                return -1;
            if (TextUtils.isEmpty(bean2.getDev_name()))
                return 1;
            return bean1.getDev_name().compareTo(bean2.getDev_name());
        }
    }
}
