/*
 * Shows a popup menu whose rows switch the home device list between card, list and grid styles, or
 * open label and device-sort settings. The constructor inflates the layout, sizes the window from
 * the label text of the visible rows, and routes every row click to onClick. onClick dismisses the
 * popup and passes the choice to the registered listener. The chosen style is stored under
 * HOME_DEV_MODEL; showAsDropDown reads it back and hides rows through setListModel after the
 * window is shown. The window size is computed only once, in the constructor.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.MMKVUtil;

/**
 * 列表布局样式弹窗
 */
public class CamDropdownListPopWindow extends PopupWindow implements View.OnClickListener{

    private String TAG=this.getClass().getSimpleName();

    private View mContentView ;
    private LayoutInflater mInflater;
    private OnListModelChangedListener mListener;

    private LinearLayout llLabelCardLay;
    private LinearLayout llLabelListLay;
    private LinearLayout llLabelGridLay;
    private LinearLayout llLableSetLay;
    private LinearLayout llDevSortSetLay;
    private TextView tvLabelCard;
    private TextView tvLabelList;
    private TextView tvLabelGrid;
    private TextView tvLableSet;
    private TextView tvDevSortSet;

    public CamDropdownListPopWindow(Context context) {
        super(context);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_window_cam_drop_down_list, null);

        llLabelCardLay = (LinearLayout) mContentView.findViewById(R.id.ll_label_card_lay);
        llLabelListLay = (LinearLayout) mContentView.findViewById(R.id.ll_label_list_lay);
        llLabelGridLay = (LinearLayout) mContentView.findViewById(R.id.ll_label_grid_lay);
        llLableSetLay = (LinearLayout) mContentView.findViewById(R.id.ll_lable_set_lay);
        llDevSortSetLay = (LinearLayout) mContentView.findViewById(R.id.ll_dev_sort_set_lay);
        tvLabelCard = mContentView.findViewById(R.id.tv_label_card);
        tvLabelList = mContentView.findViewById(R.id.tv_label_list);
        tvLabelGrid = mContentView.findViewById(R.id.tv_label_grid);
        tvLableSet = mContentView.findViewById(R.id.tv_lable_set);
        tvDevSortSet = mContentView.findViewById(R.id.tv_dev_sort_set);


        // 设置弹窗的View
        this.setContentView(mContentView);

