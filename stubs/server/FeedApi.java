// Stand-in for the app's backend server: the home feed (发型圈) paths and the post upload. Not part
// of the app.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /faxingquan/index/getlist2, ranking, gethairinfo, getcommentlist, addcomment, addpraise,
 * addcollect, addshare; /user/hairstyle/add. The posts are kept where the personal centre reads
 * them (PersonalApi.posts); a collect goes into the user's collection (StylesApi.collect). Every
 * count is computed from what is stored.
 */
public final class FeedApi {

	/** This area's data in the Store, by post id. */
	public static final class Feed {
		final Map<String, Set<String>> praises = new HashMap<String, Set<String>>();
		final Map<String, Integer> shares = new HashMap<String, Integer>();
		/** Comments {uid, comment, createtime (s)}, oldest first. */
		final Map<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
	}

	/** Highest index of each attribute (arrays_core.xml; index 0 = 全部/unset). */
	private static final String[][] RANGES = { { "style", "5" }, { "length", "4" }, { "color", "6" }, { "curl", "4" } };

	public static void register(Backend b) {
		b.route("/faxingquan/index/getlist2", FeedApi::getlist2);
		b.route("/faxingquan/index/ranking", FeedApi::ranking);
		b.route("/faxingquan/index/gethairinfo", r -> {
			JSONObject p = StylesApi.post(r.store, r.get("styleid").trim());
			return p == null ? Reply.fail("1", "该发型不存在") : Reply.data(view(r, p, true));
		});
		b.route("/faxingquan/index/getcommentlist", FeedApi::getcommentlist);
		b.routeLogin("/faxingquan/index/addcomment", FeedApi::addcomment);
		b.routeLogin("/faxingquan/index/addpraise", r -> {
			JSONObject p = StylesApi.post(r.store, r.get("styleid").trim());
			if (p == null) {
				return Reply.fail("1", "该发型不存在");
			}
			Set<String> who = praises(r.store, p.getString("id"));
			return who.add(r.user.id()) ? Reply.ok("赞成功") : Reply.fail("1", "每个账号只能赞一次");
		});
		b.routeLogin("/faxingquan/index/addcollect", r -> {
			JSONObject p = StylesApi.post(r.store, r.get("styleid").trim());
			if (p == null) {
				return Reply.fail("1", "该发型不存在");
			}
			// collecting is for members only, as the app's own check says
			if (r.user.get("vip").equals("0") || r.user.get("vip").isEmpty()) {
				return Reply.fail("1", "您还不是会员,暂时无法使用收藏功能");
			}
			return StylesApi.collect(r.store, r.user.id(), p.getString("id")) ? Reply.ok("收藏成功")
					: Reply.fail("1", "每个账号只能收藏一次");
		});
		b.routeLogin("/faxingquan/index/addshare", r -> {
			JSONObject p = StylesApi.post(r.store, r.get("styleid").trim());
			if (p == null) {
				return Reply.fail("1", "该发型不存在");
			}
			Map<String, Integer> shares = r.store.area(Feed.class).shares;
			Integer n = shares.get(p.getString("id"));
			shares.put(p.getString("id"), n == null ? 1 : n + 1);
			return Reply.ok("分享成功");
		});
		b.routeLogin("/user/hairstyle/add", FeedApi::add);
	}

	/** style, sex, stylephoto ("u::u"), length, curl, color, recording, recordingtime, location, remark -> a new post. */
	static Object add(Request r) {
		if (r.get("stylephoto").trim().isEmpty()) {
			return Reply.fail("1", "请上传发型图片");
		}
		for (String[] range : RANGES) {
			int v = r.getInt(range[0], 0);
			if (v < 1 || v > Integer.parseInt(range[1])) {
				return Reply.fail("1", "请选择发型属性");
			}
		}
		if (!r.get("sex").equals("0") && !r.get("sex").equals("1")) {
			return Reply.fail("1", "请选择发型属性");
		}
		JSONObject p = new JSONObject(true);
		p.put("id", r.store.nextId("post"));
		p.put("userid", r.user.id());
		for (String f : new String[] { "style", "sex", "stylephoto", "length", "curl", "color", "recording",
				"location", "remark" }) {
			p.put(f, r.get(f).trim());
		}
		p.put("recordingtime", String.valueOf(Math.max(0, r.getInt("recordingtime", 0))));
		p.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
		PersonalApi.posts(r.store).add(p);
		return Reply.ok("上传成功");
	}

	/** The filters, nextid ("0" = from the newest, else older than that id), pagesize -> data: posts, newest first. */
	static Object getlist2(Request r) {
		int nextid = r.getInt("nextid", 0);
		int size = Math.max(1, r.getInt("pagesize", 12));
		JSONArray data = new JSONArray();
		for (JSONObject p : newestFirst(r)) {
			if (data.size() < size && (nextid <= 0 || Integer.parseInt(p.getString("id")) < nextid)) {
				data.add(view(r, p, false));
			}
		}
		return Reply.data(data);
	}

	/** The filters, curpage (below 1 = 1), pagesize -> data: the most praised posts (newest first on a tie). */
	static Object ranking(Request r) {
		List<JSONObject> all = newestFirst(r);
		final Map<String, Set<String>> praises = r.store.area(Feed.class).praises;
		Collections.sort(all, (a, b) -> count(praises, b) - count(praises, a));
		int size = Math.max(1, r.getInt("pagesize", 10));
		JSONArray data = new JSONArray();
		for (JSONObject p : PersonalApi.page(all, r.getInt("curpage", 1), size)) {
			data.add(view(r, p, false));
		}
		return Reply.data(data);
	}

