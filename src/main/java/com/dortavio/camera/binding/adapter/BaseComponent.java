/*
 * Gives data binding one ComponentBindAdapter, created with the component; getmAdapter returns
 * that same instance on every call.
 */
package com.dortavio.camera.binding.adapter;

import androidx.databinding.DataBindingComponent;

/**
 * 仅用于databinding 适配器
 */
public class BaseComponent implements DataBindingComponent {
    private ComponentBindAdapter mAdapter = new ComponentBindAdapter();

    public ComponentBindAdapter getmAdapter() {
        return mAdapter;
    }
}
