/*
 * Opens the start-date picker for a ConsumptionFragment. It replaces the upper bound of now, set
 * in createDatePickerDialog, with the end field's date from Tool.stringtoLong, so the start can't
 * pass the end. No lower bound is set.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

final class StartDateClickListener implements android.view.View.OnClickListener
{
    StartDateClickListener(ConsumptionFragment consumptionFragment)
    {
        host = consumptionFragment;
    }
    
    @SuppressLint("NewApi")
    @Override
    public final void onClick(View v)
    {
        DatePickerDialog datePickerDialog = host.createDatePickerDialog(host.startDateView);
        long stringtolong = Tool.stringtoLong(host.endDateView.getText().toString());
        datePickerDialog.getDatePicker().setMaxDate(stringtolong);
        datePickerDialog.show();
    }
    
    private ConsumptionFragment host;
}
