/*
 * Copies a file, or every file under a directory, from a filesystem path into a destination
 * directory on a worker thread, then reports the result on the main thread through
 * FileOperateCallback. copyResToDoc starts a new thread that runs the recursive startCopyResToDst.
 * That method leaves its outcome in the shared fields isSuccess and errorStr. The thread then
 * posts a SUCCESS or FAILED message to a main-looper Handler, which calls whatever callback
 * setFileOperateCallback last stored. The singleton keeps the Context passed on its first
 * creation.
 */
package com.dortavio.camera.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopyer {
    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    private Context context;
    private FileOperateCallback callback;
    private Handler handler; //  在主线程分发复制结果的callback
    private volatile boolean isSuccess; //  成功则标志位true
    private String errorStr; //   错误的信息
    private static AssetCopyer instance; // 首次使用AssetCopyer 需要传入Context


    /**
     * The Context argument is used only when the instance is first created; later calls return the
     * existing instance and ignore it.
     */
    public static AssetCopyer getInstance(Context context){
        if (instance==null){
            instance=new AssetCopyer(context);
        }
        return instance;
    }


    private AssetCopyer(Context context) {
        // The handler is bound to the main looper, so the callback runs on the UI thread even
        // though the worker thread sends the message.
        handler=new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If no callback is registered when the message is handled, the result is dropped.
                if (callback!=null){
                    if (msg.what==SUCCESS){
                        callback.onSuccess();
                    }
                    if (msg.what==FAILED){
                        // For FAILED, msg.obj carries errorStr as it stood when the worker thread
                        // sent the message.
                        callback.onFailed(msg.obj.toString());
                    }
                }
            }
        };
        this.context = context;
    }


    public AssetCopyer setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Returns at once; the outcome arrives later through the callback. Every call starts its own
     * thread, and all of them share isSuccess and errorStr on the one instance.
     */
    public AssetCopyer copyResToDoc(final String resPath, final String sdPath){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The copy runs synchronously on this thread, so the flag is read only after the
                // whole tree has been handled.
                startCopyResToDst(resPath,sdPath);
                if (isSuccess){
                    handler.obtainMessage(SUCCESS).sendToTarget();
                }else{
                    handler.obtainMessage(FAILED,errorStr).sendToTarget();
                }
            }
        }).start();
        return this;
    }


    /**
     * A file is written to dstPath + its name, and each child of a directory recurses with the
     * same dstPath, so the tree is flattened into one directory: src /a holding /a/b/c.txt with
     * dst "/out/" gives /out/c.txt. Because the name is concatenated, dstPath needs a trailing
     * separator: "/out" would give "/outc.txt".
     */
    private void startCopyResToDst(String srcPath,String dstPath) {
        try {
            File srcRes = new File(srcPath);
            if (!srcRes.exists()){
                errorStr="srcRes is null";
                isSuccess=false;
                return;
            }
            File dst = new File(dstPath);
            if (!dst.exists()){
                // Creates the destination and any missing parents; the result is not checked.
                dst.mkdirs();
            }
            if (srcRes.isFile()) {
                Log.i("copyAssetsToDst",srcRes.getPath()+"\n :"+dstPath+srcRes.getName());
                copyFileFromAssets(this.context,srcRes.getPath(), dstPath+srcRes.getName());
            }else if (srcRes.isDirectory()){
                File[] files = srcRes.listFiles();
                for (File file:files){
                    if (file.exists()){
                        startCopyResToDst(file.getPath(),dstPath);
                    }else{
                        Log.i("copyAssetsToDst","文件不存在 : "+file.getPath());
                    }
                }
            }
            Log.i("copyAssetsToDst", "isSuccess : " );
            // Every call, nested ones included, ends by writing the flag, so the value left after
            // the top call is the one written by the top-level call.
            isSuccess=true;
        } catch (IOException e) {
            e.printStackTrace();
            errorStr=e.getMessage();
            isSuccess=false;
        }
    }


    /**
     * True for any name containing a dot, for example "a.txt" gives true and "dir" gives false.
     */
    private static boolean isFileByName(String fileName){
        if (fileName.contains(".")){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Opens oldPath as an ordinary file through FileInputStream and writes it to newPath,
     * replacing any existing file there.
     */
    public static void copyFileFromAssets(Context context, String oldPath, String newPath) throws IOException {
        copyFile(new FileInputStream(oldPath), newPath);
    }
    private static void copyFile(InputStream is, String newPath) throws IOException {
        FileOutputStream fos = new FileOutputStream(new File(newPath));
        // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read
        // on each pass.
        byte[] buffer = new byte[1024];
        int byteCount = 0;
        while ((byteCount = is.read(buffer)) != -1) {
            fos.write(buffer, 0, byteCount);
        }
        fos.flush();
        is.close();
        fos.close();
    }

    /**
     * Both methods are invoked on the main thread by the handler above.
     */
    public interface FileOperateCallback{
        void onSuccess();
        void onFailed(String error);
    }

}
