/*
 * Process-wide store for key-protected images. It maps ids to encrypted temp files and to
 * decrypted files, keeps a status code per id and broadcasts outcomes to subscribed listeners on
 * the main thread. On first use it scans both storage directories on a new thread, deleting files
 * older than seven days and indexing the rest by file name; until that scan finishes, lookups find
 * only entries inserted since. It also holds two queues of download beans for AlarmDownloader, and
 * the current queue is drained before the general one.
 */
package com.prilalix.decrypt;

import android.text.TextUtils;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class EncryptedManager {

    private String TAG = getClass().getSimpleName();

    /**
     * A plain ArrayList, so every access is guarded by synchronizing on the list itself.
     */
    private List<EncryptedLinstener> listeners = new ArrayList<>();

    /**
     * General download queue. Every change happens under the class lock, and the startup scan's
     * local array of the same name shadows this field.
     */
    private volatile Deque<AlarmDownloader.DownloadBean> encrypteds = new ArrayDeque<>();

    /**
     * Priority queue that pollFirst drains first; insertCurrents replaces its whole contents.
     */
    private volatile Deque<AlarmDownloader.DownloadBean> currentEncrypteds = new ArrayDeque<>();

    // 原始数据
    private ConcurrentMap<String, String> encryptedUrls = new ConcurrentHashMap<>();

    // 解密数据
    private ConcurrentMap<String, String> unencryptedUrls = new ConcurrentHashMap<>();

    /**
     * Last result code for each encryptedId; an id with no entry reads as 0.
     */
    private ConcurrentMap<String, Integer> statusMap = new ConcurrentHashMap<>();


    private EncryptedManager(){
        LogUtil.i(TAG, "=======  初始化区域  =======");
        try {
            // 限钥图目录
            File imageFileDir = new File(LocalStorageUtils.getEncryptionImageDir());
            // 加载七天内的缓存，删除更早的文件
            new Thread(() -> {
                // 解密图
                File unencryptedImageDir = new File(LocalStorageUtils.getUnencryptedImageDir());
                // The cutoff is now minus seven calendar days, and any file last modified at or
                // before it is deleted.
                Calendar instance = Calendar.getInstance();
                instance.add(Calendar.DATE , - 7);
                long time = instance.getTime().getTime();
                File[] imageFiles = unencryptedImageDir.listFiles();
                if (imageFiles != null) {
                    for (File imageFile : imageFiles) {
                        if (time >= imageFile.lastModified()) {
                            imageFile.delete();
                        } else {
                            // Only .png files are indexed, keyed by the name without its
                            // extension: userid+encryptedId for decrypted files and encryptedId
                            // for temp files.
                            if (imageFile.getName().endsWith(".png")) {
                                String name = FileUtil.getFileNameNoEx(imageFile.getName());
                                unencryptedUrls.put(name, imageFile.getPath());
                            }
                        }
                    }
                }

                // 限钥图
                File[] encrypteds = imageFileDir.listFiles();
                if (encrypteds != null) {
                    for (File encryptedFile : encrypteds ) {
                        if(time >= encryptedFile.lastModified()){
                            encryptedFile.delete();
                        }else {
                            if (encryptedFile.getName().endsWith(".png")) {
                                String name = FileUtil.getFileNameNoEx(encryptedFile.getName());
                                encryptedUrls.put(name, encryptedFile.getPath());
                            }
                        }
                    }
                }
                LogUtil.i(TAG, "原始数据 : " + encryptedUrls.size() + " , 解密数据 : " + unencryptedUrls.size());
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holder class: INSTANCE is built the first time getInstance touches Factory, and class
     * initialization guarantees that happens only once.
     */
    private static class Factory {
        private static EncryptedManager INSTANCE = new EncryptedManager();
    }

    public static EncryptedManager getInstance() {
        return EncryptedManager.Factory.INSTANCE;
    }

    /**
     * Adding a listener that is already present changes nothing. The call takes both the manager
     * lock and the list lock.
     */
    public synchronized void subscribe (EncryptedLinstener linster) {
        synchronized (listeners) {
            if(!listeners.contains(linster)) {
                listeners.add(linster);
            }
        }
    }

    /**
     * Removing a listener that is not present changes nothing.
     */
    public synchronized void unsubscribe (EncryptedLinstener linster){
        synchronized (listeners) {
            if (listeners.contains(linster)) {
                listeners.remove(linster);
            }
        }
    }

    /**
     * Returns 0 for an empty id or for an id with no recorded status.
     */
    public int getUnEncryptedStatus(String encryptedId) {
        if (TextUtils.isEmpty(encryptedId)) {
            return 0;
        }
        if (statusMap.containsKey(encryptedId)) {
            return statusMap.get(encryptedId);
        }
        return 0;
    }

    public int getListenersSize() {
        synchronized (listeners) {
            return listeners.size();
        }
    }

    /**
     * Holds the unencryptedUrls lock and then takes the encryptedUrls lock inside
     * removeEncryptedById, so any new code that nests these locks must keep that order. The status
     * is stored whatever the code is.
     */
    public void insertUnEncryptedNotify(String encryptedId, String url, int code) {
        synchronized (unencryptedUrls) {
            if(!TextUtils.isEmpty(url)) {
                unencryptedUrls.put(encryptedId, url);
            }
            if(code > 0 || code == -1) {
                // 当把限钥图加解密成原图时, 原限钥图就可以被删除
                removeEncryptedById(encryptedId);
            }
            statusMap.put(encryptedId, code);
        }
    }

    /**
     * Does the same bookkeeping as insertUnEncryptedNotify, but under the listeners lock. It then
     * posts one broadcast with the same arguments to every listener on the main thread.
     */
    public void onEncryptedNotifyAll(String encryptedId, String url, int code) {
        synchronized (listeners) {
            if(!TextUtils.isEmpty(url)) {
                unencryptedUrls.put(encryptedId, url);
            }
            if(code > 0 || code == -1) {
                // 当把限钥图加解密成原图时, 原限钥图就可以被删除
                removeEncryptedById(encryptedId);
            }
            statusMap.put(encryptedId, code);
            // Listeners are called on the main thread. A copy of the list taken under the lock at
            // delivery time is iterated, so subscribing during delivery does not conflict with the loop.
            BaseApplication.mainHandler.post(() -> {
                    List<EncryptedLinstener> snapshot;
                    synchronized (listeners) {
                        snapshot = new ArrayList<>(listeners);
                    }
                    for(EncryptedLinstener listener : snapshot) {
                        listener.onEncryptedDataNotify(encryptedId, url, code);
                    }
            });
        }
    }

    /**
     * Removes only the map entry; the file on disk is kept.
     */
    public void removeEncryptedById(String encryptedId) {
        synchronized (encryptedUrls) {
            if (encryptedUrls.containsKey(encryptedId)) {
                encryptedUrls.remove(encryptedId);
            }
        }
    }

    /**
     * Replaces any earlier path for the id.
     */
    public void addEncrypted(String encryptedId, String url) {
        synchronized (encryptedUrls) {
            encryptedUrls.put(encryptedId, url);
        }
    }

    // 仅查询，不保存
    public String getImageUrl(String encryptedId){
        // An empty id gives null.
        if(TextUtils.isEmpty(encryptedId)) {
            return null;
        }
        try {
            synchronized (unencryptedUrls) {
                // Tries the plain id first and then userid+encryptedId, the key the startup scan
                // builds from decrypted file names.
                String userKey = Constants.userid +  encryptedId;
                if (unencryptedUrls.containsKey(encryptedId)) {
                    String path = unencryptedUrls.get(encryptedId);
                    File file = new File(path);
                    // A missing file, or one of 20 bytes or less, evicts the stale entry and
                    // returns null. If the plain key exists but is stale, the userid key is not
                    // tried.
                    if (file.exists() && 20 < file.length()) {
                        return path;
                    }
                    unencryptedUrls.remove(encryptedId);
                } else if (unencryptedUrls.containsKey(userKey)) {
                    String path = unencryptedUrls.get(userKey);
                    File file = new File(path);
                    if ( file.exists() && 20 < file.length() ) {
                        return path;
                    }
                    unencryptedUrls.remove(userKey);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Same lookup and eviction as getImageUrl, but it returns the File.
     */
    public File getUnEncryptedFile(String encryptedId) {
        if (TextUtils.isEmpty(encryptedId)) {
            return null;
        }
        try {
            synchronized (unencryptedUrls) {
                String userKey = Constants.userid + encryptedId;
                if (unencryptedUrls.containsKey(encryptedId)) {
                    String path = unencryptedUrls.get(encryptedId);
                    File file = new File(path);
                    if (file.exists() && 20 < file.length()) {
                        return file;
                    }
                    unencryptedUrls.remove(encryptedId);
                } else if (unencryptedUrls.containsKey(userKey)) {
                    String path = unencryptedUrls.get(userKey);
                    File file = new File(path);
                    if (file.exists() && 20 < file.length()) {
                        return file;
                    }
                    unencryptedUrls.remove(userKey);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // encrypt save
    public void insertEncryptedNotify(String encryptedId, String encryptedUrl, int code) {
        // Stores the status even when the path is empty, and leaves any decrypted entry for the id
        // untouched.
        synchronized (encryptedUrls) {
            if(!TextUtils.isEmpty(encryptedUrl)) {
                encryptedUrls.put(encryptedId, encryptedUrl);
            }
            statusMap.put(encryptedId, code);
        }
    }

    public File getEncryptedFile(String encryptedId) {
        // Returns the file only while it exists, with no size check and no eviction. A null id
        // makes ConcurrentHashMap throw, and the catch turns that into null.
        try {
            synchronized (encryptedUrls) {
                if (encryptedUrls.containsKey(encryptedId)) {
                    String path = encryptedUrls.get(encryptedId);
                    File file = new File(path);
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void stop(){
        // Only delegates to AlarmDownloader.
        AlarmDownloader.getInstance().stop();
    }

    public void insert(AlarmDownloader.DownloadBean downloadBean) {
        // Appends one bean unless a queued bean has the same getOnlyId. A null bean is ignored,
        // and AlarmDownloader is signalled only when a bean is actually added.
        synchronized (EncryptedManager.class) {
            if (downloadBean != null) {
                if (encrypteds == null) {
                    encrypteds = new ArrayDeque<>();
                }
                boolean isAdded = true;
                for (AlarmDownloader.DownloadBean download : encrypteds) {
                    if (download.getOnlyId().equals(downloadBean.getOnlyId())) isAdded = false;
                }
                if (isAdded) {
                    encrypteds.add(downloadBean);
                    AlarmDownloader.getInstance().notifyDataChanged(true);
                }
            }
        }
    }

    public void inserts(List<AlarmDownloader.DownloadBean> downloads) {
        // Removes from the caller's own list every bean already queued with the same getOnlyId,
        // then appends the rest. AlarmDownloader is signalled whenever the list is not null, even
        // if nothing was left to add.
        synchronized (EncryptedManager.class) {
            if (downloads != null) {
                if (encrypteds == null) {
                    encrypteds = new ArrayDeque<>();
                }
                Iterator<AlarmDownloader.DownloadBean> iterator = downloads.iterator();
                boolean isContain;
                while (iterator.hasNext()) {
                    AlarmDownloader.DownloadBean downloadBean = iterator.next();
                    isContain = false;
                    for(AlarmDownloader.DownloadBean alarm : encrypteds) {
                        if (downloadBean.getOnlyId().equals(alarm.getOnlyId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) {
                        iterator.remove();
                    }
                }
                encrypteds.addAll(downloads);
                AlarmDownloader.getInstance().notifyDataChanged(true);
            }
        }
    }

    public void insertCurrents(List<AlarmDownloader.DownloadBean> downloads) {
        // Replaces the current queue with the given list. Because the queue is cleared first,
        // every given bean is added.
        synchronized (EncryptedManager.class) {
            if (downloads != null) {
                if (currentEncrypteds == null) {
                    currentEncrypteds = new ArrayDeque<>();
                }
                currentEncrypteds.clear();
                Iterator<AlarmDownloader.DownloadBean> iterator = downloads.iterator();
                boolean isContain;
                while (iterator.hasNext()) {
                    AlarmDownloader.DownloadBean downloadBean = iterator.next();
                    isContain = false;
                    for(AlarmDownloader.DownloadBean alarm : currentEncrypteds) {
                        if (downloadBean.getOnlyId().equals(alarm.getOnlyId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) {
                        iterator.remove();
                    }
                }
                currentEncrypteds.addAll(downloads);
                AlarmDownloader.getInstance().notifyDataChanged(true);
            }
        }
    }

    public AlarmDownloader.DownloadBean pollFirst() {
        // Takes from the current queue first, then from the general one, and returns null when
        // both are empty. For example, with one current bean and two general beans, successive
        // calls return the current bean and then the two general beans in order.
        synchronized (EncryptedManager.class) {
            if(currentEncrypteds != null && currentEncrypteds.size() > 0) {
                return currentEncrypteds.pollFirst();
            } else {
                if (encrypteds != null && encrypteds.size() > 0) {
                    return encrypteds.pollFirst();
                }
            }
            return null;
        }
    }

}
