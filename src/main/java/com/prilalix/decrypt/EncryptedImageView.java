/*
 * Shows a key-protected image that may need downloading and native decryption before it can be
 * displayed. setEncryptedData first asks EncryptedManager for a cached decrypted file; on a miss
 * it runs the refresh step once, so any stored status shows at once, and then starts downloadUrl
 * on the shared thread pool. downloadUrl fetches the file, decrypts it with the device's current
 * password through MNJni, records the outcome in EncryptedManager and posts a refresh back to the
 * main thread. The view subscribes to the manager only while attached. The refresh step acts only
 * for its own encryptedId and picks one of four results: the decrypted image, the raw download,
 * the lock overlay or the default image.
 */
package com.prilalix.decrypt;

import RENVERA.MNJni;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;

/**
 * 限钥图
 */
public class EncryptedImageView extends RelativeLayout implements EncryptedLinstener {

    private String TAG = EncryptedImageView.class.getSimpleName();

    private ImageView ivImageBg;

    private ImageView ivImage;

    private TextView tvText;

    private ImageView ivLock;

    private LinearLayout llCenterLayout;

    private View lockedView;

    private int viewType = 0;

    private int ivImageRes;

    /**
     * Text size passed to tvText.setTextSize. When attributes are present the fallback is 16, so
     * the value 18 applies only to the one-argument constructor.
     */
    private int ivTextSize = 18;

    /**
     * A value of -1 leaves ivImageBg's scale type alone. Any other value is used as an ordinal
     * into ImageView.ScaleType.values().
     */
    private int scaleType = -1;

    private String tvTextStr;

    /**
     * When the image is locked, 0 shows the centre panel, and any other value shows the small
     * ivLock icon instead. A value of 2 also moves that icon to the top-left.
     */
    private int lockType;

    /**
     * Fallback image for non-http URLs and for statuses above -1. In the refresh step, 0 skips the
     * fallback load.
     */
    private int mDefaultImageId = R.mipmap.pl_img_home;

    // 待处理的限钥图
    private String mEncryptedId;

    // 待处理的限钥图地址 url : http:*****
    private String mDowanloadUrl;

    // 缓存
    private String mShowUrl = null;

    /**
     * One-shot gate for the refresh step. Each request for a refresh sets it true, and the refresh
     * clears it as soon as it starts, so extra calls with no new notification do nothing.
     */
    private boolean enableDraw = true;

    private SizeType MSIZE_TYPE = SizeType.BIG_TYPE;

