// Stand-in for the ShareSDK entry point (cn.sharesdk.framework.ShareSDK): it only records
// whether the SDK was started; no share server is reached.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static Context initContext;

	private ShareSDK() {
	}

	public static synchronized void initSDK(Context context) {
		Context app = context.getApplicationContext();
		initContext = app != null ? app : context;
	}

	public static synchronized void stopSDK(Context context) {
		initContext = null;
	}
}
