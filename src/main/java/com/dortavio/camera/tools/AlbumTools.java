/*
 * Scans a folder tree for files and groups them by a date read from the first eight characters of
 * each name. getAlbumList sorts the files found by that date and feeds them in order to addFile,
 * which closes a group each time the date changes. Results build up in instance fields that
 * getAlbumList resets first, so calls on one instance share that state. getFileListBean groups a
 * given file list the same way into LocalFileBean objects and tags each file with getFileType.
 * getContainsFile returns the first scanned file whose name contains a given string.
 */
package com.dortavio.camera.tools;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.camera.bean.AlbumBean;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumTools {
    private String TAG = AlbumTools.class.getSimpleName();

    private List<String> currentFiles; //每组中的key路径
    private AlbumBean albumBean;
    private List<String> dataTimes = new ArrayList<>(); ///key 年月日时间000000
    private Map<String, List<String>> albumInfoMap = new HashMap<>();  //key 年月日时间000000
    private String mCurrentDataTime = null; //当前时间

    /**
     * @param path      根目录
     * @param allSuffix 后缀名：如：mp4，后缀前不加.
     */
    public AlbumBean getAlbumList(String path, final String allSuffix) {
        Log.i(TAG, "path : " + path);

        // Reset so that a second call does not carry over groups from the previous scan.
        dataTimes.clear();
        albumInfoMap.clear();
        if (currentFiles != null) {
            currentFiles.clear();
            currentFiles = null;
        }
        mCurrentDataTime = null;

        albumBean = new AlbumBean();
        try {
            List<File> fileList = traverseFolder(path, new ArrayList<File>(), allSuffix);

            // Null comes only from a failed listing of the root folder. A missing root gives an
            // empty list and so an empty album.
            if (fileList == null) {
                return null;
            }

            // Date order is required: addFile starts a new group whenever the date changes, so a
            // date seen twice apart would form two groups, and the later one would replace the
            // earlier in albumInfoMap.
            Collections.sort(fileList, new FlieDataComparator());
            for (File file : fileList) {
                Log.i(TAG, "start path ：" + file.getPath());
                if (file.isFile()) {
                    if (allSuffix == null || "".equals(allSuffix)) { //扫描所有文件
                        addFile(file);
                    } else {//扫描特定文件
                        if (file.getPath().endsWith(allSuffix)) {
                            addFile(file);
                        }
                    }
                }
            }
            // addFile never stores the group it is still building, so the last group is stored
            // here, with its paths sorted by file name in descending order.
            if (currentFiles == null || currentFiles.size() == 0) {
            } else {
                Collections.sort(currentFiles, new NameComparator());
                albumInfoMap.put(mCurrentDataTime, currentFiles); //每组数据结束时，更新一次
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after an exception, returning whatever groups were built so far.
        albumBean.setAlbumInfoMap(albumInfoMap);
        // Keys are yyyy-MM-dd strings, so reverse string order puts the newest date first.
        Collections.sort(dataTimes, new DataComparator());
        albumBean.setDataTimes(dataTimes);
        return albumBean;
    }

    /**
     * Adds to and returns the same filePathList across recursion. A file is kept when allSuffix is
     * null or empty or its name ends with it. A missing path or non-directory returns the list
     * unchanged; a failed listing returns null.
     */
    public List<File> traverseFolder(String path, List<File> filePathList, String allSuffix) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();

            if (files == null) {
                return null;
            }

            if (files.length == 0) {
                return filePathList;
            } else {
                for (File file2 : files) {
                    LogUtil.i(TAG, "file2.path : " + file2.getPath());
                    if (file2.isDirectory()) {
                        // A null from a failed nested listing is ignored here, so that subfolder
                        // adds nothing.
                        traverseFolder(file2.getAbsolutePath(), filePathList, allSuffix);
                    } else {
                        if (getFileNmaeKey(file2) == null) {
                            continue;
                        }
                        if (allSuffix == null || "".equals(allSuffix)) { //扫描所有文件
                            filePathList.add(file2);
                        } else {
                            if (file2.getName().endsWith(allSuffix)) { //扫描特定文件
                                filePathList.add(file2);
                            }
                        }
                    }
                }
            }
        }
        return filePathList;
    }

    //获取时间
    public String getFileNmaeKey(File file) {
        // The base name is the text before the first dot. If its first eight characters pass
        // PatternVerify.isNumeric, dashes are inserted, e.g. 20190806_1.jpg gives 2019-08-06.
        // Directories, shorter names, failing prefixes and exceptions all give the empty string,
        // never null.
        String time = "";
        try {

            if (!file.isFile()) {
                return time;
            }

            String fileName = file.getName();
            // split takes a regex, so the dot is escaped; a bare dot would match every character.
            String[] ages = fileName.split("\\.");
            fileName = ages[0];

            if (fileName.length() < 8) {
                return time;
            }

            time = fileName.substring(0, 8);

            if (!PatternVerify.isNumeric(time)) {
                return "";
            }

            StringBuilder sb = new StringBuilder(time);

            sb.insert(4, "-");
            // Index 7, not 6, because the dash inserted at 4 shifted the later characters:
            // 2019-0806 becomes 2019-08-06.
            sb.insert(7, "-");
            time = sb.toString();
        } catch (Exception e) {
            time = "";
            e.printStackTrace();
        }
        return time;
    }

    //获取时间
    public String getFileNmae(File file) {
        // Base name before the first dot for files, empty otherwise. FlieTimeComparator sorts on
        // it.
        String time = "";
        if (file.isFile()) {
            String fileName = file.getName();
            String[] ages = fileName.split("\\.");
            fileName = ages[0];
            time = fileName;
        }
        return time;
    }

    /**
     * 文件类型
     *
     * @return 文件类型，-1表示无法识别
     */
    public int getFileType(File file) {
        if (!file.isFile()) {
            return -1;
        }
        boolean isMp4 = file.getName().endsWith("mp4");
        //获取文件类型
        String fileName = file.getName();
        String[] ages = fileName.split("\\.");
        fileName = ages[0];
        if (fileName.length() < 8) {
            return -1;
        }
        //以最后一项属性名判断
        String[] alys = fileName.split("_");
        // When the last "_" part is a single digit, that last part is parsed as the type.
        if (alys.length >= 2 && alys[alys.length - 1].length() <= 1
                && PatternVerify.isNumeric(alys[alys.length - 1])) {
            //例如：20190806000000_1.jpg
            return Integer.valueOf(alys[alys.length - 1]);
        } else {
            // Fallback is 0 when the full name ends in mp4, else 1. For example,
            // 20190806000000_12.jpg gives 1 because its last part has two characters.
            return isMp4 ? 0 : 1;
        }
    }

    /**
     * Callers must pass files in date-key order and store the final group themselves, as
     * getAlbumList does. Each date change pushes the finished group into albumInfoMap and a new
     * key onto dataTimes.
     */
    public void addFile(File file) {
        String timeData = getFileNmaeKey(file);
        if (timeData == null) {
            return;
        }
        if (mCurrentDataTime == null) { //开始
            mCurrentDataTime = timeData;
            currentFiles = new ArrayList<>();
            dataTimes.add(mCurrentDataTime);
            currentFiles.add(file.getPath());
        } else {
            if (timeData.equals(mCurrentDataTime)) {
                currentFiles.add(file.getPath());
            } else if (!timeData.equals(mCurrentDataTime)) {
                albumInfoMap.put(mCurrentDataTime, currentFiles);
                mCurrentDataTime = timeData;
                currentFiles = new ArrayList<>();
                dataTimes.add(mCurrentDataTime);
                currentFiles.add(file.getPath());
            }
        }

    }


    /**
     * 根据日期搜索对应文件的方法
     *
     * @param path    根目录
     * @param nameId  名字里面包含的字符串，主要是用于根据日期查找，比如20171028，表示只要是20171028-aaaa
     * @param postfix 文件的尾缀格式，只有要选取的文件格式和设置的一样时候，才会加载文件.
     */
    public File getContainsFile(String path, String postfix, String nameId){
        // A null or empty nameId returns null before any scan.
        if (TextUtils.isEmpty(nameId)){
            return null;
        }

        // 得到文件夹
        List<File> listFiles = traverseFolder(path, new ArrayList<File>(), postfix);
        if (listFiles == null) {
            return null;
        }

        LogUtil.i("PrilaLixPlayControl", "file===== albumTools   getContainsFile ======》" + listFiles.size());

        for (File file : listFiles){
            LogUtil.i("PrilaLixPlayControl", "file.getPath() :" + file.getPath()
                    + " , file.getName() :" + file.getName() + ",nameId:" + nameId);

            // The first match in traversal order is returned, and that order follows listFiles,
            // which guarantees none.
            if (!TextUtils.isEmpty(file.getName()) && file.getName().contains(nameId)){
                return file;
            }
        }

        LogUtil.i("PrilaLixPlayControl", " return null");


        return null;
    }

    /**
     * 根据文件列表获取按日期分组的本地文件信息
     */
    public List<LocalFileBean> getFileListBean(List<File> filePathList) {
        // Sorts the caller's list in place by base name, descending. It then gives each distinct
        // date key one LocalFileBean and appends each file to the bean holding its key.
        List<LocalFileBean> localFileBeans = new ArrayList<>();

        Collections.sort(filePathList, new FlieTimeComparator());
        for (File file : filePathList) {
            String time = getFileNmaeKey(file);

            if (localFileBeans.size() == 0) {
                List<LocalFileBean.FileBean> fileBeans = new ArrayList<>();
                LocalFileBean.FileBean fileBean = new LocalFileBean.FileBean();
                int fileType = getFileType(file);

                fileBean.setType(fileType);
                fileBean.setUrl(file.getPath());
                fileBeans.add(fileBean);

                LocalFileBean localFileBean = new LocalFileBean();
                localFileBean.setTime(time);
                localFileBean.setFile(fileBeans);
                localFileBeans.add(localFileBean);

            } else {
                boolean isAdd = true;
                // The scan continues after a match, but each key gets only one bean, so at most
                // one bean matches.
                for (int i = 0; i < localFileBeans.size(); i++) {
                    if (time.equals(localFileBeans.get(i).getTime())) {
                        isAdd = false;
                        List<LocalFileBean.FileBean> fileBeans = localFileBeans.get(i).getFile();
                        LocalFileBean.FileBean fileBean = new LocalFileBean.FileBean();
                        fileBean.setType(getFileType(file));
                        fileBean.setUrl(file.getPath());
                        fileBeans.add(fileBean);
                    }
                }
                if (isAdd) {
                    List<LocalFileBean.FileBean> fileBeans = new ArrayList<>();
                    LocalFileBean.FileBean fileBean = new LocalFileBean.FileBean();
                    int fileType = getFileType(file);

                    fileBean.setType(fileType);
                    fileBean.setUrl(file.getPath());
                    fileBeans.add(fileBean);

                    LocalFileBean localFileBean = new LocalFileBean();
                    localFileBean.setTime(time);
                    localFileBean.setFile(fileBeans);
                    localFileBeans.add(localFileBean);
                }

            }
        }
        return localFileBeans;
    }


    /**
     * Arguments are swapped, so base names sort descending; with timestamp names, later times come
     * first.
     */
    public class FlieTimeComparator implements Comparator<File> {
        public int compare(File file1, File file2) {

            String dataFile1 = getFileNmae(file2);
            String dataFile2 = getFileNmae(file1);
            return dataFile1.compareTo(dataFile2); // 按时间降序
        }
    }

    /**
     * Same-day files compare equal and, because Collections.sort is stable, keep their traversal
     * order.
     */
    public class FlieDataComparator implements Comparator<File> {
        public int compare(File file1, File file2) {
            String dataFile1 = getFileNmaeKey(file1);
            String dataFile2 = getFileNmaeKey(file2);
            return dataFile1.compareTo(dataFile2); // 按时间升序
        }
    }

    public class DataComparator implements Comparator<String> {
        public int compare(String file1, String file2) {
            return file2.compareTo(file1); // 按时间降序
        }
    }

    /**
     * Compares only the last path segment, so /a/b.jpg sorts before /z/a.jpg.
     */
    public class NameComparator implements Comparator<String> {
        public int compare(String file1, String file2) {
            //降序排序
            File f1 = new File(file1);
            File f2 = new File(file2);
            return f2.getName().compareTo(f1.getName());
        }
    }
}