        // Must run after the row views are looked up, because it reads their visibility and text
        // and uses mContentView's context.
        initPopFrameLay();

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returns true only for ACTION_OUTSIDE, so that event is consumed here instead of reaching
        // the popup's own touch handling. Every other event returns false and is handled normally.
        this.setTouchInterceptor(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });

        // Every row shares this class as its click handler, and onClick tells the rows apart by
        // view id.
        llLabelCardLay.setOnClickListener(this);
        llLabelListLay.setOnClickListener(this);
        llLabelGridLay.setOnClickListener(this);
        llLableSetLay.setOnClickListener(this);
        llDevSortSetLay.setOnClickListener(this);

    }

    /**
     * Width is the widest visible label measured at 12sp plus 55dp, and height is 38dp per visible
     * row plus 15dp. With three visible rows, for example, the height is 3 × 38 + 15 = 129dp,
     * converted to pixels. Visibility is read at construction time, so later setListModel changes
     * do not resize the window.
     */
    private void initPopFrameLay() {
        int maxWidth=0;
        int topCount=0;

        Paint paint = new Paint();
        // Uses the content view's resources for the current density and falls back to system
        // resources when there is no view or context.
        float fontSizePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,(mContentView == null || mContentView.getContext() == null ? Resources.getSystem() : mContentView.getContext().getResources()).getDisplayMetrics());
        paint.setTextSize(fontSizePixel);

        // The first visible row sets maxWidth directly; each later row replaces it only when its
        // label is at least as wide.
        if(llLabelCardLay.getVisibility()==View.VISIBLE){
            topCount++;
            maxWidth= (int) paint.measureText(tvLabelCard.getText().toString());
        }

        if(llLabelListLay.getVisibility()==View.VISIBLE){
            topCount++;
            int lableLen= (int) paint.measureText(tvLabelList.getText().toString());
            if(maxWidth<=lableLen){
                maxWidth=lableLen;
            }
        }

        if(llLabelGridLay.getVisibility()==View.VISIBLE){
            topCount++;
            int lableLen= (int) paint.measureText(tvLabelGrid.getText().toString());
            if(maxWidth<=lableLen){
                maxWidth=lableLen;
            }
        }

        if(llLableSetLay.getVisibility()==View.VISIBLE){
            topCount++;
            int lableLen= (int) paint.measureText(tvLableSet.getText().toString());
            if(maxWidth<=lableLen){
                maxWidth=lableLen;
            }
        }

        if(llDevSortSetLay.getVisibility()==View.VISIBLE){
            topCount++;
            int lableLen= (int) paint.measureText(tvDevSortSet.getText().toString());
            if(maxWidth<=lableLen){
                maxWidth=lableLen;
            }
        }

        int popwidth=maxWidth;
        // A zero width means no visible label had measurable text, so WRAP_CONTENT is used before
        // the padding is added.
        if(maxWidth<=0){
            popwidth=ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        int paddingLR= DensityUtil.dip2px(mContentView.getContext(),55f);//图标的宽度+左右间距


        int topHeiht= DensityUtil.dip2px(mContentView.getContext(),38f);//每一项的高度
        int bottomHeiht= DensityUtil.dip2px(mContentView.getContext(),15f);//底部留白

        int allheight=topCount*topHeiht+bottomHeiht;

        this.setWidth(popwidth+paddingLR);
        this.setHeight(allheight);
    }

    //0对应的是单排大图列表，1对应的是多排列表，2对应的是网格列表
    private void setListModel(int model){
        // The model is saved before the rows are toggled, so the next showAsDropDown restores the
        // same state.
        MMKVUtil.putInt("HOME_DEV_MODEL", model);
        // Model 0 leaves only the list row visible, and model 1 leaves only the grid row visible.
        if(model==0){
            llLabelCardLay.setVisibility(View.GONE);
            llLabelListLay.setVisibility(View.VISIBLE);
            llLabelGridLay.setVisibility(View.GONE);
        }else if(model==1){
            llLabelCardLay.setVisibility(View.GONE);
            llLabelListLay.setVisibility(View.GONE);
            llLabelGridLay.setVisibility(View.VISIBLE);
        }else{

            //设备数量大于等于30 默认是多排格式
            //设备数量小于30 默认是单排列表
            int devNum= MnDeviceManager.getInstance().getAllDeViceList().size();
            if(devNum>=30){
                llLabelCardLay.setVisibility(View.GONE);
                llLabelListLay.setVisibility(View.VISIBLE);
                llLabelGridLay.setVisibility(View.GONE);
            }else{
                llLabelCardLay.setVisibility(View.VISIBLE);
                llLabelListLay.setVisibility(View.GONE);
                llLabelGridLay.setVisibility(View.GONE);
            }
        }
    }

    public String getString(int resId){
        Context context=BaseApplication.getContext();
        return context.getString(resId);
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the listener check, so it closes even when no listener is set.
        // In that case the choice is neither stored nor reported.
        dismiss();

        if(mListener==null){
            return;
        }
        switch (view.getId()){
            case R.id.ll_label_card_lay:
                setListModel(0);
                mListener.onListModelChanged(0);
                break;
            case R.id.ll_label_list_lay:
                setListModel(1);
                mListener.onListModelChanged(1);
                break;
            case R.id.ll_label_grid_lay:
                setListModel(2);
                mListener.onListModelChanged(2);
                break;
            case R.id.ll_lable_set_lay://标签设置
                mListener.onSetLables();
                break;
            case R.id.ll_dev_sort_set_lay://设备排序
                mListener.onSetDevicesSort();
                break;
            default:
                break;
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Falls back to model 0 when nothing has been stored yet. The rows are updated after the
        // window is already shown.
        int model=MMKVUtil.getInt("HOME_DEV_MODEL",0);
        setListModel(model);
    }

    public void setOnListModelChangedListener(OnListModelChangedListener listener){
        this.mListener=listener;
    }
    /**
     * Receives the style index (0 card, 1 list, 2 grid) and the two settings actions, after the
     * popup has been dismissed.
     */
    public interface OnListModelChangedListener{
        void onListModelChanged(int model);
        void onSetLables();
        void onSetDevicesSort();
    }


}
