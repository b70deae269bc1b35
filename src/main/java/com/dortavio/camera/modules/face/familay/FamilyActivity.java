/*
 * Lets the user keep one face group when there are several, or create or fill one when there are
 * none or one. onCreate reads the groups from the launching intent and hands them to
 * onGetFaceGroupSuc. That method then does one of four things: forwards to FamilayPersonActivity,
 * shows the add view, lists the groups for single selection, or shows the reload view. Confirming
 * a pick sends one delete request for every other group. The delete callbacks count replies
 * against bankSize, and delGroupFinished fetches the list again once all have answered. With
 * nothing picked, the add button creates a group, sends bind requests for deviceList and opens its
 * person screen.
 */
package com.dortavio.camera.modules.face.familay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.family.RegisterPersonActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CloudDeviceBean;
import com.dortavio.camera.bean.face.CreateFaceBean;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.bean.face.GroupsBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.modules.face.dlg.FacebankDetailDlg;
import com.dortavio.camera.presenter.CloudDevicesHelper;
import com.dortavio.camera.presenter.FaceBindDeviceHelper;
import com.dortavio.camera.presenter.FaceCreateGroupHelper;
import com.dortavio.camera.presenter.FaceDelGroupHelper;
import com.dortavio.camera.presenter.FaceGetGroupHelper;
import com.dortavio.camera.presenter.viewinface.CloudDevicesView;
import com.dortavio.camera.presenter.viewinface.FaceCreateGroupView;
import com.dortavio.camera.presenter.viewinface.FaceDelGroupView;
import com.dortavio.camera.presenter.viewinface.FaceGetGroupView;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.progress.ZProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * Every helper except bindHelper is built with this activity, so their results come back through
 * the view-interface callbacks further down.
 */
