/*
 * Edits a slash-separated hobby string both as free text and through a grid of checkable hobbies
 * taken from the allhobby resource array. onCreate splits the incoming hobby extra into
 * selectedHobbies, marks matching grid entries as checked, and attaches the adapter and listeners.
 * syncHobbyText later merges the grid's checked states into the current text and writes the
 * rebuilt string back to the edit box.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.adapter.HobbyAdapter;
import com.calvilin.ui.customer.unit.Hobby;

import java.util.ArrayList;
import java.util.List;

public class CustomerHobbyActivity extends Activity {
	private GridView gridView;
	private Button backButton;
	private Button saveButton;
	private TextView titleView;

	private String[] allHobbies;
	EditText hobbyEdit; // 编辑区域
	String hobbyText;
	HobbyAdapter hobbyAdapter;
	List<Hobby> hobbyList; // 所有爱好的数组

	List<String> selectedHobbies; // 已经选择的爱好

	Handler handler = new CustomerHobbyHandler(this);
	private TextWatcher textWatcher = new CustomerHobbyEmptyTextWatcher(this);

	private void buildHobbyList() { // 将所有爱好加入列表，并把已有爱好置为选中
		for (int i = 0; i < allHobbies.length; i++) {
			Hobby h = new Hobby();
			h.setName(allHobbies[i].trim());
			h.setCheck(false);
			// The match is exact and case-sensitive, and the first match sets the flag and ends
			// the inner loop.
			for (int j = 0; j < selectedHobbies.size(); j++) {
				if (h.getName().equals(selectedHobbies.get(j))) {
					h.setCheck(true);
					break;
				}
			}
			hobbyList.add(h);
		}
	}

	final void readSelectedHobbies() {
		hobbyText = hobbyEdit.getText().toString(); // 读取爱好编辑中的文本
		String[] temp = hobbyText.split("/");// 将爱好文本按照“/”分开
		// The list is cleared first so it mirrors only the current text. String.split drops
		// trailing empty pieces, so run/swim/ yields run and swim, while an empty box yields one
		// empty entry.
		selectedHobbies.clear();
		for (int i = 0; i < temp.length; i++) {
			selectedHobbies.add(temp[i]);
		}
	}

	// 按列表的选中状态更新已选爱好，并写回编辑区域
	static void syncHobbyText(CustomerHobbyActivity activity) {
		// Example: text run/swim, with run and read checked and swim unchecked, reads as run and
		// swim. Read is then added and swim removed, so the text becomes run/read/ with a trailing
		// slash.
		activity.readSelectedHobbies();
		for (int i = 0; i < activity.hobbyList.size(); i++) {
			Hobby h = activity.hobbyList.get(i);
			if (h.isCheck()) {
				if (!activity.selectedHobbies.contains(h.getName().trim())) {
					activity.selectedHobbies.add(h.getName());
				}
			} else if (activity.selectedHobbies.contains(h.getName().trim())) {
				activity.selectedHobbies.remove(h.getName());
			}
		}
		activity.hobbyText = "";
		LogUtil.e("hobby--------", activity.hobbyText + "------");
		for (int i = 0; i < activity.selectedHobbies.size(); i++) {
			activity.hobbyText = activity.hobbyText + activity.selectedHobbies.get(i) + "/";
		}
		LogUtil.e("hobby ", "+++++++++" + activity.hobbyText);
		System.out.println(activity.hobbyText.startsWith("/", 0));
		// A leading slash comes from an empty first entry. An empty box gives the list [""], which
		// joins to /, and stripping that slash leaves empty text.
		if (activity.hobbyText.startsWith("/", 0)) {
			activity.hobbyText = activity.hobbyText.substring(1);
		}
		activity.hobbyEdit.setText(activity.hobbyText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.hobby_view);
		super.onCreate(savedInstanceState);

		backButton = (Button) findViewById(R.id.back);
		saveButton = (Button) findViewById(R.id.save);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("爱好");

		hobbyText = this.getIntent().getStringExtra("hobby");

		hobbyEdit = (EditText) findViewById(R.id.hobby);
		hobbyEdit.setText(hobbyText);

		// 读出已经选中的爱好
		selectedHobbies = new ArrayList<String>();
		// selectedHobbies must exist and be filled before buildHobbyList, which reads it to set
		// the initial checks.
		readSelectedHobbies();

		// 组织列表,用来在GridView和adapter显示
		hobbyList = new ArrayList<Hobby>();
		allHobbies = getResources().getStringArray(R.array.allhobby);
		buildHobbyList();

		gridView = (GridView) findViewById(R.id.hobbygrid);
		
		hobbyAdapter = new HobbyAdapter(this, hobbyList,handler);
		gridView.setAdapter(hobbyAdapter);
		// The watcher is added after the initial setText, so setting the starting text does not
		// trigger it.
		hobbyEdit.addTextChangedListener(textWatcher);  
		gridView.setOnItemClickListener(new CustomerHobbyItemClickListener(this));

		// 完成确认按钮------------------------
		saveButton.setOnClickListener(new CustomerHobbySaveListener(this));
		backButton.setOnClickListener(new CustomerHobbyCancelListener(this));
	}
}
