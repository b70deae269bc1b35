/*
 * Loads the SDK log text on a worker thread, splits it into lines for a RecyclerView and scrolls
 * to the last line. The share icon packages that text, plus the newest file from the app log
 * folder, into a zip on another worker thread. The loaded text is kept in fileContent, which both
 * the display path and the share path read, so sharing does nothing until a non-empty load has
 * finished. The zip path goes back to the main thread through MainHandler as message 1000, and
 * that handler does the sharing.
 */
package com.dortavio.camera.modules.person.picture;

import RENVERA.MNJni;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.LogShowAdapter;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.ZipUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志信息..
 */
public class LogRecordFragment extends BaseFragment implements View.OnClickListener {

    private String TAG = LogRecordFragment.class.getSimpleName();
    RecyclerView logRecycler;
    ImageView ivShare;

    LogShowAdapter mAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * Backing list shared with LogShowAdapter; the loader thread fills it once, then it is pushed
     * to the adapter on the UI thread.
     */
    List<String> logs = new ArrayList<>();

    public static LogRecordFragment newInstance() {
        return new LogRecordFragment();
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that constructs the fragment, and
     * it holds the fragment only weakly.
     */
    private MainHandler mainHandler = new MainHandler(this);


    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_log_record;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewResume() {

    }

    @Override
    protected void initView() {
        logRecycler = (RecyclerView) thisView.findViewById(R.id.log_recycler);
        ivShare = (ImageView) thisView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        // The adapter is built around the still-empty logs list; entries arrive later through
        // printLogs.
        mAdapter = new LogShowAdapter(getContext(), logs);
        mAdapter.openLoadAnimation(false);
        mLayoutManager = new LinearLayoutManager(getContext());
        logRecycler.setLayoutManager(mLayoutManager);
        logRecycler.setAdapter(mAdapter);
    }

    /**
     * Raw log text from the SDK, null or empty until initLoadDate succeeds; it also becomes the
     * body of the .txt file written when sharing.
     */
    private String fileContent;

    @Override
    protected void initLoadDate() {
        new Thread(() -> {
            //获取log信息..
            fileContent = MNJni.SdkReadLogData();
            // No log text means no rows are shown, and the share button later exits early.
            if(TextUtils.isEmpty(fileContent)){
                return;
            }
            // One list row per line; for example "a\nb\n" gives rows "a" and "b", because split
            // drops trailing empty strings.
            String[] split = fileContent.split("\\n");
            logs.addAll(Arrays.asList(split));
            printLogs();
        }).start();
    }

    /**
     * Called from the loader thread, so all adapter and scroll work is posted to the UI thread.
     * getActivity() is null once the fragment is detached, in which case nothing is posted.
     */
    public void printLogs() {
        //需要在主线程执行
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            mAdapter.setData(logs);
            //自动滚动到列表底部
            MoveToPosition(mLayoutManager, logRecycler, logs.size() - 1);
        });
    }

    /**
     * Scrolls so position n ends up visible, aligning it to the top when it is already on screen.
     * With visible positions 10 to 20, n = 5 goes through scrollToPosition. n = 15 takes child 15
     * - 10 = 5 and scrolls by its top offset, so that row moves to the top. n = 30 again uses
     * scrollToPosition. Any exception, such as a null child view, is printed and ignored.
     */
    public static void MoveToPosition(LinearLayoutManager llm, RecyclerView recyclerView, int n) {
        try {
            int firstItem = llm.findFirstVisibleItemPosition();
            int lastItem = llm.findLastVisibleItemPosition();
            if (n <= firstItem) {
                recyclerView.scrollToPosition(n);
            } else if (n <= lastItem) {
                int top = recyclerView.getChildAt(n - firstItem).getTop();
                recyclerView.scrollBy(0, top);
            } else {
                recyclerView.scrollToPosition(n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Sharing needs the loaded text; tapping before the loader finishes, or when the SDK
        // returned nothing, only writes a log line.
        if (view.getId() == R.id.iv_share) {
            //分享日志信息..
            if(TextUtils.isEmpty(fileContent)){
                //没有日志信息..
                LogUtil.i(TAG, "没有日志信息");
                return;
            }
            shareZipFile();
        }
    }

    //压缩成zip文件再分享..
    public void shareZipFile() {
        // Runs off the UI thread because it deletes, moves, writes and compresses files.
        new Thread(() -> {
            try {
                File shareDir = new File(LocalStorageUtils.getRENVERAShareLogDir());
                //删除文件..
                if (shareDir.exists()) {
                    FileUtil.deleteFolder(shareDir);
                } else {
                    shareDir.mkdirs();
                }
                String dirs = LocalStorageUtils.getRENVERAShareLogDir();
                File targetFile = new File(dirs, "MNSDKLOG");
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                File originFile = new File(LocalStorageUtils.getRENVERALogDir(), "log");
                File[] files = originFile.listFiles();
                // Picks the most recently modified entry in the log folder; when two times are
                // equal, the one listed first by listFiles stays.
                if (files != null && files.length > 0) {
                    //获取时间最近的文件..
                    File recentmodifyfile = null;
                    for (File file : files) {
                        if (recentmodifyfile == null) {
                            recentmodifyfile = file;
                        } else {
                            if (recentmodifyfile.lastModified() < file.lastModified()) {
                                recentmodifyfile = file;
                            }
                        }
                    }
                    if (recentmodifyfile != null) {
                        //recentmodifyfile 重命名即可..
                        String fileName = recentmodifyfile.getName();
                        // This moves rather than copies, so the file leaves the log folder; the
                        // result of renameTo is not checked.
                        recentmodifyfile.renameTo(new File(targetFile.getPath() + "/" + fileName));
                    }
                }
                //拷贝APP端的日志..
                String dateString = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT);
                String targetfileName = targetFile.getPath() + "/" + dateString + ".txt";
                // The folder is zipped only when the text file is saved; a failed save ends the
                // thread without a message.
                if (FileUtil.saveFile(fileContent, targetfileName)) {
                    File resultfile = ZipUtils.ZipFolder(targetFile.getPath(), targetFile.getPath());
                    if (resultfile != null && resultfile.exists()) {
                        //分享出去..
                        Bundle bundle = new Bundle();
                        bundle.putString("resultZipPath", resultfile.getPath());
                        // Sharing needs the fragment's Activity, so the zip path is handed to the
                        // main-thread handler rather than shared from this thread.
                        Message message = Message.obtain();
                        message.what = 1000;
                        message.setData(bundle);
                        mainHandler.sendMessage(message);
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.tv_save_log_failed));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    //处理循环..
    private static class MainHandler extends Handler {
        /**
         * The weak reference stops a pending message from keeping a closed fragment alive;
         * messages that arrive after it is collected are dropped.
         */
        private WeakReference<LogRecordFragment> weakReference;

        public MainHandler(LogRecordFragment reference) {
            this.weakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if( weakReference != null
                        && weakReference.get() != null){
                    // Only what 1000 is handled; its bundle carries the zip path under
                    // resultZipPath, which is passed on together with the app name string.
                    if (msg.what == 1000 && msg.getData() != null) {
                        String resultPath = msg.getData().getString("resultZipPath");
                        File file = new File(resultPath);
                        ShareUtil.shareFile(weakReference.get().getActivity(), file, BaseApplication.getContext().getString(R.string.app_mn_name));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    }
}
