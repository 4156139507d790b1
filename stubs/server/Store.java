// Stand-in for the app's backend server: its in-memory data store. Not part of the app.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All the stand-in's data, in memory. Requests run one at a time while holding this object's
 * lock, so handlers use the maps freely. Other areas keep their own data in a class of their own,
 * got with {@link #area(Class)}.
 */
public final class Store {

	/** Accounts by userid, in registration order. */
	public final Map<String, Account> users = new LinkedHashMap<String, Account>();
	/** Session id (cookie value) -> userid. */
	public final Map<String, String> sessions = new HashMap<String, String>();
	/** Files served back by GET, by path without the leading slash, e.g. "upload/3.jpg". */
	public final Map<String, Reply.Raw> files = new HashMap<String, Reply.Raw>();
	/** Text messages sent, each {mtel, text}. */
	public final List<String[]> sms = new ArrayList<String[]>();
	/** Counters other areas add for /user/user/getinfo (e.g. "hairstylenum"): name -> per-user count. */
	public final Map<String, Counter> counters = new HashMap<String, Counter>();

	private final Map<Class<?>, Object> areas = new HashMap<Class<?>, Object>();
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	/** Counts something of one user's. */
	public interface Counter {
		int count(Store store, String userid);
	}

	/** The data object of one area (made with its no-argument constructor on first use). */
	public synchronized <T> T area(Class<T> type) {
		Object o = areas.get(type);
		if (o == null) {
			try {
				o = type.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			areas.put(type, o);
		}
		return type.cast(o);
	}

	/** Next id of a kind ("user", "upload", ...), counting from 1. */
	public synchronized String nextId(String kind) {
		Integer n = ids.get(kind);
		n = n == null ? 1 : n + 1;
		ids.put(kind, n);
		return String.valueOf(n);
	}

	public synchronized Account byName(String username) {
		for (Account a : users.values()) {
			if (a.get("username").equals(username)) {
				return a;
			}
		}
		return null;
	}

	public synchronized Account byId(String userid) {
		return userid == null ? null : users.get(userid);
	}

	/** A counter's value for the user, 0 where no area has added that counter. */
	public synchronized int count(String name, String userid) {
		Counter c = counters.get(name);
		return c == null ? 0 : c.count(this, userid);
	}

	public synchronized void putFile(String path, String type, byte[] bytes) {
		files.put(path.startsWith("/") ? path.substring(1) : path, new Reply.Raw(200, type, bytes));
	}
}
