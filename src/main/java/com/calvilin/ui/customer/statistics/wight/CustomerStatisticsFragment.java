/*
 * Loads customer statistics once, when the view is created, and draws them as grids plus
 * proportional colour bars. onCreateView computes a usable width from the display, binds the views
 * and posts an empty request. CustomerResponseHandler passes the reply to showData, which parses
 * four JSON blocks and hands them to populateStatistics. Each of the three lists feeds a stats
 * grid, a bar row and a name grid, so entry order lines up across all three views.
 */
package com.calvilin.ui.customer.statistics.wight;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.statistics.adapter.CustomerStatsAdapter;
import com.calvilin.ui.customer.statistics.adapter.CustomerStatsNameAdapter;
import com.calvilin.ui.customer.statistics.unit.GridItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer statistics: a total count, three stat grids, three stacked bars and three name grids.
 * The Context comes from the constructor, or from the host activity when the system recreates the
 * fragment, and is used for views, adapters, toasts and the display width.
 */
@SuppressLint("ValidFragment")
public final class CustomerStatisticsFragment extends Fragment{

    private TextView countView;
    
    private NoScrollView gridOne;
    private NoScrollView gridTwo;
    private NoScrollView gridThree;
    private NoScrollView gridFour;
    private NoScrollView gridFive;
    private NoScrollView gridSix;
    
    private LinearLayout barLayoutOne;
    private LinearLayout barLayoutTwo;
    private LinearLayout barLayoutThree;
    
    /**
     * Bar segment colours, picked by an entry's position in its list; nine are defined, and the
     * i-th entry of any list takes the i-th colour.
     */
    private int[] barColors = new int[]{
        R.color.bar_one,
        R.color.bar_two,
        R.color.bar_three,
        R.color.bar_four,
        R.color.bar_five,
        R.color.bar_six,
        R.color.bar_seven,
        R.color.bar_eight,
        R.color.bar_nine
    };
    
    private Context context;
    
	/**
	 * Display width minus 24 pixels, set in onCreateView and used as the full length of a bar row.
	 */
	private int  screenWidth;

    public CustomerStatisticsFragment(){
    }

    public CustomerStatisticsFragment(Context context){
        this.context = context;
    }
    
    /**
     * Runs only after onCreateView has bound every view and set screenWidth. Each list's entries
     * become, in order, cells in a stats grid, segments of a bar and cells in a name grid.
     */
    private void populateStatistics(GridItem totle, List<GridItem> sex_statistics, List<GridItem> age_statistics, List<GridItem> customers_statistics){
        totle.getNum();
        countView.setText(String.valueOf(totle.getNum())+"");
        CustomerStatsAdapter customerStats_sex_Adapter = new CustomerStatsAdapter(context, sex_statistics);
        gridOne.setAdapter(customerStats_sex_Adapter);
        CustomerStatsAdapter customerStats_age_Adapter = new CustomerStatsAdapter(context, age_statistics);
        gridTwo.setAdapter(customerStats_age_Adapter);
        CustomerStatsAdapter customerStats_customers_Adapter = new CustomerStatsAdapter(context, customers_statistics);
        gridThree.setAdapter(customerStats_customers_Adapter);
        
        // Each entry's percent string is parsed as a float and scaled to the row. With screenWidth
        // 1056 and percent 25, the segment is 1056*25/100 = 264 pixels wide, and the cast drops
        // any fraction. A percent that isn't numeric throws NumberFormatException out of this
        // method.
        for(int i = 0; i < sex_statistics.size(); i++){
            TextView view = new TextView(context);
            int wight = (int) (screenWidth*Float.parseFloat(sex_statistics.get(i).getPercent())/100);
            // Height -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each segment fills the row's
            // height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wight, -1);
            view.setBackgroundResource(barColors[i]);
            barLayoutOne.addView(view,layoutParams);
        }
        
        // Same sizing and colouring as the first row, applied to the age list.
        for(int i = 0; i < age_statistics.size(); i++){
            TextView view = new TextView(context);
            int wight = (int) (screenWidth*Float.parseFloat(age_statistics.get(i).getPercent())/100);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wight, -1);
            view.setBackgroundResource(barColors[i]);
            barLayoutTwo.addView(view,layoutParams);
        }
        
