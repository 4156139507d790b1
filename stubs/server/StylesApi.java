// Stand-in for the app's backend server: saved styles, e-magazines, the style test pictures and the
// hair-colour compare (artwork, tint pictures, formula notes). Not part of the app.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /taofaxing/collect (+ getinfo, cancel, edit), /ebook/index/bookshelf, bookli, /aimeise/index/aimeise,
 * tintmark, savetintmark and the pictures under /upload/ebook, /upload/artwork, /upload/tint and
 * /xunfanji. Magazines, artwork and the colour series come from styles.json.
 */
public final class StylesApi {

	/** This area's data in the Store. */
	public static final class Styles {
		/** Saved formula notes by userid: [{color, series:[{colorname, mark}]}]. */
		final Map<String, JSONArray> marks = new HashMap<String, JSONArray>();
		/**
		 * Collections by userid: post id -> remark, in collecting order. The feed's
		 * /faxingquan/index/addcollect adds to them through {@link #collect}.
		 */
		final Map<String, LinkedHashMap<String, String>> collects = new HashMap<String, LinkedHashMap<String, String>>();
	}

	/** The server content (read once): magazines, artworks, series. */
	static final JSONObject DATA = load();
	private static final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

	public static void register(Backend b) {
		b.routeLogin("/taofaxing/collect", r -> collectList(r));
		b.routeLogin("/taofaxing/collect/getinfo", r -> collectInfo(r));
		b.routeLogin("/taofaxing/collect/cancel", r -> {
			if (collects(r).remove(r.get("styleid")) == null) {
				return Reply.fail("1", "该发型不在您的收藏中");
			}
			return Reply.ok("已取消收藏");
		});
		b.routeLogin("/taofaxing/collect/edit", r -> {
			if (!collects(r).containsKey(r.get("styleid"))) {
				return Reply.fail("1", "该发型不在您的收藏中");
			}
			if (r.get("remark").length() > 200) {
				return Reply.fail("1", "备注内容已超过200字");
			}
			collects(r).put(r.get("styleid"), r.get("remark"));
			return Reply.ok("保存成功");
		});
		b.routeLogin("/ebook/index/bookshelf", r -> bookshelf(r));
		b.routeLogin("/ebook/index/bookli", r -> bookli(r));
		b.routeLogin("/aimeise/index/aimeise", r -> aimeise(r));
		b.routeLogin("/aimeise/index/tintmark", r -> Reply.data(marks(r)));
		b.routeLogin("/aimeise/index/savetintmark", r -> savetintmark(r));

		// magazine covers and pages (one more page than totalpage: the download asks for it)
		for (Object o : DATA.getJSONArray("magazines")) {
			JSONObject m = (JSONObject) o;
			for (Object i : m.getJSONArray("issues")) {
				JSONObject issue = (JSONObject) i;
				for (int p = 0; p <= issue.getIntValue("totalpage"); p++) {
					String path = bookPath(m, issue) + p + ".jpg";
					Color c = Color.getHSBColor((m.getIntValue("id") * 0.17f + p * 0.05f) % 1f, 0.25f, 0.95f);
					b.route("/" + path, r -> picture(path, 480, 680, c));
				}
			}
		}
		// artwork and its recoloured shades
		for (Object o : DATA.getJSONArray("artworks")) {
			JSONObject a = (JSONObject) o;
			String id = a.getString("id");
			String art = "upload/artwork/395x562/" + id + ".jpg";
			Color grey = Color.getHSBColor(0f, 0f, 0.35f + 0.05f * (Integer.parseInt(id) % 8));
			b.route("/" + art, r -> picture(art, 79, 112, grey));
			for (Object s : DATA.getJSONArray("series")) {
				for (Object sh : ((JSONObject) s).getJSONArray("shades")) {
					JSONObject shade = (JSONObject) sh;
					String tint = "upload/tint/395x562/" + id + "/" + shade.getString("name") + ".jpg";
					Color c = new Color(Integer.parseInt(shade.getString("rgb"), 16));
					b.route("/" + tint, r -> picture(tint, 79, 112, c));
				}
			}
		}
		// style test: the question pictures, the nine styles and their intro pictures
		List<String> test = new ArrayList<String>();
		for (int g = 1; g <= 16; g++) {
			for (int i = 1; i <= 3; i++) {
				test.add("req_" + g + "_" + i + ".png");
			}
		}
		for (int s = 1; s <= 9; s++) {
			test.add("xunfangji_9fengge_p_0" + s + ".png");
			for (int i = 0; i < 3; i++) {
				test.add("styleintro_" + s + "_" + i + ".png");
			}
		}
		for (int i = 0; i < test.size(); i++) {
			String path = "xunfanji/" + test.get(i);
			Color c = Color.getHSBColor(i * 0.07f % 1f, 0.35f, 0.9f);
			b.route("/" + path, r -> picture(path, 96, 128, c));
		}
	}

