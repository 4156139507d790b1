/*
 * Applies avatar upload outcomes, sent as message codes, to CustomerAddActivity: -1 for failure, 0
 * to only close the dialog, and 1 for success. These match the codes AvatarUploadResultListener
 * sends. Codes -1, 0 and 1 each cancel the progress dialog first when one exists. Success also
 * swaps the add-photo layout for the avatar view and shows the local picture at picPath.
 */
package com.calvilin.ui.customer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

//头像上传结果Handler
final class AvatarUploadHandler2 extends Handler {

	//客户添加界面
	private CustomerAddActivity activity;

	//头像上传结果Handler
	AvatarUploadHandler2(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case -1: //头像上传失败
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel(); //关闭等待对话框
			}
			Tool.showToast(this.activity, "头像上传失败"); //显示错误提示
			break;
		case 0:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel(); //关闭等待对话框
			}
			break;
		case 1: //头像上传成功
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.cancel(); //关闭等待对话框
			}
			this.activity.photoLayout.setVisibility(View.GONE); //头像添加控件
			this.activity.avatarView.setVisibility(View.VISIBLE); //头像展示控件
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 2 decodes at half width and half height, a quarter of the pixels,
			// so a 2000x1500 photo is held as 1000x750.
			options.inSampleSize=2;
			Bitmap bitmap=BitmapFactory.decodeFile(activity.picPath,options);//后面的字符串为取得的图片路径
			activity.avatarView.setImageBitmap(bitmap); //显示头像
			break;
		// Any other code is ignored and leaves the progress dialog open.
		default:
			break;
		}
	}

}