	/** styleid, curpage, pagesize -> {pages, data: comments, newest first}. */
	static Object getcommentlist(Request r) {
		List<JSONObject> stored = comments(r.store, r.get("styleid").trim());
		List<JSONObject> all = new ArrayList<JSONObject>(stored);
		Collections.reverse(all);
		int size = Math.max(1, r.getInt("pagesize", 10));
		JSONArray data = new JSONArray();
		for (JSONObject c : PersonalApi.page(all, r.getInt("curpage", 1), size)) {
			Account a = r.store.byId(c.getString("uid"));
			JSONObject d = new JSONObject(true);
			d.put("uid", c.getString("uid"));
			d.put("nickname", a == null ? "" : a.get("name"));
			d.put("photo", a == null ? "" : a.get("photo"));
			d.put("vip", a == null ? "0" : a.get("vip"));
			d.put("comment", c.getString("comment"));
			d.put("createtimecase", timeCase(c.getLongValue("createtime")));
			data.add(d);
		}
		JSONObject o = Reply.data(data);
		o.put("pages", String.valueOf(PersonalApi.pages(all.size(), size)));
		return o;
	}

	/** styleid, comment (2 to 255 characters) -> the comment is added. */
	static Object addcomment(Request r) {
		JSONObject p = StylesApi.post(r.store, r.get("styleid").trim());
		if (p == null) {
			return Reply.fail("1", "该发型不存在");
		}
		String text = r.get("comment").trim();
		if (text.length() < 2 || text.length() > 255) {
			return Reply.fail("1", "评论的长度为2-255");
		}
		JSONObject c = new JSONObject(true);
		c.put("uid", r.user.id());
		c.put("comment", text);
		c.put("createtime", System.currentTimeMillis() / 1000);
		comments(r.store, p.getString("id")).add(c);
		return Reply.ok("评论成功");
	}

	/** The stored posts that pass the request's filters, newest first. */
	private static List<JSONObject> newestFirst(Request r) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : PersonalApi.posts(r.store)) {
			if (StylesApi.matches(r, p)) {
				out.add(0, p);
			}
		}
		return out;
	}

	/**
	 * A post as the app's FXQInfo reads it: stored fields, author, counts and the viewer's marks.
	 * Lists show one picture per post, so there stylephoto is the cover (the first photo); the
	 * post's own answer (all) keeps every photo, "::"-separated.
	 */
	private static JSONObject view(Request r, JSONObject p, boolean all) {
		String id = p.getString("id");
		JSONObject d = new JSONObject(true);
		d.putAll(p);
		d.put("styleid", id);
		for (String f : new String[] { "style", "sex", "length", "curl", "color", "stylephoto", "recording", "location" }) {
			if (d.getString(f) == null) {
				d.put(f, "");
			}
		}
		if (!all) {
			d.put("stylephoto", d.getString("stylephoto").split("::")[0]);
		}
		String time = p.getString("recordingtime");
		d.put("recordingtime", time == null || time.isEmpty() ? "0" : time);
		Account author = r.store.byId(p.getString("userid"));
		d.put("name", author == null ? "" : author.get("name"));
		d.put("photo", author == null ? "" : author.get("photo"));
		d.put("vip", author == null ? "0" : author.get("vip"));
		Feed feed = r.store.area(Feed.class);
		Integer shares = feed.shares.get(id);
		int collects = 0;
		boolean mycollect = false;
		for (Map.Entry<String, LinkedHashMap<String, String>> e : r.store.area(StylesApi.Styles.class).collects.entrySet()) {
			if (e.getValue().containsKey(id)) {
				collects++;
				mycollect |= r.user != null && e.getKey().equals(r.user.id());
			}
		}
		d.put("praise", String.valueOf(count(feed.praises, p)));
		d.put("collect", String.valueOf(collects));
		d.put("share", String.valueOf(shares == null ? 0 : shares));
		d.put("comment", String.valueOf(comments(r.store, id).size()));
		d.put("myprise", r.user != null && praises(r.store, id).contains(r.user.id()) ? "1" : "0");
		d.put("mycollect", mycollect ? "1" : "0");
		d.put("createtimecase", timeCase(p.getLongValue("createtime")));
		return d;
	}

	private static int count(Map<String, Set<String>> praises, JSONObject p) {
		Set<String> who = praises.get(p.getString("id"));
		return who == null ? 0 : who.size();
	}

	private static Set<String> praises(Store s, String id) {
		Map<String, Set<String>> all = s.area(Feed.class).praises;
		if (!all.containsKey(id)) {
			all.put(id, new LinkedHashSet<String>());
		}
		return all.get(id);
	}

	private static List<JSONObject> comments(Store s, String id) {
		Map<String, List<JSONObject>> all = s.area(Feed.class).comments;
		if (!all.containsKey(id)) {
			all.put(id, new ArrayList<JSONObject>());
		}
		return all.get(id);
	}

	/** "刚刚", "N分钟前", "N小时前" or the date, from a time in seconds. */
	static String timeCase(long seconds) {
		long ago = System.currentTimeMillis() / 1000 - seconds;
		if (ago < 60) {
			return "刚刚";
		}
		if (ago < 3600) {
			return ago / 60 + "分钟前";
		}
		if (ago < 86400) {
			return ago / 3600 + "小时前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}
}
