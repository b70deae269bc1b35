/*
 * Shows the members of one face group in a grid and routes taps: a member opens
 * FamilayEditPersonActivity, the add cell opens RegisterPersonActivity, and the buy area opens the
 * purchase page. The group arrives in the "groupsBean" extra. FaceGetPersonHelper fetches its
 * members and reports back through onGetPersonsSuc or onGetPersonFailed, which fill the adapter
 * and stop the refresh spinner. The list is reloaded in onResume, so it is current after returning
 * from editing or registering.
 */
package com.dortavio.camera.modules.face.familay;

import android.content.Intent;
import android.os.Bundle;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.family.FamilayEditPersonActivity;
import com.dortavio.camera.activity.family.RegisterPersonActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.face.GroupsBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.bean.face.PersonsBeans;
import com.dortavio.camera.databinding.ActivityFamilaypersonBinding;
import com.dortavio.camera.modules.face.adapter.FamilayPersonAdapter;
import com.dortavio.camera.presenter.FaceGetPersonHelper;
import com.dortavio.camera.presenter.viewinface.FaceGetPersonView;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 一个人脸库里的成员: 网格显示, 点成员去编辑, 点加号登记新成员, 满了去购买更多名额
 */
public class FamilayPersonActivity extends BaseActivity implements FaceGetPersonView, FamilayPersonAdapter.OnPersonClickListener {

    private ActivityFamilaypersonBinding binding;
    private FamilayPersonAdapter mAdapter;
    private FaceGetPersonHelper getPersonHelper;
    private GroupsBean mGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilaypersonBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        mGroup = (GroupsBean) getIntent().getSerializableExtra("groupsBean");
        // Falls back to the my_family string when no group or no group name was passed.
        setTvTitle(mGroup != null && mGroup.getGroup_name() != null ? mGroup.getGroup_name() : getString(R.string.my_family));
        mAdapter = new FamilayPersonAdapter(this, this);
        binding.personGridview.setAdapter(mAdapter);
        getPersonHelper = new FaceGetPersonHelper(this);
        binding.swipeRefresh.setOnRefreshListener(this::loadPersons);
        binding.llBuyLay.setOnClickListener(v -> onBuyPersonClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here covers the first show as well, since onResume follows onCreate, and it also
        // reloads when a child screen closes.
        loadPersons();
    }

    private void loadPersons() {
        // Without a group nothing is requested and the grid stays empty.
        if (mGroup != null) {
            getPersonHelper.getPersinList(mGroup.getGroup_id(), 3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the helper's work for this screen. The helper is created in onCreate, so it is not
        // null here.
        getPersonHelper.onDestory();
    }

    @Override
    public void onGetPersonsSuc(PersonsBeans personsBeans) {
        // The spinner is stopped in both outcomes, whether the load came from a swipe or from
        // onResume.
        binding.swipeRefresh.setRefreshing(false);
        mAdapter.setData(personsBeans.getPersons());
        // The adapter receives the member list as it is, while the size label counts a null list
        // as 0.
        binding.personSize.setText(String.valueOf(personsBeans.getPersons() == null ? 0 : personsBeans.getPersons().size()));
    }

    @Override
    public void onGetPersonFailed(String msg) {
        binding.swipeRefresh.setRefreshing(false);
        // The server's message is not shown; every failure gets the same network-error toast.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onPersonClick(PersonsBean mPersons) {
        Intent intent = new Intent(this, FamilayEditPersonActivity.class);
        intent.putExtra("person", mPersons);
        intent.putExtra("groupId", mGroup.getGroup_id());
        startActivity(intent);
    }

    @Override
    public void onPersonLongClick(PersonsBean mPersons) {
        // A long press behaves exactly like a tap.
        onPersonClick(mPersons);
    }

    @Override
    public void onAddPersonClick() {
        Intent intent = new Intent(this, RegisterPersonActivity.class);
        // Both the edit and the register screen receive this group's id under "groupId".
        intent.putExtra("groupId", mGroup.getGroup_id());
        startActivity(intent);
    }

    @Override
    public void onBuyPersonClick() {
        ShopH5Activity.gotoBuyFaceAmount(this);
    }
}