public class FamilyActivity extends BaseActivity implements FaceGetGroupView,FaceDelGroupView,FaceCreateGroupView,
        CloudDevicesView {
    private final String TAG  = FamilyActivity.class.getSimpleName();
    @BindView(R.id.face_listView)
    RecyclerView faceListView;
    @BindView(R.id.face_listView_lay)
    RelativeLayout faceListViewLay;
    @BindView(R.id.err_msg)
    TextView errMsg;
    @BindView(R.id.refresh_msg)
    TextView refreshMsg;
    @BindView(R.id.add_family_btn)
    Button addFamilyBtn;

    @BindView(R.id.add_family_tip_info)
    TextView addFamilyTipInfo;
    @BindView(R.id.no_face_bank_lay)
    RelativeLayout noFaceBankLay;
    @BindView(R.id.add_family_btn_lay)
    RelativeLayout addFamilyBtnLay;
    @BindView(R.id.is_ok_btn)
    Button isOkBtn;
    @BindView(R.id.face_reload)
    Button faceReload;
    @BindView(R.id.face_netpoor)
    LinearLayout faceNetpoor;
    /**
     * Groups passed in by the launching screen under the "FaceGroupsBean" extra; read only by
     * initView.
     */
    FaceGroupsBean mGroupsBean;
    //人脸库列表数据
    private List<GroupsBean> _mGroups = new ArrayList<>();
    /**
     * Draws rows from _mGroups, the same list the click listener and the delete loop index into.
     */
    private BaseRecyclerAdapter<GroupsBean> mAdapter;
    CloudDevicesHelper  devicesHelper;//获取财的设备列表
    private ArrayList<DevicesBean> deviceList = new ArrayList<>();
    //人脸库的人脸库请求
    private FaceGetGroupHelper faceHelper;// 获取人脸库信息
    private FaceDelGroupHelper delGroupHelper ;// 删除人脸多余的人脸库
    private FaceCreateGroupHelper groupHelper ;//创建人脸库

    private GroupsBean selectGroup;//当前选择的人脸库
    private ZProgressHUD progressHUD;
    private RuleAlertDialog ruleAlertDialog;
    /**
     * Index in _mGroups of the picked row, or -1 for none; the confirm button keeps this group and
     * deletes the rest.
     */
    private int currentPlayPos = -1;
    /**
     * Built with null instead of this activity, unlike the other helpers.
     */
    private FaceBindDeviceHelper bindHelper;
    /**
     * Count of delete replies expected, set on confirm to the group count minus the kept one; for
     * example, four groups give 3.
     */
    private int bankSize = 0;
    private boolean isFrist = true ;

    public static FamilyActivity instance;
    private  boolean groupIsMore = false;//是否有多余的人脸库
    /**
     * Both counters are reset before each delete batch and after it finishes, so each batch counts
     * only its own replies.
     */
    private int delSucSize = 0;//删除成功的个数
    private int delFailedSize = 0;//删除失败的个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_family);
        setTvTitle(getString(R.string.adjust_inform));
        faceListView.setLayoutManager(new LinearLayoutManager(this));
        faceListView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        initListView();
        instance = this;
        isOkBtn.setTag("is_ok");
        progressHUD = ZProgressHUD.getInstance(this);
        progressHUD.setMessage(getString(R.string.task_load));
        progressHUD.setSpinnerType(2);
        devicesHelper= new CloudDevicesHelper(this);//获取财的设备列表
        faceHelper = new FaceGetGroupHelper(this);
        delGroupHelper = new FaceDelGroupHelper(this);
        groupHelper = new FaceCreateGroupHelper(this);
        bindHelper = new FaceBindDeviceHelper(null);
        // The reply arrives in onSuccCloud or onErrorCloudDevices.
        devicesHelper.getCloudDeviceList();
        // Null when the extra is absent or holds no FaceGroupsBean.
        mGroupsBean = (FaceGroupsBean) getIntent().getSerializableExtra("FaceGroupsBean");
        initView();
    }

    /**
     * With more than one group, the back button is hidden and groupIsMore blocks the back key, so
     * the user has to pick a group to keep.
     */
    private void initView(){
        // A bean or a groups list that is null falls through to the network-poor view.
        if (mGroupsBean!=null && mGroupsBean.getGroups() != null && mGroupsBean.getGroups().size() > 1){
            setBackBtnVisibility(View.GONE);                    //设置返回键不可见
            groupIsMore = true;
        } else {
            setBackBtnVisibility(View.VISIBLE);                    //设置返回键可见
            groupIsMore = false;
        }
        // Reuses the success callback to draw the passed-in groups, so the first display needs no
        // network request.
        onGetFaceGroupSuc(mGroupsBean);
        isFrist = false;
    }

    //不能按返回键,如果有多余得人脸库
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while extra groups remain; otherwise the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && groupIsMore) {
            return groupIsMore;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  设置加适配器
     */
    private void initListView(){
        // The adapter's convert fills one row from one GroupsBean.
        mAdapter = new BaseRecyclerAdapter<GroupsBean>(this,_mGroups,R.layout.family_itme) {
            @Override
            protected void convert(BaseViewHolder holder, final GroupsBean groupsBean) {// 填充数据
                holder.setText(R.id.group_name, groupsBean.getGroup_name());
                // Replaces a null persons list inside the bean itself, so the count, the name loop
                // and the detail dialog all get a list.
                if (groupsBean.getPersons() == null){
                    groupsBean.setPersons(new ArrayList<PersonsBean>());
                }
                holder.setText(R.id.group_size, getString(R.string.face_total)+groupsBean.getPersons().size()+getString(R.string.people));
                String groupInfo = getString(R.string.is_include);
                String names = "";
                // Lists at most the first three person names. For example, five persons give
                // "A,B,C...". A null persons list was replaced by an empty one above.
                for (int i=0;i<(groupsBean.getPersons().size() > 3 ? 3 : groupsBean.getPersons().size());i++){
                    // The first name gets no leading comma; later names are joined with commas.
                    if (names.equals("")){
                        names = groupsBean.getPersons().get(i).getPerson_name();
                    }else {
                        names = names+","+groupsBean.getPersons().get(i).getPerson_name();
                    }
                }
                // Both branches build the same text; only the ellipsis differs, and it marks that
                // more persons exist than are shown.
                if (groupsBean.getPersons().size() > 3){
                    names = names+"...";
                    groupInfo = groupInfo+" : "+names;
                }else {
                    groupInfo = groupInfo+" : "+names;
                }
                // isSelect is set by the item click listener and chooses the row background that
                // marks the pick.
                if (groupsBean.isSelect){
                    holder.setBackgroundRes(R.id.item_lay, R.drawable.shape_corner_down);
                }else {
                    holder.setBackgroundRes(R.id.item_lay, R.drawable.shape_corner_up);
                }
                holder.setText(R.id.group_family, groupInfo);
                // The detail button opens a dialog with the group's full persons list; it does not
                // change the selection.
                holder.setOnClickListener(R.id.detile_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailDlg = new FacebankDetailDlg(FamilyActivity.this)
                                .builder()
                                .setCancelable(false)
                                .setTitle(groupsBean.getGroup_name())
                                .setData(groupsBean.getPersons())
                                .setCancelButton(null);
                        detailDlg.show();
                    }
                });
            }
        };
        faceListView.setAdapter(mAdapter);
        // A tap on a row changes the pick.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // Single selection: clear the previous row's flag before marking the new one. A
                // refetch of the list clears the pick, so the index is never a stale one.
                if (currentPlayPos != -1) {
                    _mGroups.get(currentPlayPos).isSelect = false;
                }
                currentPlayPos = position;
                selectGroup = _mGroups.get(currentPlayPos);
                _mGroups.get(currentPlayPos).isSelect = true;
                // Redraws every row, so the old row loses its highlight and the new row gains it.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.openLoadAnimation(false);
    }

    /**
     * Holds the most recent detail dialog opened from a row.
     */
    private FacebankDetailDlg detailDlg;
    /**
     * 点击友情提示
     */
    @OnClick({R.id.face_reload,R.id.add_family_btn,R.id.refresh_msg,R.id.is_ok_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.add_family_btn://创建人脸库
                LogUtil.i(TAG, "onClick  添加成员");
                // selectGroup is null in the zero-group view, so the button creates a group named
                // my_family. The button stays disabled until a create callback enables it again,
                // which blocks a second create request.
                if (selectGroup  == null){//创建人脸库
                    addFamilyBtn.setEnabled(false);
                    progressHUD.setMessage(getString(R.string.face_createBrank));
                    progressHUD.show();
                    groupHelper.createFaceGroup(getString(R.string.my_family),getString(R.string.my_family));
                }else {
                    // A selected group here is the single empty group from onGetFaceGroupSuc, so
                    // the user goes straight to adding persons to it.
                    Intent intent = new Intent(FamilyActivity.this,RegisterPersonActivity.class);
                    intent.putExtra("groupsBean",selectGroup);
                    intent.putExtra("isFrist",true);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.refresh_msg:
                break;
            case R.id.face_reload://重新刷新
                progressHUD.setMessage(getString(R.string.task_load));
                // The result arrives in onGetFaceGroupSuc or onGetFaceGroupFailed.
                faceHelper.getFaceGroupList(null, 3);
                break;
            case R.id.is_ok_btn://确定
                LogUtil.i(TAG, "-- onClick - 确定  -- ");
                // Confirming needs a picked row; without one the user only gets a toast.
                if (currentPlayPos == -1){
                    ToastUtils.MyToastCenter(getString(R.string.select_bank));
                    return;
                }
                // Every group except the kept one is deleted; for example, three groups give
                // bankSize 2.
                bankSize = _mGroups.size()-1;
                ruleAlertDialog = new RuleAlertDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.ok_select_bank_tip))
                        .setMsg(null)
                        .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                progressHUD.setMessage(getString(R.string.del_bank_1_15));
                                progressHUD.show();
                                // Counters are reset before any request goes out. All requests are
                                // then sent at once, with no waiting between them, and their
                                // replies are tallied in onDelGroupSuc and onDelGroupFailde.
                                delSucSize = 0;
                                delFailedSize = 0;
                                for (int i = 0;i<_mGroups.size();i++){
                                    if (currentPlayPos != i){
                                        delGroupHelper.delGroup(_mGroups.get(i).getGroup_id());
                                    }
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.label_cancel), null);
                ruleAlertDialog.show();
                break;
        }
    }

    /**
     * 获取到人脸库
     * @param mGroups
     */
    @Override
    public void onGetFaceGroupSuc(FaceGroupsBean mGroups) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        if (mGroups != null && mGroups.getGroups() != null && mGroups.getGroups().size() == 1) {//只有一个人脸库，并且有成员，进入该库
            // One group with no persons shows the add view, with that group selected so the add
            // button opens RegisterPersonActivity for it.
            if (mGroups.getGroups().get(0).getPersons() == null || mGroups.getGroups().get(0).getPersons().size() == 0){//没有成员添加成员界面
                faceListViewLay.setVisibility(View.GONE);
                faceNetpoor.setVisibility(View.GONE);
                noFaceBankLay.setVisibility(View.VISIBLE);
                addFamilyBtnLay.setVisibility(View.VISIBLE);
                errMsg.setVisibility(View.VISIBLE);
                refreshMsg.setVisibility(View.GONE);
                setTvTitle(getString(R.string.my_family));
                selectGroup = mGroups.getGroups().get(0);
            }else {
                // One group with persons goes straight to its person screen, and this screen
                // closes.
                GroupsBean groupsBean = mGroups.getGroups().get(0);
                Intent intent = new Intent(FamilyActivity.this,FamilayPersonActivity.class);
                intent.putExtra("groupsBean",groupsBean);
                startActivity(intent);
                finish();
            }
        }else if (mGroups != null && mGroups.getGroups() != null && mGroups.getGroups().size() > 0) {//大于1个人脸库
            noFaceBankLay.setVisibility(View.GONE);
            faceNetpoor.setVisibility(View.GONE);
            faceListViewLay.setVisibility(View.VISIBLE);
            _mGroups.clear();
            // The old index and pick refer to the previous list, so both are cleared before the
            // new groups are added.
            currentPlayPos = -1;
            selectGroup = null;
            _mGroups.addAll(mGroups.getGroups());
            if (_mGroups.size() == 1){
                currentPlayPos = 0;
                _mGroups.get(0).isSelect = true;
            }
            mAdapter.setData(_mGroups);
        } else if (mGroups != null && mGroups.getGroups() != null && mGroups.getGroups().size() == 0) {//0个人脸库添加界面
            faceListViewLay.setVisibility(View.GONE);
            faceNetpoor.setVisibility(View.GONE);
            noFaceBankLay.setVisibility(View.VISIBLE);
            addFamilyBtnLay.setVisibility(View.VISIBLE);
            errMsg.setVisibility(View.VISIBLE);
            refreshMsg.setVisibility(View.GONE);
            setTvTitle(getString(R.string.my_family));
            selectGroup = null;
        }else {//获取失败
            faceListViewLay.setVisibility(View.GONE);
            noFaceBankLay.setVisibility(View.GONE);
            faceNetpoor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetFaceGroupFailed(String msg) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        faceListViewLay.setVisibility(View.GONE);
        noFaceBankLay.setVisibility(View.GONE);
        faceNetpoor.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定设备
     */
    public void bindDev(){
        LogUtil.i(TAG, "=====  多余库删除完成，开始绑定设备  ====  deviceList.size() = "+deviceList.size());
        if (selectGroup != null  && deviceList.size() != 0){
            for (DevicesBean devicesBean : deviceList){
                bindHelper.faceBindDevice(selectGroup.getGroup_id(),devicesBean.getId(),0);
            }
        }
    }


    @Override
    public void onErrorCloudDevices(String msg) {
    }

    @Override
    public void onSuccCloud(CloudDeviceBean cloudDeviceBean) {
    }

    /**
     * 创建人脸库失败
     * @param msg
     */
    @Override
    public void onCreateFaceGroupFailed(String msg) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        addFamilyBtn.setEnabled(true);
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    /**
     *  创建人脸库成功
     * @param createFaceBean
     */
    @Override
    public void onnCreateFaceSuc(CreateFaceBean createFaceBean) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        addFamilyBtn.setEnabled(true);
        GroupsBean groupsBean = new GroupsBean();
        groupsBean.setGroup_id(createFaceBean.getGroup_id());
        groupsBean.setPersons(new ArrayList<PersonsBean>());
        selectGroup = groupsBean;
        //绑定设备
        bindDev();
        Intent intent = new Intent(this,FamilayPersonActivity.class);
        intent.putExtra("groupsBean",selectGroup);
        startActivity(intent);
        finish();
    }

    /**
     * 删除库成功，等待所有库删除完成
     */
    @Override
    public void onDelGroupSuc() {
        // Progress shows replies so far over the total; for example, two replies out of three show
        // "2/3".
        delSucSize ++;
        if (progressHUD != null && progressHUD.isShowing()){
            progressHUD.setMessage((delSucSize+delFailedSize)+"/"+bankSize);
        }
        delGroupFinished();
    }

    /**
     *  删除库失败，等待所有库删除完成，并给出提示
     * @param msg
     */
    @Override
    public void onDelGroupFailde(String msg) {
        // A failure still counts toward the total, so the batch can finish even when some deletes
        // fail.
        delFailedSize ++ ;
        if (progressHUD != null && progressHUD.isShowing()){
            progressHUD.setMessage((delSucSize+delFailedSize)+"/"+bankSize);
        }
        delGroupFinished();
    }

    /**
     * 删库请求结束,显示失败和成功的提示
     */
    private void delGroupFinished(){
        if (delSucSize == bankSize){//全部删库成功，没有失败的
            if (progressHUD.isShowing())progressHUD.dismiss();
            delSucSize = 0;
            delFailedSize = 0;
            faceHelper.getFaceGroupList(null, 3);
         }else if ((delSucSize+delFailedSize) == bankSize ){//提示结果
            if (progressHUD.isShowing())progressHUD.dismiss();
            String msg = getString(R.string.face_total)+bankSize+getString(R.string.redundant_libraries)+delSucSize+getString(R.string.deleted_successfully)+delFailedSize+getString(R.string.failed_to_delete);
            delSucSize = 0;
            delFailedSize = 0;
            hasFailedPost(msg);
         }
    }

    /**
     * 显示删库结果提示，关闭后重新获取人脸库
     * @param tip
     */
    public void hasFailedPost(String tip){
        // Both buttons fetch the list again, so the screen shows whichever groups were left
        // undeleted.
        new RuleAlertDialog(this).builder().setCancelable(false)
                .setTitle(tip)
                .setMsg(null)
                .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        faceHelper.getFaceGroupList(null, 3);
                    }
                })
                .setNegativeButton(getString(R.string.label_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faceHelper.getFaceGroupList(null, 3);
                    }
                })
                .show();
    }
}
