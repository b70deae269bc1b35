/*
 * Reuses the parent registration screen for a new person by filling in intent extras before
 * super.onCreate runs. If the intent has a groupsBean but no groupId, the group's id is copied
 * into groupId. If it has no person, a PersonsBean with a default name is put in and then created
 * on the server through FaceCreatePersonHelper. The reply writes the new person_id into that
 * object; a failure shows a toast and closes the screen.
 */
package com.dortavio.camera.activity.family;

import android.os.Bundle;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.AddPersonsBean;
import com.dortavio.camera.bean.face.GroupsBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.presenter.FaceCreatePersonHelper;
import com.dortavio.camera.presenter.viewinface.FaceCreatePersonView;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 在人脸库里登记一个新成员: 与 RegisterFamilyActivity 相同, 也接受整个人脸库 (groupsBean) 代替 groupId;
 * 没有带成员 (person) 时先在库里建一个默认名字的成员, 照片和改名都挂在它的 person_id 上
 */
public class RegisterPersonActivity extends RegisterFamilyActivity implements FaceCreatePersonView {

    private PersonsBean newPerson;
    private FaceCreatePersonHelper createPersonHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GroupsBean groupsBean = (GroupsBean) getIntent().getSerializableExtra("groupsBean");
        if (groupsBean != null && getIntent().getStringExtra("groupId") == null) {
            getIntent().putExtra("groupId", groupsBean.getGroup_id());
        }
        if (getIntent().getSerializableExtra("person") == null) {
            newPerson = new PersonsBean();
            newPerson.setPerson_name(getString(R.string.new_family_person_name));
            getIntent().putExtra("person", newPerson);
        }
        // Must come after the extra edits above so the inherited setup sees groupId and person.
        super.onCreate(savedInstanceState);
        // newPerson is non-null only when the launch brought no person, so opening the screen for
        // an existing person creates nothing.
        if (newPerson != null) {
            createPersonHelper = new FaceCreatePersonHelper(this);
            createPersonHelper.createPerson(getIntent().getStringExtra("groupId"), newPerson.getPerson_name());
        }
    }

    @Override
    public void onCreatePersonsSuc(AddPersonsBean personsBean) {
        // Only the first returned person is used; a null or empty list leaves person_id unset.
        if (personsBean.getPersons() != null && personsBean.getPersons().size() > 0) {
            newPerson.setPerson_id(personsBean.getPersons().get(0).getPerson_id());
        }
    }

    @Override
    public void onCreatePersonFailed(String msg) {
        // A null message falls back to create_person_failed, then the screen closes.
        ToastUtils.MyToastCenter(msg != null ? msg : getString(R.string.create_person_failed));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only when this launch created a person.
        if (createPersonHelper != null) {
            createPersonHelper.onDestory();
        }
    }
}
