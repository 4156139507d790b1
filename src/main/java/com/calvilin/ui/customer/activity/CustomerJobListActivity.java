/*
 * Shows the job names from the job string array as a list titled 职业. The OK button is hidden, so
 * tapping a row, handled by JobItemClickListener, and the cancel button are the only ways to
 * leave.
 */
package com.calvilin.ui.customer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.R;

public class CustomerJobListActivity extends Activity {
	
	private String[] jobNames;
	
	private ListView jobList;
	private Button   cancelButton;
	private Button   okButton;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.page_job_list);
		jobNames = getResources().getStringArray(R.array.job);
		super.onCreate(savedInstanceState);
		
		cancelButton  = (Button) this.findViewById(R.id.common_cancel_btn);
		okButton  = (Button) this.findViewById(R.id.common_ok_btn);

		okButton.setVisibility(View.GONE);
		titleView = (TextView) this.findViewById(R.id.common_titlebar_title_text);
		titleView.setText("职业");
		
		cancelButton.setOnClickListener(new JobListCloseListener(this));
		
		jobList = (ListView)findViewById(R.id.job_list);
		// Each row uses the list_item layout, and the job name is written into its tv_text view.
		ArrayAdapter<String>arrayAdapter = new ArrayAdapter<String >(this,R.layout.list_item,R.id.tv_text,jobNames);
		jobList.setAdapter(arrayAdapter); 
		jobList.setOnItemClickListener(new JobItemClickListener(this));
	}
}
