/*
 * Shows one device's attendance alarm records for a chosen day as a sticky-header list, with
 * pull-to-refresh, paging, a name search, a full-size photo preview and a shortcut into face-group
 * screens. onCreate binds views, builds the list, date popup and search handlers, then reads the
 * device and today's time window and makes the first request. Every alarm request goes through
 * getAttendanceData using the shared window, name filter and page number, and the result arrives
 * in onGetAlarmsSuc or onGetAlarmsFailed. The isRefresh and isLoadMore flags record which kind of
 * load is running, so complete() stops the matching list animation and the progress HUD.
 * Face-group requests share that HUD and route to a family or person screen by how many groups
 * come back.
 */
package com.dortavio.camera.modules.attendance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilalix.views.RectangleView;
import com.prilalix.views.TimeSelectPop;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.EventFragmentBean;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.bean.face.GroupsBean;
import com.dortavio.camera.modules.attendance.adapter.StickyAttendanceAdapter;
import com.dortavio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView;
import com.dortavio.camera.modules.face.familay.FamilayPersonActivity;
import com.dortavio.camera.modules.face.familay.FamilyActivity;
import com.dortavio.camera.presenter.EventFragmentHelper;
import com.dortavio.camera.presenter.FaceBindDeviceHelper;
import com.dortavio.camera.presenter.FaceGetGroupHelper;
import com.dortavio.camera.presenter.viewinface.EventFragmentView;
import com.dortavio.camera.presenter.viewinface.FaceGetGroupView;
import com.dortavio.camera.tools.KeybordS;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.progress.ZProgressHUD;
import com.zenlaria.wifi.cfg.activity.ZenlaRiaWifiMainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendanceActivity extends Activity implements EventFragmentView, StickyAttendanceAdapter.AdcClickListener, XRecyclerView.LoadingListener, FaceGetGroupView {


    private static String TAG = AttendanceActivity.class.getSimpleName();
    @BindView(R.id.rv_sticky_example)
    XRecyclerView rvStickyRecycler;

    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    Info info;
    @BindView(R.id.config_image)
    TextView configImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_view_lay)
    RelativeLayout headViewLay;
    @BindView(R.id.iv_sticky_icon)
    ImageView ivStickyIcon;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;

    @BindView(R.id.adt_bt_reload)
    Button atdBtReload;
    @BindView(R.id.adt_tv_err_msg)
    TextView atdTvErrMsg;
    @BindView(R.id.fl_attend)
    FrameLayout flAttend;
    @BindView(R.id.atd_nodata_lay)
    RelativeLayout atdNodataLay;
    @BindView(R.id.tiet_search_text)
    EditText tietSearchText;
    @BindView(R.id.iv_search_icon)
    TextView ivSearchIcon;
    @BindView(R.id.iv_search_icon_def)
    ImageView ivSearchIconDef;
    @BindView(R.id.search_person_lay)
    RelativeLayout searchPersonLay;
    @BindView(R.id.attendance_title_lay)
    RelativeLayout attendanceTitleLay;

    /**
     * Name filter passed to every alarm request; null means no filter, and refresh or a new date
     * puts it back to null.
     */
    private String serchPersnName;
    /**
     * True while the shown results come from a name search; it only chooses which no-data message
     * is shown.
     */
    private boolean isSerchPerson;
    private TimeSelectPop timeSelectPop;
    private StickyAttendanceAdapter mAdapter;
    private EventFragmentHelper eventFragmentHelper;
    private FaceGetGroupHelper faceHelper;

    /**
     * Start and end of the requested time window in epoch milliseconds, replaced whenever a day is
     * picked in the date popup.
     */
    private long startSearchTime;
    private long endSearchTime;

    /**
     * Zero-based page index sent with each request: load-more raises it before asking, a failed
     * load-more lowers it again, and any refresh, search or new date resets it to 0.
     */
    private int _currentPageNo = 0;
    /**
     * Set by onLoadMore and cleared by complete(), so complete() knows to call loadMoreComplete on
     * the list.
     */
    private boolean isLoadMore;
    /**
     * Set by refresh, search and date selection and cleared by complete(); while set, the next
     * successful page replaces the adapter's data instead of adding to it.
     */
    private boolean isRefresh;
    private ZProgressHUD progressHUD;
    private FaceBindDeviceHelper bindHelper;
    private String mGroupId;
    private DevicesBean mDevice;
    private PopupWindow popupWindow;
    View contentViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initRecyclerView and initLocals, because both use the bound
        // views at once. initLocals must run before getAttendanceData, because it creates the
        // helper and reads the device serial that the request needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_activity);
        ButterKnife.bind(this);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, attendanceTitleLay);
        initRecyclerView();
        initLocals();
        serchPersnName = null;
        getAttendanceData();

        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.enable();
    }

    /**
     * Creates both presenters and takes the device from the "device" intent extra. It sets the
     * window to the current day through LocalVariable with an offset of 0 and writes today into
     * the sticky header. It shows the loading HUD, which complete() hides when the first request
     * answers.
     */
    private void initLocals() {
        faceHelper = new FaceGetGroupHelper(this);
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        eventFragmentHelper = new EventFragmentHelper(this);
        startSearchTime = LocalVariable.getDateBefore(new Date(), 0).getTime();
        endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
        tvStickyHeaderView.setText(LocalVariable.getTime(new Date()));
        progressHUD = ZProgressHUD.getInstance(this);
        progressHUD.setMessage(getString(R.string.task_load));
        progressHUD.show();
        tvStickyHeaderView.setText(LocalVariable.getTime(new Date()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Wires the search field, the list with its sticky header and paging listener, and the date
     * popup. Their callbacks all end in getAttendanceData after changing the shared query state.
     */
    private void initRecyclerView() {

        tietSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. The field folds back to the
                // icon state, the typed text becomes the name filter, and searchPersons clears the
                // field and reloads from page 0. Returning false lets the editor run its default
                // action too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSerchPerson = true;
                    tietSearchText.setTag("gone");
                    tietSearchText.setVisibility(View.GONE);
                    ivSearchIconDef.setVisibility(View.VISIBLE);
                    ivSearchIcon.setVisibility(View.GONE);
                    searchPersonLay.setBackgroundColor(Color.TRANSPARENT);
                    searchPersonLay.setAlpha(0.9f);
                    ivSearchIcon.setText(R.string.country_search);
                    KeybordS.closeKeybord(tietSearchText, AttendanceActivity.this);
                    serchPersnName = tietSearchText.getText().toString();
                    searchPersons();
                }
                return false;
            }
        });
        mAdapter = new StickyAttendanceAdapter(this, new ArrayList<>());
        mAdapter.setAdcClickListener(this);

        rvStickyRecycler.setLayoutManager(new LinearLayoutManager(this));
        rvStickyRecycler.setAdapter(mAdapter);

        rvStickyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Reads the child just below the top edge, 5 px down at the header's horizontal
                // centre. Its content description becomes the header text, so the header follows
                // the date group being scrolled through.
                View stickyInfoView = rv.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                View view;
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // Checks the child just under the header's bottom edge. A child tagged 2 pushes
                // the header up while its top is still below 0. For example, with a 40 px header
                // and that child's top at 30, dealtY is -10 and the header moves up 10 px. A top
                // at or above 0, or a child tagged 3, puts the header back at 0.
                view = rv.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (view != null && view.getTag() != null) {
                    int position = (Integer) view.getTag();
                    int dealtY = view.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (position == 2) {
                        if (view.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (position == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        rvStickyRecycler.setRefreshProgressStyle(11);
        //配置更多载入的效果,其也有多种样式
        rvStickyRecycler.setLoadingMoreProgressStyle(17);
        //设置是否可以上拉加载更多
        rvStickyRecycler.setLoadingMoreEnabled(true);
        //设置刷新事件监听
        rvStickyRecycler.setLoadingListener(this);

        timeSelectPop = new TimeSelectPop(this);
        // When the date popup closes by any means, the header arrow goes back to its closed icon.
        // The open icon is set in onClick.
        timeSelectPop.setOnDismissListener(() -> ivStickyIcon.setImageResource(R.mipmap.time_icon_open));
        timeSelectPop.setOnDaySelectedListener(new ZzHorizontalCalenderView.OnDaySelectedListener() {
            @Override
            public void onNewSelected(String date) {
                tvStickyHeaderView.setText(date);
                // A picked day becomes the window from 00:00:00 to 23:59:59 of that date. For
                // example, "2020-01-05" spans midnight to the last second of the 5th, parsed by
                // DateUtil.parseTime2Long.
                startSearchTime = DateUtil.parseTime2Long(date + " 00:00:00");
                endSearchTime = DateUtil.parseTime2Long(date + " 23:59:59");
                // Picking a day drops any name search, resets paging and noMore, closes the photo
                // preview and reloads as a refresh, so the list shows only that day's records.
                isSerchPerson = false;
                serchPersnName = null;
                timeSelectPop.dismiss();
                progressHUD.show();
                isRefresh = true;
                _currentPageNo = 0;
                rvStickyRecycler.setNoMore(false);
                llPhoto.setVisibility(View.GONE);
                getAttendanceData();
            }

            @Override
            public void onSelected(boolean isStart, int year, int month, int day) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_sticky_icon, R.id.tv_sticky_header_view,
            R.id.ll_photo, R.id.config_image, R.id.iv_search_icon_def, R.id.iv_search_icon, R.id.adt_bt_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sticky_icon:
            case R.id.tv_sticky_header_view:
                // Both the arrow and the header text open the date popup, preselected with the
                // date the header shows now.
                ivStickyIcon.setImageResource(R.mipmap.time_icon_retract);
                timeSelectPop.setSelectData(tvStickyHeaderView.getText().toString());
                timeSelectPop.showAsDropDown(tvStickyHeaderView);
                break;
            case R.id.ll_photo:
                // Closing the preview must also restore full window alpha, because
                // onHeadImageClickListener dimmed the window to 0.6.
                backgroundAlpha(1.0f);
                llPhoto.setVisibility(View.GONE);
                break;
            case R.id.config_image:
                // Fetches the face groups with the shared HUD. onGetFaceGroupSuc or
                // onGetFaceGroupFailed then calls complete() to hide it and decides which screen
                // to open.
                progressHUD.setMessage(getString(R.string.get_familay_info));
                progressHUD.show();
                faceHelper.getFaceGroupList(null, 3);
                break;
            case R.id.iv_search_icon:
            case R.id.iv_search_icon_def:
                // The field's tag records whether the search box is open. "gone" opens the box,
                // shows the cancel label and raises the keyboard. Any other tag closes the box,
                // clears the text and hides the keyboard, without changing the current results.
                if ("gone".equals(tietSearchText.getTag().toString())) {
                    tietSearchText.setTag("visible");
                    tietSearchText.setVisibility(View.VISIBLE);
                    ivSearchIconDef.setVisibility(View.GONE);
                    ivSearchIcon.setVisibility(View.VISIBLE);
                    ivSearchIcon.setText(R.string.cancel_text);
                    searchPersonLay.setBackgroundColor(getResources().getColor(R.color.style_final_white_text_color));
                    searchPersonLay.setAlpha(0.9f);
                    KeybordS.openKeybord(tietSearchText, this);
                } else {
                    searchPersonLay.setBackgroundColor(Color.TRANSPARENT);
                    searchPersonLay.setAlpha(0.9f);
                    tietSearchText.setTag("gone");
                    tietSearchText.setVisibility(View.GONE);
                    ivSearchIconDef.setVisibility(View.VISIBLE);
                    ivSearchIcon.setVisibility(View.GONE);
                    ivSearchIcon.setText(R.string.country_search);
                    tietSearchText.setText("");
                    KeybordS.closeKeybord(tietSearchText, this);
                }
                break;
            case R.id.adt_bt_reload:
                // Reload repeats the request with the current window, name filter and page, after
                // clearing noMore so paging works again.
                progressHUD.show();
                rvStickyRecycler.setNoMore(false);
                getAttendanceData();
                break;
            default:
                break;
        }
    }

    /**
     * The name must already be copied out of the field before this runs, since the first step
     * clears it. An empty name leaves the list as it is. Any other name restarts at page 0 as a
     * refresh, so its results replace the current list.
     */
    public void searchPersons() {
        tietSearchText.setText("");
        if (!"".equals(serchPersnName)) {
            _currentPageNo = 0;
            isRefresh = true;
            progressHUD.show();
            llPhoto.setVisibility(View.GONE);
            rvStickyRecycler.setNoMore(false);
            getAttendanceData();
        }
    }

    private void showPopWindow(View v) {
        // The popup and its click handlers are built once, on the first call, and the same
        // instance is reused afterwards.
        if (null == contentViews) {
            contentViews = LayoutInflater.from(this).inflate(R.layout.attendance_cfg_pop_window, null);
            popupWindow = new PopupWindow(contentViews, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                    // 这里如果返回true的话，touch事件将被拦截 // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            popupWindow.setFocusable(true);
            // The dismiss listener puts the window alpha back to 1.0, so the 0.6 dim applied
            // before each show never outlasts the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable()); //要为popWindow设置一个背景才有效
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = AttendanceActivity.this.getWindow().getAttributes();
                    params.alpha = 1.0f;
                    AttendanceActivity.this.getWindow().setAttributes(params);
                }
            });


            LinearLayout tConfiguration = contentViews.findViewById(R.id.tv_configuration);
            tConfiguration.setOnClickListener(v1 -> {
                popupWindow.dismiss();
                // The configuration entry opens the Wi-Fi setup activity. The upload-face entry
                // runs the same face-group fetch as the config_image click.
                startActivity(new Intent(this, ZenlaRiaWifiMainActivity.class));
            });

            TextView tUploadFace = contentViews.findViewById(R.id.tv_upload_face);
            tUploadFace.setOnClickListener(v13 -> {
                popupWindow.dismiss();
                progressHUD.setMessage(getString(R.string.get_familay_info));
                progressHUD.show();
                faceHelper.getFaceGroupList(null, 3);
            });
        }

        WindowManager.LayoutParams params = AttendanceActivity.this.getWindow().getAttributes();
        params.alpha = 0.6f;
        AttendanceActivity.this.getWindow().setAttributes(params);
        popupWindow.showAsDropDown(v);
    }


    /**
     * The only place alarm data is requested. It sends the device serial, the current window, the
     * name filter and the page, with the helper's page size, so callers change those fields first
     * and then call this.
     */
    public void getAttendanceData() {
        eventFragmentHelper.getNewAlarmData1(mDevice.getSn(), startSearchTime, endSearchTime, 3, "3", serchPersnName, _currentPageNo, EventFragmentHelper.mPageSize);
    }

    @Override
    public void onGetAlarmsSuc(EventFragmentBean eventFragmentBean) {
        // A refresh clears the adapter first. The empty check below then tells "nothing at all"
        // apart from "no more pages".
        if (isRefresh) {
            mAdapter.clearData();
        }
        List<AlarmsBean> alarms = eventFragmentBean.getAlarms();
        LogUtil.i(TAG, "== onGetAlarmsSuc == alarms.size = " + alarms.size());
        // The no-data layout appears only when this page is empty and the adapter holds nothing.
        // An empty load-more page after earlier data leaves the list visible. During a search, the
        // message includes the searched name.
        if (alarms.size() == 0 && mAdapter.getItemCount() == 0) {
            flAttend.setVisibility(View.GONE);
            atdNodataLay.setVisibility(View.VISIBLE);
            if (isSerchPerson) {
                atdTvErrMsg.setText(getString(R.string.no_atd_person_msg) + " " + serchPersnName + " " + getString(R.string.no_atd_person_msg2));
            } else {
                atdTvErrMsg.setText(getString(R.string.no_atd_msg));
            }
        }
        if (alarms.size() > 0) {
            flAttend.setVisibility(View.VISIBLE);
            atdNodataLay.setVisibility(View.GONE);
            mAdapter.notifyDataChangeAfterLoadMore(alarms, true);
        }
        complete();

        // A page shorter than the page size means the data has run out, so load-more is turned
        // off. For example, if 7 records come back when a full page holds more, the list shows "no
        // more". An empty first result never sets it, because the adapter count is 0.
        if (mAdapter.getItemCount() > 0 && alarms.size() < EventFragmentHelper.mPageSize) {
            //设置数据全部展示后禁止上拉加载更多
            rvStickyRecycler.setNoMore(true);
        }
    }

    /**
     * Shared finish step for every request on this screen, alarm or face group. It clears
     * whichever load flag is set, stops the matching XRecyclerView animation, and hides the HUD if
     * it is showing.
     */
    public void complete() {
        if (isRefresh) {
            isRefresh = false;
            rvStickyRecycler.refreshComplete();
        }
        if (isLoadMore) {
            isLoadMore = false;
            rvStickyRecycler.loadMoreComplete();
        }
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onGetAlarmsFailed(String failMsg) {
        // On failure the list stays as it was. A failed load-more gives its page number back, and
        // the toast and complete() stop the spinners and HUD.
        if (isLoadMore) {
            // If the request for page 2 fails, the index goes back to 1, so the next pull-up asks
            // for page 2 again instead of skipping it.
            _currentPageNo--;
        }
        ToastUtils.MyToastCenter(AttendanceActivity.this.getString(R.string.net_noperfect));
        complete();
    }

    @Override
    public void onGetAlarmsSucY(EventFragmentBean eventFragmentBean) {
        // This variant only ends the loading state and does not touch the list.
        complete();
    }

    @Override
    public void onGetAlarmsFailedY(String failMsg) {

    }

    @Override
    public void onGetAlarmsSucZ(EventFragmentBean eventFragmentBean) {

    }

    @Override
    public void onGetAlarmsFailedZ(String failMsg) {

    }

    @Override
    public void onGetAlarmsFailedI(String failMsg) {

    }

    @Override
    public void onGetAlarmsFailedH(String failMsg) {

    }

    @Override
    public void onGetAlarmsFailedX(String failMsg) {

    }

    @Override
    public void onGetAlarmsSucH(EventFragmentBean eventFragmentBean) {

    }

    @Override
    public void onGetAlarmsSucX(EventFragmentBean eventFragmentBean) {

    }

    @Override
    public void onGetAlarmsSucI(EventFragmentBean eventFragmentBean) {

    }

    @Override
    public void onHeadImageClickListener(AlarmsBean bean, RectangleView view) {
        // Records with no image URL, null or empty, open no preview.
        if (bean.getImageUrl() == null || "".equals(bean.getImageUrl()))
            return;

        // The thumbnail's view info is kept in the info field before the overlay opens.
        info = PhotoView.getImageViewInfo(view);
        img.setVisibility(View.VISIBLE);
        llPhoto.setVisibility(View.VISIBLE);

        // The full image loads into the PhotoView through GlideUtil, and the window is dimmed to
        // 0.6. Tapping the photo, the overlay or back restores it to 1.0.
        GlideUtil.getInstance().loadPhoto(this, img, bean.getImageUrl());
        backgroundAlpha(0.6f);

    }

    /**
     * Sets the alpha of the whole activity window. The preview and its closing paths use it to dim
     * and restore the screen behind the photo.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always drops any name search and returns to page 0 for the current
        // window. Unlike a date pick, it shows no HUD, because the list's own refresh animation is
        // running.
        isRefresh = true;
        isSerchPerson = false;
        _currentPageNo = 0;
        serchPersnName = null;
        getAttendanceData();
    }

    @Override
    public void onLoadMore() {
        // The page index rises before the request. onGetAlarmsFailed undoes it, so a failed
        // load-more does not leave a gap.
        isLoadMore = true;
        _currentPageNo++;
        getAttendanceData();
    }

    @Override
    public void onGetFaceGroupSuc(FaceGroupsBean faceGroupsBean) {
        // Routes by group count. More than one group stores the count minus one in preferences and
        // opens the family list for result code 3000. No groups opens the family screen with the
        // bean alone. Exactly one group with no persons opens the family screen in single-group
        // mode. Exactly one group with persons goes straight to that group's person list. For
        // example, 3 groups stores 2.
        complete();
        if (faceGroupsBean.getGroups() != null && faceGroupsBean.getGroups().size() > 1) {
            SharedPreferUtils.write_int("group_file", "group_count", faceGroupsBean.getGroups().size() - 1);
            Intent intent = new Intent(this, FamilyActivity.class);
            intent.putExtra("groupMore", true);
            intent.putExtra("FaceGroupsBean", faceGroupsBean);
            startActivityForResult(intent, 3000);
        } else if (faceGroupsBean.getGroups() == null || faceGroupsBean.getGroups().size() == 0) {
            Intent intent = new Intent(this, FamilyActivity.class);
            intent.putExtra("FaceGroupsBean", faceGroupsBean);
            startActivity(intent);
        } else if (faceGroupsBean.getGroups().size() == 1) {
            // A single group is judged by its persons. A null or empty person list sends the user
            // to add people through the family screen, with the group passed as "mGroup".
            if (faceGroupsBean.getGroups().get(0).getPersons() == null || faceGroupsBean.getGroups().get(0).getPersons().size() == 0) {
                Intent intent = new Intent(this, FamilyActivity.class);
                intent.putExtra("FaceGroupsBean", faceGroupsBean);
                intent.putExtra("mGroup", (Serializable) faceGroupsBean.getGroups().get(0));
                intent.putExtra("groupOne", true);
                startActivity(intent);
            } else {
                GroupsBean mGroup = faceGroupsBean.getGroups().get(0);
                Intent intent = new Intent(this, FamilayPersonActivity.class);
                intent.putExtra("groupsBean", mGroup);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onGetFaceGroupFailed(String msg) {
        // A failed group fetch only hides the HUD; no screen is opened.
        complete();
    }

    @OnClick(R.id.img)
    public void onClick() {
        backgroundAlpha(1.0f);
        llPhoto.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open photo preview and only leaves the screen when none is showing.
        // The alpha reset runs in both cases, so the window is never left dimmed.
        backgroundAlpha(1.0f);
        if (llPhoto.getVisibility() == View.VISIBLE) {
            llPhoto.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