    /**
     * Programmatic constructor: with no attributes, every field keeps its declared default.
     */
    public EncryptedImageView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Inflation constructor: styled attributes override the field defaults before the layout is
     * inflated.
     */
    public EncryptedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads the styled attributes, inflates view_encrypted_image into this layout and sets the
     * starting state, with the lock icon and the centre panel hidden.
     */
    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setLayerType exists only from API 11, hence the version guard around the software
            // layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (attrs != null) {
            // Attributes are read by raw position in R.styleable.EncryptedImageView rather than
            // through generated index constants, so each number must match that array's layout.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EncryptedImageView);
            tvTextStr = ta.getString(5);
            ivImageRes = ta.getResourceId(4, -1);
            mDefaultImageId = ta.getResourceId(0, -1);
            scaleType = ta.getInt(1, -1);
            ivTextSize = ta.getInt(6, 16);
            lockType = ta.getInt(3, 0);
            viewType = ta.getInt(7, 0);
            // The TypedArray must be recycled after the last read, and no read may follow this
            // call.
            ta.recycle();
        }

        // Because this view is passed as the root, the layout's children are attached directly to
        // this RelativeLayout, and the returned view is this same instance.
        View view = LayoutInflater.from(context).inflate(R.layout.view_encrypted_image, this);
        tvText = (TextView) view.findViewById(R.id.tv_text);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        ivImageBg = (ImageView) view.findViewById(R.id.iv_image_bg);
        ivLock = (ImageView) view.findViewById(R.id.iv_lock);
        llCenterLayout = (LinearLayout) view.findViewById(R.id.ll_center_layout);
        lockedView = view.findViewById(R.id.lockedView);
        tvText.setTextSize(ivTextSize);

        // A null text keeps whatever text the layout gives tvText, while an empty string hides
        // tvText entirely.
        if (tvTextStr != null) {
            tvText.setText(tvTextStr);
            if (TextUtils.isEmpty(tvTextStr)) {
                tvText.setVisibility(View.GONE);
            }
        }

        // Skipped when the attribute lookup fell back to -1.
        if (ivImageRes != -1) {
            ivImage.setImageResource(ivImageRes);
        }

        // The bounds check stops a bad ordinal from throwing. For example, 3 picks values()[3],
        // while -1 or a number at or past the enum's length is ignored.
        if (scaleType >= 0 && ImageView.ScaleType.values().length > scaleType) {
            ivImageBg.setScaleType(ImageView.ScaleType.values()[scaleType]);
        }

        // 隐藏
        ivLock.setVisibility(View.GONE);
        llCenterLayout.setVisibility(View.GONE);

        // Both non-zero branches only re-hide the centre panel. Type 2 also re-anchors the lock
        // icon from the parent's right edge to its left edge, with a 6 px margin on every side.
        if (lockType == 1) {
            llCenterLayout.setVisibility(View.GONE);
        } else if (lockType == 2) {
            llCenterLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) ivLock.getLayoutParams();
            layoutParams.removeRule(ALIGN_PARENT_RIGHT);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.setMargins(6,6,6,6);
            ivLock.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获得View的大小并创建默认画笔
     */
    private void createPaint() {
        // The rect takes the current width and height, so it is meaningful only after layout;
        // before layout both are 0.
        rect = new RectF(0, 0, getWidth(), getHeight());
        framePaint = new Paint();
        framePaint.setColor(Color.BLACK);
        framePaint.setAntiAlias(true);
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with the manager's listener list while this view is on screen; subscribe
        // ignores a second registration of the same view.
        EncryptedManager.getInstance().subscribe(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, broadcasts from the manager no longer reach this view, and the manager's
        // list no longer holds it.
        EncryptedManager.getInstance().unsubscribe(this);
    }

    /**
     * Replaces tvText's text, including any text set from attributes.
     */
    public void setTipText(String locked) {
        tvText.setText(locked);
    }

    /**
     * Filled only by createPaint.
     */
    RectF rect = null;

    Paint framePaint = null;

    /**
     * Refresh step: reads the cached decrypted path and the stored status for mEncryptedId, then
     * sets the overlay, the lock widgets and the background image to match.
     */
    protected void onEncryptedDataNotify() {
        try {
            // Glide refuses to start a load for a destroyed activity, so the refresh stops here
            // and leaves the view unchanged.
            if (getContext() instanceof AppCompatActivity) {
                if (((AppCompatActivity) getContext()).isDestroyed()) {
                    return;
                }
            }

            if (enableDraw) {
                // Cleared before the work, so another call cannot repeat it until
                // onEncryptedDataNotify(String, String, int) or setEncryptedData sets the flag
                // again.
                enableDraw = false;
                mShowUrl = EncryptedManager.getInstance().getImageUrl(mEncryptedId);
                // The manager returns 0 for an id with no recorded status, and 0 lands in the
                // status > -1 branch below.
                int status = EncryptedManager.getInstance().getUnEncryptedStatus(mEncryptedId);
                LogUtil.i(TAG, "===  onDraw mEncryptedId = " + mEncryptedId + " , start === status : " + status + " , mShowUrl : " + mShowUrl);
                // A decrypted file takes priority over any status: the overlay and the lock are
                // hidden and the decrypted file is loaded.
                if (mShowUrl != null) {
                    lockedView.setVisibility(View.INVISIBLE);
                    llCenterLayout.setVisibility(View.GONE);

                    ivLock.setVisibility(View.GONE);

                    GlideUtil.getInstance().load(getContext(), ivImageBg, mShowUrl);
                } else if (status == -1) {
                    lockedView.setVisibility(View.INVISIBLE);
                    GlideUtil.getInstance().load(getContext(), ivImageBg, mDowanloadUrl);
                } else if (status < -1) {
                    lockedView.setVisibility(View.VISIBLE);
                    if( lockType == 0 ) {
                        llCenterLayout.setVisibility(View.VISIBLE);
                        ivLock.setVisibility(View.GONE);
                    } else {
                        llCenterLayout.setVisibility(View.GONE);
                        ivLock.setVisibility(View.VISIBLE);
                    }
                } else if (status > -1) {
                    lockedView.setVisibility(View.INVISIBLE);
                    llCenterLayout.setVisibility(View.GONE);
                    ivLock.setVisibility(View.GONE);

                    if (mDefaultImageId != 0) {
                        GlideUtil.getInstance().load(getContext(), ivImageBg, mDefaultImageId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the background ImageView that every image load in this class targets.
     */
    public ImageView getBackgroundImage(){
        return ivImageBg;
    }

    /**
     * Read by the next refresh step. setEncryptedData overwrites it with its own argument.
     */
    public void setDefaultImageRes(int defaultImageRes) {
        mDefaultImageId = defaultImageRes;
    }

    /**
     * 设置图片地址
     *
     * @param uri
     */
    public void setImageResource(String uri) {
        LogUtil.i(TAG, "setImageResource : " + uri);
        // Clearing the id detaches the view from any pending decryption, so later notifications no
        // longer match it and cannot replace this image.
        mEncryptedId = null;
        lockedView.setVisibility(View.INVISIBLE);
        ivImageBg.setVisibility(View.VISIBLE);
        ivLock.setVisibility(View.GONE);
        llCenterLayout.setVisibility(View.GONE);

        // Visibility is reset before the destroyed check, so the locked overlay is hidden even
        // when no load follows.
        if (getContext() instanceof AppCompatActivity) {
            if (((AppCompatActivity) getContext()).isDestroyed()) {
                return;
            }
        }
        GlideUtil.getInstance().load(getContext(), ivImageBg, uri);

    }

    /**
     * Same steps as the String overload, but the image comes from an integer resource id.
     */
    public void setImageResource(int uri) {
        LogUtil.i(TAG, "setImageResource  : " + uri);
        mEncryptedId = null;
        lockedView.setVisibility(View.INVISIBLE);
        ivImageBg.setVisibility(View.VISIBLE);
        llCenterLayout.setVisibility(View.GONE);
        ivLock.setVisibility(View.GONE);

        if (getContext() instanceof AppCompatActivity) {
            if (((AppCompatActivity) getContext()).isDestroyed()) {
                return;
            }
        }

        GlideUtil.getInstance().load(getContext(), ivImageBg, uri);
    }


    /**
     * 设置限钥图数据：有解密缓存时直接显示，否则下载并解密后通知刷新
     *
     * @param deviceId       当前设备ID
     * @param encryptedId    主键
     * @param imageUrl       图片地址
     * @param defaultImageId 默认图
     */
    public void setEncryptedData(String deviceId, String encryptedId, String imageUrl, int defaultImageId) {
        mEncryptedId = encryptedId;
        mDowanloadUrl = imageUrl;
        mDefaultImageId = defaultImageId;
        // Looks up the cached decrypted path first. It is null when no entry exists or when the
        // file is missing or 20 bytes or smaller.
        mShowUrl = EncryptedManager.getInstance().getImageUrl(mEncryptedId);
        // Any URL not starting with http, including null or empty, counts as having no remote
        // image. The default image is shown, and any cached decrypted file for this id is deleted
        // from disk.
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
            GlideUtil.getInstance().load(getContext(), ivImageBg, defaultImageId);
            if (!TextUtils.isEmpty(mShowUrl)) {
                File delete = new File(mShowUrl);
                if (delete.exists()) {
                    delete.delete();
                }
            }
            lockedView.setVisibility(View.INVISIBLE);
            ivImageBg.setVisibility(View.VISIBLE);
            llCenterLayout.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
        } else {
            // Cache hit: the decrypted file is displayed directly and no download starts.
            if (!TextUtils.isEmpty(mShowUrl)) {
                GlideUtil.getInstance().load(getContext(), ivImageBg, mShowUrl);
                lockedView.setVisibility(View.INVISIBLE);
                ivImageBg.setVisibility(View.VISIBLE);
                llCenterLayout.setVisibility(View.GONE);
                ivLock.setVisibility(View.GONE);
            } else {
                // Cache miss: the gate is reset and the refresh runs first, so a stored status
                // shows straight away; only then does the background fetch begin.
                enableDraw = true;
                onEncryptedDataNotify();
                downloadUrl(deviceId, imageUrl, encryptedId);
            }
        }
    }

    /**
     * 获取展示用文件路径
     *
     * @return
     */
    public String getShowUrl() {
        // Prefers the decrypted file while it still exists, and falls back to the download URL
        // when no decrypted path is known. A recorded decrypted path whose file has gone returns
        // null, not the URL.
        if (TextUtils.isEmpty(mShowUrl)) {
            if (!TextUtils.isEmpty(mDowanloadUrl)) {
                return mDowanloadUrl;
            }
        } else {
            File file = new File(mShowUrl);
            if (file.exists()) {
                return mShowUrl;
            }
        }
        return null;
    }

    /**
     * Runs on BaseApplication.threadPool. It fetches the file to a temp path, decrypts it, writes
     * the result, records the result in the manager and posts a refresh to the main thread.
     */
    private void downloadUrl(String deviceId, String url, String encryptedId) {

        BaseApplication.threadPool.execute(() -> {
            try {
                File encryptFile = new File(getDownloadTempUrl(encryptedId));
                // An existing temp file for this id is reused, so a repeat request for the same id
                // skips the network.
                if(!encryptFile.exists()) {
                    // 下载地址
                    File imageFile = Glide.with(getContext()).asFile().load(url).submit().get();
                    LogUtil.i(TAG, "===== 下载 ===== imageFile.exists() : " + imageFile.exists() + " , " +imageFile.getPath());
                    if(imageFile == null || !imageFile.exists()) {
                        return;
                    }
                    // A zero-length download is deleted and the run ends with no status recorded.
                    if (imageFile != null && imageFile.exists() && imageFile.length() == 0) {
                        imageFile.delete();
                        return;
                    }
                    // Moves Glide's file into the temp path. If the rename fails, for example
                    // across filesystems, a channel copy is tried, and if no temp file exists
                    // after that, Glide's own file is used in place.
                    boolean success = imageFile.renameTo(encryptFile);
                    if (!success) {
                        FileUtil.copyFileByChannel(imageFile, encryptFile);
                    }
                    if (!encryptFile.exists()) {
                        encryptFile = imageFile;
                    }
                    LogUtil.i(TAG, "===== renameResult : " + success);
                }
                LogUtil.i(TAG, "===== 解密结果 ===== encryptFile.exists() : " + encryptFile.exists() + " , " + encryptFile.getPath());
                if(encryptFile == null || !encryptFile.exists() ) {
                    return;
                }

                // The whole file is read into memory; a null read ends the run without recording
                // anything.
                byte[] data = FileUtil.readFile(encryptFile);
                if (data == null) {
                    return ;
                }
                // The output buffer has the same length as the input.
                byte[] outPic = new byte[data.length];
                // The password comes from the device manager and is saved back through setPassword
                // only after a positive result.
                String password = EncryptedDeviceManager.getInstance().getCurrentPassword(deviceId);
                int result = MNJni.DidDecryptPicData(deviceId, password, data, data.length, outPic);
                LogUtil.i(TAG, "===== 解密结果 ===== result : " + result);

                // A positive result writes the decrypted bytes from outPic, and -1 writes the
                // downloaded bytes unchanged; both count as viewable. Any other result, 0 or below
                // -1, keeps the encrypted temp file and stores the result as its status.
                if (result > 0 || result == -1) {
                    // 解密成功
                    String imageUrl = LocalStorageUtils.getUnencryptedImageDir() + Constants.userid + encryptedId + ".png";
                    File showFile = new File(imageUrl);
                    if (result == -1) {
                        FileUtil.createFilePathWithByte(data, showFile);
                    }else {
                        FileUtil.createFilePathWithByte(outPic, showFile);
                        EncryptedDeviceManager.getInstance().setPassword(deviceId, password);
                    }
                    // A file of 20 bytes or less counts as no image, the same threshold the
                    // manager uses; in that case nothing is recorded or posted.
                    if (showFile.exists() && showFile.length() > 20) {
                        LogUtil.i(TAG, "===== 解密成功 ====="+ showFile.exists() + " , " + showFile.length() + " , " + showFile.getPath());
                        // 保存解密图
                        EncryptedManager.getInstance().insertUnEncryptedNotify(encryptedId, showFile.getPath(), result);
                        // View changes must run on the main thread. This call refreshes this view
                        // directly instead of going through the manager's broadcast.
                        BaseApplication.mainHandler.post(() -> onEncryptedDataNotify(encryptedId, imageUrl, result));
                    }
                } else {
                    // 保存限钥图
                    EncryptedManager.getInstance().insertEncryptedNotify(encryptedId, encryptFile.getPath(), result);
                    // 通知回调用
                    BaseApplication.mainHandler.post(() -> onEncryptedDataNotify(encryptedId, url, result));
                }
                LogUtil.i(TAG, "===================================  setEncryptedData end  ===================================");
            } catch (Exception e) {
            }
        });
    }

    /**
     * Temp path for the downloaded encrypted file, keyed by encryptedId alone with no userid
     * prefix.
     */
    public String getDownloadTempUrl(String encryptedId) {
        return LocalStorageUtils.getEncryptionImageDir() + encryptedId + ".png";
    }

    @Override
    public void onEncryptedDataNotify(String encryptedId, String imageUrl, int status) {
        // Both the manager and the background download call this. It refreshes only when the id
        // matches the one the view currently holds, so a reused view ignores results for ids it
        // showed earlier.
        if (encryptedId != null && encryptedId.equals(mEncryptedId)) {
            enableDraw = true;
            LogUtil.i(TAG, "===================================  onEncryptedDataNotify()  ===================================");
            onEncryptedDataNotify();
        }
    }

    enum SizeType {
        BIG_TYPE, SMALL_TYPE
    }

}
