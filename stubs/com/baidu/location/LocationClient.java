// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): a device
// stand-in that hands on to android.location.LocationManager's last known location (GPS when the
// option opens it, then network), with an address from android.location.Geocoder when one is
// asked for and available. With no last known location it answers a BDLocation of type
// TypeCriteriaException (no fix, no address).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable locate = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				mainHandler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	/** Starts locating: the first result reaches the listeners on the main thread. */
	public void start() {
		if (!started) {
			started = true;
			mainHandler.post(locate);
		}
	}

	public void stop() {
		started = false;
		mainHandler.removeCallbacks(locate);
	}

	private BDLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		int type = BDLocation.TypeNetWorkLocation;
		if (manager != null) {
			if (option.openGps) {
				last = lastKnown(manager, LocationManager.GPS_PROVIDER);
				type = BDLocation.TypeGpsLocation;
			}
			if (last == null) {
				last = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
				type = BDLocation.TypeNetWorkLocation;
			}
		}
		if (last == null) {
			return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null);
		}
		String address = null;
		if ("all".equals(option.addrType) && Geocoder.isPresent()) {
			try {
				List<Address> found = new Geocoder(context).getFromLocation(
						last.getLatitude(), last.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					Address a = found.get(0);
					StringBuilder text = new StringBuilder();
					for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
						text.append(a.getAddressLine(i));
					}
					address = text.length() > 0 ? text.toString() : a.getLocality();
				}
			} catch (Exception e) {
				// no address: the fix is still answered
			}
		}
		// The coordinates are Android's own, as its provider gave them, and option.coorType is
		// never applied, unlike the Baidu SDK, which returns them in the coordinate system the
		// option names, such as bd09ll.
		return new BDLocation(type, last.getLatitude(), last.getLongitude(), address);
	}

	private static Location lastKnown(LocationManager manager, String provider) {
		try {
			return manager.getLastKnownLocation(provider);
		} catch (RuntimeException e) {
			// no permission or no such provider
			return null;
		}
	}
}
