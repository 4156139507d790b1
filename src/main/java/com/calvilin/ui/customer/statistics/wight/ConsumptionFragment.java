/*
 * Shows consumption statistics for a date range as a total count and amount plus three grids.
 * onCreateView fills both date fields with today, requests data at once and wires each field to a
 * picker dialog. A picked date rewrites its field and calls loadData again, which posts both
 * fields. ConsumptionResponseHandler passes the reply to showData, which fills the views. The two
 * date fields are the shared state: every request reads them, and each picker is bounded by the
 * other field.
 */
package com.calvilin.ui.customer.statistics.wight;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.statistics.adapter.MoneyAdapter;
import com.calvilin.ui.customer.statistics.unit.GridItem;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 消费统计Fragment
 */
@SuppressLint("ValidFragment")
public final class ConsumptionFragment extends Fragment{

    private TextView countView;
    private TextView moneyView;
    
    private NoScrollView firstGrid;
    private NoScrollView secondGrid;
    private NoScrollView thirdGrid;
    
    /**
     * Set by the one-argument constructor, or taken from the host activity in onCreateView when
     * the fragment was built through the empty constructor.
     */
    private Context context;
    
    /**
     * Package-visible so the click listeners can read both fields and bound each other's picker.
     */
    TextView startDateView;//开始时间
    TextView endDateView;//结束时间

    /**
     * Created in onCreateView, so createDatePickerDialog must not run before the view exists.
     */
    private Calendar calendar = null;
    
    public ConsumptionFragment(){
    }

    public ConsumptionFragment(Context context){
        this.context = context;
    }
    
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected final DatePickerDialog createDatePickerDialog(TextView dateView){
        Log.i("zhouxl", "Calendar.YEAR#############1");
        DatePickerDialog datePickerDialog = null;
        if(dateView.getText().toString().trim().length() == 0){
            datePickerDialog = new DatePickerDialog(getActivity(), 
                    new StartDatePickedListener(this, dateView),calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }else{
            String[] date = dateView.getText().toString().trim().split("-");
            datePickerDialog = new DatePickerDialog(getActivity(), 
                    new EndDatePickedListener(this,dateView),Integer.parseInt(date[0]), Integer.parseInt(date[1])-1, Integer.parseInt(date[2]));
        }
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return datePickerDialog;
    }
    
    /**
     * Checks both fields for blank text and shows a toast for the first empty one, sending
     * nothing. Otherwise it posts both as startDate and endDate, in the same text form the fields
     * show.
     */
    protected final void loadData(){
        if(startDateView.getText().toString().trim().length() == 0){
            Tool.showToast(context, "起始日期不能为空");
        }else if(endDateView.getText().toString().trim().length() == 0){
            Tool.showToast(context, "终止日期不能为空");
        }else{
            RequestParams params = new RequestParams();
            params.put("startDate", startDateView.getText().toString());
            params.put("endDate", endDateView.getText().toString());
            Log.i("login", "params############"+params);
            a_2.post("/customer/statistics/xiaofeiV2",params , new ConsumptionResponseHandler(this));
        }
    }
    
    /**
     * A status of 0 means data holds a four-element array: index 0 is the total with num and
     * money, and indexes 1 to 3 are the lists for the three grids in order. Any other status shows
     * the server's msg. A missing index or malformed org.json text lands in the catch and shows a
     * generic error toast.
     */
    protected final void showData(String content){
        try{
            JSONObject jsonObjects = new JSONObject(content);
            if(jsonObjects.optInt("status") == 0){
                JSONArray res_dataJsonArray = new JSONArray(jsonObjects.optString("data"));
                GridItem totle = JSON.parseObject(res_dataJsonArray.get(0).toString(), GridItem.class);
                List<GridItem>sex_statistics = JSON.parseArray(res_dataJsonArray.get(1).toString(), GridItem.class);
                
                List<GridItem>time_statistics = JSON.parseArray(res_dataJsonArray.get(2).toString(), GridItem.class);
                
                List<GridItem>ways_statistics = JSON.parseArray(res_dataJsonArray.get(3).toString(), GridItem.class);

                countView.setText(totle.getNum()+"");
                moneyView.setText(totle.getMoney());

                MoneyAdapter firstMoneyAdapter = new MoneyAdapter(context, sex_statistics);
                firstGrid.setAdapter(firstMoneyAdapter);
                
                MoneyAdapter secondMoneyAdapter = new MoneyAdapter(context, time_statistics);
                secondGrid.setAdapter(secondMoneyAdapter);
                
                MoneyAdapter thirdMoneyAdapter = new MoneyAdapter(context, ways_statistics);
                thirdGrid.setAdapter(thirdMoneyAdapter);
                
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
        calendar = Calendar.getInstance();
        View view = layoutinflater.inflate(R.layout.customer_statistics_xiaofei_fragment, viewgroup, false);
        countView = (TextView) view.findViewById(R.id.countView);
        moneyView = (TextView) view.findViewById(R.id.moneyView);
        
        startDateView  = (TextView) view.findViewById(R.id.startDateView);
        endDateView  = (TextView) view.findViewById(R.id.endDateView);
        
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, hence the +1, so the text matches what
        // createDatePickerDialog parses back.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDateView.setText(year+"-"+month+"-"+day);
        endDateView.setText(year+"-"+month+"-"+day);
        
        firstGrid = (NoScrollView) view.findViewById(R.id.firstGrid);
        secondGrid = (NoScrollView) view.findViewById(R.id.secondGrid);
        thirdGrid = (NoScrollView) view.findViewById(R.id.thirdGrid);
        
        loadData();
        
        startDateView.setOnClickListener(new StartDateClickListener(this));
        
        endDateView.setOnClickListener(new EndDateClickListener(this));
        
        return view;
    }
}
