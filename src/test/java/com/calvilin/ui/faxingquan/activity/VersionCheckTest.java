/*
 * Opens the home feed twice against published version records and checks which screen it starts. A
 * record matching the running version starts nothing. A higher one starts the update dialog and
 * passes the record's remark in the "remark" extra.
 */
package com.calvilin.ui.faxingquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvilin.AppDriver;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.setting.UpDateAPKDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** The home feed checks the version at its start. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	@Before
	public void setUp() throws Exception {
		// Gives each test a fresh backend and clears the static user and feed list, so nothing
		// carries over from an earlier test.
		AppDriver.server();
		Const.user = null;
		Const.listAll.clear();
	}

	@Test
	public void onlyAHigherVersionOffersTheUpdate() {
		Backend.publishVersion("stylist", "android", 1, "3.1.0", "当前版本");
		Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		AppDriver.settle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Publishing version code 2 makes the next home screen start the dialog where code 1
		// started nothing.
		Backend.publishVersion("stylist", "android", 2, "3.2.0", "修复问题");
		Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		AppDriver.settle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(UpDateAPKDialogActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("修复问题", next.getStringExtra("remark"));
	}
}
