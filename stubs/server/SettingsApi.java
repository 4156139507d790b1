// Stand-in for the app's backend server: the settings area (function password, BOSS binding
// switch, feedback), the price list and the update package. Not part of the app.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * /xitongshezhi/pwd/index, /xitongshezhi/boss/index and bossswitch, /xitongshezhi/feedback/add and
 * getlist, /fuwuzhi/index/getlist with its pictures (from pricelist.json), and the update package
 * that SiteApi.publish stores at the verurl.
 */
public final class SettingsApi {

	/** This area's data in the Store, by userid. */
	public static final class Settings {
		/** Function password; absent while the lock is off. */
		final Map<String, String> pwd = new HashMap<String, String>();
		/** BOSS binding switch, 1 on. */
		final Map<String, Integer> bindswitch = new HashMap<String, Integer>();
		/** Feedback entries {content, mobiletype, createtime, lasttime, reply}, oldest first. */
		final Map<String, List<JSONObject>> feedback = new HashMap<String, List<JSONObject>>();
	}

	private static JSONObject pricelist;
	private static final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

	public static void register(Backend b) {
		b.routeLogin("/xitongshezhi/pwd/index", SettingsApi::pwd);
		b.routeLogin("/xitongshezhi/boss/index", r -> Reply.data(boss(r)));
		b.routeLogin("/xitongshezhi/boss/bossswitch", SettingsApi::bossswitch);
		b.routeLogin("/xitongshezhi/feedback/add", SettingsApi::addFeedback);
		b.routeLogin("/xitongshezhi/feedback/getlist", SettingsApi::feedbackList);
		b.routeLogin("/fuwuzhi/index/getlist", SettingsApi::priceList);
		for (Object c : pricelist().getJSONArray("categories")) {
			for (Object p : ((JSONObject) c).getJSONArray("pictures")) {
				String id = ((JSONObject) p).getString("id");
				Color color = new Color(Integer.parseInt(((JSONObject) p).getString("color"), 16));
				b.route("/" + picture(id), r -> new Reply.Raw(200, "image/png", png(id, color)));
			}
		}
	}

	static Settings data(Request r) {
		return r.store.area(Settings.class);
	}

	// ---- 功能密码 ----

	/** tps=1, pwd (4 digits, or "0" to turn the lock off) -> {status, msg}. */
	static Object pwd(Request r) {
		String pwd = r.get("pwd");
		if (pwd.equals("0")) {
			data(r).pwd.remove(r.user.id());
			return Reply.ok("密码已关闭");
		}
		if (!pwd.matches("\\d{4}")) {
			return Reply.fail("1", "密码须为4位数字");
		}
		data(r).pwd.put(r.user.id(), pwd);
		return Reply.ok("密码设置成功");
	}

	// ---- BOSS ----

	/** {bindswitch, isbinding, bindingcode}: bound while the account has a bossid. */
	static JSONObject boss(Request r) {
		String bossid = r.user.get("bossid");
		Integer on = data(r).bindswitch.get(r.user.id());
		JSONObject d = new JSONObject(true);
		d.put("bindswitch", on == null ? 0 : on);
		d.put("isbinding", bossid.isEmpty() || bossid.equals("0") ? 0 : 1);
		d.put("bindingcode", r.user.get("bindingcode"));
		return d;
	}

	/**
	 * state=1 opens binding and hands out a binding code; state=0 closes it, which also ends a
	 * binding. Members only; binding itself is done by the BOSS side (a test's Backend.setBoss).
	 */
	static Object bossswitch(Request r) {
		String state = r.get("state");
		if (!state.equals("1") && !state.equals("0")) {
			return Reply.fail("1", "参数错误");
		}
		if (r.user.get("vip").isEmpty() || r.user.get("vip").equals("0")) {
			return Reply.fail("1", "您还不是会员,暂时无法使用BOSS管理功能");
		}
		if (state.equals("1")) {
			data(r).bindswitch.put(r.user.id(), 1);
			if (r.user.get("bindingcode").isEmpty()) {
				int code = Math.abs((r.user.id() + ":" + r.store.nextId("bindingcode")).hashCode()) % 1000000;
				r.user.set("bindingcode", String.format("%06d", code));
			}
		} else {
			data(r).bindswitch.put(r.user.id(), 0);
			r.user.set("bindingcode", "");
			r.user.set("bossid", "0");
		}
		JSONObject o = Reply.ok("操作成功");
		o.put("data", boss(r));
		return o;
	}

