/*
 * Fragment base that inflates getViewLayoutId, runs the setup hooks in order, and splits onResume
 * into a one-time load and later resumes. isDataLoaded is reset whenever the view is created
 * again, so a fragment whose view was destroyed and rebuilt loads its data once more.
 */
package com.dortavio.camera.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类: 创建视图时依次调用 initView、initListeners、initData;
 * 第一次可见 (onResume) 时调用 initLoadDate 加载数据, 之后每次可见调用 onViewResume
 */
public abstract class BaseFragment extends Fragment {

    /** getViewLayoutId 的根视图 */
    protected View thisView;
    private boolean isDataLoaded = false;

    protected abstract int getViewLayoutId();

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void initData();

    /** 第一次显示时加载数据 */
    protected abstract void initLoadDate();

    /** 再次显示 */
    protected abstract void onViewResume();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        thisView = inflater.inflate(getViewLayoutId(), container, false);
        isDataLoaded = false;
        // These hooks run before the view is returned, so they must use thisView; getView() is
        // still null at this point.
        initView();
        initListeners();
        initData();
        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after each view creation loads data; every later resume of the same
        // view calls onViewResume.
        if (!isDataLoaded) {
            isDataLoaded = true;
            initLoadDate();
        } else {
            onViewResume();
        }
    }
}
