/*
 * Drives the appointment reminder flow end to end under Robolectric: each test starts the backend,
 * logs in as stylist1, creates or seeds appointments through the AppointmentTest helpers, and then
 * inspects the shadow AlarmManager, the posted notifications, the list views and the stored rows.
 * Expected trigger times are recomputed from the stored day and time minus five minutes, so every
 * test pins the same lead time. Order matters in each test: alarms are read only after runServices
 * has been called following a save, a boot or a delete, because the tests rely on that call to
 * carry out the work that sets or cancels alarms.
 */
package com.calvilin.ui.yuyuek.activity;

import static com.calvilin.ui.yuyuek.activity.AppointmentTest.day;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.rows;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.runServices;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

/** Reminders: AlarmService, AlarmReceiver (notification), AlarmReceiver2 (reload), BootReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Before
	public void setUp() throws Exception {
		// Started fresh for every test, so no account or booking from an earlier test is visible.
		AppDriver.server();
		// Const.user is static and would survive from the previous test in the same process;
		// clearing it forces each test to log in for itself.
		Const.user = null;
	}

	/**
	 * Reads the application's AlarmManager through its Robolectric shadow, which records every set
	 * and cancel without ever firing them, so tests can count and inspect what is scheduled.
	 */
	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void savingSchedulesTheReminderAtTheLeadTime() {
		AppDriver.login("stylist1", true);
		YuYKongActivity yyk = AppointmentTest.openFromMenu();
		AppointmentTest.add(yyk, "王芳", "13800001111");
		runServices();
		List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
		// One added appointment must give exactly one reminder alarm.
		assertEquals(1, set.size());
		// The expected time is computed from the row actually stored, not from the values typed
		// into the form.
		YuYueManagerBean row = new YyKTable(yyk).queryAll().get(0);
		// The day and time are joined with a space before parsing, and 5 * 60 * 1000L is the
		// five-minute lead in milliseconds, with L keeping the product a long; for example, a
		// booking at 10:00 must ring at 09:55 on the same day.
		long at = Tool.parseTime(row.yuyueday + " " + row.yuyuetime) - 5 * 60 * 1000L;
		assertEquals(at, set.get(0).getTriggerAtMs());
		// RTC_WAKEUP means the trigger is a wall-clock time that wakes the device.
		assertEquals(AlarmManager.RTC_WAKEUP, set.get(0).getType());
	}

	@Test
	public void firedReminderNotifiesAndReloadsTheOpenList() throws Exception {
		AppDriver.login("stylist1", true);
		YuYKongActivity yyk = AppointmentTest.openFromMenu();
		AppointmentTest.add(yyk, "王芳", "13800001111");
		runServices();
		// The shadow never fires alarms on its own, so the scheduled PendingIntent is sent by
		// hand, and settle lets the broadcast and the UI updates it causes run before anything is
		// checked.
		alarms().getNextScheduledAlarm().operation.send();
		AppDriver.settle();

		NotificationManager nm = (NotificationManager) yyk.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		// The notification's tap target is read from its PendingIntent's saved Intent and must
		// open YuYKongActivity.
		Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(YuYKongActivity.class.getName(), open.getComponent().getClassName());
		ListView list = rows(yyk.findViewById(R.id.lv_yuyue_remind));
		// After the alarm the row's tv_remind must read 已提醒; the delete test below uses the same
		// child index for the added row.
		assertEquals("已提醒", ((TextView) list.getChildAt(1).findViewById(R.id.tv_remind)).getText().toString());
		// The counter in tv_yuyue_remind reading "1" shows that the open list was reloaded, not
		// only that a notification was posted.
		assertEquals("1", ((TextView) yyk.findViewById(R.id.tv_yuyue_remind)).getText().toString());
	}

	@Test
	public void rebootReschedulesFutureRemindersFromTheTable() {
		AppDriver.login("stylist1", true);
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DAY_OF_MONTH, 2);
		Calendar past = Calendar.getInstance();
		past.add(Calendar.DAY_OF_MONTH, -2);
		// Three rows are seeded: a future one whose last argument is 2, a past one with 2, and a
		// future one with 1. Only the first may be rescheduled, so the past day and the value 1
		// each keep one row out.
		YuYueManagerBean pending = stored("1", "王芳", later, "10:00", 2);
		stored("2", "李娜", past, "10:00", 2);
		stored("3", "张伟", later, "11:00", 1);
		// Seeding may have started services. Clearing them and asserting that no alarm exists
		// makes sure any alarm seen later came from the boot broadcast.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		assertTrue(alarms().getScheduledAlarms().isEmpty());

		// Sends BOOT_COMPLETED the way the system does after a restart.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppDriver.settle();
		runServices();
		List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
		assertEquals(1, set.size());
		// The two asserts chain together: the alarm must ring at pending.remindtime, and that
		// value must be two days ahead at 10:00 minus the five-minute lead.
		assertEquals(pending.remindtime, set.get(0).getTriggerAtMs());
		assertEquals(Tool.parseTime(day(later) + " 10:00") - 5 * 60 * 1000L, pending.remindtime);
	}

	@Test
	public void deletingAnAppointmentCancelsItsReminder() {
		AppDriver.login("stylist1", true);
		YuYKongActivity yyk = AppointmentTest.openFromMenu();
		AppointmentTest.add(yyk, "王芳", "13800001111");
		runServices();
		assertEquals(1, alarms().getScheduledAlarms().size());
		// Tapping rl_choise on the added row opens a dialog, and its btn_delete is then clicked
		// through the most recent AlertDialog's window.
		rows(yyk.findViewById(R.id.lv_yuyue_remind)).getChildAt(1).findViewById(R.id.rl_choise).performClick();
		AppDriver.settle();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.btn_delete).performClick();
		runServices();
		// After the delete the alarm is cancelled and the local table is empty, yet the server
		// still holds one booking for stylist1, so this delete removes only the local reminder.
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		assertTrue(new YyKTable(yyk).queryAll().isEmpty());
		assertEquals(1, AppointmentTest.serverBookings("stylist1").size());
	}
}
