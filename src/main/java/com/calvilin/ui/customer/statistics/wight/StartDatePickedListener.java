/*
 * Puts the picked start date into its field as year, then the one-based month, then the day,
 * joined by hyphens without padding. It then calls loadData, which checks both fields and requests
 * fresh data.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.widget.DatePicker;
import android.widget.TextView;

final class StartDatePickedListener implements android.app.DatePickerDialog.OnDateSetListener{ 

    StartDatePickedListener(ConsumptionFragment consumptionFragment,TextView dateView)
    {   
        host = consumptionFragment;
        this.dateView  = dateView;
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth){
        dateView.setText(new StringBuilder().append(year).append("-")
                .append(monthOfYear + 1).append("-").append(dayOfMonth).toString());
        host.loadData();
    }
    
    private final TextView dateView;
    private ConsumptionFragment host;
}
