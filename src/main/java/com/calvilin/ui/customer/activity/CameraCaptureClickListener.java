/*
 * Closes the photo chooser and, only when external storage is mounted, asks a camera app to write
 * a new picture into CustomerAddActivity.screenshotDir. The picture's name is kept in the static
 * cameraFileName so the result for request 6 can locate the file. With no storage mounted, the
 * click only closes the dialog.
 */
package com.calvilin.ui.customer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

/** 头像拍摄选择的点击监听 */
final class CameraCaptureClickListener implements
		View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/** 头像拍摄选择初始化 */
	CameraCaptureClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.photoDialog.cancel(); //取消头像选择提示框
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //存在SD卡
			try {
				//图片名称：时间戳.png
				CustomerAddActivity.cameraFileName = "";
				// The millisecond clock value gives each capture its own name, such as
				// 1234567890123.png.
				CustomerAddActivity.cameraFileName = "" + new Date().getTime() + ".png";
				
				File file = CustomerAddActivity.screenshotDir;
				// mkdirs also creates any missing parent folders, and its result is not checked.
				if (file.exists() == false) { //文件夹不存在
					file.mkdirs(); //创建文件夹
				}
				// 照相意图
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//创建一个路径
				Uri uri = Uri.fromFile(new File(file, CustomerAddActivity.cameraFileName));
				// 角度orientation
				intent.putExtra("orientation", 0);
				// 输出output：上面创建的路径
				intent.putExtra("output", uri);
				// If no app can handle the capture intent, the exception is swallowed and the user
				// sees nothing.
				activity.startActivityForResult(intent, 6); //通过意图启动相机
			}catch (ActivityNotFoundException e){
				// 没有可用的相机应用时忽略
			}
		}
	}
}
