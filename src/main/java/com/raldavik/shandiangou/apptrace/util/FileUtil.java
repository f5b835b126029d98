/*
 * Reads, writes, sizes and deletes files for the tracing module. Instance methods need init first,
 * because directory resolution uses the stored application context. getStorageDir prefers the
 * app-specific external files directory and falls back to internal storage, while getDir uses the
 * external storage root. Each directory helper creates the directory it returns, so callers can
 * write into it at once. The static methods work only on one checklist JSON file under a fixed SD
 * card folder and need no context.
 */
package com.raldavik.shandiangou.apptrace.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressLint("SdCardPath")
public class FileUtil {

    private static final boolean DEBUG = true;

    /**
     * Fixed folder and file for the checklist JSON used by the static writeFileToSD, readFromFile
     * and deleteFile().
     */
    private static final String PATHNAME = "/sdcard/spmcheck/";
    private static final String FILENAME = "checkList.json";

    private Context mContext;

    private static class FileUtilHolder {
        private static FileUtil instance = new FileUtil();
    }

    private FileUtil() {

    }

    public static FileUtil getInstance() {
        return FileUtilHolder.instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Creates missing parent directories, then overwrites the file; returns true only when the
     * whole array was written, and any exception is swallowed to give false.
     */
    public boolean writeDataToFile(byte[] data, File file) {
        boolean succeed = false;

        File parentDir = file.getParentFile();
        parentDir.mkdirs();
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(file);
            fos.write(data, 0, data.length);
            succeed = true;

        } catch (Exception e) {
            // write failed, report false
        } finally {
            // The stream is closed whether or not the write threw, so the file handle is not left
            // open.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return succeed;
    }


    /**
     * Deletes only the folder's direct children; File.delete does not remove a non-empty
     * subdirectory, so nested content stays.
     */
    public void emptyFolder(File folder) {
        if (!folder.exists()) {
            return;
        }
        File[] list = folder.listFiles();
        if (list != null) {
            for (File file : list) {
                file.delete();
            }
        }
    }

    /**
     * Recursively deletes a file or directory tree and returns the total bytes of the regular
     * files it finds, each counted before its delete and whether or not the delete succeeds; e.g.
     * a folder holding files of 100 and 200 bytes returns 300. A null argument returns 0.
     */
    public long deleteFile(File file) {
        long size = 0;
        if (file == null) {

        } else if (file.isFile()) {
            size = file.length();
            file.delete();
        } else {
            File[] list = file.listFiles();
            if (list != null) {
                for (File f : list) {
                    size += deleteFile(f);
                }
            }
            // The directory itself is deleted last, after its children, since File.delete fails on
            // a non-empty directory.
            file.delete();
        }
        return size;
    }

    public long deleteFile(String pathName, String filename) {
        if (DEBUG) LogUtil.d("FileUtil | DeleteFile invoked, pathName: " + pathName + ", filename: " + filename);
        long size = 0;
        // getStorageDir creates the directory as a side effect, even when the named file does not
        // exist.
        String dir = getStorageDir(pathName);
        if (!TextUtils.isEmpty(dir)) {
            File file = new File(dir, filename);
            size = deleteFile(file);
        }
        return size;
    }

    /**
     * Recursively sums the lengths of all regular files under the path; a path that is neither a
     * file nor a directory, such as a missing one, counts as 0.
     */
    public long getFileSize(File file) {
        long size = 0;
        if (file.isFile()) {
            size = file.length();
        } else if (file.isDirectory()) {
            File[] list = file.listFiles();
            if (list != null) {
                for (File f : list) {
                    size += getFileSize(f);
                }
            }
        }
        return size;
    }

    /**
     * Storage counts as usable when it is mounted, or when it is not removable (built-in),
     * whatever its state.
     */
    public boolean checkExternalStorage() {
        boolean result = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            result = true;
        } else {
            if (!Environment.isExternalStorageRemovable()) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Returns the app-specific external files directory, or null when the storage check fails or
     * the platform reports no such directory.
     */
    private String getExternalFilesDir() {
        String uniquePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = mContext.getExternalFilesDir(null);
            if (file != null) {
                uniquePath = file.getPath();
            }
        }
        return uniquePath;
    }

    /**
     * Joins pathName onto the app-specific external directory with one separator, e.g. base
     * "/x/files" with either "logs" or "/logs" gives "/x/files/logs", and creates it. It returns
     * null and creates nothing when there is no external directory; a null or empty pathName
     * returns the base itself.
     */
    public String getExternalFilesDir(String pathName) {
        String cachePath = null;

        cachePath = getExternalFilesDir();

        if (cachePath == null) {
            cachePath = null;
        } else {
            if (pathName != null && !pathName.equals("")) {
                if (pathName.startsWith(File.separator)) {
                    cachePath += pathName;
                } else {
                    cachePath += File.separator + pathName;
                }
            }
            File file = new File(cachePath);
            Boolean exist = file.exists();
            if (!exist) {
                file.mkdirs();
            }
        }

        return cachePath;
    }

    /**
     * Falls back from the external app directory to the internal files directory and then to a
     * literal path under /data/data, so the result is never null; pathName is joined the same way
     * as in getExternalFilesDir.
     */
    private String getDiskCacheDir(String pathName) {
        String cachePath = getExternalFilesDir();

        if (cachePath == null) {
            if (mContext.getFilesDir() != null) {
                cachePath = mContext.getFilesDir().getPath();
            }
            if (cachePath == null) {
                cachePath = "/data/data/" + mContext.getPackageName() + "/files";
            }
        }

        if (pathName != null && !pathName.equals("")) {
            if (pathName.startsWith(File.separator)) {
                cachePath += pathName;
            } else {
                cachePath += File.separator + pathName;
            }
        }
        // Creates the directory so callers can open files in it at once; a failed mkdirs is not
        // reported.
        File file = new File(cachePath);
        Boolean exist = file.exists();
        if (!exist) {
            file.mkdirs();
        }

        return cachePath;
    }

    public String getStorageDir(String pathName) {
        return getDiskCacheDir(pathName);
    }


    /**
     * Builds the path only; unlike the write methods it creates no file, though the directory is
     * still created.
     */
    public String getStoragePath(String pathName, String filename) {
        String result = null;
        String dir = getStorageDir(pathName);
        if (!TextUtils.isEmpty(dir)) {
            result = dir + File.separator + filename;
        }
        return result;
    }

    /**
     * Reads the whole file in 1024-byte chunks from dir as given, without resolving a storage
     * directory; returns null when dir is empty, the file is missing or reading fails.
     */
    public byte[] readFile(String dir, String filename) {
        byte[] data = null;
        if (!TextUtils.isEmpty(dir)) {
            File file = new File(dir, filename);
            if (file.exists()) {
                try {
                    FileInputStream entryFis = new FileInputStream(file);
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int len = 0;
                        byte[] buf = new byte[1024];
                        while ((len = entryFis.read(buf)) != -1) {
                            baos.write(buf, 0, len);
                        }
                        data = baos.toByteArray();
                    } finally {
                        // Closing in finally releases the stream even when a read throws.
                        entryFis.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Replaces any existing file under the storage directory with the given bytes and returns its
     * path. The returned path does not show that the write succeeded, because I/O errors are only
     * printed.
     */
    public String saveData(String pathName, String filename, byte[] data) {
        String result = null;
        String externalDir = getStorageDir(pathName);

        if (!TextUtils.isEmpty(externalDir)) {
            result = externalDir + File.separator + filename;
            File new_file = new File(result);
            if (new_file.exists()) {
                new_file.delete();
            }

            try {
                new_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileOutputStream fos;  // 定义文件的输出流
            try {
                fos = new FileOutputStream(new_file);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Overwrites the file under getDir, which is the external storage root and not the
     * app-specific directory used by saveData; the text is encoded with the platform default
     * charset.
     */
    public void setData(String pathName, String filename, String data) {
        String path = null;
        String externalDir = getDir(pathName);

        if (!TextUtils.isEmpty(externalDir)) {
            path = externalDir + File.separator + filename;
            File new_file = new File(path);
            if (!new_file.exists()) {
                try {
                    new_file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream fos;  // 定义文件的输出流
            try {
                // Opening without append truncates the file, so it holds only the new text.
                fos = new FileOutputStream(new_file);
                try {
                    fos.write(data.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counterpart of setData: reads the file under getDir and decodes it with the platform default
     * charset; returns null when the file is missing or reading fails.
     */
    public String getData(String pathName, String filename) {
        String data = null;
        String externalDir = getDir(pathName);
        if (!TextUtils.isEmpty(externalDir)) {
            File file = new File(externalDir, filename);
            if (file.exists()) {
                try {
                    FileInputStream entryFis = new FileInputStream(file);
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int len = 0;
                        byte[] buf = new byte[1024];
                        while ((len = entryFis.read(buf)) != -1) {
                            baos.write(buf, 0, len);
                        }
                        data = new String(baos.toByteArray());
                    } finally {
                        entryFis.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Appends the text to the file under the storage directory, creating the file first when
     * absent; no separator is added between calls, so buf must carry its own.
     */
    public void saveDataToSDOrMobileByAppend(String pathName, String filename, String buf) {
        String dir = getStorageDir(pathName);
        if (!TextUtils.isEmpty(dir)) {
            String absolutePath = dir + File.separator + filename;
            File new_file = new File(absolutePath);
            if (!new_file.exists()) {
                try {
                    new_file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream fos;  // 定义文件的输出流
            try {
                fos = new FileOutputStream(new_file, true);
                try {
                    fos.write(buf.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the file with the given text; returns false when the directory is empty, the file
     * cannot be created or the write fails, and true otherwise.
     */
    public boolean saveDataToSDOrMobile(String pathName, String filename, String buf) {
        boolean result = true;
        String dir = getStorageDir(pathName);
        if (!TextUtils.isEmpty(dir)) {
            String absolutePath = dir + File.separator + filename;
            File new_file = new File(absolutePath);
            if (new_file.exists()) {
                new_file.delete();
            }

            try {
                new_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            FileOutputStream fos;  // 定义文件的输出流
            try {
                // Append mode has no effect here because the file was just recreated empty, so the
                // result is a full overwrite.
                fos = new FileOutputStream(new_file, true);
                try {
                    fos.write(buf.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                result = false;
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Reads from the same storage directory that saveDataToSDOrMobile writes to, using the
     * platform default charset; returns null for a missing file or a read error.
     */
    public String getDataFromSDOrMobile(String pathName, String filename) {
        String data = null;
        String dir = getStorageDir(pathName);
        if (!TextUtils.isEmpty(dir)) {
            File file = new File(dir, filename);
            if (file.exists()) {
                try {
                    FileInputStream entryFis = new FileInputStream(file);
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int len = 0;
                        byte[] buf = new byte[1024];
                        while ((len = entryFis.read(buf)) != -1) {
                            baos.write(buf, 0, len);
                        }
                        data = new String(baos.toByteArray());
                    } finally {
                        entryFis.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Returns {total length, entry count} for the array, e.g. files of 10, 20 and 30 bytes give
     * {60, 3}; the array must not be null.
     */
    public static long[] getFileSizeAndNum(File[] flist) {
        long[] arr = new long[2];
        long size = 0;
        long num = flist.length;
        for (int i = 0; i < flist.length; i++) {

            size = size + flist[i].length();
        }
        arr[0] = size;
        arr[1] = num;
        return arr;
    }

    /**
     * Non-recursive version for a directory path that sums the lengths of its direct entries only.
     * A missing path or a plain file gives {0, 0}.
     */
    public static long[] getFileSizeAndNum(String dir) {
        long size = 0;
        long num = 0;

        long[] arr = new long[2];

        File f = new File(dir);
        File[] flist;
        try {
            if (f.exists()) {
                //判断传进来的参数是否为一个的路径
                if (f.isDirectory()) {
                    //遍历文件夹下所有的文件
                    flist = f.listFiles();
                    num = flist.length;
                    for (int i = 0; i < flist.length; i++) {

                        size = size + flist[i].length();
                    }
                }
            } else {
                if (DEBUG) LogUtil.w("FileUtil | GetFileSizeAndNum invoked, 文件不存在");
            }
        } catch (Exception e) {
            // A caught exception returns the totals reached so far; e.g. if listFiles returns
            // null, reading its length throws before num is set, giving {0, 0}.
            e.printStackTrace();
        }
        arr[0] = size;
        arr[1] = num;
        return arr;
    }

    /**
     * Joins pathName onto the external storage root when checkExternalStorage passes; otherwise it
     * returns the internal files directory and ignores pathName. The resulting directory is
     * created if missing.
     */
    public String getDir(String pathName) {
        String filePath = null;
        if (checkExternalStorage()) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (pathName != null && !pathName.equals("")) {
                if (pathName.startsWith(File.separator)) {
                    filePath += pathName;
                } else {
                    filePath += File.separator + pathName;
                }
            }
        } else {
            filePath = mContext.getFilesDir().getAbsolutePath();
        }

        if (filePath != null) {
            File file = new File(filePath);
            Boolean exist = file.exists();
            if (!exist) {
                file.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * 判断程序是否安装在 SD 卡中，返回 exter 或 inter
     *
     * @param context context
     * @return installloc
     */
    public String getInstallLoc(Context context) {
        // Defaults to "inter", which is also returned when the package cannot be found.
        String installloc = "inter";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            // From API level 8 the install flag decides; older versions instead check whether the
            // APK path lies under the external storage root.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                if ((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                    installloc = "exter";
                } else {
                    installloc = "inter";
                }
            } else {
                if (appInfo.sourceDir.contains(Environment.getExternalStorageDirectory().getPath())) {
                    installloc = "exter";
                } else {
                    installloc = "inter";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return installloc;
    }

    /**
     * 将字符串写入到文本文件中
     */
    public static void writeFileToSD(String strcontent) {
        // Writes only when storage is mounted; otherwise it logs and returns without writing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (DEBUG) LogUtil.w("FileUtil | WriteFileToSD invoked, SD card is not avaiable/writeable right now.");
            return;
        }
        try {
            File path = new File(PATHNAME);
            File file = new File(PATHNAME + FILENAME);
            if (!path.exists()) {
                // mkdir creates only the last folder level, so its parent must already exist.
                path.mkdir();
            }
            //如果文件不存在就新建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream truncates, so the file holds only strcontent, encoded with the platform
            // default charset.
            FileOutputStream stream = new FileOutputStream(file);
            byte[] buf = strcontent.getBytes();
            try {
                stream.write(buf);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            if(DEBUG) LogUtil.e("FileUtil | WriteFileToSD invoked, Error on writeFilToSD.");
            e.printStackTrace();
        }
    }

    /**
     * 读取位于SD中的checkList的json文本
     *
     * @return checkListJsonStr
     */
    public static String readFromFile() {
        // Returns "" when storage is not mounted, the folder is missing, the file had to be
        // created or reading fails; the file is read as UTF-8.
        String checkListJsonStr = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File folder = new File(PATHNAME);

            if (folder == null || !folder.exists()) {
                return checkListJsonStr;
            } else {
                File targetFile = new File(PATHNAME + FILENAME);
                try {
                    if (targetFile.exists()) {
                        //获取checkList.json内容
                        InputStream instream = new BufferedInputStream(new FileInputStream(targetFile));
                        try {
                            if (instream != null) {
                                BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));

                                String line = "";
                                while ((line = mBufferedReader.readLine()) != null) {
                                    // Lines are joined without their line breaks, so the result is
                                    // a single line.
                                    checkListJsonStr += line;
                                }

                                mBufferedReader.close();
                            }
                        } finally {
                            instream.close();
                        }
                    } else {
                        // A missing file is created empty, so later calls find it and still return
                        // "".
                        targetFile.createNewFile();
                    }
                } catch (Exception e) {
                    if(DEBUG) LogUtil.e("FileUtil | ReadFromFile invoked, ReadFromFile error: " + e.getStackTrace().toString());
                    checkListJsonStr = "";
                }
            }
        } else {
            if(DEBUG) LogUtil.e("FileUtil | ReadFromFile invoked, SD Card error");
        }
        return checkListJsonStr;
    }

    /**
     * 删除SDCard中的checkList.json
     *
     * @return deleteSuccess
     */
    public static boolean deleteFile() {
        // Returns true only when the checklist exists as a regular file and the delete succeeds.
        File file = new File(PATHNAME + FILENAME);
        boolean deleteSuccess = false;
        if (file.isFile() && file.exists()) {
            deleteSuccess = file.delete();
        }
        return deleteSuccess;
    }
}