	// ---- saved styles ----

	/**
	 * Adds the post to the user's collection with an empty remark; false if it is collected already.
	 * The feed's /faxingquan/index/addcollect calls this (the join with the feed part).
	 */
	public static boolean collect(Store s, String userid, String postId) {
		synchronized (s) {
			LinkedHashMap<String, String> c = s.area(Styles.class).collects.get(userid);
			if (c == null) {
				c = new LinkedHashMap<String, String>();
				s.area(Styles.class).collects.put(userid, c);
			}
			if (c.containsKey(postId)) {
				return false;
			}
			c.put(postId, "");
			return true;
		}
	}

	static LinkedHashMap<String, String> collects(Request r) {
		LinkedHashMap<String, String> c = r.store.area(Styles.class).collects.get(r.user.id());
		return c == null ? new LinkedHashMap<String, String>() : c;
	}

	/** A post by id (FXQInfo fields), read where the posts are kept (PersonalApi.posts), or null. */
	static JSONObject post(Store s, String id) {
		for (JSONObject p : PersonalApi.posts(s)) {
			if (id.equals(p.getString("id"))) {
				return p;
			}
		}
		return null;
	}

	/** The saved-style screens put BASE_URL before a photo path holding "upload": answer "/upload/..." paths. */
	static String paths(Request r, String photos) {
		return photos.replace(r.backend.base(), "");
	}

