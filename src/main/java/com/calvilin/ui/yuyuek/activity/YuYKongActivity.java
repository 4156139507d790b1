/*
 * Shows one page per day of the current year, and for the selected day lists either appointments
 * from the local YyKTable or birthdays fetched from the server, depending on birthdayMode.
 * onCreate builds the views and works out today's year, day of year and leap flag. It then starts
 * LoadThread and registers AlarmReceiver2, which onDestroy unregisters. initDateList fills
 * dateList with one Bean per day and then sends message 999 to the handler. The listener classes
 * and the receiver share this activity's package-visible fields: dateList, the 1-based todayIndex,
 * yuyueList and birthdayMode.
 */
package com.calvilin.ui.yuyuek.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.adapter.BirthdayAdapter;
import com.calvilin.ui.yuyuek.adapter.DatePagerAdapter;
import com.calvilin.ui.yuyuek.adapter.YuYueAdapter;
import com.calvilin.ui.yuyuek.bean.Bean;
import com.calvilin.ui.yuyuek.bean.BirthdayBean;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.calvilin.ui.yuyuek.view.ListPageHolder;
import com.calvilin.userCenter.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约空界面
 */
public class YuYKongActivity extends BaseActivity implements View.OnClickListener {
	// 日历
	private Calendar calendar;
	/**
	 * year, month and day hold today; dayOfMonth is scratch output written by findMonthOfYearDay
	 * for its caller.
	 */
	int year, month, day, dayOfMonth;
	ArrayList<Bean> dateList; // 一年的日期记录
	int birthdayCount;
	/**
	 * Filled by initDateList and read by findMonthOfYearDay, so it must be filled before any
	 * lookup.
	 */
	int[] daysInMonth;
	/**
	 * Stays -1 until onCreate sets the 1-based day of year; dateList.get(todayIndex - 1) is today.
	 */
	int todayIndex = -1;
	ListPageHolder layout = null;
	DatePagerAdapter dayPagerAdapter;
	YuYueAdapter yuyueAdapter;
	BirthdayAdapter birthdayAdapter;
	List<YuYueManagerBean> yuyueList;
	List<BirthdayBean> birthdayList;
	private AlarmReceiver2 aReceiver = null;
	AlertDialog dialog;
	boolean birthdayMode = false;
	Handler handler = new YuYueKongHandler(this);
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
	 */
	String[] weekNames = new String[] { "星期日", "星期一", "星期二", "星期三",
			"星期四", "星期五", "星期六" };

	/**
	 * Sums month lengths until the running total reaches the day of year, then returns the 0-based
	 * month and sets dayOfMonth. For day 43 in a non-leap year, 31 is below 43, then 59 reaches it
	 * at i = 1, and dayOfMonth = 28 - (59 - 43) = 12, which is February 12. A day past the year's
	 * total returns 0 and leaves dayOfMonth unchanged.
	 */
	private int findMonthOfYearDay(int currentDaysOfYear) {
		int daySum = 0;// 随遍历将天数相加
		for (int i = 0; i < daysInMonth.length; i++) {
			daySum += daysInMonth[i];
			if (currentDaysOfYear <= daySum) {
				// 算出这个月的那一天，如2月12号
				dayOfMonth = daysInMonth[i] - (daySum - currentDaysOfYear);
				System.out.println("前 " + (i + 1) + "月的天数：" + daySum + "  当前月"
						+ (i + 1) + "的第几天" + "  dayOfMonth = " + dayOfMonth);
				return i;

			}
		}
		return 0;
	}

	// 底部弹出预约操作对话框
	void showYuyueDialog(YuYueManagerBean bean) {
		// show() runs first, and the window's layout, gravity and content are changed afterwards
		// on the shown dialog.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(attributes);
		window.setWindowAnimations(R.style.bottom_dialog_anim);
		window.setContentView(R.layout.md_fxq_yyk_yuyue_chuli_dialog);
		dialog.setCanceledOnTouchOutside(true);
		((Button) window.findViewById(R.id.btn_call_phone))
				.setOnClickListener(new YuyueDialogButtonListener(this, bean));
		Button optionalButton = (Button) window.findViewById(R.id.btn_finish);
		TextView optionalText = (TextView) window.findViewById(R.id.tv_finish_divider);
		// Type 3 hides the optional button and its divider, but the listener is still attached.
		if (bean.type == 3) {
			optionalButton.setVisibility(View.GONE);
			optionalText.setVisibility(View.GONE);
		}
		optionalButton.setOnClickListener(new YuyueDialogOptionalButtonListener(this, bean));
		((Button) window.findViewById(R.id.btn_delete))
				.setOnClickListener(new YuyueDialogLastButtonListener(this, bean));
	}

