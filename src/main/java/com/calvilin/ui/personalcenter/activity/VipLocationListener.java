/*
 * Baidu location callback for VipActivity; each fix overwrites lat and lng.
 */
package com.calvilin.ui.personalcenter.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 会员中心的定位回调：记下经纬度，把地址交给 VipActivity.onLocated
 */
final class VipLocationListener implements BDLocationListener {
	private VipActivity activity;

	VipLocationListener(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored, and the earlier coordinates stay in place.
		if (location == null) {
			return;
		}
		// Coordinates are stored as decimal strings before onLocated runs, so that method can
		// already read them.
		activity.lat = String.valueOf(location.getLatitude());
		activity.lng = String.valueOf(location.getLongitude());
		activity.onLocated(location.getAddrStr());
	}
}
