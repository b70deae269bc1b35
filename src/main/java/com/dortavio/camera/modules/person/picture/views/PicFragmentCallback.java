/*
 * Events the picture adapters send to their host: a whole row selected, a single grid item
 * selected, and batch-select mode switched on.
 */
package com.dortavio.camera.modules.person.picture.views;

public interface PicFragmentCallback {

    void onSelectRowChanged(final int rowCount, boolean allSelect);

    void onSelectItemChanged(final int rowCount,final int girdCount, boolean select);

    /**
     * 启用批量选择
     *
     */
    void onEnableSelect();
}
