/*
 * Maps a boolean layout attribute onto a View's visibility.
 */
package com.dortavio.camera.binding.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * 自定义的数据适配器
 */
public class ComponentBindAdapter {
    @BindingAdapter(value = {"setVisibility"}, requireAll = false)
    public static void setVisibility(View mView, boolean isVisible){
        // False gives GONE rather than INVISIBLE, so the hidden view also gives up its space in
        // the layout.
        mView.setVisibility(isVisible ? View.VISIBLE:View.GONE);
    }
}
