/*
 * A RelativeLayout overlay that inflates view_secret_layout and styles its tip text and tip image
 * from XML attributes. It forwards clicks on the center area to an OnDecryptLinstener, along with
 * the SN, id, download URL and type most recently stored by setEncryptedData or setDevSn. The
 * outer layout consumes clicks, so touches on the overlay never reach views beneath it.
 */
package com.prilalix.decrypt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class SecretLayout extends RelativeLayout {

    /**
     * Stays null until SetDecryptLinstener is called; until then the center area has no click
     * handler.
     */
    private OnDecryptLinstener mLinstener;
    // 提示图片和背景图片
    private ImageView ivImage,ivImageBg;
    /**
     * Set to -1 when the attribute is absent; both the constructor and setTipImage treat -1 as
     * "keep the current image".
     */
    private int ivImageRes; // 图片资源
    private TextView tvText;
    private String tvTextStr;
    private boolean showTipText;    // 是否显示提示文字
    private RelativeLayout rlMainLay;
    private LinearLayout llCenterLayout;
    /**
     * Pixel sizes taken from attributes; each is 0 when its attribute is absent.
     */
    private int imageWidth, imageHeight;
    private int textSize = 16, textColor = Color.WHITE;
    /**
     * The image's layout params, captured once after inflation; setImageSize edits this same
     * object and applies it again.
     */
    LinearLayout.LayoutParams IvlayoutParams;

    public SecretLayout(Context context) {
        this(context, null);
    }

    public SecretLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecretLayoutStyle);
        tvTextStr = typedArray.getString(5);
        // When the attribute is absent the tip text is shown and the text stays white.
        showTipText = typedArray.getBoolean(3, true);
        ivImageRes = typedArray.getResourceId(4, -1);
        textColor = typedArray.getColor(0, textColor);
        // getDimensionPixelSize returns pixels, so the default 16 sp is converted to pixels and
        // setTextSize below is given the value in pixels.
        textSize = typedArray.getDimensionPixelSize(6, Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics())));
        imageWidth = typedArray.getDimensionPixelSize(2, 0);
        imageHeight = typedArray.getDimensionPixelSize(1, 0);
        // Every attribute is read before recycling, because a recycled TypedArray must not be read
        // again.
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The views are inflated into this layout itself, which the findViewById calls below
        // depend on.
        inflater.inflate(R.layout.view_secret_layout, this);
        tvText = (TextView) findViewById(R.id.tv_text);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ivImageBg = (ImageView) findViewById(R.id.iv_image_bg);
        llCenterLayout = (LinearLayout) findViewById(R.id.ll_center_layout);
        rlMainLay = (RelativeLayout) findViewById(R.id.rl_main_lay);
        // 拦截点击，避免穿透到下层视图
        rlMainLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // This cast only works while iv_image's parent in the layout is a LinearLayout.
        IvlayoutParams= (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        // The background image starts hidden, and nothing in this class shows it again.
        ivImageBg.setVisibility(GONE);
        // 设置TextView样式
        tvText.setTextColor(textColor);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // An empty or missing attribute leaves the text defined in the layout file unchanged.
        if (!TextUtils.isEmpty(tvTextStr)) {
            tvText.setText(tvTextStr);
        }
        tvText.setVisibility(showTipText ? View.VISIBLE : View.GONE);
        // 设置ImageView图片
        if (ivImageRes != -1) {
            ivImage.setImageResource(ivImageRes);
        }
        // 设置ImageView大小
        if (imageWidth > 0 || imageWidth > 0) {
            setImageSize(imageWidth, imageHeight);
        }
    }

    private  String mDowanloadUrl;

    private String mEncryptedId;
    /**
     * Until setEncryptedData runs, a click reports Encrypted_LINE along with null strings.
     */
    private EncryptedType mEncryptedType = EncryptedType.Encrypted_LINE;

    private String TAG = getClass().getSimpleName();

    /**
     * Values are written straight into the layout params, so MATCH_PARENT and WRAP_CONTENT work as
     * well as pixel sizes.
     */
    public void setImageSize(int width, int height) {
        IvlayoutParams.width = width;
        IvlayoutParams.height = height;
        ivImage.setLayoutParams(IvlayoutParams);
    }

    /**
     * This only changes the text; a tip hidden by the showTipText attribute stays hidden.
     */
    public void setTipText(String text) {
        tvText.setText(text);
    }

    public void setTipImage( int ResId) {
        if(ResId!=-1){
            ivImage.setImageResource(ResId);
        }
    }

    //设置设备SN
    public void setDevSn(String dev_sn) {
        // Only the SN changes; the id, URL and type keep their earlier values.
        mSsid =dev_sn;
    }
    //设置设备SN、要加密的ID、下载地址和加密类型
    public void setEncryptedData(String dev_sn,String encryptedId,String downloadurl,EncryptedType encryptedType) {
        mSsid =dev_sn;
        mEncryptedId =encryptedId;
        mDowanloadUrl=downloadurl;
        mEncryptedType=encryptedType;
    }
    private String mSsid;
    /**
     * A null listener passed first attaches no handler. Passing null later keeps the handler, but
     * it then skips the callback because it checks mLinstener at click time.
     */
    public  void  SetDecryptLinstener(OnDecryptLinstener linstener)
    {
        mLinstener=linstener;
        if(mLinstener !=null)
        {
            // The fields are read when the click happens, so calling setEncryptedData after
            // registering still changes what is reported.
            llCenterLayout.setOnClickListener((v)->{
                if(mLinstener!=null){
                    mLinstener.onDecryptClick(mSsid,mEncryptedId,mDowanloadUrl,mEncryptedType);
                }
            });
        }
    }

    public  interface  OnDecryptLinstener{
        void   onDecryptClick(String ssid,String id,String downLoadurl,EncryptedType encryptedType);
    }


    public static  enum  EncryptedType{
        Encrypted_LINE,Encrypted_LINE_PER,
        Encrypted_TFCARD_VIDEO,
        Encrypted_CLOUD_VIDEO,
        Encrypted_CLOUD_IMAGE
    }
}
