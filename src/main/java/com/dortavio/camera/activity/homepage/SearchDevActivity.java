/*
 * Searches devices and the cloud problem list as the user types, and shows past keywords and
 * recently clicked results while the box is empty. Text changes switch between showHistory() and
 * searchDevAndProView.startSearch(). The problem list arrives later through a ViewModel and reruns
 * the search for whatever is typed at that moment. Clicks on results come back through
 * SearchProblemListener. They record the keyword and the result in SearchDevicesManager and, for
 * devices, open the matching live or sensor screen.
 */
package com.dortavio.camera.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilalix.views.SearchDevAndProblemView;
import com.prilalix.views.SearchHistoryView;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.ProblemsResponse;
import com.dortavio.camera.databinding.ActivitySearchDevBinding;
import com.dortavio.camera.tools.SearchDevicesManager;
import com.dortavio.camera.tools.SearchType;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.kotlin.presenter.problems.ProblemsModelViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设备和常见问题：按名称匹配首页设备和问题列表，记录搜索关键字和点击过的结果
 */
public class SearchDevActivity extends AppCompatActivity implements SearchDevAndProblemView.SearchProblemListener {
    /**
     * 常见问题列表，由搜索视图和搜索适配器读取
     */
    public static List<ProblemsResponse.ProblemsBean> problemsList = new ArrayList<>();
    ActivitySearchDevBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchDevBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.searchDevAndProView.setSearchProblemListener(this);
        mBinding.tvCancel.setOnClickListener(v -> finish());
        // Clearing the text goes through afterTextChanged, which then shows the history.
        mBinding.ivHintClear.setOnClickListener(v -> mBinding.edSearchView.setText(""));
        mBinding.searchHistoryView.setOnItemClickListener(new SearchHistoryView.ItemClickListener() {
            @Override
            public void onItemClick(String item) {
                mBinding.edSearchView.setText(item);
                // A null item is set as empty text, so the cursor goes to 0; otherwise the cursor
                // lands after the last character.
                mBinding.edSearchView.setSelection(item == null ? 0 : item.length());
            }

            @Override
            public void onClearSearchHistory() {
                SearchDevicesManager.INSTANCE.clearSearchHistoryKeywords();
                // Reloads the history view right away so the cleared list is shown.
                showHistory();
            }
        });
        mBinding.edSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text of only spaces counts as empty and shows history instead of
                // searching.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showHistory();
                } else {
                    mBinding.ivHintClear.setVisibility(View.VISIBLE);
                    mBinding.searchHistoryView.setVisibility(View.GONE);
                    mBinding.searchDevAndProView.startSearch(text);
                }
            }
        });
        showHistory();
        // 常见问题列表从云端获取，到达后按当前输入重新搜索
        ProblemsModelViewModel problemsViewModel = new ViewModelProvider(this).get(ProblemsModelViewModel.class);
        problemsViewModel.problemsResult.observe(this, response -> {
            // Any code other than 2000, or missing data, leaves the previous list untouched.
            if (response.getCode() != 2000 || response.getData() == null) return;
            // problemsList is static, so it is cleared before refilling; otherwise entries from an
            // earlier screen or response would be duplicated.
            problemsList.clear();
            problemsList.addAll(response.getData());
            String text = mBinding.edSearchView.getText().toString().trim();
            // Rerunning the search here adds problems to results for text typed before the list
            // arrived.
            if (!TextUtils.isEmpty(text)) mBinding.searchDevAndProView.startSearch(text);
        });
        problemsViewModel.getProblemList(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * 输入为空：显示历史关键字和最近点击的结果
     */
    private void showHistory() {
        mBinding.ivHintClear.setVisibility(View.GONE);
        List<String> keywords = SearchDevicesManager.INSTANCE.getSearchHistoryKeywords();
        mBinding.searchHistoryView.setData(keywords);
        // The history strip is hidden when there are no keywords.
        mBinding.searchHistoryView.setVisibility(keywords.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.searchDevAndProView.refreshHistoryResults();
    }

    @Override
    public void onClickSearchProblem(String searchText, ProblemsResponse.ProblemsBean problemsBean) {
        // Empty search text is not stored as a keyword, but the clicked result is still recorded
        // by its id.
        if (!TextUtils.isEmpty(searchText)) SearchDevicesManager.INSTANCE.updataSearchKeyWord(searchText);
        SearchDevicesManager.INSTANCE.updataSearchResults(problemsBean.getId(), SearchType.PROBLEM_ID);
    }

    @Override
    public void onClickSearchDev(String searchText, DevicesBean devicesBean) {
        if (!TextUtils.isEmpty(searchText)) SearchDevicesManager.INSTANCE.updataSearchKeyWord(searchText);
        // Devices are recorded by serial number and problems by id, each tagged with its
        // SearchType.
        SearchDevicesManager.INSTANCE.updataSearchResults(devicesBean.getSn(), SearchType.DEVICE_ID);
        // 门禁设备不进入直播
        if (devicesBean.getType() == 3 || devicesBean.getType() == 14) return;
        Intent intent;
        // Type 4 opens LiveNvrPlayActivity and type 11 opens SensorActivity with the device under
        // "device". Every other type opens LivePlayActivity, and both live screens take the device
        // as "device_info".
        if (devicesBean.getType() == 4) {
            intent = new Intent(this, LiveNvrPlayActivity.class);
            intent.putExtra("device_info", devicesBean);
        } else if (devicesBean.getType() == 11) {
            intent = new Intent(this, SensorActivity.class);
            intent.putExtra("device", devicesBean);
        } else {
            intent = new Intent(this, LivePlayActivity.class);
            intent.putExtra("device_info", devicesBean);
        }
        // Every type except sensors also gets the saved "cutoPic" value for this serial, or an
        // empty string if none is stored.
        if (devicesBean.getType() != 11)
            intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", devicesBean.getSn(), ""));
        startActivity(intent);
    }
}