	/**
	 * style, length, curl, color, sex ("0"/"" = any), curpage, pagesize -> {status, msg, pages, data:
	 * [{styleid, stylephoto, style, length, curl, color, sex}]}, the latest collected first.
	 */
	static Object collectList(Request r) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (String id : collects(r).keySet()) {
			JSONObject p = post(r.store, id);
			if (p != null && matches(r, p)) {
				JSONObject d = new JSONObject(true);
				d.put("styleid", id);
				for (String f : new String[] { "stylephoto", "style", "length", "curl", "color", "sex" }) {
					d.put(f, p.getString(f) == null ? "" : p.getString(f));
				}
				d.put("stylephoto", paths(r, d.getString("stylephoto")));
				found.add(0, d);
			}
		}
		int size = Math.max(1, r.getInt("pagesize", 15));
		int page = Math.max(1, r.getInt("curpage", 1));
		JSONArray data = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			data.add(found.get(i));
		}
		JSONObject o = Reply.data(data);
		o.put("pages", (found.size() + size - 1) / size);
		return o;
	}

	/** styleid -> data {id, styleid, userid, style, length, sex, color, curl, remark, stylephoto, recording, recordingtime}. */
	static Object collectInfo(Request r) {
		String id = r.get("styleid");
		JSONObject p = collects(r).containsKey(id) ? post(r.store, id) : null;
		if (p == null) {
			return Reply.fail("1", "该发型不在您的收藏中");
		}
		JSONObject d = new JSONObject(true);
		d.put("id", id);
		d.put("styleid", id);
		for (String f : new String[] { "userid", "style", "length", "sex", "color", "curl", "stylephoto", "recording" }) {
			d.put(f, p.getString(f) == null ? "" : p.getString(f));
		}
		d.put("stylephoto", paths(r, d.getString("stylephoto")));
		d.put("remark", collects(r).get(id));
		String time = p.getString("recordingtime");
		d.put("recordingtime", time == null || time.isEmpty() ? "0" : time);
		return Reply.data(d);
	}

	// ---- magazines ----

	static String bookPath(JSONObject magazine, JSONObject issue) {
		return "upload/ebook/" + magazine.getString("id") + "/" + issue.getString("issue") + "/";
	}

	/** sort (0 = all) -> data [{id, title, lastestcover}]. */
	static Object bookshelf(Request r) {
		int sort = r.getInt("sort", 0);
		JSONArray data = new JSONArray();
		for (Object o : DATA.getJSONArray("magazines")) {
			JSONObject m = (JSONObject) o;
			if (sort != 0 && m.getIntValue("sort") != sort) {
				continue;
			}
			JSONArray issues = m.getJSONArray("issues");
			JSONObject latest = issues.getJSONObject(issues.size() - 1);
			JSONObject d = new JSONObject(true);
			d.put("id", m.getString("id"));
			d.put("title", m.getString("title"));
			d.put("lastestcover", r.backend.base() + "/" + bookPath(m, latest) + "0.jpg");
			data.add(d);
		}
		return Reply.data(data);
	}

	/** magazineid -> data [{bookurl, totalpage, subject, issue, createtime}], newest first. */
	static Object bookli(Request r) {
		for (Object o : DATA.getJSONArray("magazines")) {
			JSONObject m = (JSONObject) o;
			if (m.getString("id").equals(r.get("magazineid"))) {
				JSONArray data = new JSONArray();
				for (Object i : m.getJSONArray("issues")) {
					JSONObject issue = (JSONObject) i;
					JSONObject d = new JSONObject(true);
					d.put("bookurl", r.backend.base() + "/" + bookPath(m, issue));
					d.put("totalpage", issue.getIntValue("totalpage"));
					d.put("subject", issue.getString("subject"));
					d.put("issue", issue.getString("issue"));
					d.put("createtime", issue.getLongValue("createtime"));
					data.add(0, d);
				}
				return Reply.data(data);
			}
		}
		return Reply.fail("1", "没有这本杂志");
	}

	// ---- hair-colour compare ----

	/** style, length, curl, color, sex ("0"/"" = any) -> data {longs, middles, shorts, other: [{id, artwork}]}. */
	static Object aimeise(Request r) {
		JSONObject data = new JSONObject(true);
		String[] groups = { "longs", "middles", "shorts", "other" };
		for (String g : groups) {
			data.put(g, new JSONArray());
		}
		for (Object o : DATA.getJSONArray("artworks")) {
			JSONObject a = (JSONObject) o;
			if (!matches(r, a)) {
				continue;
			}
			JSONObject d = new JSONObject(true);
			d.put("id", a.getString("id"));
			d.put("artwork", "/upload/artwork/395x562/" + a.getString("id") + ".jpg");
			// length: 1 超短发, 2 短发, 3 中长发, 4 长发
			String length = a.getString("length");
			String g = "4".equals(length) ? "longs" : "3".equals(length) ? "middles"
					: "1".equals(length) || "2".equals(length) ? "shorts" : "other";
			data.getJSONArray(g).add(d);
		}
		return Reply.data(data);
	}

	/** True when every filter sent is unset ("0", or "" for sex) or equals the item's value. */
	static boolean matches(Request r, JSONObject item) {
		for (String f : new String[] { "style", "length", "curl", "color" }) {
			String v = r.get(f);
			if (!v.isEmpty() && !"0".equals(v) && !v.equals(item.getString(f))) {
				return false;
			}
		}
		return r.get("sex").isEmpty() || r.get("sex").equals(item.getString("sex"));
	}

	/** The user's notes, or the series with empty notes. */
	static JSONArray marks(Request r) {
		JSONArray saved = r.store.area(Styles.class).marks.get(r.user.id());
		if (saved != null) {
			return saved;
		}
		JSONArray data = new JSONArray();
		for (Object o : DATA.getJSONArray("series")) {
			JSONObject s = (JSONObject) o;
			JSONArray series = new JSONArray();
			for (Object sh : s.getJSONArray("shades")) {
				JSONObject cell = new JSONObject(true);
				cell.put("colorname", ((JSONObject) sh).getString("name"));
				cell.put("mark", "");
				series.add(cell);
			}
			JSONObject c = new JSONObject(true);
			c.put("color", s.getString("name"));
			c.put("series", series);
			data.add(c);
		}
		return data;
	}

	/**
	 * Raw body [{color, series:[{colorname, mark}]}]: one entry per colour series, as many cells as
	 * its shades. Names the app sent empty (it sends back what tintmark gave) keep the series' names.
	 */
	static Object savetintmark(Request r) {
		JSONArray sent;
		try {
			sent = JSON.parseArray(r.body());
		} catch (RuntimeException e) {
			return Reply.fail("1", "数据格式错误");
		}
		JSONArray data = marks(r);
		if (sent == null || sent.size() != data.size()) {
			return Reply.fail("1", "数据格式错误");
		}
		JSONArray saved = new JSONArray();
		for (int i = 0; i < data.size(); i++) {
			JSONObject was = data.getJSONObject(i);
			JSONArray cells = sent.getJSONObject(i).getJSONArray("series");
			JSONArray series = new JSONArray();
			for (int j = 0; j < was.getJSONArray("series").size(); j++) {
				JSONObject cell = new JSONObject(true);
				cell.put("colorname", was.getJSONArray("series").getJSONObject(j).getString("colorname"));
				String mark = cells != null && j < cells.size() ? cells.getJSONObject(j).getString("mark") : "";
				cell.put("mark", mark == null ? "" : mark);
				series.add(cell);
			}
			JSONObject c = new JSONObject(true);
			c.put("color", was.getString("color"));
			c.put("series", series);
			saved.add(c);
		}
		r.store.area(Styles.class).marks.put(r.user.id(), saved);
		JSONObject o = Reply.ok("保存成功");
		o.put("status", 0);
		return o;
	}

	// ---- content and pictures ----

	private static synchronized Reply.Raw picture(String path, int w, int h, Color c) {
		byte[] p = pictures.get(path);
		if (p == null) {
			p = Reply.png(w, h, c);
			pictures.put(path, p);
		}
		return new Reply.Raw(200, "image/png", p);
	}

	/** styles.json. */
	private static JSONObject load() {
		return Reply.dataFile("styles.json");
	}
}
