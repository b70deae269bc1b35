/*
 * Binds the prilalix_play_control layout, whose root is a LinearLayout holding a GLSurfaceView,
 * tool and screen ImageViews, eight screen_* ImageViews, a RockerView, a SecretLayout, a
 * LineProgressbar, text views and several containers. inflate builds the tree and forwards its
 * root to bind. bind looks up every child by id in one fixed sequence and constructs a binding
 * only when all of them exist; the first absent id ends the search. The private constructor copies
 * each view into a public final field, so callers reach any of them directly without further
 * lookups and cannot replace them.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.views.LineProgressbar;
import com.dortavio.camera.R;

/**
 * Holds every view of the prilalix_play_control layout; bind fails unless all of them are present.
 */
public final class PrilalixPlayControlBinding implements ViewBinding {
    /**
     * This is the layout's root view. getRoot returns it, and prilalixPalyControlLay refers to the
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alarmVideoLay;

    @NonNull
    public final ImageView btnAddChannel;

    @NonNull
    public final ImageView btnRego;

    @NonNull
    public final FrameLayout flRockerviewScreenBg;

    @NonNull
    public final FrameLayout framePasswordLoadingLay;

    /**
     * Only the reference is held. Nothing in this class sets a renderer on it or forwards
     * lifecycle calls to it.
     */
    @NonNull
    public final GLSurfaceView glsfView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivCaptureScreen;

    /**
     * The type is TextView despite the iv prefix, so only TextView members are reachable through
     * this field.
     */
    @NonNull
    public final TextView ivChooseAlart;

    @NonNull
    public final ImageView ivLiveImage;

    @NonNull
    public final ImageView ivRealplayerBackscreen;

    @NonNull
    public final ImageView ivRealplayerFullscreen;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final ImageView ivSoundScreen;

    @NonNull
    public final ImageView ivSwitchStreamScreen;

    @NonNull
    public final ImageView ivTalkAudioTip;

    @NonNull
    public final ImageView ivTfPlay;

    @NonNull
    public final ImageView ivVideoTape;

    @NonNull
    public final LinearLayout llFourg;

    /**
     * The type is RelativeLayout despite the ll prefix, so casting this field to LinearLayout
     * would throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout llIstalkTipLay;

    @NonNull
    public final LinearLayout llPlayTip;

    @NonNull
    public final LinearLayout llScreenToolsLay;

    @NonNull
    public final FrameLayout mainFrameLay;

    @NonNull
    public final FrameLayout prilalixFramlayout;

    /**
     * This is not a child lookup: bind stores the root view here, so this field and getRoot are
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout prilalixPalyControlLay;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RelativeLayout playSidebar;

    @NonNull
    public final TextView realplayerDataflowMo;

    @NonNull
    public final TextView realplayerDataflowTxt;

    /**
     * The layout must declare this class, or a subclass of it, under rl_SecretLayout. Otherwise
     * the typed lookup in bind throws ClassCastException instead of returning the view.
     */
    @NonNull
    public final SecretLayout rlSecretLayout;

    /**
     * This is the rocker view class imported from com.kongqw.rockerlibrary, and it is bound under
     * rv_rockerView_screen with the same class-matching rule as the other typed lookups.
     */
    @NonNull
    public final RockerView rvRockerViewScreen;

    /**
     * This field and the seven that follow, screenDownLeft through screenUpRight, are separate
     * ImageViews. bind requires every one of them, so removing any from the layout makes bind
     * throw.
     */
    @NonNull
    public final ImageView screenDown;

    @NonNull
    public final ImageView screenDownLeft;

    @NonNull
    public final ImageView screenDownRight;

    @NonNull
    public final ImageView screenLeft;

    @NonNull
    public final ImageView screenRight;

    @NonNull
    public final ImageView screenUp;

    @NonNull
    public final ImageView screenUpLeft;

    @NonNull
    public final ImageView screenUpRight;

    @NonNull
    public final ImageView toolExpand;

    @NonNull
    public final ImageView toolPlay;

