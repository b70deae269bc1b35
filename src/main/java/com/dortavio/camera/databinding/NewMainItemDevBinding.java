/*
 * Binds the views of the new_main_item_dev layout to typed fields, so callers can reach each child
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind resolves every child id in a fixed order and passes the results to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. The lookup
 * chain stops at the first id that is not found, and bind then throws a NullPointerException
 * naming that id, so no partly filled binding ever reaches a caller. The root view also serves as
 * the rlGotoliveLay field, so both refer to one RCRelativeLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.views.ArcProgressBar;
import com.prilalix.views.SensorItemView;
import com.prilalix.views.home.HomeBatteryView;
import com.prilalix.views.home.HomeSignalView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

/**
 * Instances are holders that never change. Every public field is final and set once by the
 * constructor, so a binding stays tied to the one root it was built from. Binding a different or
 * re-inflated view needs a fresh call to bind or inflate.
 */
public final class NewMainItemDevBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind fills it with the same object it stores in
     * rlGotoliveLay, so anything done through either reference acts on one view.
     */
    private final RCRelativeLayout rootView;
    /**
     * Cast to ArcProgressBar at the moment it is looked up. A view of another type under
     * air_pm25_bar fails with ClassCastException before any later id is checked.
     */
    public final ArcProgressBar airPm25Bar;
    public final RelativeLayout devCoverState;
    public final RelativeLayout devFirm;
    public final TextView devListGoHelp;
    public final TextView devListGoUp;
    public final ImageView devicePlayBtn;
    public final TextView deviceTxt;
    public final TextView freeTimeTip;
    /**
     * Declared as plain View, so bind stores whatever view has the id h_view_line with no cast at
     * all. vViewLine is handled the same way.
     */
    public final View hViewLine;
    public final HomeBatteryView homeBatteryView;
    /**
     * bind fetches this one as a plain View and casts it to HomeSignalView only in the constructor
     * call. A wrong type here therefore shows up only after every remaining lookup has passed.
     */
    public final HomeSignalView homeSignalView;
    public final FrameLayout itemClickLay;
    public final TextView itemTxtTip;
    public final ImageView iv4gTrafficQuery;
    public final ImageView ivCloseOcclude;
    public final ImageView ivEncrypt;
    public final ImageView ivService;
    public final ImageView ivSetMore;
    public final ImageView ivTimeCloud;
    public final ImageView ivTvrCloud;
    public final LinearLayout llItemToolsLay;
    /**
     * The menu layouts are bound as plain RelativeLayouts. The binding attaches no listeners to
     * them or to any other field, so click handling is set up by whatever code uses the binding.
     */
    public final RelativeLayout menu4gTrafficQuery;
    public final RelativeLayout menuCloudStorage;
    public final RelativeLayout menuMoreSet;
    public final RelativeLayout menuShare;
    public final RelativeLayout menuSharedDev;
    public final RelativeLayout menuTimeCloudLay;
    public final RelativeLayout menuTvrCloudLay;
    /**
     * nvrImage1 to nvrImage4, rlChannel1 to rlChannel4 and tvDevName1 to tvDevName4 are each bound
     * from ids that differ only in a trailing digit 1 to 4. The binding itself does not link these
     * sets, so any pairing by number is up to the caller.
     */
    public final ImageView nvrImage1;
    public final ImageView nvrImage2;
    public final ImageView nvrImage3;
    public final ImageView nvrImage4;
    public final RelativeLayout rlBatteryLay;
    public final RelativeLayout rlChannel1;
    public final RelativeLayout rlChannel2;
    public final RelativeLayout rlChannel3;
    public final RelativeLayout rlChannel4;
    public final RelativeLayout rlDevOffline;
    public final RelativeLayout rlDevWakeline;
    public final RelativeLayout rlEncryptLay;
    /**
     * Not found by id. bind casts the root view itself to RCRelativeLayout and stores it here.
     * This field is therefore always the same object that getRoot returns, never a child of it.
     */
    public final RCRelativeLayout rlGotoliveLay;
    public final RelativeLayout rlNvrLay;
    /**
     * Typed EncryptedImageView, yet bound from the id rl_SecretLayout. The capital S in that id
     * must match the layout resource exactly for the lookup to succeed.
     */
    public final EncryptedImageView rlSecretLayout;
    public final RelativeLayout rlSensor;
    public final RelativeLayout rlSignalLay;
    public final SensorItemView sensorView;
    public final TextView stateBtn;
    public final TextView tv4gTrafficQuery;
    public final TextView tvDevName1;
    public final TextView tvDevName2;
    public final TextView tvDevName3;
    public final TextView tvDevName4;
    public final TextView tvHadShare;
    public final TextView tvLastPlayTime;
    public final TextView tvPacTip;
    public final TextView tvTimeCloud;
    public final TextView tvTvServiceDict;
    public final TextView tvTvrCloud;
    public final TextView tvWankeTip;
    public final View vViewLine;

    /**
     * No parent is given, so the inflater cannot build LayoutParams for the layout's root. Layout
     * attributes on that root element are dropped until the view is added to a container that
     * supplies its own.
     */
    public static NewMainItemDevBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater even when attachToParent is false, so the root's layout
     * attributes become LayoutParams suited to that parent. Attaching is left to addView below
     * because inflating with attach set returns the parent, not the inflated root, and bind needs
     * the root.
     */
    public static NewMainItemDevBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_main_item_dev, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, or addView throws.
        // The one-argument overload always passes false, so its null parent is never dereferenced.
        if (attachToParent) {
            parent.addView(root);
        }
        // Calling bind after addView leaves the lookups unchanged. bind only searches the inflated
        // root and its descendants, never the parent it was added to.
        return bind(root);
    }

    /**
     * Private, so bind is the only way to build an instance, and every argument it receives has
     * already been checked for null. Many parameters share a type, so the positional order here
     * must match bind's call exactly. Swapping two TextViews or two RelativeLayouts would still
     * compile and silently bind the wrong views.
     */
    private NewMainItemDevBinding(RCRelativeLayout rootView2, ArcProgressBar airPm25Bar2, RelativeLayout devCoverState2, RelativeLayout devFirm2, TextView devListGoHelp2, TextView devListGoUp2, ImageView devicePlayBtn2, TextView deviceTxt2, TextView freeTimeTip2, View hViewLine2, HomeBatteryView homeBatteryView2, HomeSignalView homeSignalView2, FrameLayout itemClickLay2, TextView itemTxtTip2, ImageView iv4gTrafficQuery2, ImageView ivCloseOcclude2, ImageView ivEncrypt2, ImageView ivService2, ImageView ivSetMore2, ImageView ivTimeCloud2, ImageView ivTvrCloud2, LinearLayout llItemToolsLay2, RelativeLayout menu4gTrafficQuery2, RelativeLayout menuCloudStorage2, RelativeLayout menuMoreSet2, RelativeLayout menuShare2, RelativeLayout menuSharedDev2, RelativeLayout menuTimeCloudLay2, RelativeLayout menuTvrCloudLay2, ImageView nvrImage1_2, ImageView nvrImage2_2, ImageView nvrImage3_2, ImageView nvrImage4_2, RelativeLayout rlBatteryLay2, RelativeLayout rlChannel1_2, RelativeLayout rlChannel2_2, RelativeLayout rlChannel3_2, RelativeLayout rlChannel4_2, RelativeLayout rlDevOffline2, RelativeLayout rlDevWakeline2, RelativeLayout rlEncryptLay2, RCRelativeLayout rlGotoliveLay2, RelativeLayout rlNvrLay2, EncryptedImageView rlSecretLayout2, RelativeLayout rlSensor2, RelativeLayout rlSignalLay2, SensorItemView sensorView2, TextView stateBtn2, TextView tv4gTrafficQuery2, TextView tvDevName1_2, TextView tvDevName2_2, TextView tvDevName3_2, TextView tvDevName4_2, TextView tvHadShare2, TextView tvLastPlayTime2, TextView tvPacTip2, TextView tvTimeCloud2, TextView tvTvServiceDict2, TextView tvTvrCloud2, TextView tvWankeTip2, View vViewLine2) {
        // bind passes the same object again later as rlGotoliveLay2, so this assignment and the
        // one to rlGotoliveLay store one reference.
        this.rootView = rootView2;
        this.airPm25Bar = airPm25Bar2;
        this.devCoverState = devCoverState2;
        this.devFirm = devFirm2;
        this.devListGoHelp = devListGoHelp2;
        this.devListGoUp = devListGoUp2;
        this.devicePlayBtn = devicePlayBtn2;
        this.deviceTxt = deviceTxt2;
        this.freeTimeTip = freeTimeTip2;
        this.hViewLine = hViewLine2;
        this.homeBatteryView = homeBatteryView2;
        this.homeSignalView = homeSignalView2;
        this.itemClickLay = itemClickLay2;
        this.itemTxtTip = itemTxtTip2;
        this.iv4gTrafficQuery = iv4gTrafficQuery2;
        this.ivCloseOcclude = ivCloseOcclude2;
        this.ivEncrypt = ivEncrypt2;
        this.ivService = ivService2;
        this.ivSetMore = ivSetMore2;
        this.ivTimeCloud = ivTimeCloud2;
        this.ivTvrCloud = ivTvrCloud2;
        this.llItemToolsLay = llItemToolsLay2;
        this.menu4gTrafficQuery = menu4gTrafficQuery2;
        this.menuCloudStorage = menuCloudStorage2;
        this.menuMoreSet = menuMoreSet2;
        this.menuShare = menuShare2;
        this.menuSharedDev = menuSharedDev2;
        this.menuTimeCloudLay = menuTimeCloudLay2;
        this.menuTvrCloudLay = menuTvrCloudLay2;
        this.nvrImage1 = nvrImage1_2;
        this.nvrImage2 = nvrImage2_2;
        this.nvrImage3 = nvrImage3_2;
        this.nvrImage4 = nvrImage4_2;
        this.rlBatteryLay = rlBatteryLay2;
        this.rlChannel1 = rlChannel1_2;
        this.rlChannel2 = rlChannel2_2;
        this.rlChannel3 = rlChannel3_2;
        this.rlChannel4 = rlChannel4_2;
        this.rlDevOffline = rlDevOffline2;
        this.rlDevWakeline = rlDevWakeline2;
        this.rlEncryptLay = rlEncryptLay2;
        this.rlGotoliveLay = rlGotoliveLay2;
        this.rlNvrLay = rlNvrLay2;
        this.rlSecretLayout = rlSecretLayout2;
        this.rlSensor = rlSensor2;
        this.rlSignalLay = rlSignalLay2;
        this.sensorView = sensorView2;
        this.stateBtn = stateBtn2;
        this.tv4gTrafficQuery = tv4gTrafficQuery2;
        this.tvDevName1 = tvDevName1_2;
        this.tvDevName2 = tvDevName2_2;
        this.tvDevName3 = tvDevName3_2;
        this.tvDevName4 = tvDevName4_2;
        this.tvHadShare = tvHadShare2;
        this.tvLastPlayTime = tvLastPlayTime2;
        this.tvPacTip = tvPacTip2;
        this.tvTimeCloud = tvTimeCloud2;
        this.tvTvServiceDict = tvTvServiceDict2;
        this.tvTvrCloud = tvTvrCloud2;
        this.tvWankeTip = tvWankeTip2;
        this.vViewLine = vViewLine2;
    }

    /**
     * Narrows ViewBinding's View return type to RCRelativeLayout, so callers can use the root's
     * own methods without a cast.
     */
    public RCRelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Preconditions: rootView2 must be an RCRelativeLayout, must contain a view for every id
     * looked up here, and each of those views must have the type it is cast to. findViewById
     * searches the view itself and all its descendants. A wrong root or child type ends in
     * ClassCastException, while a missing child ends in the NullPointerException at the end.
     * Nothing is cached, so each call repeats every lookup.
     */
    public static NewMainItemDevBinding bind(View rootView2) {
        // These locals are declared ahead as plain View so they can be assigned inside the if
        // conditions below, where a second lookup shares the test of the one before it. Most are
        // cast to their field types only at the constructor call. hViewLine and vViewLine stay
        // View because their fields are View.
        View hViewLine;
        View vViewLine;
        View iv4gTrafficQuery;
        View tv4gTrafficQuery;
        View rlChannel4;
        View ivEncrypt;
        View ivTvrCloud;
        View homeSignalView;
        View ivSetMore;
        // i always holds the id of the lookup in progress, and each step reassigns it before
        // calling findViewById. Whichever lookup fails, the throw after the nested ifs can then
        // name the right id.
        int i = R.id.air_pm25_bar;
        // Lookups run in a fixed order and the first null ends the chain. When several ids are
        // missing, only the first one in this order is reported, and fixing it may expose the
        // next.
        ArcProgressBar airPm25Bar2 = (ArcProgressBar) rootView2.findViewById(i);
        if (airPm25Bar2 != null) {
            i = R.id.dev_cover_state;
            RelativeLayout devCoverState2 = (RelativeLayout) rootView2.findViewById(i);
            if (devCoverState2 != null) {
                i = R.id.dev_firm;
                RelativeLayout devFirm2 = (RelativeLayout) rootView2.findViewById(i);
                if (devFirm2 != null) {
                    // devList_go_help and devList_goUp mix upper and lower case, unlike most ids
                    // here. Resource ids are case-sensitive, so these must be written exactly as
                    // declared in the layout.
                    i = R.id.devList_go_help;
                    TextView devListGoHelp2 = (TextView) rootView2.findViewById(i);
                    if (devListGoHelp2 != null) {
                        i = R.id.devList_goUp;
                        TextView devListGoUp2 = (TextView) rootView2.findViewById(i);
                        if (devListGoUp2 != null) {
                            i = R.id.device_play_btn;
                            ImageView devicePlayBtn2 = (ImageView) rootView2.findViewById(i);
                            if (devicePlayBtn2 != null) {
                                i = R.id.device_txt;
                                TextView deviceTxt2 = (TextView) rootView2.findViewById(i);
                                if (deviceTxt2 != null) {
                                    i = R.id.free_time_tip;
                                    TextView freeTimeTip2 = (TextView) rootView2.findViewById(i);
                                    // Two lookups share this test, and && runs left to right. If
                                    // free_time_tip is missing, the h_view_line lookup never runs
                                    // and i still names free_time_tip. If free_time_tip is found
                                    // but h_view_line is not, i was already set to h_view_line
                                    // inside the condition, so that id is reported instead.
                                    if (freeTimeTip2 != null && (hViewLine = rootView2.findViewById((i = R.id.h_view_line))) != null) {
                                        i = R.id.home_battery_view;
                                        HomeBatteryView homeBatteryView2 = (HomeBatteryView) rootView2.findViewById(i);
                                        // Same combined pattern as for h_view_line.
                                        // home_signal_view is searched only once homeBatteryView2
                                        // is non-null, and its result stays a plain View until the
                                        // constructor call.
                                        if (homeBatteryView2 != null && (homeSignalView = rootView2.findViewById((i = R.id.home_signal_view))) != null) {
                                            i = R.id.item_click_lay;
                                            FrameLayout itemClickLay2 = (FrameLayout) rootView2.findViewById(i);
                                            if (itemClickLay2 != null) {
                                                i = R.id.item_txt_tip;
                                                TextView itemTxtTip2 = (TextView) rootView2.findViewById(i);
                                                // iv_4g_traffic_query is fetched here as a View. Its
                                                // ImageView cast happens at the constructor call,
                                                // after every later lookup has succeeded.
                                                if (itemTxtTip2 != null && (iv4gTrafficQuery = rootView2.findViewById((i = R.id.iv_4g_traffic_query))) != null) {
                                                    i = R.id.iv_close_occlude;
                                                    ImageView ivCloseOcclude2 = (ImageView) rootView2.findViewById(i);
                                                    // The same deferred-cast pattern repeats here for
                                                    // iv_encrypt, and below for iv_set_more,
                                                    // iv_tvr_cloud, rl_channel_4 and
                                                    // tv_4g_traffic_query.
                                                    if (ivCloseOcclude2 != null && (ivEncrypt = rootView2.findViewById((i = R.id.iv_encrypt))) != null) {
                                                        i = R.id.iv_service;
                                                        ImageView ivService2 = (ImageView) rootView2.findViewById(i);
                                                        if (ivService2 != null && (ivSetMore = rootView2.findViewById((i = R.id.iv_set_more))) != null) {
                                                            i = R.id.iv_time_cloud;
                                                            ImageView ivTimeCloud2 = (ImageView) rootView2.findViewById(i);
                                                            if (ivTimeCloud2 != null && (ivTvrCloud = rootView2.findViewById((i = R.id.iv_tvr_cloud))) != null) {
                                                                i = R.id.ll_item_tools_lay;
                                                                LinearLayout llItemToolsLay2 = (LinearLayout) rootView2.findViewById(i);
                                                                if (llItemToolsLay2 != null) {
                                                                    i = R.id.menu_4g_traffic_query;
                                                                    RelativeLayout menu4gTrafficQuery2 = (RelativeLayout) rootView2.findViewById(i);
                                                                    if (menu4gTrafficQuery2 != null) {
                                                                        i = R.id.menu_cloud_storage;
                                                                        RelativeLayout menuCloudStorage2 = (RelativeLayout) rootView2.findViewById(i);
                                                                        if (menuCloudStorage2 != null) {
                                                                            i = R.id.menu_more_set;
                                                                            RelativeLayout menuMoreSet2 = (RelativeLayout) rootView2.findViewById(i);
                                                                            if (menuMoreSet2 != null) {
                                                                                i = R.id.menu_share;
                                                                                RelativeLayout menuShare2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                if (menuShare2 != null) {
                                                                                    i = R.id.menu_shared_dev;
                                                                                    RelativeLayout menuSharedDev2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                    if (menuSharedDev2 != null) {
                                                                                        i = R.id.menu_time_cloud_lay;
                                                                                        RelativeLayout menuTimeCloudLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                        if (menuTimeCloudLay2 != null) {
                                                                                            i = R.id.menu_tvr_cloud_lay;
                                                                                            RelativeLayout menuTvrCloudLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                            if (menuTvrCloudLay2 != null) {
                                                                                                // The four nvr_image ids are looked up in ascending
                                                                                                // order. If more than one is missing, the exception
                                                                                                // names the lowest-numbered one.
                                                                                                i = R.id.nvr_image_1;
                                                                                                ImageView nvrImage1_2 = (ImageView) rootView2.findViewById(i);
                                                                                                if (nvrImage1_2 != null) {
                                                                                                    i = R.id.nvr_image_2;
                                                                                                    ImageView nvrImage2_2 = (ImageView) rootView2.findViewById(i);
                                                                                                    if (nvrImage2_2 != null) {
                                                                                                        i = R.id.nvr_image_3;
                                                                                                        ImageView nvrImage3_2 = (ImageView) rootView2.findViewById(i);
                                                                                                        if (nvrImage3_2 != null) {
                                                                                                            i = R.id.nvr_image_4;
                                                                                                            ImageView nvrImage4_2 = (ImageView) rootView2.findViewById(i);
                                                                                                            if (nvrImage4_2 != null) {
                                                                                                                i = R.id.rl_battery_lay;
                                                                                                                RelativeLayout rlBatteryLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                if (rlBatteryLay2 != null) {
                                                                                                                    i = R.id.rl_channel_1;
                                                                                                                    RelativeLayout rlChannel1_2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                    if (rlChannel1_2 != null) {
                                                                                                                        i = R.id.rl_channel_2;
                                                                                                                        RelativeLayout rlChannel2_2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                        if (rlChannel2_2 != null) {
                                                                                                                            i = R.id.rl_channel_3;
                                                                                                                            RelativeLayout rlChannel3_2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                            // rl_channel_4 is fetched as a plain View inside the
                                                                                                                            // condition, while channels 1 to 3 are cast right
                                                                                                                            // away. A wrong type for channels 1 to 3 fails at
                                                                                                                            // their lookup, but for channel 4 it fails only at
                                                                                                                            // the constructor call.
                                                                                                                            if (rlChannel3_2 != null && (rlChannel4 = rootView2.findViewById((i = R.id.rl_channel_4))) != null) {
                                                                                                                                i = R.id.rl_dev_offline;
                                                                                                                                RelativeLayout rlDevOffline2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                if (rlDevOffline2 != null) {
                                                                                                                                    i = R.id.rl_dev_wakeline;
                                                                                                                                    RelativeLayout rlDevWakeline2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                    if (rlDevWakeline2 != null) {
                                                                                                                                        i = R.id.rl_encrypt_lay;
                                                                                                                                        RelativeLayout rlEncryptLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                        if (rlEncryptLay2 != null) {
                                                                                                                                            // No lookup and no null check here. Every
                                                                                                                                            // findViewById call above has already dereferenced
                                                                                                                                            // rootView2, so it cannot be null at this point. The
                                                                                                                                            // cast throws ClassCastException if the root is not
                                                                                                                                            // an RCRelativeLayout.
                                                                                                                                            RCRelativeLayout rlGotoliveLay2 = (RCRelativeLayout) rootView2;
                                                                                                                                            i = R.id.rl_nvr_lay;
                                                                                                                                            RelativeLayout rlNvrLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                            if (rlNvrLay2 != null) {
                                                                                                                                                i = R.id.rl_SecretLayout;
                                                                                                                                                // Cast to EncryptedImageView straight away. A view
                                                                                                                                                // of another type under rl_SecretLayout fails with
                                                                                                                                                // ClassCastException rather than the missing-view
                                                                                                                                                // exception.
                                                                                                                                                EncryptedImageView rlSecretLayout2 = (EncryptedImageView) rootView2.findViewById(i);
                                                                                                                                                if (rlSecretLayout2 != null) {
                                                                                                                                                    i = R.id.rl_sensor;
                                                                                                                                                    RelativeLayout rlSensor2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                                    if (rlSensor2 != null) {
                                                                                                                                                        i = R.id.rl_signal_lay;
                                                                                                                                                        RelativeLayout rlSignalLay2 = (RelativeLayout) rootView2.findViewById(i);
                                                                                                                                                        if (rlSignalLay2 != null) {
                                                                                                                                                            i = R.id.sensorView;
                                                                                                                                                            SensorItemView sensorView2 = (SensorItemView) rootView2.findViewById(i);
                                                                                                                                                            if (sensorView2 != null) {
                                                                                                                                                                i = R.id.state_btn;
                                                                                                                                                                TextView stateBtn2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                // tv_4g_traffic_query is checked only after
                                                                                                                                                                // state_btn is found. If state_btn is absent, i
                                                                                                                                                                // still holds state_btn and that is the id reported.
                                                                                                                                                                if (stateBtn2 != null && (tv4gTrafficQuery = rootView2.findViewById((i = R.id.tv_4g_traffic_query))) != null) {
                                                                                                                                                                    i = R.id.tv_dev_name_1;
                                                                                                                                                                    TextView tvDevName1_2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                    if (tvDevName1_2 != null) {
                                                                                                                                                                        i = R.id.tv_dev_name_2;
                                                                                                                                                                        TextView tvDevName2_2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                        if (tvDevName2_2 != null) {
                                                                                                                                                                            i = R.id.tv_dev_name_3;
                                                                                                                                                                            TextView tvDevName3_2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                            if (tvDevName3_2 != null) {
                                                                                                                                                                                i = R.id.tv_dev_name_4;
                                                                                                                                                                                TextView tvDevName4_2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                if (tvDevName4_2 != null) {
                                                                                                                                                                                    i = R.id.tv_had_share;
                                                                                                                                                                                    TextView tvHadShare2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                    if (tvHadShare2 != null) {
                                                                                                                                                                                        i = R.id.tv_last_play_time;
                                                                                                                                                                                        TextView tvLastPlayTime2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                        if (tvLastPlayTime2 != null) {
                                                                                                                                                                                            i = R.id.tv_pac_tip;
                                                                                                                                                                                            TextView tvPacTip2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                            if (tvPacTip2 != null) {
                                                                                                                                                                                                i = R.id.tv_time_cloud;
                                                                                                                                                                                                TextView tvTimeCloud2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                                if (tvTimeCloud2 != null) {
                                                                                                                                                                                                    i = R.id.tv_tv_service_dict;
                                                                                                                                                                                                    TextView tvTvServiceDict2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                                    if (tvTvServiceDict2 != null) {
                                                                                                                                                                                                        i = R.id.tv_tvr_cloud;
                                                                                                                                                                                                        TextView tvTvrCloud2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                                        if (tvTvrCloud2 != null) {
                                                                                                                                                                                                            i = R.id.tv_wanke_tip;
                                                                                                                                                                                                            TextView tvWankeTip2 = (TextView) rootView2.findViewById(i);
                                                                                                                                                                                                            // Last lookup in the chain. v_view_line is found
                                                                                                                                                                                                            // inside the condition and kept as a plain View,
                                                                                                                                                                                                            // which its field expects, so it needs no cast.
                                                                                                                                                                                                            if (tvWankeTip2 != null && (vViewLine = rootView2.findViewById((i = R.id.v_view_line))) != null) {
                                                                                                                                                                                                                // Reached only when every lookup returned non-null.
                                                                                                                                                                                                                // rlGotoliveLay2 is passed twice, as the root and as
                                                                                                                                                                                                                // the rlGotoliveLay field. The views held as plain
                                                                                                                                                                                                                // View are cast here, apart from hViewLine and
                                                                                                                                                                                                                // vViewLine. A failing cast at this point throws
                                                                                                                                                                                                                // ClassCastException, not the missing-view
                                                                                                                                                                                                                // exception.
                                                                                                                                                                                                                return new NewMainItemDevBinding(rlGotoliveLay2, airPm25Bar2, devCoverState2, devFirm2, devListGoHelp2, devListGoUp2, devicePlayBtn2, deviceTxt2, freeTimeTip2, hViewLine, homeBatteryView2, (HomeSignalView) homeSignalView, itemClickLay2, itemTxtTip2, (ImageView) iv4gTrafficQuery, ivCloseOcclude2, (ImageView) ivEncrypt, ivService2, (ImageView) ivSetMore, ivTimeCloud2, (ImageView) ivTvrCloud, llItemToolsLay2, menu4gTrafficQuery2, menuCloudStorage2, menuMoreSet2, menuShare2, menuSharedDev2, menuTimeCloudLay2, menuTvrCloudLay2, nvrImage1_2, nvrImage2_2, nvrImage3_2, nvrImage4_2, rlBatteryLay2, rlChannel1_2, rlChannel2_2, rlChannel3_2, (RelativeLayout) rlChannel4, rlDevOffline2, rlDevWakeline2, rlEncryptLay2, rlGotoliveLay2, rlNvrLay2, rlSecretLayout2, rlSensor2, rlSignalLay2, sensorView2, stateBtn2, (TextView) tv4gTrafficQuery, tvDevName1_2, tvDevName2_2, tvDevName3_2, tvDevName4_2, tvHadShare2, tvLastPlayTime2, tvPacTip2, tvTimeCloud2, tvTvServiceDict2, tvTvrCloud2, tvWankeTip2, vViewLine);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with i holding that lookup's id. getResourceName
        // turns the id into its full resource name, so a missing dev_firm appears in the message
        // as the package name, then id/dev_firm. Throwing here means a caller never receives a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
