// Stand-in for the app's backend server: the appointment paths (预约控). Not part of the app.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** /yuyuekong/index/addyuyue and /yuyuekong/index/birthdaylist, kept per logged-in user. */
public final class BookingApi {

	/** This area's data in the Store: each user's appointments, as sent plus id and createtime. */
	public static final class Bookings {
		final Map<String, List<JSONObject>> yuyue = new HashMap<String, List<JSONObject>>();

		/** The user's appointments, in the order added. */
		public List<JSONObject> of(String userid) {
			List<JSONObject> l = yuyue.get(userid);
			if (l == null) {
				l = new ArrayList<JSONObject>();
				yuyue.put(userid, l);
			}
			return l;
		}
	}

	/** The fields addyuyue takes. */
	static final String[] FIELDS = { "name", "mtel", "yuyue", "yuyueday", "yuyuetime", "aheadtime", "recording",
			"recordingtime" };

	/** "2024年5月3日", as the app names a day. */
	private static final Pattern DAY = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日");

	public static void register(Backend b) {
		b.routeLogin("/yuyuekong/index/addyuyue", BookingApi::addyuyue);
		b.routeLogin("/yuyuekong/index/birthdaylist", BookingApi::birthdaylist);
	}

	/** name, mtel, yuyue, yuyueday ("2024年5月3日 周五"), yuyuetime, aheadtime, recording, recordingtime -> {status, msg, data:{id}}. */
	static Object addyuyue(Request r) {
		if (r.get("name").trim().isEmpty()) {
			return Reply.fail("1", "请填写姓名");
		}
		if (r.get("mtel").trim().isEmpty()) {
			return Reply.fail("1", "请填写联系方式");
		}
		if (!DAY.matcher(r.get("yuyueday")).find() || !r.get("yuyuetime").matches("\\d{1,2}:\\d{2}")) {
			return Reply.fail("1", "请选择预约日期和时间");
		}
		JSONObject y = new JSONObject(true);
		y.put("id", r.store.nextId("yuyue"));
		for (String f : FIELDS) {
			y.put(f, r.get(f));
		}
		y.put("createtime", System.currentTimeMillis() / 1000);
		r.store.area(Bookings.class).of(r.user.id()).add(y);
		JSONObject data = new JSONObject(true);
		data.put("id", y.getString("id"));
		JSONObject o = Reply.data(data);
		o.put("msg", "添加成功");
		return o;
	}

	/**
	 * day ("2024年5月3日") -> {status, msg, data:[{customerid, name, photo, mtel, sex ("0" 女), birthyear}]}:
	 * the user's customers (CustomerApi) whose solar birthday ("Y-M-D", calendar 1) is on that month and day.
	 */
	static Object birthdaylist(Request r) {
		Matcher m = DAY.matcher(r.get("day"));
		if (!m.find()) {
			return Reply.fail("1", "日期格式不对");
		}
		int month = Integer.parseInt(m.group(2));
		int day = Integer.parseInt(m.group(3));
		JSONArray list = new JSONArray();
		for (JSONObject c : r.store.area(CustomerApi.Customers.class).of(r.user.id())) {
			String[] ymd = String.valueOf(c.getString("birthday")).trim().split("-");
			if (c.getIntValue("calendar") != 1 || ymd.length != 3) {
				continue;
			}
			try {
				if (Integer.parseInt(ymd[1].trim()) != month || Integer.parseInt(ymd[2].trim()) != day) {
					continue;
				}
			} catch (NumberFormatException e) {
				continue;
			}
			JSONObject b = new JSONObject(true);
			b.put("customerid", c.getString("customerid"));
			b.put("name", c.getString("name"));
			b.put("photo", c.getString("photo"));
			b.put("mtel", c.getString("mtel"));
			b.put("sex", c.getIntValue("sex") == 1 ? "1" : "0");
			b.put("birthyear", ymd[0].trim());
			list.add(b);
		}
		return Reply.data(list);
	}
}
