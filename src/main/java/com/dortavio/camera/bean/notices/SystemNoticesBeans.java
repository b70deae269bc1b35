/*
 * Adds a read-only list of SystemNotice entries to BaseKotlinBean, which is null when never
 * filled.
 */
package com.dortavio.camera.bean.notices;

import com.dortavio.camera.bean.BaseKotlinBean;
import java.util.List;

public class SystemNoticesBeans extends BaseKotlinBean {

    private List<SystemNotice> data;

    public List<SystemNotice> getData() {
        return data;
    }
}
