// Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService): analytics, so every call
// is a no-op.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	private StatService() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
