/*
 * Lists the recorded mp4 files found in the local video directory, and lets the user enter
 * selection mode, select all rows and delete the chosen files. onCreateView keeps a single root
 * view across view recreations, and it builds the adapter and loads data only on the first pass or
 * after needInit is set back to true. Selection mode is shared through the static
 * PicActivity.enableSelect, which this fragment sets and clears. Deletion asks for confirmation in
 * a dialog, removes the files on a background thread, then posts runOnUIThread(1) to reload the
 * list on the UI thread.
 */
package com.dortavio.camera.modules.person.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.camera.R;
import com.dortavio.camera.adapter.AlbumAdapter;
import com.dortavio.camera.bean.AlbumBean;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：视频相册
 */
public class VedioFragment extends Fragment implements View.OnClickListener, AlbumAdapter.OnAlbumItemClickListener {

    public static final int FRAGMENT = 0;
    private static final String TAG = "VedioFragment";

    @BindView(R.id.pop_show_above)//弹框视频批量操作
            RelativeLayout mPopShowAbove;
    Unbinder unbinder;
    @BindView(R.id.local_image_lay)
    RelativeLayout mLocalImgLay;
    @BindView(R.id.toast_msg)
    TextView mToastMsg;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.mpic_list)
    RecyclerView mListView;       //RecyclerView列表
    @BindView(R.id.iv_noshare)
    ImageView ivNoshare;//没有本地视频时展示的图片
    private AlbumAdapter albumAdapter;//适配器模式加载数据
    /**
     * The adapter is built on this same list object, so refreshData refills it in place rather
     * than replacing it.
     */
    private List<String> mDataTime = new ArrayList<>();
    private AlbumTools albumTools; //ablum相关操作类
    private int selectNum = 0;     //选择个数
    /**
     * Starts true so the first onCreateView initialises everything; it is set back to true when a
     * deletion finishes while no view exists.
     */
    private boolean needInit = true;//是否需要初始化
    private View mRootView;        //根视图

    public static VedioFragment newInstance() {
        return new VedioFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once; later calls rebind ButterKnife to the same view object
        // instead of inflating a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frg_album, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        if (needInit) {
            needInit = false;
            albumTools = new AlbumTools();
            intView();
            refreshData();
        }
        // A reused root can still hang on its previous container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The selection counter shows zero each time a view is created.
        selectNum = 0;
        setSelectCount();
        return mRootView;
    }

    public void intView() {
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        albumAdapter = new AlbumAdapter(getContext(), mDataTime, "video");
        albumAdapter.openLoadAnimation(false);
        mListView.setAdapter(albumAdapter);
        albumAdapter.setOnAlbumItemClickListener(this);
        ivNoshare.setImageResource(R.mipmap.blank_img_video);
        mToastMsg.setText(getString(R.string.not_have_a_local_picture_yet));
    }

    public void refreshData() {
        // Scans the record directory for mp4 files; a null result is handled as an empty list.
        AlbumBean albumBean = albumTools.getAlbumList(LocalStorageUtils.getRecordVideoDir(), "mp4");
        mDataTime.clear();
        if (albumBean != null) {
            mDataTime.addAll(albumBean.getDataTimes());
        }
        if (mDataTime.size() == 0) {
            mListView.setVisibility(View.GONE);
            mLocalImgLay.setVisibility(View.VISIBLE);
            mToastMsg.setText(getString(R.string.no_local_video));
        } else {
            mListView.setVisibility(View.VISIBLE);
            mLocalImgLay.setVisibility(View.GONE);
        }
        // A null result from getAlbumList leaves the adapter as it was; the list is hidden above.
        if (albumBean != null) {
            albumAdapter.setData(mDataTime, albumBean.getAlbumInfoMap());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i(TAG, "onDestroyView");
        // Leaving the view ends selection mode in the shared flag that the grid adapters read when
        // drawing items.
        PicActivity.enableSelect = false;
        dismissPopWindow();
        // Bindings are created once per onCreateView, so they are released once here; unbinding
        // twice would throw.
        unbinder.unbind();
    }

    public void showPopWindow() {
        if (mPopShowAbove != null) {
            mPopShowAbove.setVisibility(View.VISIBLE);
        }
    }

    public void dismissPopWindow() {
        if (mPopShowAbove != null) {
            mPopShowAbove.setVisibility(View.GONE);
        }
    }

    /**
     * 单击事件
     *
     * @param v
     */
    @OnClick({R.id.delete_btn, R.id.select_all_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn://删除
                deleteImageItem();
                break;
            case R.id.select_all_btn:
                selectAllRow();
                break;
            default:
                break;
        }
    }

    /**
     * 子线程中更新UI
     */
    public void runOnUIThread(final int state) {
        // getActivity() is null once the fragment is detached, so a late call from the delete
        // thread returns here.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only state 1, sent after a deletion, has any effect; other values do nothing.
                if (state == 1) {
                    // With the view gone, the next onCreateView rebuilds the list instead.
                    if (getView() == null) {
                        needInit = true;
                        return;
                    }
                    // Selection mode stays on after a deletion, and the reloaded list starts with
                    // a zero count.
                    PicActivity.enableSelect = true;
                    refreshData();
                    selectNum = 0;
                    setSelectCount();
                }
            }
        });
    }

    /**
     * 删除选中项
     */
    public void deleteImageItem() {
        try {
            // Files are deleted only from the positive button; cancel just closes the dialog, and
            // any exception while building the dialog is printed and dropped.
            new RuleAlertDialog(getActivity()).builder().setCancelable(false)
                    .setTitle(getString(R.string.hint))
                    .setMsg(getString(R.string.local_del_chose_ask))
                    .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delSelectFile();
                        }
                    }).setNegativeButton(getString(R.string.label_cancel), null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除选中的文件
     */
    public void delSelectFile() {
        //批量删除文件，开线程处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The map is read on the worker thread and its values are the file paths; a null
                // or empty map ends the thread without reloading the list.
                Map<String, String> selectMap = albumAdapter.getSeletRowMap();
                LogUtil.i(TAG, "delte_delte selectMap = " + selectMap);
                if (selectMap == null || selectMap.size() == 0) {
                    return;
                }
                for (String filePath : selectMap.values()) {
                    LogUtil.i(TAG, "delte_deltefilePath = " + filePath);
                    FileUtil.deleteSeletect(filePath);
                }
                // Views may be touched only on the UI thread, so the reload is posted there.
                runOnUIThread(1);
            }
        }).start();
    }

    /**
     * 全选
     */
    public void selectAllRow() {
        // selectNum is not raised here, so the label changes again only if the adapter reports the
        // new selection through OnAlbumSelectChanged.
        selectNum = 0;
        setSelectCount();
        albumAdapter.selectAll();
    }

    public void setSelectCount() {
        // The label is the prefix string, then the number, then the suffix string; for example,
        // selectNum 3 gives prefix + "3" + suffix.
        tvSelectNum.setText(getString(R.string.selected_num) + selectNum + getString(R.string.selected_num_n));
    }

    /**
     * 取消选中
     */
    public void cancelSelect() {
        PicActivity.enableSelect = false;
        // The adapter is null until the first onCreateView, so a call before then only clears the
        // shared flag.
        if (albumAdapter == null) {
            return;
        }
        albumAdapter.setSelectState(false);
        dismissPopWindow();
        selectNum = 0;
        setSelectCount();
    }


    /**
     * 允许进入选中状态
     */
    public void setSelectState() {
        // The action bar opens only when selection mode turns on, not on repeated calls while it
        // is already on.
        if (!PicActivity.enableSelect) {//由不允许到允许，需要弹出显示管理框
            showPopWindow();
        }
        PicActivity.enableSelect = true;
        albumAdapter.setSelectState(true);
    }

    /**
     * Left empty: image clicks have no action in this fragment.
     */
    @Override
    public void OnAlbumImageItemClick(List<String> paths, int index) {

    }

    @Override
    public void OnAlbumVideoItemClick(String path) {
        // The player gets the clicked path under the "filePath" extra.
        Intent intent = new Intent(getContext(), LocalJCVedioPlayActivity.class);
        intent.putExtra("filePath", path);
        startActivity(intent);
    }

    @Override
    public void OnAlbumSelectChanged() {
        // The count comes from the size of the adapter's selection map, so two selected paths give
        // prefix + 2 + suffix; a null or empty map shows 0.
        Map<String, String> selectedMap = albumAdapter.getSeletRowMap();
        if (selectedMap == null || selectedMap.size() == 0) {
            tvSelectNum.setText(getString(R.string.selected_num) + "0" + getString(R.string.selected_num_n));
            return;
        }
        int imgSize = selectedMap.size();
        tvSelectNum.setText(getString(R.string.selected_num) + imgSize + getString(R.string.selected_num_n));
    }

}
