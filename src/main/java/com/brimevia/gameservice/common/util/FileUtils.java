/*
 * Downloads a URL to a file on OkHttp's background threads and reports start, progress, success or
 * failure through OnDownloadListener. It can also unzip the downloaded archive into a directory.
 * downloadAndZipFile wraps a listener around downloadFile: it downloads to a timestamped temp path
 * inside the target directory, unzips on success, then deletes the temp file. Unzipping rejects
 * entries whose canonical path falls outside the destination. Other helpers build storage paths
 * and close streams quietly.
 */
package com.brimevia.gameservice.common.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 *
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getName();
    /**
     * Used only by extractFile; the download loop has its own 2048-byte buffer.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Callbacks run on OkHttp's callback threads, not the main thread, except for an early failure
     * that downloadFile reports on the caller's thread.
     */
    public interface OnDownloadListener {
        /**
         * 开始下载
         *
         * @param fileSize 文件的总大小
         */
        void onDownloadStart(long fileSize);

        /**
         * 下载中，会被多次调用
         */
        void onDownloading(long downloadLength, int progress);

        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

    /**
     * 下载文件
     *
     * @param url      下载文件地址
     * @param destPath 文件存储地址
     */
    public static void downloadFile(final String url, final String destPath, final OnDownloadListener listener) {
        // Fails on the caller's thread, before any request is sent, when the parent directory
        // cannot be made.
        if (!canCreateFile(destPath)) {
            listener.onDownloadFailed();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    long fileSize = 0;
                    try {
                        is = response.body().byteStream();
                        fileSize = response.body().contentLength();
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        fos = new FileOutputStream(new File(destPath));
                    } catch (Exception e) {
                        listener.onDownloadFailed();
                        return;
                    }

                    long fileSizeDownloaded = 0;
                    byte[] buffer = new byte[2048];
                    int len;
                    listener.onDownloadStart(fileSize);

                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fileSizeDownloaded += len;
                        // Progress is a percentage of contentLength: 1024 of 4096 bytes gives 25.
                        // contentLength is -1 when unknown, so progress then stays 0.
                        int progress = fileSize > 0 ? (int) (fileSizeDownloaded * 1.0f / fileSize * 100) : 0;
                        listener.onDownloading(fileSizeDownloaded, progress);
                    }
                    fos.flush();
                    // If the listener's success callback throws, the outer catch calls
                    // onDownloadFailed as well.
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    // Runs on every path, including the early return after a setup error, and
                    // tolerates the null streams left by that path.
                    closeIoStream(is);
                    closeIoStream(fos);
                }
            }
        });
    }

    /**
     * 判断指定存储路径的文件父目录是否存在，如果没有则创建
     *
     * @param filePath 文件存储路径
     */
    public static boolean canCreateFile(String filePath) {
        // Creates only the parent directory, not the file. It gives false when the path has no
        // parent (a bare name like "a.zip") or when mkdirs fails.
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        return parentFile != null && (parentFile.exists() || parentFile.mkdirs());
    }

    /**
     * 下载并解压压缩包
     *
     * @param url         下载文件地址
     * @param destDirPath 解压缩目标文件目录
     */
    public static void downloadAndZipFile(final String url, final String destDirPath,
                                          final OnDownloadListener listener) {
        // The temp archive sits inside destDirPath, which canCreateFile creates if needed. The
        // millisecond timestamp keeps concurrent downloads into one directory apart unless they
        // start in the same millisecond.
        final String tempZipPath = destDirPath + File.separator + "temp_" + System.currentTimeMillis();
        downloadFile(url, tempZipPath, new OnDownloadListener() {
            @Override
            public void onDownloadStart(long fileSize) {
                listener.onDownloadStart(fileSize);
            }

            @Override
            public void onDownloading(long downloadLength, int progress) {
                listener.onDownloading(downloadLength, progress);
            }

            @Override
            public void onDownloadSuccess() {
                // Unzipping runs on the download callback thread. The temp file is deleted after
                // unzip whether it succeeds or fails; the failure path below forwards without
                // touching it.
                try {
                    unzip(tempZipPath, destDirPath);
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                } finally {
                    boolean delete = new File(tempZipPath).delete();
                    if (!delete) {
                        Log.e(TAG, "delete zip file error.");
                    }
                }
            }

            @Override
            public void onDownloadFailed() {
                listener.onDownloadFailed();
            }
        });

    }

    /**
     * 获取内部存储地址
     *
     * @param context Context
     * @param path    文件地址
     * @return File path
     */
    public static String getInnerStoragePath(Context context, String path) {
        // Avoids a doubled separator when the files-dir path already ends with one.
        String filesDirPath = context.getFilesDir().getAbsolutePath();
        if (filesDirPath.endsWith(File.separator)) {
            return filesDirPath + path;
        } else {
            return filesDirPath + File.separator + path;
        }
    }

    /**
     * 获取外部存储地址
     *
     * @param path 文件名
     * @return File path
     */
    public static String getOuterStoragePath(String path) {
        // Joining a File with a String uses the File's toString path.
        return Environment.getExternalStorageDirectory() + File.separator + path;
    }

    /**
     * 关闭IO
     *
     * @param closeable Closeable对象，例如：FileOutputStream
     */
    public static void closeIoStream(Closeable closeable) {
        // Accepts null, and logs close failures instead of rethrowing them.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        }
    }

    /**
     * 解压指定zip文件
     *
     * @param zipFile       zip文件存储地址
     * @param destDirectory 解压缩目标文件目录
     * @throws IOException 异常
     */
    private static void unzip(String zipFile, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            destDir.mkdir();
        }
        // The canonical form resolves ".." and symlinks, so the prefix test below compares real
        // locations.
        String destDirCanonicalPath = destDir.getCanonicalPath();
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry = zipIn.getNextEntry();
            // iterates over entries in the zip file
            while (entry != null) {
                String filePath = destDirectory + File.separator + entry.getName();
                String entryCanonicalPath = new File(filePath).getCanonicalPath();
                // Allows the destination itself or anything under it. Adding the separator to the
                // prefix keeps a sibling like "/data/out2" from passing as inside "/data/out". An
                // entry "../x" aborts the whole extraction and leaves already-extracted entries in
                // place.
                if (!entryCanonicalPath.equals(destDirCanonicalPath)
                        && !entryCanonicalPath.startsWith(destDirCanonicalPath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                if (!entry.isDirectory()) {
                    // if the entry is a file, extracts it
                    //noinspection ResultOfMethodCallIgnored
                    new File(filePath).getParentFile().mkdirs();
                    extractFile(zipIn, filePath);
                } else {
                    // if the entry is a directory, make the directory
                    File dir = new File(filePath);
                    //noinspection ResultOfMethodCallIgnored
                    dir.mkdirs();
                }
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
        } finally {
            zipIn.close();
        }
    }

    private static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        // Overwrites any existing file at filePath. It reads only the current entry, because
        // ZipInputStream.read returns -1 at that entry's end.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
            byte[] bytesIn = new byte[BUFFER_SIZE];
            int read;
            while ((read = zipIn.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
        } finally {
            bos.close();
        }
    }


}
