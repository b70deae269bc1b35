/*
 * Singleton that scans picture folders on disk and keeps the results in public, shared
 * collections. One path groups the files of each immediate subfolder into AlbumBucket entries in
 * bucketList, which init must create first. The other, getImgList, walks a folder for files with a
 * given suffix, builds ImageItems and groups them under the first eight characters of each file
 * name in dataImgMap, with the keys listed in imgDateList. The lists grow with every scan until
 * clear empties them, and reloadImgMap resets every item's isSelected flag.
 */
package com.dortavio.camera.modules.person.tools;

import android.content.ContentResolver;
import android.content.Context;

import com.dortavio.camera.utils.FileSizeUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 相册工具类
 */
public class AlbumHelper {

    final String TAG = getClass().getSimpleName();
    Context context;
    ContentResolver cr;

    // 专辑列表
    public HashMap<String, AlbumBucket> bucketList = null;

    private static AlbumHelper instance;

    //图片的后缀名
    List<String> suffixs = new ArrayList<>();

    public  Map<String ,List<ImageItem>> dataImgMap = new HashMap<>();
    public List<String> imgDateList = new ArrayList<>();
    private List<ImageItem> imglist = new ArrayList<>();
    public List<String> imglistPath = new ArrayList<>();


    private AlbumHelper() {
    }

