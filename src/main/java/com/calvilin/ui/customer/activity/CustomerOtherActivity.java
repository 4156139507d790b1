/*
 * Edits a customer's free-text "other" field as a "/"-separated list and offers a grid of preset
 * hobbies, taken from the hobbies string array, that can be ticked. onCreate puts the incoming
 * "other" extra into the text box, loadSelectedHobbies splits it into selectedHobbies, and
 * buildHobbyList then ticks each preset that matches. This order is required because
 * buildHobbyList reads selectedHobbies. syncHobbyText merges the ticked presets back into the text
 * and keeps typed entries that are not presets.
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

/**
 * 顾客其他信息（爱好）选择页面
 *
 */
public class CustomerOtherActivity extends Activity {

	//左边按钮
	private Button cancelButton;
	//右边按钮
	private Button confirmButton;

	//标题
	private TextView titleView;

	
	EditText otherEditText;
	private GridView hobbyGrid;

	String otherText;
	List<String> selectedHobbies;
	List<Hobby> hobbies;
	private String[] hobbyNames;
	HobbyAdapter hobbyAdapter;
	
	Handler handler = new CustomerOtherHandler(this);

	// 输入框内容监听，为变化监听
	private TextWatcher textWatcher = new CustomerOtherNoopTextWatcher(this);

	/**
	 * Names are trimmed here, and a preset is ticked only when a selected entry equals it exactly.
	 */
	private void buildHobbyList() {
		for (int i = 0; i < hobbyNames.length; i++) {
			Hobby hobby = new Hobby();
			hobby.setName(hobbyNames[i].trim());
			hobby.setCheck(false);
			for (int j =  0; j < selectedHobbies.size(); j++) {
				if (hobby.getName().equals(selectedHobbies.get(j))) {
					hobby.setCheck(true);
					break;
				}
			}
			hobbies.add(hobby);
		}
	}
	
	final void loadSelectedHobbies() {
		otherText = otherEditText.getText().toString();
		// split drops trailing empty pieces, so "Swim/Read/" gives Swim and Read, while an empty
		// text gives a single empty entry.
		String[] ohothers = otherText.split("/");
		selectedHobbies.clear();
		for (int i = 0; i < ohothers.length; i++) {
			selectedHobbies.add(ohothers[i]);
		}
	}

	/*
	 * 按勾选的爱好更新输入框内容
	 */
	static void syncHobbyText(CustomerOtherActivity activity) {
		// Starts from the text as typed now, adds ticked presets not yet present and removes
		// unticked ones, keeping other typed entries in their order.
		activity.loadSelectedHobbies();
		for (int i = 0; i < activity.hobbies.size(); i++) {
			Hobby hobby = activity.hobbies.get(i);
			if (hobby.isCheck()) {
				if (!activity.selectedHobbies.contains(hobby.getName().trim())) {
					activity.selectedHobbies.add(hobby.getName());
				}
			} else if (activity.selectedHobbies.contains(hobby.getName().trim())) {
				activity.selectedHobbies.remove(hobby.getName());
			}
		}
		activity.otherText = "";
		for (int i = 0; i < activity.selectedHobbies.size(); i++) {
			// Every entry gets a trailing "/". For example, an empty text with Swim ticked holds
			// "" and Swim, which gives "/Swim/", and the leading "/" is then cut to leave "Swim/".
			activity.otherText = activity.otherText + activity.selectedHobbies.get(i) + "/";
		}
		if (activity.otherText.startsWith("/", 0)) {
			activity.otherText = activity.otherText.substring(1);
		}
		activity.otherEditText.setText(activity.otherText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_others);
		super.onCreate(savedInstanceState);
		
		otherText = getIntent().getStringExtra("other");
		
		cancelButton = (Button) findViewById(R.id.titlebar_left_button);
		confirmButton = (Button) findViewById(R.id.titlebar_right_button);
		titleView = (TextView) findViewById(R.id.titlebar_textview);
		titleView.setText("其他");

		otherEditText = (EditText) findViewById(R.id.customerOther);
		otherEditText.setText(otherText);
		selectedHobbies = new ArrayList<String>();
		
		loadSelectedHobbies();
		hobbies = new ArrayList<Hobby>();
		hobbyNames = getResources().getStringArray(R.array.hobbies);
		buildHobbyList();
		
		hobbyGrid = (GridView) findViewById(R.id.tj_tag_list);
		hobbyAdapter = new HobbyAdapter(this, hobbies, handler);
		hobbyGrid.setAdapter(hobbyAdapter);

		otherEditText.addTextChangedListener(textWatcher);
		hobbyGrid.setOnItemClickListener(new HobbyItemClickListener2(this));
		confirmButton.setOnClickListener(new OtherConfirmClickListener(this));
		
		cancelButton.setOnClickListener(new OtherCancelClickListener(this));
	}
	
	
}
