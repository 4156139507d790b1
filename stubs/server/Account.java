// Stand-in for the app's backend server: one stored user account. Not part of the app.
package server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** An account: the fields of the app's User bean (all strings), the password and whom it follows. */
public final class Account {

	/** The app's userCenter/User fields, in its order. */
	public static final String[] FIELDS = { "userid", "vip", "cardno", "bossid", "bindingcode",
			"channelid", "homebackground", "name", "username", "sex", "mtel", "calendar", "sign",
			"hobby", "seniority", "position", "opensns", "email", "qq", "photo", "smallphoto",
			"address", "salon", "lat", "lng", "mido", "serial", "invitation", "devicesystem", "token",
			"device", "createtime", "lasttime", "bindtime", "lastlogin", "olduid", "born" };

	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	public String pwd;
	/** Userids this account follows. */
	public final Set<String> concerns = new LinkedHashSet<String>();

	public Account(String userid, String username, String pwd) {
		for (String f : FIELDS) {
			fields.put(f, "");
		}
		fields.put("userid", userid);
		fields.put("username", username);
		// purchases stay in force: no VIP, no BOSS until a test's own Java call says so
		fields.put("vip", "0");
		fields.put("bossid", "0");
		this.pwd = pwd;
	}

	public String get(String field) {
		String v = fields.get(field);
		return v == null ? "" : v;
	}

	public void set(String field, String value) {
		fields.put(field, value == null ? "" : value);
	}

	public String id() {
		return get("userid");
	}

	/** A copy of the User fields (what login answers as data). */
	public Map<String, String> fields() {
		return new LinkedHashMap<String, String>(fields);
	}
}
