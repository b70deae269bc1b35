/*
 * Shows the account's client devices in a pull-to-refresh list and lets the user delete several of
 * them at once. Loading goes through the presenter, which is created with this activity as its
 * view; its results arrive in onMultiClientSuccess or onMultiClientListFail, which fill list and
 * the adapter with this device moved to the top. The title's right button toggles a select mode,
 * in which the adapter's item callbacks keep ids and recolour the delete button. Delete asks for
 * confirmation, then either posts the ids to the server when an active code is stored, or hands
 * them to MultideleteClientActivity. A successful post or a return from that screen resets edit
 * mode and reloads the list.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.adapter.MultiPhoneAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.MultiClientBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.person.MultiClientPresenter;
import com.dortavio.camera.presenter.person.MultiClientPresenterImpl;
import com.dortavio.camera.presenter.person.MultiClientView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MultiPhoneActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener,
        MultiClientView, MultiPhoneAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

    private MultiPhoneAdapter adapter;
    private MultiClientPresenter multiClientPresenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Holds the rows last shown; its size gates edit mode and deletion, which both need at least
     * two clients.
     */
    private List<MultiClientBean.DataBean> list = new ArrayList<>();
    /**
     * Whether select mode is on; the right title text and the delete button's visibility are kept
     * in step with it.
     */
    private boolean isEdit;
    /**
     * Created lazily on the first delete request so that onDestroy can dispose that request.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Compared with each row's uuid to find this device in the response.
     */
    private String uniqueDeviceID = "";
    private RuleAlertDialog dialog;
    private LoadingDialog progressHUD;
    private RequestBody requestBody;
    /**
     * Index of this device in the last response, or 0 when no row matches.
     */
    private int poiTip;
    /**
     * Ids of the clients ticked in select mode, kept without duplicates; sent either as an intent
     * extra or inside the JSON body.
     */
    private ArrayList<String> ids = new ArrayList<>();
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_multi_phone);
        setTvTitle(getString(R.string.client_manager));
        setRight(getString(R.string.tv_edit));
        setRightClickListener(this);

        adapter = new MultiPhoneAdapter(new ArrayList<>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        multiClientPresenter = new MultiClientPresenterImpl(this);
        // The first load starts before the refresh listener is attached; setRefreshing(true) below
        // shows the spinner until a success or failure callback turns it off.
        onRefresh();
        uniqueDeviceID = Utils.getUniqueDeviceID();
        adapter.setListener(this);
        progressHUD = new LoadingDialog(this);
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setRefreshing(true);
        swiperefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.style_blue_2_color),
                ContextCompat.getColor(this, R.color.style_blue_1_color));
    }


    @Override
    public void onRightTitleItemClock() {
        // With one client or fewer, edit mode can never be turned on; a null list skips this
        // check.
        if (list != null && list.size() <= 1) {
            ToastUtils.MyToastCenter(getString(R.string.uuid_only));
            return;
        }
        if (isEdit) {
            isEdit = false;
            adapter.setSelectModel(false);
            setRight(getString(R.string.tv_edit));
            btnDelete.setVisibility(View.GONE);
        } else {
            // Entering edit mode starts from an empty selection, so the delete button gets the
            // colour used when nothing is selected.
            btnDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.style_blue_0_color));
            ids.clear();
            isEdit = true;
            adapter.setSelectClientMapClear();
            adapter.setSelectModel(isEdit);
            setRight(getString(R.string.cancel_text));
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used whenever MultideleteClientActivity is launched; on return,
        // whatever the resultCode, selection and edit mode are reset and the list reloads.
        if (requestCode == 1000) {
            if (multiClientPresenter != null) {
                ids.clear();
                isEdit = false;
                adapter.setSelectClientMapClear();
                adapter.setSelectModel(isEdit);
                setRight(getString(R.string.tv_edit));
                btnDelete.setVisibility(View.GONE);
                onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMultiClientSuccess(MultiClientBean multiClientBean) {
        if (multiClientBean != null) {
            // The spinner stops only for a non-null bean; a null bean changes nothing.
            swiperefresh.setRefreshing(false);
            if (multiClientBean.getCode() == 2000) {
                // Rows are replaced only when the code is 2000; any other code is shown as a toast
                // and the old rows stay.
                list.clear();
                List<MultiClientBean.DataBean> multiArrayList = multiClientBean.getData();
                if (multiArrayList != null && multiArrayList.size() > 0) {
                    // Example: with uuids [A, B, C] and this device C, poiTip becomes 2 and the
                    // swap gives [C, B, A]; with no match it stays 0 and the swap changes nothing.
                    poiTip = 0;
                    for (int j = 0; j < multiArrayList.size(); j++) {
                        if (multiArrayList.get(j).getUuid().equals(uniqueDeviceID)) {
                            poiTip = j;
                            break;
                        }
                    }
                    //将当前设备移到列表首位
                    Collections.swap(multiArrayList, 0, poiTip);
                    // An empty or missing data list leaves list empty without calling setList.
                    list.addAll(multiArrayList);
                    adapter.setList(list);
                }
            } else {
                ToastUtils.MyToastCenter(multiClientBean.getCode() + "");
            }
        }
    }

    @Override
    public void onMultiClientListFail(String msg) {
        // Any exception while stopping the spinner or showing the toast is caught and printed.
        try {
            swiperefresh.setRefreshing(false);
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (multiClientPresenter != null) {
            multiClientPresenter.unAttachView();
        }
        if (mCompositeDisposable != null) {
            // Clearing disposes a delete request still in flight, so its callbacks do not run
            // after the activity is destroyed.
            mCompositeDisposable.clear();
        }
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void itemClick(MultiClientBean.DataBean dataBean, int position) {
        if (dataBean != null) {
            String addId = dataBean.getId();
            if (ids != null) {
                // The contains check keeps ids free of duplicates when the same row is reported
                // again.
                if (!ids.contains(addId)) {
                    ids.add(addId);
                }
                // blue_0 marks the button as having nothing selected and blue_2 as having a
                // selection.
                if (ids.size() == 0) {
                    btnDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.style_blue_0_color));
                } else {
                    btnDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                }
                LogUtil.d("HJZ-PRILALIX-IOT", "ids  itemClick=====>" + ids.size());
            }
        }
    }

    @Override
    public void itemRemoveClick(MultiClientBean.DataBean dataBean, int position) {
        if (dataBean != null) {
            String addId = dataBean.getId();
            // Removing an id that was never selected does nothing; the colour is still recomputed.
            if (ids != null && ids.contains(addId)) {
                ids.remove(addId);
            }
            if (ids.size() == 0) {
                btnDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.style_blue_0_color));
            } else {
                btnDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
            }
            LogUtil.d("HJZ-PRILALIX-IOT", "ids  itemRemoveClick=====>" + ids.size());
        }
    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Taps are ignored silently with one client or fewer, or with nothing selected.
        if ((list != null && list.size() <= 1) || ids.size() == 0) {
            return;
        }
        dialog = new RuleAlertDialog(MultiPhoneActivity.this).builder()
                .setTitle(getString(R.string.uuid_delete_dev))
                .setMsg(getString(R.string.uuid_delete_tip))
                .setPositiveButton(getString(R.string.uuid_delete_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored active code picks the path: when it is empty, the ids go to
                        // MultideleteClientActivity; otherwise the delete request is sent from
                        // here.
                        String activeCode = SharedPreferUtils.read("Info_Login", "active_code", "");
                        if (TextUtils.isEmpty(activeCode)) {
                            Intent intent = new Intent(MultiPhoneActivity.this, MultideleteClientActivity.class);
                            intent.putExtra("ids", ids);
                            LogUtil.d("HJZ-PRILALIX-IOT", "ids=====>" + ids.size());
                            startActivityForResult(intent, 1000);
                        } else {
                            progressHUD.show();
                            PrilaLixAPI retrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
                            HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
                            // The global domain is pointed at the base host when it is unset or
                            // differs, so this request goes to that host.
                            if (httpUrl == null || !httpUrl.toString().equals(ServerApi.getBaseHOST())) {
                                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("app_key", "YOUR_APP_KEY");
                            params.put("app_secret", "YOUR_APP_SECRET");
                            params.put("access_token", Constants.access_token);
                            JSONObject jsonObject = new JSONObject();
                            String mUserName = getIntent().getStringExtra("user0");
                            // An "@" in the "user0" extra marks it as an email; anything else,
                            // null included, is sent as phone.
                            if (mUserName != null && mUserName.contains("@")) {
                                //邮箱
                                jsonObject.put("email", getIntent().getStringExtra("user0"));
                            } else {
                                //手机号
                                jsonObject.put("phone", getIntent().getStringExtra("user0"));
                            }
                            jsonObject.put("active_code", SharedPreferUtils.read("Info_Login", "active_code", ""));
                            jsonObject.put("ids", ids);
                            Gson gson = new Gson();
                            // Gson writes the map-backed JSONObject as a JSON object, with ids as
                            // an array of strings.
                            String bodtJsonString = gson.toJson(jsonObject);
                            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodtJsonString);
                            retrofitService.setDeleteMultiClient(params, requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                            // The composite is created on first use and collects
                                            // each delete subscription for disposal in onDestroy.
                                            if (mCompositeDisposable == null) {
                                                mCompositeDisposable = new CompositeDisposable();
                                            }
                                            mCompositeDisposable.add(disposable);
                                        }
                                    })
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<BaseBean>() {
                                        @Override
                                        public void accept(BaseBean baseBean) throws Exception {
                                            if (baseBean != null) {
                                                LogUtil.i("HJZ-PRILALIX-IOT", "MultiPhoneActivity response===》" + baseBean.getCode());
                                                // Only 2000 counts as success; any other code falls
                                                // back to MultideleteClientActivity with the same
                                                // ids, and codes other than 5000 also show the code
                                                // as a toast.
                                                if (baseBean.getCode() == 2000) {
                                                    ToastUtils.MyToastCenter(getString(R.string.deleted_successfully));
                                                    ids.clear();
                                                    isEdit = false;
                                                    adapter.setSelectModel(isEdit);
                                                    setRight(getString(R.string.tv_edit));
                                                    btnDelete.setVisibility(View.GONE);
                                                    onRefresh();//数据刷新一遍
                                                } else if (baseBean.getCode() == 5000) {
                                                    Intent intent = new Intent(MultiPhoneActivity.this, MultideleteClientActivity.class);
                                                    intent.putExtra("ids", ids);
                                                    startActivityForResult(intent, 1000);
                                                } else {
                                                    ToastUtils.MyToastCenter(baseBean.getCode() + "");
                                                    Intent intent = new Intent(MultiPhoneActivity.this, MultideleteClientActivity.class);
                                                    intent.putExtra("ids", ids);
                                                    startActivityForResult(intent, 1000);
                                                }
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // On error only the loading dialog and a toast change;
                                            // the selection and edit mode stay as they were.
                                            if (progressHUD != null) {
                                                progressHUD.dismiss();
                                            }
                                            ToastUtils.MyToastCenter(throwable.getMessage());
                                        }
                                    }, new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // Completion hides the loading dialog that was shown
                                            // before the request.
                                            if (progressHUD != null) {
                                                progressHUD.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                }).setNegativeBtnColor(getResources().getColor(R.color.style_blue_2_color)).setNegativeButton(getString(R.string.cancel_text), null);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // The presenter is non-null from onCreate on, so swipe refreshes and reloads after
        // deletion both reach it.
        if (multiClientPresenter != null) {
            multiClientPresenter.getMultiClientAction();
        }
    }
}