	// ---- 意见反馈 ----

	/** mobiletype, content -> {status, msg}. */
	static Object addFeedback(Request r) {
		String content = r.get("content").trim();
		if (content.isEmpty()) {
			return Reply.fail("1", "请输入您的建议");
		}
		JSONObject f = new JSONObject(true);
		f.put("content", content);
		f.put("mobiletype", r.get("mobiletype"));
		f.put("createtime", System.currentTimeMillis() / 1000L);
		f.put("lasttime", 0L);
		f.put("reply", "");
		List<JSONObject> list = data(r).feedback.get(r.user.id());
		if (list == null) {
			list = new ArrayList<JSONObject>();
			data(r).feedback.put(r.user.id(), list);
		}
		list.add(f);
		return Reply.ok("反馈成功");
	}

	/** curpage, pagesize -> {status, msg, count, pages, data:[{content, createtime, lasttime, reply}]}, newest first. */
	static Object feedbackList(Request r) {
		List<JSONObject> list = data(r).feedback.get(r.user.id());
		List<JSONObject> all = new ArrayList<JSONObject>();
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				all.add(list.get(i));
			}
		}
		int size = Math.max(1, r.getInt("pagesize", 10));
		int page = Math.max(1, r.getInt("curpage", 1));
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
			JSONObject row = new JSONObject(true);
			for (String k : new String[] { "content", "createtime", "lasttime", "reply" }) {
				row.put(k, all.get(i).get(k));
			}
			rows.add(row);
		}
		JSONObject o = Reply.data(rows);
		o.put("count", all.size());
		o.put("pages", Math.max(1, (all.size() + size - 1) / size));
		return o;
	}

	/** Test API: answers the user's latest unanswered feedback (false if there is none). */
	public static boolean replyFeedback(String username, String reply) {
		Store s = Backend.current().store();
		synchronized (s) {
			List<JSONObject> list = s.area(Settings.class).feedback.get(Backend.account(username).id());
			for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
				if (list.get(i).getString("reply").isEmpty()) {
					list.get(i).put("reply", reply);
					list.get(i).put("lasttime", System.currentTimeMillis() / 1000L);
					return true;
				}
			}
			return false;
		}
	}

	// ---- 服务值 (price list) ----

	/** cateid (1-9) -> {status, data:[{cateid, jiamubiao}]}; BOSS accounts only. */
	static Object priceList(Request r) {
		if (r.user.get("bossid").isEmpty() || r.user.get("bossid").equals("0")) {
			return Reply.fail("1", "您还没有开通服务值");
		}
		int cateid = r.getInt("cateid", 0);
		for (Object c : pricelist().getJSONArray("categories")) {
			if (((JSONObject) c).getIntValue("cateid") == cateid) {
				JSONArray rows = new JSONArray();
				for (Object p : ((JSONObject) c).getJSONArray("pictures")) {
					JSONObject row = new JSONObject(true);
					row.put("cateid", cateid);
					// the app adds "http://" itself when it is missing
					row.put("jiamubiao", r.backend.host() + "/" + picture(((JSONObject) p).getString("id")));
					rows.add(row);
				}
				return Reply.data(rows);
			}
		}
		return Reply.fail("1", "没有该分类");
	}

	static String picture(String id) {
		return "upload/fuwuzhi/" + id + ".png";
	}

	private static synchronized byte[] png(String id, Color color) {
		byte[] p = pictures.get(id);
		if (p == null) {
			p = Reply.png(240, 336, color);
			pictures.put(id, p);
		}
		return p;
	}

	/** pricelist.json, read once. */
	private static synchronized JSONObject pricelist() {
		if (pricelist == null) {
			pricelist = Reply.dataFile("pricelist.json");
		}
		return pricelist;
	}

	// ---- 升级包 ----

	/**
	 * The update package: the app's own resource package as aapt builds it (the system property
	 * server.apk, default target/resources.ap_), whose manifest names the app's package; without
	 * that file, 64 KB naming the version.
	 */
	static byte[] updatePackage(JSONObject v) {
		File apk = new File(System.getProperty("server.apk", "target/resources.ap_"));
		if (apk.isFile()) {
			try {
				return Files.readAllBytes(apk.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		byte[] line = Reply.bytes(v.getString("clienttype") + " V" + v.getString("name") + " (" + v.getString("number") + ")\n");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		while (out.size() < 64 * 1024) {
			out.write(line, 0, line.length);
		}
		return out.toByteArray();
	}

	
}
