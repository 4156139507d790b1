/*
 * Downloads an update package in the background while a status-bar notification shows its
 * progress. onStartCommand reads the "url" extra, deletes any earlier fxq-up.apk in the fxq folder
 * on external storage, posts notification 0 with an empty progress bar, and starts a thread
 * running DownloadTask with this service. downloadToFile streams a URL into a file and reposts
 * that same notification as bytes arrive. It relies on onStartCommand having set notification,
 * contentIntent and notificationManager before it runs.
 */
package com.calvilin.ui.setting;

import com.calvilin.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAPKService extends Service {

	/**
	 * Both files stay null when external storage is not mounted, because only the mounted branch
	 * assigns them.
	 */
	File downloadDir = null;
	File apkFile     = null;

	PendingIntent contentIntent;

	String downloadUrl = null;

	NotificationManager notificationManager = null;

	Notification notification = null;

	Intent serviceIntent = null;

	Handler handler = new DownloadHandler(UpdateAPKService.this);

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service is driven only through start intents.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		downloadUrl = intent.getStringExtra("url");

		Log.e("启动下载", "启动下载   :" + downloadUrl);

		// The old package is deleted up front so that a new download never finds a stale file at
		// the same path.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))   
		{
			downloadDir = new File(Environment.getExternalStorageDirectory(), "fxq");

			apkFile     = new File(downloadDir, "fxq-up.apk");
			if(apkFile.exists())
			{
				apkFile.delete();	
			}

		}

		serviceIntent = new Intent(UpdateAPKService.this, UpdateAPKService.class);
		
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notification = new Notification(R.drawable.icon, "蜜豆发型师提醒", System.currentTimeMillis());

		contentIntent = PendingIntent.getActivity(UpdateAPKService.this, 0, new Intent(""), PendingIntent.FLAG_IMMUTABLE);

		notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.layout_notofication_view);

		notification.contentView.setProgressBar(R.id.pb, 100, 0, false);

		notification.contentView.setTextViewText(R.id.tv_progress,"进度0%");

		notification.contentIntent = contentIntent;

		// Every progress update reuses id 0, so each notify replaces this notification instead of
		// adding another.
		notificationManager.notify(0, notification);

		// The download runs off the main thread; onStartCommand returns at once and does not wait
		// for it.
		Thread t = new Thread(new DownloadTask(UpdateAPKService.this));

		t.start();

		// A service restarted after being killed gets its download intent again, never a null one.
		return START_REDELIVER_INTENT;
	}

	public final long downloadToFile(String urlStr, File file) throws Exception {   
        InputStream is = null;   
        FileOutputStream os = null;   
        HttpURLConnection conn = null;   
        try {   
            URL url = new URL(urlStr);   
            conn = (HttpURLConnection) url.openConnection();   
              
            conn.setRequestProperty("User-Agent", "PacificHttpClient");   
            conn.setConnectTimeout(10 * 1000);   
            conn.setReadTimeout(20 * 1000);   
            // The Content-Length value is the divisor for every percentage computed below.
            int total = conn.getContentLength();
            
            // Only a 404 is rejected here; any other status goes on to getInputStream.
            if(conn.getResponseCode() == 404) {
            	throw new Exception("fail!");
            }
            is = conn.getInputStream();   
            // Passing false truncates the file, so it is overwritten rather than appended to.
            os = new FileOutputStream(file, false);   
            byte buffer[] = new byte[4096];   
            int readsize = 0;   
            long readtotal = 0;   
            int downLoadPrecent = 0;
            while((readsize = is.read(buffer)) > 0) {   
                os.write(buffer, 0, readsize);   
                readtotal += readsize;
                
                // refresh the notification in steps of about 10 percent
                if((downLoadPrecent == 0) || ((int)(100 * readtotal / total) - 10) > downLoadPrecent)
                {
                	downLoadPrecent += 10;
                   	notification.contentView.setProgressBar(R.id.pb, 100, (int)(readtotal * 100 / total), false);
                	notification.contentView.setTextViewText(R.id.tv_progress, "进度" + (int)(readtotal * 100 / total) + "%");
                	notification.contentIntent = contentIntent;
                	notificationManager.notify(0, notification);
                }
                
            }   
              
            return readtotal;   
        } finally {   
            if(conn != null) {   
                conn.disconnect();   
            }   
            if(is != null) {   
                is.close();   
            }   
            if(os != null) {   
                os.close();   
            }   
        }   
    }   
}
