/*
 * Shows the people enrolled in one device's face group as a searchable list grouped by first
 * letter, lets the user delete a person by swiping a row, and opens FaceRegisterActivity to add or
 * edit one. On create it starts a device link on the shared thread pool and asks FaceGroupManager
 * for groups; onGroupId stores the group id and requests its persons; onGroupPersonsBack fills
 * mList, sorts it and copies it into mUpList, the list the adapter and letter headers display.
 * Filtering and deleting rebuild mUpList from mList. The manager is released before the register
 * screen opens and rebuilt in onActivityResult.
 */
package com.dortavio.camera.activity.face;

import RENVERA.MNJni;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prilalix.views.ClearEditText;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.TitleItemDecoration;
import com.prilalix.views.WaveSideView;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.FaceInfoSortAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.attendance.AdBaseBean;
import com.dortavio.camera.bean.attendance.AdCreatePerson;
import com.dortavio.camera.bean.attendance.AdImagesBean;
import com.dortavio.camera.bean.attendance.AdPersonBean;
import com.dortavio.camera.bean.attendance.AdPersonsBean;
import com.dortavio.camera.tools.FaceGroupManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PinyinComparator;
import com.dortavio.camera.utils.PinyinUtils;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.SystemLocale;
import com.dortavio.camera.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * description: 人脸信息
 */
public class FaceInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseActivity.OnRightTitleItemClickListener, FaceGroupManager.OnFaceGroupInterface {

