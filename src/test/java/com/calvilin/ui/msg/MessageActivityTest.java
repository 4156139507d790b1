/*
 * Exercises the SMS template screen, opened with a phone number in the "mtel" extra. Rows live in
 * tempLinearLayout, own templates first and read-only defaults after them. Adding a template or
 * copying a default puts an editable row at the top, and losing focus saves its text to the
 * server. stored() reads the server's list directly, so every save is checked there rather than in
 * the view.
 */
package com.calvilin.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.customer.Seed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SMS templates (MessageActivity), opened from a customer's statistics with the number. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	private MessageActivity screen;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
	}

	/** The user's templates as stored, own first then the defaults. */
	private static JSONArray stored() {
		// Posts to the template endpoint as the logged-in user and returns its "data" array, own
		// templates first.
		return JSON.parseObject(AppDriver.post("/user/index/getsmstemplate")).getJSONArray("data");
	}

	private MessageActivity open() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("mtel", "13800000001");
		screen = Robolectric.buildActivity(MessageActivity.class, i).setup().get();
		// Waits until at least one row is built. The wait's result isn't asserted, so a slow load
		// shows up in the row checks that follow.
		AppDriver.await(() -> rows().getChildCount() > 0, 5000);
		return screen;
	}

	private LinearLayout rows() {
		return (LinearLayout) screen.findViewById(R.id.tempLinearLayout);
	}

	private EditText row(int i) {
		return (EditText) rows().getChildAt(i).findViewById(R.id.templateEditText);
	}

	/** The user taps somewhere else, so the edited template loses focus. */
	private void leave() {
		// Moving focus to focusLayout is what triggers saving the edited row.
		screen.findViewById(R.id.focusLayout).requestFocus();
	}

	@Test
	public void addThenEditATemplateSavedOnTheServer() {
		open();
		// At first there are three defaults and no own templates, and defaults can't be edited.
		assertEquals(3, rows().getChildCount());
		assertFalse(row(0).isFocusable());

		screen.findViewById(R.id.topbar_rbutton).performClick();
		// The title bar's right button adds an empty own row at index 0.
		assertEquals(4, rows().getChildCount());
		row(0).requestFocus();
		row(0).setText("周末烫染八折，欢迎预约");
		leave();
		// The save puts one own template ahead of the three defaults.
		assertTrue(AppDriver.await(() -> stored().size() == 4, 5000));
		assertEquals("周末烫染八折，欢迎预约", stored().getJSONObject(0).getString("template"));

		row(0).requestFocus();
		row(0).setText("周末烫染七折");
		leave();
		assertTrue(AppDriver.await(() -> "周末烫染七折".equals(stored().getJSONObject(0).getString("template")), 5000));
		// Editing updates the same template instead of adding one, so the count stays 4.
		assertEquals(4, stored().size());

		// reopened: own first, then the defaults
		open();
		assertEquals(4, rows().getChildCount());
		assertEquals("周末烫染七折", row(0).getText().toString());
		// Own rows are editable, unlike the defaults.
		assertTrue(row(0).isFocusable());
	}

	@Test
	public void tappingADefaultCopiesItAsANewOwnTemplate() {
		open();
		String first = row(0).getText().toString();
		// Tapping a default inserts a copy at the top, which is saved only once focus leaves it.
		row(0).performClick();
		assertEquals(4, rows().getChildCount());
		assertEquals(first, row(0).getText().toString());
		row(0).requestFocus();
		leave();
		assertTrue(AppDriver.await(() -> stored().size() == 4, 5000));
		assertEquals(first, stored().getJSONObject(0).getString("template"));
	}

	@Test
	public void atMostTwentyTemplates() {
		open();
		// The 3 defaults plus 17 added rows reach the limit of 20.
		for (int i = 0; i < 17; i++) {
			screen.findViewById(R.id.topbar_rbutton).performClick();
		}
		assertEquals(20, rows().getChildCount());
		// The 21st add is refused with a toast and adds no row.
		screen.findViewById(R.id.topbar_rbutton).performClick();
		assertEquals(20, rows().getChildCount());
		assertEquals("\u60a8\u6700\u591a\u53ea\u80fd\u62e5\u670920\u4e2a\u77ed\u4fe1\u6a21\u677f", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendsThroughTheSmsApp() {
		open();
		String text = row(1).getText().toString();
		// Sending opens the SMS app with the number as smsto: data and the row's text as sms_body,
		// then closes this screen.
		rows().getChildAt(1).findViewById(R.id.sendTextView).performClick();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("smsto:13800000001", sms.getDataString());
		assertEquals(text, sms.getStringExtra("sms_body"));
		assertTrue(screen.isFinishing());
	}
}
