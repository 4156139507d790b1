/*
 * onCreateView restores the category id, inflates the grid and calls loadServices, which posts
 * that id and passes the reply to a ServiceListResponseHandler; that handler fills services and
 * sets the grid's adapter and click listener. The handler field lets ServiceFragmentHandler call
 * loadServices again for the same category. The title bar's left text is pointed at a back action
 * each time the view is built.
 */
package com.calvilin.ui.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;

/** This is a fragment, showing the images of one service category */
@SuppressLint("ValidFragment")
public final class ServiceCategoryFragment extends Fragment {

  private View rootView;
  protected ImageLoader imageLoader = ImageLoader.getInstance();
  Handler handler = new ServiceFragmentHandler(this);
  DisplayImageOptions displayOptions;
  JSONArray services;
  int categoryId;
  GridView gridView;
  
  final void loadServices(int fuwuzhType) {
    RequestParams params = new RequestParams();
    // The category id is sent as a decimal string under "cateid".
    params.put("cateid", Integer.toString(fuwuzhType));
    a_2.post("/fuwuzhi/index/getlist", params, new ServiceListResponseHandler(this));
  }
  
  /**
   * This constructor leaves categoryId at 0; a recreated instance gets its id back from the saved
   * state read in onCreateView.
   */
  public ServiceCategoryFragment() {
   setRetainInstance(true);
  }

  public ServiceCategoryFragment(final int serviceCategoryId) {
   categoryId = serviceCategoryId;
   setRetainInstance(true);
  }
  
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("fuwuzhType", categoryId);
  }

  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // A saved bundle overrides the constructor's id, so a rebuilt fragment keeps showing the same
    // category.
    if (savedInstanceState != null) {
      categoryId = savedInstanceState.getInt("fuwuzhType");  
    }

    displayOptions = ImageOptionsHolder.imageOptions;
    rootView = inflater.inflate(R.layout.book_gallery_main, null);

    gridView = (GridView) rootView.findViewById(R.id.book_gv);
    loadServices(categoryId);
    
    ((ServiceMenuMain) getActivity()).titleBar.leftText.setText("返回");
    ((ServiceMenuMain) getActivity()).titleBar.leftText
        .setOnClickListener(new CategoryBackListener(this));

    return rootView;
  }
}
