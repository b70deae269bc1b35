package com.dortavio.camera.activity.family;

import android.os.Bundle;

import com.dortavio.camera.bean.face.GroupsBean;

/**
 * 在人脸库里登记一个新成员: 与 RegisterFamilyActivity 相同, 也接受整个人脸库 (groupsBean) 代替 groupId
 */
public class RegisterPersonActivity extends RegisterFamilyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GroupsBean groupsBean = (GroupsBean) getIntent().getSerializableExtra("groupsBean");
        if (groupsBean != null && getIntent().getStringExtra("groupId") == null) {
            getIntent().putExtra("groupId", groupsBean.getGroup_id());
        }
        super.onCreate(savedInstanceState);
    }
}