        // Same again for the customers list, drawn into the third bar row.
        for(int i = 0; i < customers_statistics.size(); i++){
            TextView view = new TextView(context);
            int wight = (int) (screenWidth*Float.parseFloat(customers_statistics.get(i).getPercent())/100);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wight, -1);
            view.setBackgroundResource(barColors[i]);
            barLayoutThree.addView(view,layoutParams);
        }
        
        CustomerStatsNameAdapter customerStats_name_sex_Adapter = new CustomerStatsNameAdapter(context, sex_statistics);
        gridFour.setAdapter(customerStats_name_sex_Adapter);
        CustomerStatsNameAdapter customerStats_name_age_Adapter = new CustomerStatsNameAdapter(context, age_statistics);
        gridFive.setAdapter(customerStats_name_age_Adapter);
        CustomerStatsNameAdapter customerStats_name_customers_Adapter = new CustomerStatsNameAdapter(context, customers_statistics);
        gridSix.setAdapter(customerStats_name_customers_Adapter);
    }

    /**
     * A status of 0 means data holds four entries: index 0 is the total with num, and indexes 1 to
     * 3 are the sex, age and customer lists. Another status shows the msg field as a toast. A
     * missing index or bad org.json text is caught, and a generic error toast is shown.
     */
    protected final void showData(String content){
        try{
            JSONObject jsonObjects = new JSONObject(content);
            if(jsonObjects.optInt("status") == 0){
                JSONArray res_dataJsonArray = new JSONArray(jsonObjects.optString("data"));
                GridItem totle = JSON.parseObject(res_dataJsonArray.get(0).toString(), GridItem.class);
                List<GridItem>sex_statistics = JSON.parseArray(res_dataJsonArray.get(1).toString(), GridItem.class);
                List<GridItem>age_statistics = JSON.parseArray(res_dataJsonArray.get(2).toString(), GridItem.class);
                List<GridItem>customers_statistics = JSON.parseArray(res_dataJsonArray.get(3).toString(), GridItem.class);
                populateStatistics(totle,sex_statistics,age_statistics,customers_statistics);
                Log.i("CustomerViewPagerFragment", "totle###########"+totle.getName());
                Log.i("CustomerViewPagerFragment", "sex_statistics###########"+sex_statistics.get(0).getName());
            }else{
                Tool.showToast(context, jsonObjects.optString("msg"));
            }
        }catch(JSONException e){
            Tool.showToast(context, "获取数据有误");
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle){
        if(context == null){
            context = getActivity();
        }
        // The default display's full width in pixels; subtracting 24 leaves the bar length, so
        // 1080 becomes 1056.
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
		int width = systemService.getDefaultDisplay().getWidth();
        screenWidth =  width - 24;
        Log.i("CustomerViewPagerFragment", "width####################################" + screenWidth);
        View view = layoutinflater.inflate(R.layout.customer_statistics_fragment, viewgroup, false);
        countView = (TextView) view.findViewById(R.id.customerCountView);
        
        gridOne = (NoScrollView) view.findViewById(R.id.firstGrid);
        gridTwo = (NoScrollView) view.findViewById(R.id.secondGrid);
        gridThree = (NoScrollView) view.findViewById(R.id.thirdGrid);
        gridFour = (NoScrollView) view.findViewById(R.id.fourthGrid);
        gridFive = (NoScrollView) view.findViewById(R.id.fifthGrid);
        gridSix = (NoScrollView) view.findViewById(R.id.sixthGrid);
        
        barLayoutOne = (LinearLayout) view.findViewById(R.id.barLayoutOne);
        barLayoutTwo = (LinearLayout) view.findViewById(R.id.barLayoutTwo);
        barLayoutThree = (LinearLayout) view.findViewById(R.id.barLayoutThree);
        
        // Sent with no parameters each time the view is created. The views bound above must be in
        // place before the reply arrives and showData fills them.
        RequestParams params = new RequestParams();
        a_2.post("/customer/statistics/index",params , new CustomerResponseHandler(this));
        return view;
    }
}
