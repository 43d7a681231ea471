/*
 * Starts a FileDownloader download into external storage behind a progress dialog. douwloadFile
 * saves to the public Downloads folder under a time-stamped ".xlsx" name, sends the stored token
 * as a Bearer header and toasts each state. douwloadApk keeps the URL's file name in the app
 * download folder and launches the installer when it finishes. In both, the dialog's confirm
 * button cancels, progress callbacks update the dialog's percentage, and setup exceptions are only
 * printed.
 */
package com.iot.potelectric.util;

import android.content.Context;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownLoadApk {

    public static String DOWNLOAD_TAG = "DownLoadApk";

    public static void douwloadFile(Context context, String downUrl) {
        try {
            FileDownloader fileDownloader = FileDownloader.getImpl();
            String[] parts = downUrl.split("/");
            // The time stamp gives names such as 20240305102030_download.xlsx, so downloads
            // started in different seconds do not overwrite each other.
            String prefix = DateUtil.getFileString();
            String apkName = prefix + "_download"+".xlsx";
            String PATH = PathUtils.getExternalDownloadsPath();
            // Without a downloads directory the method returns before it shows a dialog or creates
            // a task.
            if (PATH == null) {
                return;
            }
            String apkPath = PATH + File.separator + apkName;
            Log.e("TAG", "apkPath = " + apkPath);
            Log.e("TAG", "downUrl = " + downUrl);
            SweetAlertDialog dialog = new SweetAlertDialog(context);
            dialog.setTitleText("下载进度");
            dialog.show();
            dialog.setConfirmText("取消下载");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // pauseAll and clearAllTaskData act on every task of the shared FileDownloader
                    // instance, not only this download, before the dialog closes.
                    if (fileDownloader != null) {
                        fileDownloader.pauseAll();
                        fileDownloader.clearAllTaskData();
                    }
                    dialog.cancel();
                }
            });

            BaseDownloadTask create = fileDownloader.create(downUrl);
            // The Authorization header is only sent when a user is stored with a non-empty token;
            // otherwise the request goes out without credentials.
            StoreUser username = StoreDataApi.getInstance().getUsername();

            if (username != null && !username.getToken().isEmpty()) {
                create.addHeader("Authorization", "Bearer " + username.getToken());
                create.addHeader("Accept", "*/*");
                Log.e("TAG", "Bearer token added");
            }

            create.setPath(apkPath).setListener(new FileDownloadLargeFileListener() {
                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Log.e(DOWNLOAD_TAG, "pending soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes);
                    PotToast.show(context, "pending...");
                }

                @Override
                protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    // Integer percent: 1,536,000 of 2,048,000 bytes gives 153,600,000 / 2,048,000
                    // = 75, shown as "75%". The division truncates, so 99.9% displays as 99.
                    Log.e(DOWNLOAD_TAG, "progress----" + soFarBytes * 100 / totalBytes);
                    // The dialog text is changed through ThreadUtils.runOnUiThread, so the update
                    // happens on the main thread whichever thread delivers the callback.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String descTsr = soFarBytes * 100 / totalBytes + "%";
                            dialog.setContentText(descTsr);
                        }
                    });
                }

                @Override
                protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Log.e(DOWNLOAD_TAG, "paused");
                    PotToast.show(context, "paused...");
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Log.e(DOWNLOAD_TAG, "completed----------");
                    // completed and error are the end states; both close the dialog and report the
                    // result with a toast.
                    dialog.cancel();
                    PotToast.show(context, "下载成功");
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    Log.e(DOWNLOAD_TAG, "error----------");
                    dialog.cancel();
                    PotToast.show(context, "error...");
                    e.printStackTrace();
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    // warn fires when FileDownloader already holds a waiting or running task with
                    // the same URL and path. The dialog is not closed here.
                    Log.e(DOWNLOAD_TAG, "warn--:在下载队列中(正在等待/正在下载)已经存在相同下载连接与相同存储路径的任务");
                    PotToast.show(context, "warn...");
                }
            }).start();
        } catch (Exception e) {
            // Any exception during setup is only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    public static void douwloadApk(Context context, String downUrl) {
        try {
            FileDownloader fileDownloader = FileDownloader.getImpl();
            String[] parts = downUrl.split("/");
            // The file keeps the URL's last path segment; for example, .../files/app-release.apk
            // is saved as app-release.apk in the app's own download folder.
            String apkName = parts[parts.length - 1];
            String PATH =PathUtils.getExternalAppDownloadPath();
            if (PATH == null) {
                return;
            }
            String apkPath = PATH + File.separator + apkName;
            SweetAlertDialog dialog = new SweetAlertDialog(context);
            dialog.setTitleText("下载进度");
            dialog.show();
            dialog.setConfirmText("取消下载");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    if (fileDownloader != null) {
                        fileDownloader.pauseAll();
                        fileDownloader.clearAllTaskData();
                    }
                    dialog.cancel();
                }
            });
            // Same flow as douwloadFile, but with no auth headers and no toasts, so the user only
            // sees progress and the dialog closing.
            fileDownloader.create(downUrl).setPath(apkPath).setListener(new FileDownloadLargeFileListener() {
                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Log.e(DOWNLOAD_TAG, "pending");
                }

                @Override
                protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Log.e(DOWNLOAD_TAG, "progress----" + soFarBytes * 100 / totalBytes);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String descTsr = soFarBytes * 100 / totalBytes + "%";
                            dialog.setContentText(descTsr);
                        }
                    });
                }

                @Override
                protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Log.e(DOWNLOAD_TAG, "paused");
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Log.e(DOWNLOAD_TAG, "completed----------");
                    dialog.cancel();
                    // installApp hands the finished file at apkPath to the system package
                    // installer.
                    AppUtils.installApp(apkPath);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    Log.e(DOWNLOAD_TAG, "error----------");
                    dialog.cancel();
                    e.printStackTrace();
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    Log.e(DOWNLOAD_TAG, "warn--:在下载队列中(正在等待/正在下载)已经存在相同下载连接与相同存储路径的任务");
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
