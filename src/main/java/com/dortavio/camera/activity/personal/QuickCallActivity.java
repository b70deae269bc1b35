/*
 * Lists the user's quick-call contacts in a swipeable, pull-to-refresh list, and lets the user
 * dial, add, edit and delete them. Every change goes through ContactCallHelper, which reports back
 * through the ContactCallView callbacks. A success callback reloads the whole list through
 * initData. A failure callback dismisses the loading dialog and shows a generic network toast. The
 * loading dialog is shown before each request and is dismissed only in those callbacks. Tapping a
 * row dials only when CALL_PHONE is already granted; otherwise a rationale dialog offers the
 * system permission request.
 */
package com.dortavio.camera.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.prilalix.views.ContactPersonDialog;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.ContactAddBean;
import com.dortavio.camera.bean.ContactPersonBean;
import com.dortavio.camera.bean.ContactPersonsBean;
import com.dortavio.camera.presenter.ContactCallHelper;
import com.dortavio.camera.presenter.viewinface.ContactCallView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuickCallActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener,
        ContactPersonDialog.OnContactPersonSumitListener,
        SwipeRefreshLayout.OnRefreshListener,ContactCallView{

    private LoadingDialog loadingDialog;
    /**
     * Request code for the CALL_PHONE prompt; onRequestPermissionsResult reacts only to results
     * carrying this code.
     */
    private final int CALL_PHONE_CODE = 1000;
    private ContactCallHelper contactHelper;
    private ContactPersonDialog personDialog;
    /**
     * List handed to the adapter when it is built; fresh server data later arrives through
     * mAdapter.setData in onGetAllListSuc.
     */
    private CopyOnWriteArrayList<ContactPersonBean> personBeans = new CopyOnWriteArrayList<>();
    private BaseRecyclerAdapter<ContactPersonBean> mAdapter;

    /**
     * These three views are assigned directly by QuickCallActivity_ViewBinding, so they must stay
     * non-private and keep these ids.
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLay)
    SwipeRefreshLayout refreshLay;
    @BindView(R.id.no_contact_lay)
    TextView noContactLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_quick_call);
        setTvTitle(getString(R.string.one_touch_call));
        setRight(R.mipmap.nav_btn_add);
        setRightClickListener(this);

        // The dialog and the helper must exist before initData, because initData uses both right
        // away.
        loadingDialog = new LoadingDialog(this);
        contactHelper = new ContactCallHelper(this);
        initData();
        initListView();
    }

    /**
     * Shared reload path for first load, pull-to-refresh and each successful add, edit or delete;
     * onGetAllListSuc or onGetAllListErr later dismisses the dialog and stops the refresh spinner.
     */
    private void initData() {
        loadingDialog.show();
        contactHelper.getContactList();
    }

    /**
     * Wires the edit dialog, the refresh colours, the swipe menus and the adapter; the dialog's
     * submit results arrive in onAddSumit and onEditSumit.
     */
    private void initListView() {
        /*设置内容对话框*/
        personDialog = new ContactPersonDialog(this);
        personDialog.setOnContactPersonSumitListener(this);

        /*刷新控制*/
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color,
                R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(this, R.color.style_dark_background_color_dark));
        refreshLay.setOnRefreshListener(this);

        /*设置侧滑菜单*/
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        // Each row shows the contact's linkman and phone from its ContactPersonBean in
        // item_quick_call.
        mAdapter = new BaseRecyclerAdapter<ContactPersonBean>(this,personBeans,R.layout.item_quick_call) {
            @Override
            protected void convert(BaseViewHolder holder, ContactPersonBean item) {
                holder.setText(R.id.tv_name_text,item.getLinkman());
                holder.setText(R.id.tv_phone_text,item.getPhone());
            }
        };
        mAdapter.openLoadAnimation(false);
        recyclerView.setAdapter(mAdapter);

        // A tap on the row body, not on its swipe menu, dials that row's phone.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                ContactPersonBean contactPersonBean = mAdapter.getItem(position);
                callThePhone(contactPersonBean.getPhone());
            }
        });
    }

    /**
     * Without CALL_PHONE it only asks for the permission and drops the number, so after granting
     * the user has to tap the row again to dial.
     */
    private void callThePhone(String phone) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPremissions(CALL_PHONE_CODE,Manifest.permission.CALL_PHONE);
        } else {
            diallPhone(phone);
        }
    }

    /*===================打开权限========================*/
    private void requestPremissions(int requestCode,String...permissions){
        // The dialog cannot be dismissed by tapping outside; "go to open" fires the system request
        // with the given code, while the negative button has no listener and only closes the
        // dialog.
        new RuleAlertDialog(this)
                .builder()
                .setCancelable(false)
                .setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(this,permissions))
                .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(QuickCallActivity.this,
                        permissions,
                        requestCode))
                .setNegativeButton(getString(R.string.next_time_say), null).show();
    }
    /**
     * An empty grantResults array, such as from an interrupted request, is ignored. A denial of
     * the first permission opens a dialog leading to the app's permission settings, and a grant
     * does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode ==CALL_PHONE_CODE  ) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new RuleAlertDialog(QuickCallActivity.this)
                            .builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.tv_access_request))
                            .setMsg(getString(R.string.tv_get_call_phone_permission))
                            .setMsgAlignStyle(Gravity.CENTER)
                            .setPositiveButton(getString(R.string.go_to_settings), view -> PermissionUtil.toPermissionSetting(QuickCallActivity.this))
                            .setNegativeButton(getString(R.string.next_time_say), null).show();
                }
            }
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in, as "tel:12345" for phone "12345";
     * the user still presses call.
     */
    public void diallPhone(String phone){
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(Uri.parse("tel:" + phone));
        startActivity(mIntent);
    }
    /**
     * ACTION_CALL places the call at once and needs CALL_PHONE at runtime.
     */
    public void callPhone(String phone){
        Intent mIntent = new Intent(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + phone));
        startActivity(mIntent);
    }
    /*===============联系人处理==============*/
    @Override
    public void onRightTitleItemClock() {
        // Passing null, rather than a row's bean as actionEditView does, opens the dialog for a
        // new contact.
        personDialog.showDialog(null);
    }
    private void actionEditView(ContactPersonBean data) {
        personDialog.showDialog(data);
    }
    /*===================删除==========================*/
    ArrayList<String> delContacts = new ArrayList<>();
    /**
     * Asks for confirmation; on OK it sends a delete request holding only this contact's id, and a
     * successful delete reloads the list.
     */
    private void actionDelView(final ContactPersonBean data, int position) {

        new RuleAlertDialog(this)
                .builder()
                .setTitle(getString(R.string.add_wifi_tip))
                .setMsg(getString(R.string.tv_delete_this_contact))
                .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.show();
                        // The list is reused between deletes, so it is cleared first to keep ids
                        // from an earlier delete out of this request.
                        delContacts.clear();
                        delContacts.add(data.getId());
                        contactHelper.delContact(delContacts);
                    }
                })
                .setNegativeButton(getString(R.string.cancel_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
    /**
     * position is the adapter row, while menuBridge.getPosition() is the index of the tapped item
     * within the right menu; the menu is closed before acting.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            ContactPersonBean data = mAdapter.getItem(position);
            LogUtil.i("QuickCallActivity", "menuBridge.getPosition() = "+data.getLinkman());
            // Indices follow the order in which swipeMenuCreator adds the items: 0 is edit, 1 is
            // delete. Reordering the items there means changing these checks too.
            if(menuBridge.getPosition() == 0){
                actionEditView(data);
            }else if(menuBridge.getPosition() == 1){
                actionDelView(data,position);
            }
        }
    };
    /**
     * Every row gets the same two right-side items, edit then delete, each filling the row's
     * height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            rightMenu.addMenuItem(new SwipeMenuItem(QuickCallActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.style_bright_color))
                    .setText(getString(R.string.tv_edit)) // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16) // 文字大小。
                    .setWidth(160)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));// 高度；

            rightMenu.addMenuItem(new SwipeMenuItem(QuickCallActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.style_red_2_color))
                    .setText(getString(R.string.delete)) // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16) // 文字大小。
                    .setWidth(160)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));// 高度；
        }
    };

    /**
     * Pull-to-refresh uses the same reload as the other paths, and the list callbacks stop the
     * spinner.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * The loading dialog stays up until onAddContactSuc reloads the list or onAddContactFailed
     * dismisses it.
     */
    @Override
    public void onAddSumit(String name,String phone) {
        loadingDialog.show();
        contactHelper.addCall(name,phone,"");
    }

    /**
     * The bean from the dialog supplies the id that selects the contact, plus its new linkman,
     * phone and desc.
     */
    @Override
    public void onEditSumit(ContactPersonBean demo) {
        loadingDialog.show();
        contactHelper.contactUpdate(demo.getId(),demo.getLinkman(),demo.getPhone(),demo.getDesc());
    }

    /**
     * Any code other than 5001 is treated as success and reloads the list; the loading dialog then
     * stays up until that reload's callback dismisses it.
     */
    @Override
    public void onAddContactSuc(ContactAddBean contactAddBean) {
        // 5001: contact already exists
        if (contactAddBean.getCode() == 5001) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.contact_already_exists));
        } else {
            initData();
        }
    }

    /**
     * errMsg is not shown; every request failure gives the same network toast.
     */
    @Override
    public void onAddContactFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Deletion is reflected by reloading the full list, not by removing the row locally.
     */
    @Override
    public void onDelContactSuc(BaseBean baseBean) {
        initData();
    }

    @Override
    public void onDelContactFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * An edit is shown by reloading the list from the server.
     */
    @Override
    public void onUpdateContactSuc(BaseBean baseBean) {
        initData();
    }

    @Override
    public void onUpdateContactFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Besides the dialog, it stops the pull-to-refresh spinner; the list keeps whatever it showed
     * before.
     */
    @Override
    public void onGetAllListErr(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * The parameter shadows the personBeans field. An empty result hides the list and shows the
     * no-contact text, and any rows bring the list back.
     */
    @Override
    public void onGetAllListSuc(ContactPersonsBean personBeans) {
        mAdapter.setData(personBeans.getList());
        if (mAdapter.getItemCount() == 0) {
            noContactLay.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noContactLay.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
    }

    /**
     * Releases the helper so its callbacks are not kept after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(contactHelper!=null){
            contactHelper.onDestory();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Constants.ISCLICK is reset to true each time this screen stops.
        Constants.ISCLICK = true;
    }
}