    /**
     * Creates the instance lazily; later calls return that same object along with all of its
     * collections.
     */
    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The first context given is kept along with its content resolver; later calls don't
        // replace it.
        if (this.context == null) {
            this.context = context;
            cr = this.context.getContentResolver();
        }
        // bucketList is created only here, so buildImagesBucketList and getImagesBucketList need
        // init to have run first.
        if (bucketList == null) {
            bucketList = new HashMap<String, AlbumBucket>();
        }
    }

    /**
     * 在不同的文件夹下的图片列表 :Map2：key-文件夹;value-图片列表
     */
    public void buildImagesBucketList(String path) {
        List<ImageItem> childList;
        ImageItem imageItem;
        AlbumBucket album;

        File file = new File(path);
        // listFiles returns null when the path cannot be listed; nothing is built then.
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File files : children) {

            File[] subFiles = files.listFiles();
            // Only non-empty subfolders become albums, keyed by folder name, and a folder's album
            // replaces any earlier one under that name.
            if (files.isDirectory() && subFiles != null && subFiles.length > 0){
                album = new AlbumBucket();
                album.imageList = new ArrayList<ImageItem>();
                album.bucketName = files.getName();

                childList = new ArrayList<ImageItem>();
                File fileZ[] = subFiles;
                // Files are walked in reverse of the order listFiles returns, and that order isn't
                // guaranteed to follow names or dates.
                for (int i = fileZ.length -1; i >-1; i--) {

                    {
                        // Zero-length files are skipped, so a folder whose files are all empty
                        // never enters bucketList; the album is re-put after each file, so the map
                        // holds the full list.
                        if (fileZ[i].length() > 0){
                            album.count++;
                            imageItem = new ImageItem();
                            imageItem.imageId = "001";
                            imageItem.imagePath = fileZ[i].getPath();
                            // Every item's thumbnail path is the folder's first listed file,
                            // whichever item it is.
                            imageItem.thumbnailPath = fileZ[0].getPath();
                            childList.add(imageItem);

                            album.imageList = childList;
                            bucketList.put(files.getName(), album);
                        }

                    }
                }
            }else {
                // Plain files and empty or unlistable folders drop any bucket with that name; the
                // directory checked is path and name joined directly with no separator added, and
                // delete only removes a directory that is empty.
                if (bucketList != null) {
                    bucketList.remove(files.getName());
                    File albumDir = new File(path+files.getName());
                    if (albumDir.isDirectory())
                    {
                        albumDir.delete();
                    }
                }
            }
        }
    }

    /**
     * 得到图片集
     */
    public List<AlbumBucket> getImagesBucketList(String path) {

        // Returns an empty list when path isn't a directory; otherwise it returns every bucket in
        // bucketList, including buckets left from scans of other paths, in HashMap order.
        File file = new File(path);
        List<AlbumBucket> tmpList = new ArrayList<AlbumBucket>();
        if (file.isDirectory()) {
            buildImagesBucketList(path);
            Iterator<Map.Entry<String, AlbumBucket>> itr = bucketList.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, AlbumBucket> entry = itr.next();
                AlbumBucket album = entry.getValue();
                tmpList.add(album);
            }
        }
        return tmpList;

    }

    /**
     * bucketList is not emptied here.
     */
    public void clear(){
        dataImgMap.clear();
        imgDateList.clear();
        imglist.clear();
        imglistPath.clear();
    }

    public void reloadImgMap() {
        try {

            // With no groups there is nothing to reset; otherwise isSelected is cleared on every
            // item in every date group.
            if (dataImgMap.size() == 0){
                return;
            }
            Iterator<Map.Entry<String, List<ImageItem>>> itr = dataImgMap.entrySet().iterator();
            while (itr.hasNext()){
                Map.Entry<String, List<ImageItem>> entry = itr.next();
                List<ImageItem> list = entry.getValue();
                for (int i =0 ; i < list.size(); i ++){
                    list.get(i).isSelected = false;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getImgList( String path,String suffix) {

        try{
            File file = new File(path);
            if (file.isDirectory()) {
                buildImagesBucketList2(path,suffix);
                // The result of FileUtil.sortList replaces the field, and each key then gets a
                // fresh list of the items whose names start with it, replacing any earlier group
                // under that key.
                imgDateList = FileUtil.sortList(imgDateList);
                for (int i = 0; i < imgDateList.size(); i++){

                    String time = imgDateList.get(i);
                    List<ImageItem> childList  = new ArrayList<>();
                    for (int j = 0; j < imglist.size(); j ++){
                        ImageItem item = imglist.get(j);
                        // Only names of eight or more characters reach imglist, so this range is
                        // always valid; for example "abcdefgh_1.jpg" lands under key "abcdefgh".
                        if (time.equals(item.imageName.subSequence(0,8))){
                            childList.add(item);
                        }
                    }
                    dataImgMap.put(time,childList);
                }
            }
        }  catch (Exception e) {
            // A failure partway through is only printed; whatever was already added to the shared
            // lists and map stays.
            e.printStackTrace();
        }
    }

    //遍历某个路径下的所有文件
    public void buildImagesBucketList2(String path,String suffix) {
        List<File> childFiles = FileSizeUtil.traverseFolder(path, suffix);

        for (File file : childFiles) {
            LogUtil.i("AlbumHelper",file.getPath());

            ImageItem imageItem = new ImageItem();
            imageItem.imageId = "001";
            imageItem.imagePath = file.getPath();
            imageItem.imageName = file.getName();
            imageItem.thumbnailPath = file.getPath();
            // Swaps the extension for .bmp, so "/a/x.jpg" becomes "/a/x.bmp"; a path with no dot
            // makes lastIndexOf return -1 and substring throw, and getImgList's catch absorbs
            // that.
            imageItem.thumbnailImage = file.getPath().substring(0,file.getPath().lastIndexOf(".")) + ".bmp";
            // createTime takes the first 14 characters when the name is that long, otherwise the
            // first 8; shorter names leave it null.
            if (file.getName().length() >= 14){
                imageItem.createTime = file.getName().substring(0,14);
            }else if(file.getName().length() >= 8){
                imageItem.createTime = file.getName().substring(0,8);
            }
            // Names shorter than eight characters are dropped entirely, so every stored item
            // carries a full eight-character key.
            if (file.getName().length() >= 8){
                imgDateList.add(file.getName().substring(0,8));
                imglistPath.add(file.getPath());
                imglist.add(imageItem);
            }
        }
    }


}
