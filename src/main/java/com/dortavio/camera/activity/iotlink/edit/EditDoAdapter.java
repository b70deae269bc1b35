/*
 * Reuses LinkDoAdapter unchanged for the action list of a scene being edited; the list passed in
 * goes straight to it.
 */
package com.dortavio.camera.activity.iotlink.edit;

import com.dortavio.camera.activity.iotlink.adapter.LinkDoAdapter;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;

import java.util.List;

/**
 * 编辑场景时的执行动作列表: 与新建场景的 LinkDoAdapter 相同
 */
public class EditDoAdapter extends LinkDoAdapter {

    public EditDoAdapter(List<ActionsBean> data) {
        super(data);
    }
}
