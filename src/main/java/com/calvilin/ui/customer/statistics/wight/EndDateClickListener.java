/*
 * Opens the end-date picker for a ConsumptionFragment, starting on the end field's date. Its lower
 * bound is the start field's date, converted to milliseconds by Tool.stringtoLong, so the end
 * can't fall before the start. The upper bound of now comes from createDatePickerDialog.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

final class EndDateClickListener implements android.view.View.OnClickListener
{   
    EndDateClickListener(ConsumptionFragment consumptionFragment)
    {
        host = consumptionFragment;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final void onClick(View v)
    {
        DatePickerDialog datePickerDialog = host.createDatePickerDialog(host.endDateView);
        long stringtolong = Tool.stringtoLong(host.startDateView.getText().toString());
        datePickerDialog.getDatePicker().setMinDate(stringtolong);
        datePickerDialog.show();

    }
    
    private ConsumptionFragment host;
}
