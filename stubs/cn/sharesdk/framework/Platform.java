// Stand-in for ShareSDK's platform base (cn.sharesdk.framework.Platform): one share target,
// known by its name.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
	/** The action code a share answers with. */
	public static final int ACTION_SHARE = 9;

	protected final Context context;

	protected Platform(Context context) {
		this.context = context;
	}

	public abstract String getName();

	@Override
	public String toString() {
		return getName();
	}
}
