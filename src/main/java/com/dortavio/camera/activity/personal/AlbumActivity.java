/*
 * Shows the local album: recorded mp4 videos and bmp screenshots from the app's storage folders,
 * listed in a RecyclerView above a bar with used and free SD card space. The title's select button
 * toggles a selection mode, tracked through the button's tag. That mode swaps the storage bar for
 * a bottom bar with select-all, delete and a count that the adapter updates through
 * OnSelectChanged. Deleting asks for confirmation, removes the files on a worker thread, then
 * rebuilds the list on the UI thread through initViewData, which also performs the initial load.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalix.views.HistogramView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.AlbumNewAdapter;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.SysSdCardSize;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册
 */
public class AlbumActivity extends AppCompatActivity implements AlbumNewAdapter.OnAlbumClickListener {
  private String TAG = AlbumActivity.class.getSimpleName();

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_select)
  TextView tvSelect;
  @BindView(R.id.rl_title_lay)
  RelativeLayout rlTitleLay;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_no_album)
  TextView tvNoAlbum;
  @BindView(R.id.rl_no_album_lay)
  RelativeLayout rlNoAlbumLay;
  @BindView(R.id.select_all_btn)
  TextView selectAllBtn;
  @BindView(R.id.tv_select_num)
  TextView tvSelectNum;
  @BindView(R.id.delete_btn)
  TextView deleteBtn;
  @BindView(R.id.rl_select_lay)
  RelativeLayout rlSelectLay;
  @BindView(R.id.hv_sd_size)
  HistogramView hvSdSize;
  @BindView(R.id.tv_sd_size)
  TextView tvSdSize;
  @BindView(R.id.ll_sdsize_lay)
  FrameLayout llSdsizeLay;
  @BindView(R.id.ll_bottom_lay)
  LinearLayout llBottomLay;

  AlbumTools albumTools;
  AlbumNewAdapter mAdapter;
  /**
   * This list is handed to the adapter at creation; later loads pass a fresh list through setData
   * instead of adding to this one.
   */
  List<LocalFileBean> mFileList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_album);
    ButterKnife.bind(this);
    // The activity is registered in the application's activity stack here and removed in
    // onDestroy, so the two calls must stay paired.
    BaseApplication.getInstance().mCropActivityStack.addActivity(this);
    StatusUtils.setFullScreenStatur(this);
    StatusUtils.setLightStatusBarIcon(this, true);
    StatusBarUtil.setPaddingSmart(this, rlTitleLay);
    // initView must run first, because initViewData calls mAdapter.setData and would hit a null
    // adapter otherwise.
    initView();
    initViewData();
  }

  private void initView() {
    rlSelectLay.setVisibility(View.GONE);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new AlbumNewAdapter(this, mFileList);
    mAdapter.setOnAlbumClickListener(this);
    mAdapter.openLoadAnimation(false);
    recyclerView.setAdapter(mAdapter);
  }

  private void initViewData() {
    //设置内存大小
    float sdAvailableSize =  SysSdCardSize.getSDAvailableSize();
    int sdTotalSize = SysSdCardSize.getSDTotalSize();
    // Used space is total minus available, rounded to two decimals half-up. For example, 32 total
    // and 10.456 available gives 21.544, shown as 21.54. The float is widened to double before
    // BigDecimal sees it, so the rounding works on its binary value.
    BigDecimal useSDSize = new BigDecimal((float) sdTotalSize - sdAvailableSize).setScale(2,BigDecimal.ROUND_HALF_UP);
    tvSdSize.setText(getString(R.string.used_total_capacity) + useSDSize.floatValue() + "G/" + sdTotalSize + "G  " + getString(R.string.available_space)
        + sdAvailableSize + "G");

    // The fill ratio is used over total, for example 21.54 / 32 ≈ 0.67. A total of 0 makes this
    // float division yield NaN or infinity instead of throwing.
    hvSdSize.setProgress(useSDSize.floatValue() / Float.valueOf(sdTotalSize));
    hvSdSize.setRateBackgroundColor("#DADBDF");
    hvSdSize.setOrientation(0);
    hvSdSize.setAnimRate(9);

    //显示本地相册
    albumTools = new AlbumTools();
    // Videos and screenshots are collected separately, each with its own extension filter, then
    // merged into one list before conversion into adapter rows.
    List<File> listFile = albumTools.traverseFolder(LocalStorageUtils.getRecordVideoDir(), new ArrayList<File>(), "mp4");
    listFile.addAll(albumTools.traverseFolder(LocalStorageUtils.getScreenshotDir(), new ArrayList<File>(), "bmp"));
    List<LocalFileBean> fileListBean = albumTools.getFileListBean(listFile);
    mAdapter.setData(fileListBean);
    // When files are present, selection mode is left as it was. Only the empty case forces it off:
    // it hides the select button and restores the storage bar.
    if (fileListBean.size() > 0) {
      rlNoAlbumLay.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      tvSelect.setVisibility(View.VISIBLE);
    } else {
      rlNoAlbumLay.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      // The tag "null" is a plain string, not null. onViewClicked treats any tag other than
      // "select" as selection mode being off.
      tvSelect.setTag("null");
      tvSelect.setText(getString(R.string.selected_btn));
      tvSelect.setVisibility(View.GONE);
      mAdapter.setSelectState(false);
      llSdsizeLay.setVisibility(View.VISIBLE);
      rlSelectLay.setVisibility(View.GONE);
    }
  }


  @OnClick({R.id.tv_select, R.id.select_all_btn, R.id.delete_btn, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        this.finish();
        break;
      case R.id.tv_select:
        // The tag "select" means selection mode is on, and any other tag, including none, counts
        // as off. The first tap therefore turns the mode on and swaps the storage bar for the
        // select bar.
        if ("select".equals((String) tvSelect.getTag())) {
          tvSelect.setTag("null");
          tvSelect.setText(getString(R.string.selected_btn));
          mAdapter.setSelectState(false);
          llSdsizeLay.setVisibility(View.VISIBLE);
          rlSelectLay.setVisibility(View.GONE);
        } else {
          tvSelect.setTag("select");
          tvSelect.setText(getString(R.string.label_cancel));
          mAdapter.setSelectState(true);
          llSdsizeLay.setVisibility(View.GONE);
          rlSelectLay.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.select_all_btn:
        mAdapter.selectAll();
        break;
      case R.id.delete_btn:
        deleteImageItem();
        break;
    }
  }

  /**
   * The confirmation dialog appears only when something is selected. Files are deleted only from
   * its positive button; the cancel button has no listener of its own.
   */
  public void deleteImageItem() {
    final List<String> selectFiles = mAdapter.getSelectFiles();
    if (selectFiles == null || selectFiles.size() == 0) {
      return;
    }
    try {
      RuleAlertDialog dialog = new RuleAlertDialog(this).builder().setCancelable(false)
          .setTitle(this.getString(R.string.hint)).setMsg(this.getString(R.string.local_del_chose_ask)).
              setPositiveButton(this.getString(R.string.label_ok), view -> delSelectFile());
      dialog.setNegativeButton(this.getString(R.string.label_cancel), null).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void delSelectFile() {
    // Deletion runs off the UI thread. The selection is read again here, so it reflects the
    // adapter when the thread starts, not when the dialog opened.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final List<String> selectFiles = mAdapter.getSelectFiles();
        if (selectFiles == null || selectFiles.size() == 0) {
          return;
        }

        for (String deltefilePath : selectFiles) {
          LogUtil.i(TAG, "delte_deltefilePath = " + deltefilePath);
          FileUtil.deleteSeletect(deltefilePath);
        }
        // The list reloads once after all deletions, whatever each delete did.
        reLoadVIewData();
      }
    }).start();
  }

  public void reLoadVIewData() {
    // initViewData touches views, so the reload is posted to the UI thread rather than run on the
    // worker thread.
    runOnUiThread(() -> initViewData());
  }

  @Override
  public void OnSelectChanged() {
    // The adapter calls this when the selection changes. A null or empty list shows a count of 0
    // between the two label strings.
    List<String> selectFiles = mAdapter.getSelectFiles();
    if (selectFiles == null || selectFiles.size() == 0) {
      tvSelectNum.setText(getString(R.string.selected_num) + "0" + getString(R.string.selected_num_n));
    } else {
      int size = selectFiles.size();
      tvSelectNum.setText(getString(R.string.selected_num) + String.valueOf(size) + getString(R.string.selected_num_n));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // This flag is set back to true on every stop, including when another activity covers this
    // one.
    Constants.ISCLICK = true;
  }
}