    /**
     * Static, so one pool is shared by every instance of this screen. It runs the link check and
     * one download task per person image, and a cached pool adds threads as tasks overlap.
     */
    public static ExecutorService threadPool = Executors.newCachedThreadPool();
    @BindView(R.id.filter_lay)
    LinearLayout filterLay;
    @BindView(R.id.main_frame_lay)
    FrameLayout mainFrameLay;
    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.sideBar)
    WaveSideView sideBar;
    @BindView(R.id.no_face_lay)
    TextView noFaceLay;
    @BindView(R.id.refreshLay)
    SwipeRefreshLayout refreshLay;
    private DevicesBean mDevice;

    FaceInfoSortAdapter mAdapter;

    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;
    private LoadingDialog loadingDialog;


    /**
     * mList keeps every person from the last reply, sorted. mUpList is the list object handed to
     * both the adapter and the TitleItemDecoration, so it is always cleared and refilled in place,
     * never replaced.
     */
    ArrayList<AdPersonBean> mList = new ArrayList<>();//数据集合
    ArrayList<AdPersonBean> mUpList = new ArrayList<>();//刷新集合
    /**
     * Only the latest pending delete is remembered; onDelPersonBack uses it to find the row to
     * drop.
     */
    private String mDelPersonId;

    /**
     * Empty until onGroupId runs. While it is empty, pull-to-refresh asks for groups again and the
     * add button does nothing.
     */
    private String mGroupId;

    //人脸识别manager
    private FaceGroupManager faceGroupManager;

    /**
     * Gives every row a single red delete item on its right side, 160 wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 添加一个菜单：删除。
            SwipeMenuItem deleteItem = new SwipeMenuItem(FaceInfoActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.style_red_2_color))
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(160)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 添加到菜单。
        }
    };
    /**
     * The position is looked up in mAdapter, which shows mUpList, so a delete made while a filter
     * is active still hits the row the user swiped. The loading dialog stays up until
     * onDelPersonBack dismisses it.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单
            menuBridge.closeMenu();

            AdPersonBean adPersonBean = (AdPersonBean) mAdapter.getItem(position);
            LogUtil.i("QuickCallActivity", "menuBridge.getPosition() = " + adPersonBean.getName());
            if(null != loadingDialog)loadingDialog.show();
            mDelPersonId = adPersonBean.getPersonID();
            faceGroupManager.delPerson(adPersonBean.getPersonID());
        }
    };

    /**
     * Cleared by getPersons and by a Get_Persons error, set when a persons reply arrives.
     */
    private boolean isGetPersonSuc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_face_info);

        setTvTitle(getString(R.string.tv_face_info));
        setRight(R.mipmap.nav_btn_attend_add);
        // The add button stays hidden until onGroupId confirms a group exists.
        setRightVisibility(View.GONE);
        setRightClickListener(this);

        // Not cancelable, so the user cannot leave the wait early with back.
        loadingDialog = new LoadingDialog(this).setCancelEnable(false);

        // initData must come first because it reads mDevice, which the manager built a few lines
        // below needs. initListView must also run before any manager callback, since the callbacks
        // use mAdapter.
        initData();
        initListView();

        loadingDialog.show();
        faceGroupManager = new FaceGroupManager(mDevice.getSn(),this);
        faceGroupManager.getGroups();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After releasing the manager and dialog, the local face attendance directory and the
        // FaceAttendance preferences store are wiped, so nothing this screen cached is kept once
        // it closes.
        if(null != faceGroupManager)faceGroupManager.release();
        if(null != loadingDialog)loadingDialog.dismiss();
        FileUtil.deleteFile(LocalStorageUtils.getFaceAttendanceDir());
        SharedPreferUtils.clear("FaceAttendance");
    }

    private void initData() {
        // The caller must pass a DevicesBean under "device"; without it mDevice is null and the
        // next line throws.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");

        // The library is opened only when the device's authority is non-zero.
        linkToStartTask(mDevice.getSn(),(mDevice.getAuthority() != 0));

        // Runs on its own thread so this setup stays off the main thread.
        new Thread(()->{
            SystemLocale.setFilePath(this);
        }).start();
    }
    //连接设备
    public void linkToStartTask(String sn,boolean openLib) {
        LogUtil.i(TAG, "linkToStartTask : " + sn + " , " + openLib);
        // The status is read again for each branch. UNEXIST starts a link, LINKING and LINKED
        // leave the session alone, and FAILED destroys the old session before linking again. Any
        // other status does nothing.
        FaceInfoActivity.threadPool.execute(() -> {
            if ((MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal())) {
                MNJni.LinkToDevice(sn, openLib);
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                MNJni.DestroyLink(sn);
                MNJni.LinkToDevice(sn, openLib);
            }
        });
    }

    /**
     * An instance field, so it is already set when linkToStartTask logs with it.
     */
    private String TAG = FaceInfoActivity.class.getSimpleName();

    private void initListView() {
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.style_dark_background_color_dark));
        refreshLay.setOnRefreshListener(this);
        //设置右侧触摸监听
        sideBar.setOnTouchLetterChangeListener(new WaveSideView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                // -1 means no row has that letter, and then the list does not move.
                if (position != -1) {
                    // Offset 0 puts the letter's first row at the top of the view.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        //listView initAdapter
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adapter and decoration share the same mUpList object, so headers follow every in-place
        // update.
        mAdapter = new FaceInfoSortAdapter(this, mUpList);
        mDecoration = new TitleItemDecoration(this, mUpList);
        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FaceInfoSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdPersonBean adPersonBean) {
                // Constants.ISCLICK guards against opening the register screen twice. It is
                // cleared here and set back in onStop.
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    // Released before leaving. onActivityResult builds a new manager for request
                    // 2000.
                    if(null != faceGroupManager)faceGroupManager.release();
                    Intent intent = new Intent(FaceInfoActivity.this,FaceRegisterActivity.class);
                    intent.putExtra("device",mDevice);
                    intent.putExtra("personsBean",adPersonBean);
                    intent.putExtra("groupId",mGroupId);
                    startActivityForResult(intent,2000);
                }

            }
        });
        //根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered again on every keystroke.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(2000 == requestCode){
            // A new manager is created for any result of request 2000, because one was released
            // when the screen was launched. Only result 200 reloads the persons.
            faceGroupManager = new FaceGroupManager(mDevice.getSn(),this);
            if (200 == resultCode){
                if(null != loadingDialog){
                    loadingDialog.show();
                    faceGroupManager.getGroupPersons(mGroupId);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void filterData(String filterStr) {
        // An empty filter restores the whole of mList. Otherwise a person is kept when the name
        // contains the text, or when the initials from PinyinUtils.getFirstSpell start with it as
        // returned, lowercased or uppercased. If the initials come back as "zs", typing "ZS"
        // matches through the uppercase check.
        mUpList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            mUpList.addAll(mList);
        } else {
            for (AdPersonBean item : mList) {
                String name = item.getName();
                // People with no name are left out of every non-empty search.
                if (name == null) continue;
                if (name.contains(filterStr.toString())
                        || name.indexOf(filterStr.toString()) !=  -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    mUpList.add(item);
                }
            }
        }
        // 根据a-z进行排序
        if(null == mComparator)mComparator = new PinyinComparator();
        // The comparator is created on first use and reused after that.
        Collections.sort(mUpList, mComparator);
        mAdapter.updateList(mUpList);

    }

    @Override
    public void onRefresh() {
        if(TextUtils.isEmpty(mGroupId)){
            faceGroupManager.getGroups();
        }else{
            getPersons();
        }
        // Stops the spinner after 15000 ms at most, even if no reply comes. A persons reply stops
        // it earlier.
        new Handler().postDelayed(() -> refreshLay.setRefreshing(false), 15000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set back so that the row click or the add button can open the register screen again
        // after returning.
        Constants.ISCLICK = true;
    }

    @Override
    public void onRightTitleItemClock() {
        // Adding needs a known group.
        if(TextUtils.isEmpty(mGroupId)){
            return;
        }
        if(Constants.ISCLICK){
            Constants.ISCLICK = false;
            if(null != faceGroupManager)faceGroupManager.release();
            Intent intent = new Intent(this,FaceRegisterActivity.class);
            intent.putExtra("device",mDevice);
            intent.putExtra("groupId",mGroupId);
            startActivityForResult(intent,2000);
        }
    }

    @Override
    public void onError(FaceGroupManager.ACTION action) {
        runOnUiThread(()->{
            if(action == FaceGroupManager.ACTION.Get_Persons){
                isGetPersonSuc = false;
            }
            if(null != loadingDialog)loadingDialog.dismiss();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        });
    }

    /**
     * Left empty; this screen gets its list through onGroupPersonsBack.
     */
    @Override
    public void onGetPersonBack(AdPersonsBean adPersonsBean) {

    }

    @Override
    public void onGroupPersonsBack(AdPersonsBean adPersonsBean) {
        runOnUiThread(()->{
            isGetPersonSuc = true;
            // Both lists are cleared first, so any failed or empty reply leaves nothing listed.
            mList.clear();
            mUpList.clear();
            if(null != adPersonsBean){
                // A null reply, a non-zero code or a null person list all show the network blank
                // state. An empty list shows the not-entered blank state. Only a non-empty list
                // shows the search bar and the list.
                if(adPersonsBean.getCode() == 0){
                    if(null != adPersonsBean.getPerson()){
                        if(adPersonsBean.getPerson() != null && adPersonsBean.getPerson().size() != 0){
                            filterLay.setVisibility(View.VISIBLE);
                            mainFrameLay.setVisibility(View.VISIBLE);
                            noFaceLay.setVisibility(View.GONE);
                            for (AdPersonBean adPersonBean : adPersonsBean.getPerson()){
                                // Header letter: an empty name gets "#". Otherwise the first
                                // character of the pinyin is uppercased and kept if it is A–Z. A
                                // pinyin starting with "7" gets "#".
                                if (TextUtils.isEmpty(adPersonBean.getName())) {
                                    adPersonBean.setLetters("#");
                                } else {
                                    String pingyin = PinyinUtils.getPingYin(adPersonBean.getName());
                                    String firstLetter = pingyin.substring(0, 1).toUpperCase();
                                    if (firstLetter.matches("[A-Z]")) { // 如果符合 A-Z
                                        adPersonBean.setLetters(firstLetter.toUpperCase());
                                    } else {
                                        adPersonBean.setLetters("#");
                                    }

                                }
                               if(null != adPersonBean.getImages() && adPersonBean.getImages().size() > 0){
                                   for (AdImagesBean adImagesBean : adPersonBean.getImages()){
                                       // One download task is queued per image and none is
                                       // awaited, so the list appears before downloads finish.
                                       threadPool.execute(() -> {
                                           MNJni.DownloadAttendancePicData(mDevice.getSn(), 0, adImagesBean.getImageID(), adImagesBean.getImageID());
                                       });
                                   }
                               }
                                mList.add(adPersonBean);
                            }
                            // mUpList is refilled with the whole of mList, so text still in the
                            // search box is not applied again after a reload.
                            mComparator = new PinyinComparator();
                            Collections.sort(mList, mComparator);
                            mUpList.clear();
                            mUpList.addAll(mList);
                            mAdapter.updateList(mUpList);
                        }else{

                            filterLay.setVisibility(View.GONE);
                            mainFrameLay.setVisibility(View.GONE);
                            noFaceLay.setVisibility(View.VISIBLE);
                            noFaceLay.setText(getString(R.string.tv_attendance_not_entered));
                            noFaceLay.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.blank_img_pic,0,0);

                        }
                    }else{
                        filterLay.setVisibility(View.GONE);
                        mainFrameLay.setVisibility(View.GONE);
                        noFaceLay.setVisibility(View.VISIBLE);
                        noFaceLay.setText(getString(R.string.net_noperfect));
                        noFaceLay.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.blank_img_network,0,0);
                    }
                }else{
                    filterLay.setVisibility(View.GONE);
                    mainFrameLay.setVisibility(View.GONE);
                    noFaceLay.setVisibility(View.VISIBLE);
                    noFaceLay.setText(getString(R.string.net_noperfect));
                    noFaceLay.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.blank_img_network,0,0);
                }
            }else{
                filterLay.setVisibility(View.GONE);
                mainFrameLay.setVisibility(View.GONE);
                noFaceLay.setVisibility(View.VISIBLE);
                noFaceLay.setText(getString(R.string.net_noperfect));
                noFaceLay.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.blank_img_network,0,0);
            }
            // Runs in every branch, so the spinner and dialog always close once a reply is
            // handled.
            refreshLay.setRefreshing(false);
            if(null != loadingDialog)loadingDialog.dismiss();
        });

    }

    @Override
    public void onCreatePersonBack(AdCreatePerson adCreatePerson) {

    }

    @Override
    public void onGroupId(String groupId) {
        // The id is stored and persons are requested on the calling thread. Only the button change
        // is posted to the UI thread.
        mGroupId = groupId;
        getPersons();
        runOnUiThread(()->{
            setRightVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onDelFaceBack(AdBaseBean adBaseBean) {

    }

    @Override
    public void onDelPersonBack(AdBaseBean adBaseBean) {
        runOnUiThread(()->{
            if(null != loadingDialog)loadingDialog.dismiss();
            // On success the first row in mList with the pending id is removed, then mList is
            // sorted again and copied in full into mUpList, which drops any active filter. If the
            // id is empty nothing changes, but the dialog is already gone.
            if(null != adBaseBean && 0 == adBaseBean.getCode()){
                if(TextUtils.isEmpty(mDelPersonId)) return;
                for (int i = 0 ; i < mList.size() ; i++){
                    AdPersonBean adPersonBean = mList.get(i);
                    if(mDelPersonId.equals(adPersonBean.getPersonID())){
                        mList.remove(i);
                        break;
                    }
                }
                mComparator = new PinyinComparator();
                Collections.sort(mList, mComparator);
                mUpList.clear();
                mUpList.addAll(mList);
                mAdapter.updateList(mUpList);
            }else{
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        });

    }

    @Override
    public void onModifyPerson(AdBaseBean adBaseBean) {

    }

    /**
     * Needs faceGroupManager and mGroupId to be set. Callers reach it only after onGroupId or with
     * a known group.
     */
    public void getPersons(){
        isGetPersonSuc = false;
        faceGroupManager.getGroupPersons(mGroupId); }

}
