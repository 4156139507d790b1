// Stand-in for the Baidu location SDK's callback (com.baidu.location.BDLocationListener).
package com.baidu.location;

public interface BDLocationListener {
	/** Called on the main thread with each result of LocationClient.start(), fix or no fix. */
	void onReceiveLocation(BDLocation location);
}
