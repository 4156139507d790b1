/*
 * Lets a magnified page pan inside itself before the gallery moves to the next page. If the
 * selected ZoomImageView's scaled size exceeds the screen size stored on BookGalleryActivity,
 * onScroll pans the image until an edge is reached, and only then scrolls. At normal size it
 * scrolls and warns once at the last page. Flings are dropped, and onTouchEvent needs the gesture
 * detector that only the two-argument constructor creates.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.Toast;

import com.calvilin.lib.BaseFramework.LogUtil;

public class MyGallery extends Gallery {
	ZoomImageView currentView;
	/**
	 * Limits the last-page toast to one showing until a forward drag happens on another page.
	 */
	private boolean endToastShown = false;
	private GestureDetector gestureDetector;

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new GalleryDoubleTapListener(this));
		this.setOnTouchListener(new GalleryTouchListener(this));
	}
	
	public MyGallery(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {	
		View view = getSelectedView();
		LogUtil.i( "onScroll===========================");
		if(view instanceof ZoomImageView){
			currentView = (ZoomImageView)view;
			float[] values = new float[9];
			Matrix matrix = currentView.getImageMatrix();
			matrix.getValues(values);
			float width = currentView.getCurrentScale()*currentView.getImageWidth();
			float height = currentView.getCurrentScale()*currentView.getImageHeight();
			LogUtil.i( "distanceX=="+distanceX+";distanceY=="+distanceY);
			LogUtil.i( "onScroll===========================width="+width+";height=="+height);
			// values[2] is the matrix's horizontal translation, so right is the image's right
			// edge.
			if((int)width > BookGalleryActivity.screenWidth || (int)height > BookGalleryActivity.screenHeight){
				float right = values[2] + width;
				Rect rect = new Rect();
				currentView.getGlobalVisibleRect(rect);
				// A positive distanceX is a leftward drag. The gallery scrolls if the visible rect
				// starts right of 0 or the image's right edge is on screen; otherwise the image
				// pans the opposite way.
				if(distanceX > 0){
					//右边缩放，ImageView向左移动
					if(rect.left>0){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else if(right<BookGalleryActivity.screenWidth){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else{
						currentView.panBy(-distanceX, -distanceY);
					}
				}else if(distanceX < 0){
					//左边缩放，ImageView向右移动
					if(rect.right<BookGalleryActivity.screenWidth){
						// Mirrors the leftward case: the gallery scrolls when the visible right
						// edge falls short of the screen width or the image's left edge is past 0.
						super.onScroll(e1, e2, distanceX, distanceY);
					}else if(values[2]>0){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else{
						currentView.panBy(-distanceX, -distanceY);
					}
				}
			}else{
				// A leftward drag over 50 px on the page whose id plus one equals its Integer tag,
				// such as id 9 with tag 10, shows the last-page toast.
				if(distanceX>50){
					if(currentView.getId()+1==(Integer)currentView.getTag()){
						if(!endToastShown){
							Toast.makeText(getContext(), "已到最后一页",
									Toast.LENGTH_SHORT).show();
							endToastShown = true;
						}
					}else{
						endToastShown = false;
					}
				}
				super.onScroll(e1, e2, distanceX, distanceY);
			}
		}else{
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtil.i( "onTouchEvent===========================");
		gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			View view = getSelectedView();
			if(view instanceof ZoomImageView){
				currentView = (ZoomImageView)view;
				float width = currentView.getCurrentScale()*currentView.getImageWidth();
				float height = currentView.getCurrentScale()*currentView.getImageHeight();
				if((int)width > BookGalleryActivity.screenWidth || (int)height > BookGalleryActivity.screenHeight){
					float[] values = new float[9];
					Matrix matrix = currentView.getImageMatrix();
					matrix.getValues(values);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
	
	

}
