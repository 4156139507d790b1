/*
 * Checks that WXEntryActivity handles two WeChat callback actions, both built by request with the
 * same extras. A get-message request starts FlashActivity and finishes the screen; a show-message
 * request only finishes it.
 */
package com.calvilin.ui.share.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvilin.userCenter.flash.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** WeChat's callback screen: a message request opens the app, a show request only finishes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

	private static WXEntryActivity request(String action) {
		Intent i = new Intent(action);
		i.putExtra("description", "发型圈");
		i.putExtra("ext_info", "style=12");
		// Each call builds and fully sets up a fresh activity, so the two requests share no screen
		// state.
		return Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
	}

	@Test
	public void startsAndFinishes() {
		WXEntryActivity get = request(WechatHandlerActivity.ACTION_GET_MESSAGE);
		assertTrue(get.isFinishing());
		assertEquals(FlashActivity.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());

		WXEntryActivity show = request(WechatHandlerActivity.ACTION_SHOW_MESSAGE);
		assertTrue(show.isFinishing());
		// Null means the show-message path started no activity at all.
		assertNull(shadowOf(show).getNextStartedActivity());
	}
}