	// 生成当年每一天的日期数据，完成后通知界面
	void initDateList() {
		int dayIndex = 0;
		int currentYear = year;
		int currentMonth = month;
		daysInMonth = new int[12];
		int dayCountOfYear;
		// The day count uses Const.isLeapYear from onCreate, while February's length is computed
		// from year here; both follow the same leap-year rule.
		if (Const.isLeapYear) {
			dayCountOfYear = 366;
		} else {
			dayCountOfYear = 365;
		}
		for (int i = 0; i < daysInMonth.length; i++) {
			int days;
			switch (i + 1) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				days = 31;
				break;
			case 2:
				// Gregorian rule: 2024 and 2000 give 29, 1900 gives 28.
				days = year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				days = 30;
				break;
			default:
				days = 0;
				break;
			}
			daysInMonth[i] = days;
		}
		LogUtil.e(this, "dayCountOfYear = " + dayCountOfYear);
		int currentIndex = todayIndex;
		// The list is cleared so that running this again does not duplicate days.
		dateList.clear();
		for (; dayIndex < dayCountOfYear; dayIndex++) {
			int monthIndex = findMonthOfYearDay(dayIndex + 1);
			// Month and day are not zero-padded, e.g. "2024-2-12". SimpleDateFormat parsing with
			// "yyyy-MM-dd" still accepts single-digit fields.
			String date = year + "-" + (monthIndex + 1) + "-" + dayOfMonth;
			Bean bean = new Bean(dayIndex + 1, dayOfMonth, weekNames[getWeekOfDate(date) - 1], date);
			bean.month = monthIndex + 1;
			// The weekday lookup uses the dashed string, but the stored date becomes the "年月日"
			// form that loadDate and YyKTable.queryByDay receive.
			bean.date = year + "年" + (monthIndex + 1) + "月" + dayOfMonth + "日";
			dateList.add(bean);
			System.out.println(date + "  " + dayOfMonth + "  " + bean.week);
		}
		// Sent only after all days are added, so the handler sees the complete list.
		handler.sendEmptyMessage(999);
	}

	/**
	 * In birthday mode the day is posted to the server and the result goes to BirthdayListHandler.
	 * Otherwise the local table is queried at once and the loading dialog is dismissed here.
	 */
	void loadDate(String date) {

		showDialog();
		if (birthdayMode) {
			// 生日提醒
			RequestParams params = new RequestParams();
			params.put("day", date);
			LogUtil.e(this, "params = " + params);
			a_2.post("/yuyuekong/index/birthdaylist", params,
					new BirthdayListHandler(YuYKongActivity.this));
		} else {

			YyKTable t = new YyKTable(getThis());
			yuyueList.clear();
			yuyueList = t.queryByDay(date);
			// Needs dateList filled up to todayIndex; the count badge is shown only when the
			// loaded day is today and the count is positive.
			if (dateList.get(todayIndex - 1).date.equals(date)) {
				birthdayCount = t.countReminded(date);
				layout.titleText.setVisibility(View.VISIBLE);
				layout.titleText.setText("" + birthdayCount);
				if (birthdayCount <= 0) {
					layout.titleText
							.setVisibility(View.GONE);
				}
			}
			
			dismissDialog();
			// queryByDay replaced the list object, so a new adapter is built over it.
			yuyueAdapter = new YuYueAdapter(this, yuyueList, handler);
			layout.secondList.setAdapter(yuyueAdapter);
			
			if (yuyueList.size() <= 0) {
				showEmptyHint(1);

			} else {
				layout.footerLayout.setVisibility(View.GONE);

			}

		}

	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Returns Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday), or 0 when the text does not
	 * parse. It reuses the shared calendar field, which onCreate sets before starting LoadThread.
	 */
	private int getWeekOfDate(String time) {
		/*
		 * 1代表日 2代表一 3代表二 4代表三 5代表四 6代表五 7代表六
		 */
		try {
			calendar.setTime(dateFormat.parse(time));
			LogUtil.e(this, "time = " + time + " week = " + calendar.get(calendar.DAY_OF_WEEK));
			if (calendar.get(calendar.DAY_OF_WEEK) == 1)
				return 1;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 2)
				return 2;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 3)
				return 3;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 4)
				return 4;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 5)
				return 5;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 6)
				return 6;
			else if (calendar.get(calendar.DAY_OF_WEEK) == 7)
				return 7;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
	private TitleBar titleBar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new ListPageHolder(this);
		setContentView(layout.rootView);
		dateList = new ArrayList<Bean>();

		// 设置titlebar
		titleBar = new TitleBar(findViewById(R.id.titlelayout));
		titleBar.setTitles("菜单", "添加", "预约管理");
		titleBar.leftText
				.setTextColor(getResources().getColor(R.color.base_glay));
		titleBar.rightText
				.setTextColor(getResources().getColor(R.color.base_glay));
		titleBar.centerText
				.setTextColor(getResources().getColor(R.color.base_glay));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);
		titleBar.leftText.setOnClickListener(new SlidingMenuToggleListener(this));
		titleBar.centerText.setOnClickListener(new AddYuyuekClickListener(this));

		yuyueList = new ArrayList<YuYueManagerBean>();
		birthdayList = new ArrayList<BirthdayBean>();
		layout.secondList.setMode(Mode.DISABLED);
		layout.firstList.setMode(Mode.DISABLED);
		layout.backButton.setOnClickListener(this);
		layout.contentLayout.setOnClickListener(this);
		// 切换
		layout.tabLayout.setOnClickListener(this);
		// 界面切换
		layout.firstCheckBox.setOnCheckedChangeListener(checkedListener);
		layout.secondCheckBox.setOnCheckedChangeListener(checkedListener);
		layout.pager.setOnPageChangeListener(new DayPageChangeListener(this));

		// The birthdayremind extra chooses the starting mode; switchMode(1) clears it again.
		boolean rmind = getIntent().getBooleanExtra("birthdayremind", false);
		if (rmind) {
			// 显示生日提醒
			switchMode(0);
			layout.titleText
					.setVisibility(View.GONE);
		} else {
			// 显示预约
			switchMode(1);
		}

		// Both adapters start on empty lists, which loadDate and the receiver later replace.
		yuyueAdapter = new YuYueAdapter(YuYKongActivity.this, yuyueList, handler);
		birthdayAdapter = new BirthdayAdapter(YuYKongActivity.this, birthdayList,
				handler);
		layout.secondList.setAdapter(yuyueAdapter);
		layout.firstList.setAdapter(birthdayAdapter);

		calendar = Calendar.getInstance(Locale.CHINA);
		Date currentTime = new Date();
		calendar.setTime(currentTime);
		year = calendar.get(Calendar.YEAR); // 得到年份
		month = calendar.get(Calendar.MONTH); // 得到月份，0代表1月
		day = calendar.get(Calendar.DAY_OF_MONTH); // 得到天
		// 1-based day of year, e.g. February 1 gives 32; used as todayIndex - 1 for today's page.
		todayIndex = calendar.get(Calendar.DAY_OF_YEAR);// 一年中的第几天
		LogUtil.e(this, "第一次获取  currentMonth= " + month + " day = " + day);
		// Const.isLeapYear and the date fields are set before LoadThread starts.
		if ((year % 4 == 0 && year % 100 != 0)
				|| (year % 400 == 0)) {
			Const.isLeapYear = true;
		} else {
			Const.isLeapYear = false;
		}

		new LoadThread(this).start();
		aReceiver = new AlarmReceiver2(this);

		IntentFilter filter = new IntentFilter();
		// Broadcasts with this action make AlarmReceiver2 reload the current day's appointments.
		filter.addAction("com.mido.action.yuyuemanager");
		registerReceiver(aReceiver, filter);
		LogUtil.e(this, "广播注册---------------------------");

	}

	/**
	 * 1 selects appointments; any other value selects birthdays.
	 */
	void switchMode(int i) {
		if (i == 1) {
			layout.headerLayout.setVisibility(View.VISIBLE);
			layout.emptyLayout.setVisibility(View.GONE);
			layout.firstCheckBox.setChecked(true);
			layout.secondCheckBox.setChecked(false);
			titleBar.rightText.setText("预约管理");
			titleBar.centerText.setVisibility(View.VISIBLE);
			birthdayMode = false;
			if (getIntent() != null) {
				// The extra is reset so that onResume, which reads it, does not switch back to
				// birthday mode.
				getIntent().putExtra("birthdayremind", false);
			}
		} else {
			layout.titleText
					.setVisibility(View.GONE);
			layout.headerLayout.setVisibility(View.GONE);
			layout.emptyLayout.setVisibility(View.VISIBLE);
			layout.secondCheckBox.setChecked(true);
			layout.firstCheckBox.setChecked(false);
			titleBar.rightText.setText("生日提醒");
			titleBar.centerText.setVisibility(View.GONE);
			birthdayMode = true;
		}
	}

	void dialPhone(String phone) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/**
	 * The count text is hidden for every position.
	 */
	void hideTitleCount(int position) {
		if (position == todayIndex - 1) {
			boolean mode = birthdayMode;
		}
		layout.titleText.setVisibility(View.GONE);
	}

	// 日期选择效果监听
	private DatePickerDialog.OnDateSetListener dateSetListener = new YuYueDateListener(
			this);
	private CompoundButton.OnCheckedChangeListener checkedListener = new ModeCheckListener(
			this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_time:
			int uy, um, ud;
			Calendar c = Calendar.getInstance(Locale.CHINA);
			Date currentTime = new Date();
			c.setTime(currentTime);
			uy = c.get(Calendar.YEAR);
			um = c.get(Calendar.MONTH);
			ud = c.get(Calendar.DAY_OF_MONTH);
			String date = DateUtils.formatDateTime(getThis(),
					c.getTimeInMillis(),
					DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_SHOW_WEEKDAY
							| DateUtils.FORMAT_ABBREV_WEEKDAY
							| DateUtils.FORMAT_ABBREV_MONTH);
			// The picker opens at today, and its result goes to YuYueDateListener.
			DatePickerDialog dpd = new DatePickerDialog(
					getThis(), dateSetListener, uy, um,
					ud);

			dpd.show();
			break;
		case R.id.ll_birthday_model:
			switchMode(0);
			break;
		case R.id.ll_yuyue_model:
			switchMode(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.e(this, "requestCode == " + requestCode + " resultCode= " + resultCode + " data = "  + data);
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data != null) {
				// dateindex is a 1-based day of year, so page date - 1 shows it; the list is
				// reloaded here only when that day is today.
				int date = data.getIntExtra("dateindex", -1);
				layout.pager.setCurrentItem(date - 1);
				dayPagerAdapter.notifyDataSetChanged();
				// 将本次的预约列表加载进来
				if (todayIndex == date) {
					loadDate(dateList.get(date - 1).date);
				}
				LogUtil.e(this, "onActivityResult  ---------   index = " + date);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(aReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean rmind = getIntent().getBooleanExtra("birthdayremind", false);
		LogUtil.e(this, "birthdayrmind = " + rmind);
		if (rmind) {
			// 显示生日提醒
			switchMode(0);
			layout.titleText
					.setVisibility(View.GONE);
		} 
		// When a_2.isValid accepts the "from" extra, the pager jumps to the passed day; the list is
		// reloaded here only if that day is today.
		if (a_2.isValid(getIntent().getStringExtra("from"))) {
			int index = getIntent().getIntExtra("dateindex", -1);
			layout.pager.setCurrentItem(index - 1);
			dayPagerAdapter.notifyDataSetChanged();
			if (todayIndex == index) {
				loadDate(dateList.get(index - 1).date);
			}
		} 
		// Runs only once dateList holds a full year, so the first resume before initDateList
		// completes skips it. After that, the current page's appointments are reloaded on each
		// resume.
		if (!birthdayMode && dateList != null
				&& (dateList.size() == 365 || dateList.size() == 366)) {
			int p = layout.pager.getCurrentItem();
			String qDate = dateList.get(p).date;
			LogUtil.e(this, "current item p = " + p + "  date = " + qDate);
			YyKTable t = new YyKTable(getThis());
			yuyueList.clear();
			yuyueList = t.queryByDay(qDate);
			if (dateList.get(todayIndex - 1).date.equals(qDate)) {
				birthdayCount = t.countReminded(qDate);
				layout.titleText.setVisibility(View.VISIBLE);
				layout.titleText.setText("" + birthdayCount);
				if (birthdayCount <= 0) {
					layout.titleText
							.setVisibility(View.GONE);
				}
			}
			
			dismissDialog();
			yuyueAdapter = new YuYueAdapter(YuYKongActivity.this, yuyueList, handler);
			layout.secondList.setAdapter(yuyueAdapter);
			
			if (yuyueList.size() <= 0) {
				showEmptyHint(1);

			} else {
				layout.footerLayout.setVisibility(View.GONE);

			}

		} 
	}

	/**
	 * 显示空列表提示
	 * 
	 * @param mode
	 *            1:预约，其他:生日提醒
	 */
	
	final void showEmptyHint(int mode) {
		layout.footerLayout.setVisibility(View.VISIBLE);
		if (mode == 1) {
			layout.iconView.setImageResource(R.drawable.icon_account_empty);
			layout.confirmButton.setText("请点击右上角的" + getString(R.string.add)
					+ "添加" + getString(R.string.add) + "按钮添加预约");
		} else {
			layout.iconView.setImageResource(R.drawable.icon_users_empty);
			layout.confirmButton.setText("当天无顾客过生日");
		}
	}
}
