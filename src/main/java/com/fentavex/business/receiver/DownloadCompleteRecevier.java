/*
 * Installs the app's own downloaded APK once DownloadManager reports that the download finished.
 * It acts only on the download whose id matches the one stored in UserPrefs and looks that
 * download up. If the download succeeded and has a local URI, it opens the system installer on the
 * file.
 */
package com.fentavex.business.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.fentavex.business.util.UserPrefs;

public class DownloadCompleteRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){

            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // A missing extra yields -1, which leads to work only if the stored id is also -1.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if(downloadApkId == UserPrefs.getDownloadId()){
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadApkId);
                Cursor cursor = null;
                try{
                    cursor = manager.query(query);
                    // An empty cursor means the download entry no longer exists, so nothing is
                    // installed.
                    if(cursor != null && cursor.moveToFirst()){
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        //如果文件没有下载完成，return
                        if(status!=DownloadManager.STATUS_SUCCESSFUL){
                            // Returning here still runs the finally block, so the cursor is closed
                            // on this path too.
                            return;
                        }
                        String fileName = cursor.getString(cursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_LOCAL_URI));
                        //如果文件名不为空，说明文件已存在，调用系统进行安装。

                        if(!TextUtils.isEmpty(fileName)){
                            Intent it = new Intent();
                            // A receiver's context is not an Activity, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            it.setAction(Intent.ACTION_VIEW);
                            it.setDataAndType(Uri.parse(fileName), "application/vnd.android.package-archive");
                            context.startActivity(it);
                        }

                    }
                }finally {
                    if(cursor!=null){
                        cursor.close();
                    }
                }
            }
        }
    }
}
