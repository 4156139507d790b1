/*
 * Shows a grid of styles sized to the screen width, under a title bar whose left text closes the
 * screen through NineStyleFinishListener. The title bar's right text shows the "title" extra of
 * the starting intent when one is present. A static helper starts StyleIntroActivity with a title
 * and a position, but only when the given type equals the nine_style string resource.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.stylist.v3.adapter.StyleGridAdapter;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class NineStyleActivity extends BaseFrameActivity{
	String title;
	private TitleBar titleBar=null;
	private GridView gridView;
	
	// Opens the style intro screen only when the given type is the nine-style one
	static void openStyleIntro(NineStyleActivity activity, String title, String type, int position){
		if(type!=null && type.equals(activity.getString(R.string.nine_style))){
			Intent intent = new Intent(activity, StyleIntroActivity.class);
			// StyleIntroActivity must read these same keys, "title" and "posi".
			intent.putExtra("title", title);
			intent.putExtra("posi", position);
			activity.startActivity(intent);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		title=getString(R.string.nine_style);
		setContentView(R.layout.activity_nine_style);
		gridView=(GridView) findViewById(R.id.style_gridview);
		
		View titlebar =findViewById(R.id.common_titlebar);
		titleBar=new TitleBar(titlebar);
		titleBar.setTitles("\u8fd4\u56de", "", "\u4e5d\u98ce\u683c");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.titlebarLeft));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.titlebarLeft));
		// Removes any drawables from the right text so that it shows text only.
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new NineStyleFinishListener(this));
		
		// This replaces the resource title. With no extra, title becomes null and the right text
		// keeps whatever setTitles gave it.
		title = getIntent().getStringExtra("title");
		if(title!=null){
			titleBar.rightText.setText(title);
		}
		
		DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
         int width=display.widthPixels;
		 DisplayImageOptions options = ImageOptionsHolder.options;
		 // The width is the full display width in pixels, read once at creation, and it is passed
		 // straight to the adapter.
		 gridView.setAdapter(new StyleGridAdapter(this, (int)(width))); 
		 // Click handling lives in StyleItemClickListener, which receives this activity.
		 gridView.setOnItemClickListener(new  StyleItemClickListener(this));
	}
	
}
