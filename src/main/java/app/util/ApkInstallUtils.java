/*
 * Starts installing a downloaded APK through the system package installer, and supplies the
 * helpers around that flow. On Android 8.0 and later, installApk and installApkFromFragment first
 * check whether the app may install packages. If it may, they hand the file to startInstall; if
 * not, they ask for that right under the caller's request code, and the caller has to call again
 * once the result arrives. getApkCacheFile supplies a download target, isNewerVersion decides
 * whether an update applies, and openUnknownSourcesSettings opens the screen where the user grants
 * the right.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lqr.picker.utils.EncryptionUtils;
import com.lqr.picker.utils.UriUtils;
import com.lqr.picker.utils.StoragePaths;

import java.io.File;
import java.io.IOException;

import androidx.core.app.ActivityCompat;

public class ApkInstallUtils {
    public static final String TAG = "InstallApkUtil";


    /**
     * 安装apk
     *
     */
    public static void installApk(Activity mActivity,File apkFile,int requestCode) {
        // canRequestPackageInstalls only exists from API 26 on, so older devices go straight to
        // startInstall. The permission result comes back through the activity's
        // onRequestPermissionsResult with requestCode, and nothing here retries the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断有无安装未知来源应用的权限
            if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                startInstall(mActivity,apkFile);
            } else {
                //请求安装未知来源应用的权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, requestCode);
            }
        } else {
            startInstall(mActivity,apkFile);
        }
    }

    /**
     * 安装apk
     *
     */
    public static void installApkFromFragment(Fragment mFragment, File apkFile, int requestCode) {
        // getActivity() is null once the fragment is detached; in that case, or while the activity
        // is finishing, the call does nothing.
        FragmentActivity activity = mFragment.getActivity();
        if(activity != null && !activity.isFinishing()){
            // Unlike installApk, the permission is requested through the fragment, so the result
            // reaches the fragment's onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //先判断有无安装未知来源应用的权限
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    startInstall(activity,apkFile);
                } else {
                    //请求安装未知来源应用的权限
                    mFragment.requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, requestCode);
                }
            } else {
                startInstall(activity,apkFile);
            }
        }

    }

    /**
     * Returns null when the folder is missing and cannot be created. The name is built by
     * EncryptionUtils.digestToHex from a constant string, so every call yields the same path.
     */
    public static File getApkCacheFile() {
        File fileDir = new File(StoragePaths.fileDir);
        //检查文件夹是否存在
        if (!fileDir.exists()) {
            //作为判断条件
            boolean flag = fileDir.mkdirs();//尝试创建文件夹
            //当文件夹创建失败直接返回
            if (!flag) return null;
        }
        //临时文件存储名称
        String oldName = "wan-welfareApp-cun";
        String fileName = EncryptionUtils.digestToHex(oldName, "md5");
        String fileExtension = ".apk";
        File downFile = new File(fileDir,fileName+fileExtension);
        // An earlier download at this path is removed, so the caller writes into a fresh file.
        if(downFile.exists()){
            //如果文件存在将其删除
            downFile.delete();
        }
        return downFile;
    }

    /**
     * 执行安装apk操作
     *
     */
    public static void startInstall(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The installer receives the content URI from UriUtils.getUriForFile, and the
        // package-archive MIME type is what routes ACTION_VIEW to it.
        Uri contentUri = UriUtils.getUriForFile(activity,apkFile);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }


    /**
     * @param oldVersion 旧版本号
     * @param newVersion 新版本号
     * @return true表示有新版本，false表示无新版本
     */
    public static boolean isNewerVersion(String oldVersion, String newVersion) {
        // Compares the dot-separated parts as numbers from left to right, and the first part that
        // differs decides; equal versions give false, so "1.9" to "1.10" is newer because 10 > 9.
        if (oldVersion == null || newVersion == null) return false;
        boolean result = false;
        String[] oldV = oldVersion.split("\\.");
        String[] newV = newVersion.split("\\.");
        if (oldV == null || oldV.length <= 0 || newV == null || newV.length <= 0) {
            return false;
        }
        // The shorter version is padded with zeros: "1.2" against "1.2.1" compares [1,2,0] with
        // [1,2,1] and returns true, while "1.2.0" against "1.2" is equal and returns false.
        int maxIndex = (oldV.length > newV.length ? oldV.length : newV.length);
        int[] oldVI = new int[maxIndex];
        int[] newVI = new int[maxIndex];
        // Each part must parse as an int, so "1a", or an empty part from "" or "1..2", throws
        // NumberFormatException to the caller.
        for (int i = 0; i < oldV.length; i++) {
            oldVI[i] = Integer.parseInt(oldV[i]);
        }
        for (int i = 0; i < newV.length; i++) {
            newVI[i] = Integer.parseInt(newV[i]);
        }
        for (int i = 0; i < maxIndex; i++) {
            if (newVI[i] > oldVI[i]) {
                result = true;
                break;
            } else if (newVI[i] == oldVI[i]) {
                continue;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    public static void chmodFile(String mFilePath) {
        String command = "chmod "
                + "777" + " "
                + mFilePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec starts the command in its own process and does not wait for it; only a failure
            // to start it is logged.
            runtime.exec(command);
        } catch (IOException e) {
            Log.e(TAG, "IOException:" + e.getMessage());
        }
    }

    public static void openUnknownSourcesSettings(Activity activity,int requestCode) {
        // The package: URI scopes the settings screen to this app, and its outcome returns through
        // onActivityResult with requestCode.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, requestCode);
    }
}