    /**
     * The type is LineProgressbar rather than a SeekBar, so callers use that class's own API
     * through this field.
     */
    @NonNull
    public final LineProgressbar toolSeekBar;

    /**
     * This field and tvPhoneTalkScreen are ImageViews despite the tv prefix, so text methods are
     * not available on them.
     */
    @NonNull
    public final ImageView tvHoldAndTalkScreen;

    @NonNull
    public final ImageView tvPhoneTalkScreen;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvRec;

    @NonNull
    public final TextView tvTipmsg;

    /**
     * The parameters are positional and many share ImageView or TextView types. A swapped pair
     * still compiles and silently exchanges two fields, so this order must match the single call
     * in bind.
     */
    private PrilalixPlayControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alarmVideoLay,
            @NonNull ImageView btnAddChannel, @NonNull ImageView btnRego,
            @NonNull FrameLayout flRockerviewScreenBg, @NonNull FrameLayout framePasswordLoadingLay,
            @NonNull GLSurfaceView glsfView, @NonNull ImageView ivAudio,
            @NonNull ImageView ivCaptureScreen, @NonNull TextView ivChooseAlart,
            @NonNull ImageView ivLiveImage, @NonNull ImageView ivRealplayerBackscreen,
            @NonNull ImageView ivRealplayerFullscreen, @NonNull ImageView ivScreenshot,
            @NonNull ImageView ivSoundScreen, @NonNull ImageView ivSwitchStreamScreen,
            @NonNull ImageView ivTalkAudioTip, @NonNull ImageView ivTfPlay,
            @NonNull ImageView ivVideoTape, @NonNull LinearLayout llFourg,
            @NonNull RelativeLayout llIstalkTipLay, @NonNull LinearLayout llPlayTip,
            @NonNull LinearLayout llScreenToolsLay, @NonNull FrameLayout mainFrameLay,
            @NonNull FrameLayout prilalixFramlayout, @NonNull LinearLayout prilalixPalyControlLay,
            @NonNull ProgressBar pbProgress, @NonNull RelativeLayout playSidebar,
            @NonNull TextView realplayerDataflowMo, @NonNull TextView realplayerDataflowTxt,
            @NonNull SecretLayout rlSecretLayout, @NonNull RockerView rvRockerViewScreen,
            @NonNull ImageView screenDown, @NonNull ImageView screenDownLeft,
            @NonNull ImageView screenDownRight, @NonNull ImageView screenLeft,
            @NonNull ImageView screenRight, @NonNull ImageView screenUp,
            @NonNull ImageView screenUpLeft, @NonNull ImageView screenUpRight,
            @NonNull ImageView toolExpand, @NonNull ImageView toolPlay,
            @NonNull LineProgressbar toolSeekBar, @NonNull ImageView tvHoldAndTalkScreen,
            @NonNull ImageView tvPhoneTalkScreen, @NonNull TextView tvPlayTime,
            @NonNull TextView tvRec, @NonNull TextView tvTipmsg) {
        // Each argument is stored unchanged, with no checks here. The constructor is private and
        // bind has already rejected every null before calling it.
        this.rootView = rootView;
        this.alarmVideoLay = alarmVideoLay;
        this.btnAddChannel = btnAddChannel;
        this.btnRego = btnRego;
        this.flRockerviewScreenBg = flRockerviewScreenBg;
        this.framePasswordLoadingLay = framePasswordLoadingLay;
        this.glsfView = glsfView;
        this.ivAudio = ivAudio;
        this.ivCaptureScreen = ivCaptureScreen;
        this.ivChooseAlart = ivChooseAlart;
        this.ivLiveImage = ivLiveImage;
        this.ivRealplayerBackscreen = ivRealplayerBackscreen;
        this.ivRealplayerFullscreen = ivRealplayerFullscreen;
        this.ivScreenshot = ivScreenshot;
        this.ivSoundScreen = ivSoundScreen;
        this.ivSwitchStreamScreen = ivSwitchStreamScreen;
        this.ivTalkAudioTip = ivTalkAudioTip;
        this.ivTfPlay = ivTfPlay;
        this.ivVideoTape = ivVideoTape;
        this.llFourg = llFourg;
        this.llIstalkTipLay = llIstalkTipLay;
        this.llPlayTip = llPlayTip;
        this.llScreenToolsLay = llScreenToolsLay;
        this.mainFrameLay = mainFrameLay;
        this.prilalixFramlayout = prilalixFramlayout;
        this.prilalixPalyControlLay = prilalixPalyControlLay;
        this.pbProgress = pbProgress;
        this.playSidebar = playSidebar;
        this.realplayerDataflowMo = realplayerDataflowMo;
        this.realplayerDataflowTxt = realplayerDataflowTxt;
        this.rlSecretLayout = rlSecretLayout;
        this.rvRockerViewScreen = rvRockerViewScreen;
        this.screenDown = screenDown;
        this.screenDownLeft = screenDownLeft;
        this.screenDownRight = screenDownRight;
        this.screenLeft = screenLeft;
        this.screenRight = screenRight;
        this.screenUp = screenUp;
        this.screenUpLeft = screenUpLeft;
        this.screenUpRight = screenUpRight;
        this.toolExpand = toolExpand;
        this.toolPlay = toolPlay;
        this.toolSeekBar = toolSeekBar;
        this.tvHoldAndTalkScreen = tvHoldAndTalkScreen;
        this.tvPhoneTalkScreen = tvPhoneTalkScreen;
        this.tvPlayTime = tvPlayTime;
        this.tvRec = tvRec;
        this.tvTipmsg = tvTipmsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrilalixPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must add the root to a container and supply
        // its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrilalixPlayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, because letting the inflater attach would make it
        // return the parent rather than this layout's root.
        View root = inflater.inflate(R.layout.prilalix_play_control, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrilalixPlayControlBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error names it.
        int id;
        // The lookup order decides which id is reported. For example, with both iv_audio and
        // tv_rec absent, the message names iv_audio, because its check comes first and the block
        // is left before tv_rec is tried.
        missingId: {
            id = R.id.alarm_video_lay;
            // The assignment casts the result of findViewById to the declared type. A view that
            // has this id but a different class throws ClassCastException here rather than
            // producing the missing-id message.
            LinearLayout alarmVideoLay = rootView.findViewById(id);
            if (alarmVideoLay == null) {
                break missingId;
            }

            id = R.id.btn_add_channel;
            ImageView btnAddChannel = rootView.findViewById(id);
            if (btnAddChannel == null) {
                break missingId;
            }

            id = R.id.btn_rego;
            ImageView btnRego = rootView.findViewById(id);
            if (btnRego == null) {
                break missingId;
            }

            id = R.id.fl_rockerview_screen_bg;
            FrameLayout flRockerviewScreenBg = rootView.findViewById(id);
            if (flRockerviewScreenBg == null) {
                break missingId;
            }

            id = R.id.frame_password_loading_lay;
            FrameLayout framePasswordLoadingLay = rootView.findViewById(id);
            if (framePasswordLoadingLay == null) {
                break missingId;
            }

            id = R.id.glsf_view;
            GLSurfaceView glsfView = rootView.findViewById(id);
            if (glsfView == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = rootView.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_capture_screen;
            ImageView ivCaptureScreen = rootView.findViewById(id);
            if (ivCaptureScreen == null) {
                break missingId;
            }

            // This id is read into a TextView, so in the layout it must be a TextView or a
            // subclass of it.
            id = R.id.iv_choose_alart;
            TextView ivChooseAlart = rootView.findViewById(id);
            if (ivChooseAlart == null) {
                break missingId;
            }

            id = R.id.iv_live_image;
            ImageView ivLiveImage = rootView.findViewById(id);
            if (ivLiveImage == null) {
                break missingId;
            }

            id = R.id.iv_realplayer_backscreen;
            ImageView ivRealplayerBackscreen = rootView.findViewById(id);
            if (ivRealplayerBackscreen == null) {
                break missingId;
            }

            id = R.id.iv_realplayer_fullscreen;
            ImageView ivRealplayerFullscreen = rootView.findViewById(id);
            if (ivRealplayerFullscreen == null) {
                break missingId;
            }

            id = R.id.iv_screenshot;
            ImageView ivScreenshot = rootView.findViewById(id);
            if (ivScreenshot == null) {
                break missingId;
            }

            id = R.id.iv_sound_screen;
            ImageView ivSoundScreen = rootView.findViewById(id);
            if (ivSoundScreen == null) {
                break missingId;
            }

            id = R.id.iv_switch_stream_screen;
            ImageView ivSwitchStreamScreen = rootView.findViewById(id);
            if (ivSwitchStreamScreen == null) {
                break missingId;
            }

            id = R.id.iv_talk_audio_tip;
            ImageView ivTalkAudioTip = rootView.findViewById(id);
            if (ivTalkAudioTip == null) {
                break missingId;
            }

            id = R.id.iv_tf_play;
            ImageView ivTfPlay = rootView.findViewById(id);
            if (ivTfPlay == null) {
                break missingId;
            }

            id = R.id.iv_video_tape;
            ImageView ivVideoTape = rootView.findViewById(id);
            if (ivVideoTape == null) {
                break missingId;
            }

            id = R.id.ll_fourg;
            LinearLayout llFourg = rootView.findViewById(id);
            if (llFourg == null) {
                break missingId;
            }

            // This id must resolve to a RelativeLayout, matching the field type rather than the ll
            // prefix.
            id = R.id.ll_istalk_tip_lay;
            RelativeLayout llIstalkTipLay = rootView.findViewById(id);
            if (llIstalkTipLay == null) {
                break missingId;
            }

            id = R.id.ll_play_tip;
            LinearLayout llPlayTip = rootView.findViewById(id);
            if (llPlayTip == null) {
                break missingId;
            }

            id = R.id.ll_screen_tools_lay;
            LinearLayout llScreenToolsLay = rootView.findViewById(id);
            if (llScreenToolsLay == null) {
                break missingId;
            }

            id = R.id.main_frame_lay;
            FrameLayout mainFrameLay = rootView.findViewById(id);
            if (mainFrameLay == null) {
                break missingId;
            }

            id = R.id.prilalix_framlayout;
            FrameLayout prilalixFramlayout = rootView.findViewById(id);
            if (prilalixFramlayout == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so this entry has no null check. The
            // cast throws ClassCastException when the root is not a LinearLayout, before any later
            // child is looked up.
            LinearLayout prilalixPalyControlLay = (LinearLayout) rootView;

            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.play_sidebar;
            RelativeLayout playSidebar = rootView.findViewById(id);
            if (playSidebar == null) {
                break missingId;
            }

            id = R.id.realplayer_dataflow_mo;
            TextView realplayerDataflowMo = rootView.findViewById(id);
            if (realplayerDataflowMo == null) {
                break missingId;
            }

            id = R.id.realplayer_dataflow_txt;
            TextView realplayerDataflowTxt = rootView.findViewById(id);
            if (realplayerDataflowTxt == null) {
                break missingId;
            }

            // The id keeps its mixed case, and resource names are case-sensitive. Renaming it in
            // the layout therefore means changing it here too.
            id = R.id.rl_SecretLayout;
            SecretLayout rlSecretLayout = rootView.findViewById(id);
            if (rlSecretLayout == null) {
                break missingId;
            }

            // Like rl_SecretLayout, this id is mixed-case and must match the layout exactly.
            id = R.id.rv_rockerView_screen;
            RockerView rvRockerViewScreen = rootView.findViewById(id);
            if (rvRockerViewScreen == null) {
                break missingId;
            }

            // The eight screen_* lookups run consecutively, so an absent one stops the search
            // before any later screen_* id or tool id is tried.
            id = R.id.screen_down;
            ImageView screenDown = rootView.findViewById(id);
            if (screenDown == null) {
                break missingId;
            }

            id = R.id.screen_down_left;
            ImageView screenDownLeft = rootView.findViewById(id);
            if (screenDownLeft == null) {
                break missingId;
            }

            id = R.id.screen_down_right;
            ImageView screenDownRight = rootView.findViewById(id);
            if (screenDownRight == null) {
                break missingId;
            }

            id = R.id.screen_left;
            ImageView screenLeft = rootView.findViewById(id);
            if (screenLeft == null) {
                break missingId;
            }

            id = R.id.screen_right;
            ImageView screenRight = rootView.findViewById(id);
            if (screenRight == null) {
                break missingId;
            }

            id = R.id.screen_up;
            ImageView screenUp = rootView.findViewById(id);
            if (screenUp == null) {
                break missingId;
            }

            id = R.id.screen_up_left;
            ImageView screenUpLeft = rootView.findViewById(id);
            if (screenUpLeft == null) {
                break missingId;
            }

            id = R.id.screen_up_right;
            ImageView screenUpRight = rootView.findViewById(id);
            if (screenUpRight == null) {
                break missingId;
            }

            id = R.id.tool_expand;
            ImageView toolExpand = rootView.findViewById(id);
            if (toolExpand == null) {
                break missingId;
            }

            id = R.id.tool_play;
            ImageView toolPlay = rootView.findViewById(id);
            if (toolPlay == null) {
                break missingId;
            }

            // The lookup casts to LineProgressbar, so the layout element under tool_SeekBar must
            // be that class or a subclass of it.
            id = R.id.tool_SeekBar;
            LineProgressbar toolSeekBar = rootView.findViewById(id);
            if (toolSeekBar == null) {
                break missingId;
            }

            // This id and tv_phone_talk_screen are read into ImageViews, so the layout must
            // declare image views for them.
            id = R.id.tv_hold_and_talk_screen;
            ImageView tvHoldAndTalkScreen = rootView.findViewById(id);
            if (tvHoldAndTalkScreen == null) {
                break missingId;
            }

            id = R.id.tv_phone_talk_screen;
            ImageView tvPhoneTalkScreen = rootView.findViewById(id);
            if (tvPhoneTalkScreen == null) {
                break missingId;
            }

            id = R.id.tv_play_time;
            TextView tvPlayTime = rootView.findViewById(id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_rec;
            TextView tvRec = rootView.findViewById(id);
            if (tvRec == null) {
                break missingId;
            }

            id = R.id.tv_tipmsg;
            TextView tvTipmsg = rootView.findViewById(id);
            if (tvTipmsg == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so getRoot and prilalixPalyControlLay
            // return the same object.
            return new PrilalixPlayControlBinding((LinearLayout) rootView, alarmVideoLay,
                    btnAddChannel, btnRego, flRockerviewScreenBg, framePasswordLoadingLay, glsfView,
                    ivAudio, ivCaptureScreen, ivChooseAlart, ivLiveImage, ivRealplayerBackscreen,
                    ivRealplayerFullscreen, ivScreenshot, ivSoundScreen, ivSwitchStreamScreen,
                    ivTalkAudioTip, ivTfPlay, ivVideoTape, llFourg, llIstalkTipLay, llPlayTip,
                    llScreenToolsLay, mainFrameLay, prilalixFramlayout, prilalixPalyControlLay,
                    pbProgress, playSidebar, realplayerDataflowMo, realplayerDataflowTxt,
                    rlSecretLayout, rvRockerViewScreen, screenDown, screenDownLeft, screenDownRight,
                    screenLeft, screenRight, screenUp, screenUpLeft, screenUpRight, toolExpand,
                    toolPlay, toolSeekBar, tvHoldAndTalkScreen, tvPhoneTalkScreen, tvPlayTime,
                    tvRec, tvTipmsg);
        }
        // id still holds the failed lookup. For example, a missing tool_play gives a message
        // ending in a name of the form package:id/tool_play, and no id after it in the sequence is
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
