/*
 * Lists the local pictures that AlbumTools finds in the screenshot directory and lets the user
 * preview them, select several at once and delete them. onCreateView inflates the root view once
 * and reuses it after that. The first pass builds the adapter in intView and loads data in
 * refreshData. Selection mode depends on two things: the static PicActivity.enableSelect flag and
 * the adapter's own select state. The count label reads from the adapter's selection map. Deleting
 * asks for confirmation in a dialog, deletes on a worker thread, then returns through
 * runOnUIThread(1) to reload the list.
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
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PictureFragment extends Fragment implements AlbumAdapter.OnAlbumItemClickListener, View.OnClickListener {
    private static final String TAG = PictureFragment.class.getSimpleName();
    public static final int FRAGMENT = 1;
    private AlbumAdapter albumAdapter;

    @BindView(R.id.mpic_list)
    RecyclerView mListView;
    @BindView(R.id.pop_show_above)
    RelativeLayout mPopShowAbove;

    @BindView(R.id.local_image_lay)
    RelativeLayout mLocalImgLay;
    @BindView(R.id.toast_msg)
    TextView mToastMsg;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.iv_noshare)
    ImageView ivNoshare;

    /**
     * This list is handed to the adapter in intView. refreshData clears and refills this same
     * instance rather than replacing it, so the adapter that was built once keeps seeing current
     * contents.
     */
    private List<String> mDataTime = new ArrayList<>();
    private View mRootView;

    private AlbumTools albumTools;

    private int POPWINDOWWIDTH = 200;
    private int POPWINDOWHEIGHT = 50;
    private int POPBUTTOM = 12;
    private int selectNum = 0;

    /**
     * True until the first onCreateView has built the adapter. runOnUIThread sets it back to true
     * when a refresh arrives while the views are unbound, so the next onCreateView rebuilds the
     * adapter and reloads the data.
     */
    private boolean needInit = true;

    Unbinder unbinder;

    public static PictureFragment newInstance() {
        return new PictureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view survives onDestroyView and is reused, so the adapter and list state carry
        // over when the fragment's view is created again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frg_album, null);
        }
        ButterKnife.bind(this, mRootView);
        if (needInit) {
            needInit = false;
            albumTools = new AlbumTools();
            intView();
            refreshData();
        }
        // A reused root may still be attached to the previous container. It must be detached
        // before it is returned, because Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            parent.removeView(mRootView);
        }
        // Every view creation starts the label at zero, whatever the adapter's selection holds.
        selectNum = 0;
        setSelectCount();
        // onDestroyView releases the Unbinder stored here, the one from this second bind.
        unbinder= ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    public void intView() {
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        albumAdapter = new AlbumAdapter(getContext(), mDataTime, "image");
        albumAdapter.openLoadAnimation(false);
        mListView.setAdapter(albumAdapter);
        albumAdapter.setOnAlbumItemClickListener(this);
        ivNoshare.setImageResource(R.mipmap.blank_img_pic);
        mToastMsg.setText(getString(R.string.not_have_a_local_picture_yet));
    }

    /**
     * Passes "bmp" as the second argument to getAlbumList. It then shows either the empty-state
     * layout or the list, depending on whether any entries came back, and gives the entries plus
     * the album info map to the adapter.
     */
    public void refreshData() {
        AlbumBean albumBean = albumTools.getAlbumList(LocalStorageUtils.getScreenshotDir(), "bmp");
        mDataTime.clear();
        if (albumBean != null) {
            mDataTime.addAll(albumBean.getDataTimes());
        }
        if(mDataTime.size()==0){
            mListView.setVisibility(View.GONE);
            mLocalImgLay.setVisibility(View.VISIBLE);
            mToastMsg.setText(getString(R.string.not_have_a_local_picture_yet));
        }else {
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
        // The flag is static, so leaving the view switches selection mode off for whatever shows
        // the album next.
        PicActivity.enableSelect = false;
        dismissPopWindow();
        unbinder.unbind();
    }

    public void showPopWindow() {
        if (null != mPopShowAbove) {
            mPopShowAbove.setVisibility(View.VISIBLE);
        }
    }

    public void dismissPopWindow() {
        if (null != mPopShowAbove) {
            mPopShowAbove.setVisibility(View.GONE);
        }
    }


    @Override
    @OnClick({R.id.delete_btn, R.id.select_all_btn })
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.delete_btn) {
            deleteImageItem();

        } else if (i == R.id.select_all_btn) {
            selectAllRow();

        }
    }

    /**
     * 执行UI线程的操作
     */
    public void runOnUIThread(final int state) {
        // getActivity() returns null once the fragment is detached, so a background thread that
        // finishes after that point posts nothing.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only state 1, meaning deletion has finished, is handled. Any other value posts a
                // runnable that does nothing.
                if (state == 1) {
                    if (mListView == null) {
                        // The views are null after unbind, so the reload is put off until the next
                        // onCreateView instead of touching them here.
                        needInit = true;
                        return;
                    }
                    // Selection mode stays on after a deletion. The list is reloaded from disk so
                    // the deleted files drop out of it.
                    PicActivity.enableSelect = true;
                    refreshData();
                    selectNum = 0;
                    setSelectCount();
                }
            }
        });
    }

    /**删除多个选中的图片*/
    public void deleteImageItem() {
        try {
            new RuleAlertDialog(getActivity()).builder().setCancelable(false).setTitle(getString(R.string.hint)).setMsg(getString(R.string.local_del_chose_ask))
                    .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delSelectFile();
                        }
                    }).setNegativeButton(getString(R.string.label_cancel), null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void delSelectFile(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The values of the adapter's selection map are the file paths to delete. A null
                // or empty map deletes nothing and posts no UI refresh.
                Map<String, String> filePaths = albumAdapter.getSeletRowMap();
                if (filePaths == null || filePaths.size() == 0) {
                    return;
                }
                Collection<String> filePathList = filePaths.values();
                for (String filePath : filePathList) {
                    LogUtil.i(TAG, "filePath = " + filePath);
                    FileUtil.deleteSeletect(filePath);
                }
                // Returns to the main thread to reload the list and set the count to zero.
                // runOnUIThread drops this if the fragment is no longer attached.
                PictureFragment.this.runOnUIThread(1);
            }
        }).start();
    }
    /**全选*/
    public void selectAllRow(){
        // The label is reset to zero before the adapter's selectAll runs. The count shown
        // afterwards depends on whether the adapter reports the change through
        // OnAlbumSelectChanged.
        selectNum = 0;
        setSelectCount();
        albumAdapter.selectAll();
    }
    /**设置选中数量*/
    public void setSelectCount(){
        // The label is the selected_num string, then the number, then selected_num_n, joined
        // together. For example, selectNum 3 gives prefix + "3" + suffix.
        tvSelectNum.setText(getString(R.string.selected_num) + selectNum + getString(R.string.selected_num_n));
    }
    /**关闭选择事件和隐藏按钮*/
    public void cancelSelect(){
        PicActivity.enableSelect = false;
        albumAdapter.setSelectState(false);
        dismissPopWindow();
        selectNum = 0;
        setSelectCount();
    }
    /**开启选择事件和显示按钮*/
    public void setSelectState() {
        // The pop-up bar is shown only when selection switches from off to on, so calling this
        // again while already selecting does not show it again.
        if(!PicActivity.enableSelect){
            showPopWindow();
        }
        PicActivity.enableSelect = true;
        albumAdapter.setSelectState(true);
    }

    @Override
    public void OnAlbumImageItemClick(List<String> imageList, int selected) {
        Intent intent = new Intent(getContext(), PicturePreviewActivity.class);
        // The list is cast to ArrayList for the extra, so the adapter must pass an ArrayList or
        // this throws ClassCastException. The "imags" and "selected" keys match what
        // PicturePreviewActivity reads, and "share" set to true makes its share icon visible.
        intent.putStringArrayListExtra("imags", (ArrayList<String>) imageList);
        intent.putExtra("selected", selected);
        intent.putExtra("share",true);
        startActivity(intent);
    }

    @Override
    public void OnAlbumVideoItemClick(String path) {

    }

    @Override
    public void OnAlbumSelectChanged() {
        // The count shown is the number of entries in the adapter's selection map, not selectNum,
        // which this method leaves unchanged. A null or empty map shows 0.
        Map<String, String> filePaths = albumAdapter.getSeletRowMap();
        if (filePaths == null || filePaths.size() == 0) {
            tvSelectNum.setText(getString(R.string.selected_num) + "0"+ getString(R.string.selected_num_n));
            return;
        }
        int size=filePaths.values().size();
        tvSelectNum.setText(getString(R.string.selected_num) +size + getString(R.string.selected_num_n));
    }
}
