// Stand-in for the Baidu location SDK's result (com.baidu.location.BDLocation): a fix taken from
// Android's last known location, or a result with no fix.
package com.baidu.location;

public class BDLocation {
	/** A fix from the GPS provider. */
	public static final int TypeGpsLocation = 61;
	/** A fix from the network provider. */
	public static final int TypeNetWorkLocation = 161;
	/** No fix: no provider had a location. Latitude and longitude are 0 and there is no address. */
	public static final int TypeCriteriaException = 62;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String addrStr;

	BDLocation(int locType, double latitude, double longitude, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** The address, or null when there is no fix or no geocoder answer. */
	public String getAddrStr() {
		return addrStr;
	}
}
