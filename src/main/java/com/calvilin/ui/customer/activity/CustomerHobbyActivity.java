/*
 * Lets the user edit a "/"-separated hobby string both by typing and by ticking preset hobbies in
 * a grid. onCreate parses the incoming "hobby" extra into selectedHobbies before building the
 * preset list, so presets already in the text start ticked. updateHobbyText re-reads the text box
 * first, so typed entries are kept, and then adds ticked names, drops unticked ones and writes the
 * joined list back.
 */
package com.calvilin.ui.customer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.customer.adapter.HobbyAdapter;
import com.calvilin.ui.customer.unit.Hobby;

import java.util.ArrayList;
import java.util.List;

public class CustomerHobbyActivity extends Activity {
	
	List<Hobby>       hobbies;
	List<String>      selectedHobbies;
	private String[]  hobbyNames;
	String            hobbiesText;
	HobbyAdapter       hobbyAdapter;

	private Button  cancelButton;
	private Button  confirmButton;
	private TextView titleView;

	private GridView hobbyGrid;
	EditText hobbyEdit;
	Handler handler = new HobbyHandler(this);
	
	/**
	 * 构造选项
	 */
	private void buildHobbyList() {
		// A preset is ticked only when its trimmed name exactly equals one of the parsed entries.
		for(int i=0; i<hobbyNames.length; i++) {
			Hobby hb = new Hobby();
			hb.setName(hobbyNames[i].trim());
			hb.setCheck(false);
			for(int j=0 ; j<selectedHobbies.size(); j++) {
				if(hb.getName().equals(selectedHobbies.get(j))) {
					hb.setCheck(true);
					break;
				}
			}
			hobbies.add(hb);
		}
	} 
	
	/**
	 * 解析爱好
	 */
	final void parseHobbyText() {
		hobbiesText = hobbyEdit.getText().toString();
		String[] hobbyNameArray = hobbiesText.split("/");
		selectedHobbies.clear();
		for(int i=0; i<hobbyNameArray.length; i++) {
			selectedHobbies.add(hobbyNameArray[i]);
		}
	}
	
	/**
	 * 按勾选状态更新输入框中的爱好
	 */
	static void updateHobbyText(CustomerHobbyActivity activity) {
		activity.parseHobbyText();
		for(int i=0; i<activity.hobbies.size(); i++) {
			Hobby hb = activity.hobbies.get(i);
			if(hb.isCheck()) {
				if(!activity.selectedHobbies.contains(hb.getName().trim())) {
					activity.selectedHobbies.add(hb.getName());
				}
			} else if(activity.selectedHobbies.contains(hb.getName().trim())) {
				activity.selectedHobbies.remove(hb.getName());
			}
		}
		// Each entry is followed by "/", and a leading "/" is cut; for example an empty box with
		// one ticked hobby "Reading" gives [""], then "/Reading/", then "Reading/".
		activity.hobbiesText = "";
		for(int i=0; i<activity.selectedHobbies.size(); i++) {
			activity.hobbiesText = activity.hobbiesText + activity.selectedHobbies.get(i) + "/";
		}
		if(activity.hobbiesText.startsWith("/", 0)) {
			activity.hobbiesText = activity.hobbiesText.substring(1);
		}
		activity.hobbyEdit.setText(activity.hobbiesText);
	}
	
	private TextWatcher textWatcher = new HobbyNoopTextWatcher(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.page_hobby);
		super.onCreate(savedInstanceState);
		
		///////////顶部
		cancelButton  = (Button) this.findViewById(R.id.common_cancel_btn);
		confirmButton  = (Button) this.findViewById(R.id.common_ok_btn);
		titleView = (TextView) this.findViewById(R.id.common_titlebar_title_text);
		
		///////////顶部
		titleView.setText("爱好");		
		hobbiesText = this.getIntent().getStringExtra("hobby");
		hobbyEdit = (EditText)this.findViewById(R.id.edit_hobby);
		hobbyEdit.setText(hobbiesText);
		// selectedHobbies has to exist and be filled before buildHobbyList, which reads it to set
		// the ticks.
		selectedHobbies = new ArrayList<String>();
		parseHobbyText();
		
		hobbies = new ArrayList<Hobby>();
		hobbyNames = getResources().getStringArray(R.array.hobby);
		buildHobbyList();	
		
		hobbyGrid  = (GridView)findViewById(R.id.grid);
		hobbyAdapter = new HobbyAdapter(this, hobbies, handler);
		hobbyGrid.setAdapter(hobbyAdapter);
		
		hobbyEdit.addTextChangedListener(textWatcher);	
		hobbyGrid.setOnItemClickListener(new HobbyItemClickListener(this));
	    confirmButton.setOnClickListener(new HobbySaveClickListener(this));
	    cancelButton.setOnClickListener(new HobbyCloseListener(this));
	}
	
}
