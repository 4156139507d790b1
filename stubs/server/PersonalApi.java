// Stand-in for the app's backend server: the personal centre paths (profile, posts of a user,
// following, account settings, membership card). Not part of the app.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * /user/user/getmoreinfo, sethomebackground; /user/hairstyle/getlist, destory; /user/concern/add,
 * cancel, myconcern, myfans; /user/index/resetuserinfo, editpwd, sendsms, bindmtel, setmainuser,
 * setopensns, bindedcardinfo. (/user/user/getinfo and the always refused /user/index/bindcard are
 * UserApi's; this class adds getinfo's "hairstylenum" counter.)
 */
public final class PersonalApi {

	/** This area's data in the Store. */
	public static final class Personal {
		/**
		 * The posts (FXQInfo fields, "userid" = author), oldest first. The feed part stores the
		 * posts of /user/hairstyle/add; until that is joined, this list is where they are read.
		 */
		public final List<JSONObject> posts = new ArrayList<JSONObject>();
		/** SMS codes sent and not used yet: userid -> {mtel, code}. */
		final Map<String, String[]> codes = new HashMap<String, String[]>();
	}

	/** The profile fields /user/index/resetuserinfo may change. */
	static final String[] PROFILE = { "name", "born", "sign", "hobby", "position", "qq", "email", "photo",
			"smallphoto", "address", "salon", "sex", "opensns", "seniority", "lat", "lng", "calendar" };

	private static final Random random = new Random();

	public static void register(Backend b) {
		b.store().counters.put("hairstylenum", (s, uid) -> ofUser(s, uid).size());
		b.route("/user/user/getmoreinfo", PersonalApi::getmoreinfo);
		b.routeLogin("/user/user/sethomebackground", r -> {
			if (r.get("background").trim().isEmpty()) {
				return Reply.fail("1", "请选择背景图片");
			}
			r.user.set("homebackground", r.get("background").trim());
			return Reply.ok("设置成功");
		});
		b.route("/user/hairstyle/getlist", PersonalApi::getlist);
		b.routeLogin("/user/hairstyle/destory", PersonalApi::destory);
		b.routeLogin("/user/concern/add", r -> concern(r, true));
		b.routeLogin("/user/concern/cancel", r -> concern(r, false));
		b.route("/user/concern/myconcern", r -> users(r, true));
		b.route("/user/concern/myfans", r -> users(r, false));
		b.routeLogin("/user/index/resetuserinfo", PersonalApi::resetuserinfo);
		b.routeLogin("/user/index/editpwd", PersonalApi::editpwd);
		b.routeLogin("/user/index/sendsms", PersonalApi::sendsms);
		b.routeLogin("/user/index/bindmtel", PersonalApi::bindmtel);
		b.routeLogin("/user/index/setmainuser", PersonalApi::setmainuser);
		b.routeLogin("/user/index/setopensns", r -> {
			String v = r.get("opensns");
			if (!v.equals("0") && !v.equals("1")) {
				return Reply.fail("1", "参数错误");
			}
			r.user.set("opensns", v);
			return Reply.ok("设置成功");
		});
		b.routeLogin("/user/index/bindedcardinfo", PersonalApi::bindedcardinfo);
	}

	/** The stored posts; the one place to join with the feed part's store. */
	static List<JSONObject> posts(Store s) {
		return s.area(Personal.class).posts;
	}

	static List<JSONObject> ofUser(Store s, String userid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : posts(s)) {
			if (userid.equals(p.getString("userid"))) {
				out.add(p);
			}
		}
		return out;
	}

	/** The account a "uid" field names ("" or "null" = the session's own), or null. */
	static Account target(Request r) {
		String uid = r.get("uid").trim();
		if (uid.isEmpty() || uid.equals("null")) {
			return r.user;
		}
		return r.store.byId(uid);
	}

	static int pages(int count, int pagesize) {
		return Math.max(1, (count + pagesize - 1) / pagesize);
	}

	static <T> List<T> page(List<T> all, int curpage, int pagesize) {
		int from = Math.min(all.size(), (Math.max(curpage, 1) - 1) * pagesize);
		return all.subList(from, Math.min(all.size(), from + pagesize));
	}

	/** uid -> {status, isown, data: the detailed profile}; the mobile only when made public. */
	static Object getmoreinfo(Request r) {
		if (r.get("uid").trim().isEmpty() && r.user == null) {
			return Reply.fail("99", "请先登录");
		}
		Account a = target(r);
		if (a == null) {
			return Reply.fail("1", "用户不存在");
		}
		boolean own = r.user != null && r.user.id().equals(a.id());
		JSONObject d = new JSONObject(true);
		for (String f : new String[] { "userid", "photo", "name", "sex", "sign", "calendar", "hobby", "mtel",
				"email", "qq", "seniority", "position", "address", "salon" }) {
			d.put(f, a.get(f));
		}
		String opensns = a.get("opensns").equals("1") ? "1" : "0";
		d.put("opensns", opensns);
		if (!own && opensns.equals("0")) {
			d.put("mtel", "");
		}
		// born is "year-month-day": the app shows birthyear + "-" + birthday
		String born = a.get("born");
		int dash = born.indexOf('-');
		d.put("birthyear", dash < 0 ? born : born.substring(0, dash));
		d.put("birthday", dash < 0 ? "" : born.substring(dash + 1));
		JSONObject o = Reply.data(d);
		o.put("isown", own ? 1 : 0);
		return o;
	}

	/** uid, curpage, pagesize -> {status, pages, systime (s), data: that user's posts, newest first}. */
	static Object getlist(Request r) {
		if (r.get("uid").trim().isEmpty() && r.user == null) {
			return Reply.fail("99", "请先登录");
		}
		Account a = target(r);
		if (a == null) {
			return Reply.fail("1", "用户不存在");
		}
		List<JSONObject> all = ofUser(r.store, a.id());
		java.util.Collections.reverse(all);
		int pagesize = Math.max(1, r.getInt("pagesize", 15));
		JSONObject o = Reply.data(new JSONArray(new ArrayList<Object>(page(all, r.getInt("curpage", 1), pagesize))));
		o.put("pages", String.valueOf(pages(all.size(), pagesize)));
		o.put("systime", System.currentTimeMillis() / 1000);
		return o;
	}

	/** styleid -> the author's own post is removed. */
	static Object destory(Request r) {
		String id = r.get("styleid").trim();
		for (JSONObject p : posts(r.store)) {
			if (id.equals(p.getString("id"))) {
				if (!r.user.id().equals(p.getString("userid"))) {
					return Reply.fail("1", "您不能删除别人的作品");
				}
				posts(r.store).remove(p);
				return Reply.ok("删除成功");
			}
		}
		return Reply.fail("1", "作品不存在");
	}

	/** uid -> the session follows (or stops following) that user. */
	static Object concern(Request r, boolean add) {
		Account a = r.store.byId(r.get("uid").trim());
		if (a == null) {
			return Reply.fail("1", "用户不存在");
		}
		if (a.id().equals(r.user.id())) {
			return Reply.fail("1", "不能关注自己");
		}
		if (add) {
			return r.user.concerns.add(a.id()) ? Reply.ok("关注成功") : Reply.fail("1", "您已关注该用户");
		}
		return r.user.concerns.remove(a.id()) ? Reply.ok("取消关注成功") : Reply.fail("1", "您未关注该用户");
	}

	/**
	 * uid, curpage, pagesize -> {status, count, pages, data: [{uid, name, photo, sex, sign, vip,
	 * concern, concerned}]}: whom the user follows, or the user's fans; concern/concerned say
	 * whether the session follows that user and that user follows the session.
	 */
	static Object users(Request r, boolean followed) {
		Account a = target(r);
		if (a == null) {
			return r.user == null && r.get("uid").trim().isEmpty() ? Reply.fail("99", "请先登录")
					: Reply.fail("1", "用户不存在");
		}
		List<Account> all = new ArrayList<Account>();
		if (followed) {
			for (String id : a.concerns) {
				if (r.store.byId(id) != null) {
					all.add(r.store.byId(id));
				}
			}
		} else {
			for (Account o : r.store.users.values()) {
				if (o.concerns.contains(a.id())) {
					all.add(o);
				}
			}
		}
		int pagesize = Math.max(1, r.getInt("pagesize", 10));
		JSONArray data = new JSONArray();
		for (Account u : page(all, r.getInt("curpage", 1), pagesize)) {
			JSONObject j = new JSONObject(true);
			j.put("uid", u.id());
			for (String f : new String[] { "name", "photo", "sex", "sign", "vip" }) {
				j.put(f, u.get(f));
			}
			j.put("concern", r.user != null && r.user.concerns.contains(u.id()) ? "1" : "0");
			j.put("concerned", r.user != null && u.concerns.contains(r.user.id()) ? "1" : "0");
			data.add(j);
		}
		JSONObject o = Reply.data(data);
		o.put("count", String.valueOf(all.size()));
		o.put("pages", String.valueOf(pages(all.size(), pagesize)));
		return o;
	}

	/** The profile fields sent (absent ones stay) -> {status, msg, data: User fields}. */
	static Object resetuserinfo(Request r) {
		if (r.form.containsKey("name") && r.get("name").trim().isEmpty()) {
			return Reply.fail("1", "请设置昵称");
		}
		if (!r.get("sex").matches("[01]?")) {
			return Reply.fail("1", "性别只能是男或女");
		}
		for (String f : PROFILE) {
			if (r.form.containsKey(f)) {
				r.user.set(f, r.get(f).trim());
			}
		}
		JSONObject o = Reply.data(r.user.fields());
		o.put("msg", "保存成功");
		return o;
	}

	/** oldpwd, newpwd -> a wrong old password is refused. */
	static Object editpwd(Request r) {
		if (!r.user.pwd.equals(r.get("oldpwd"))) {
			return Reply.fail("1", "旧密码错误");
		}
		if (!r.get("newpwd").matches("\\w{4,16}")) {
			return Reply.fail("1", "密码请使用4-16位字母、数字或下划线的组合");
		}
		r.user.pwd = r.get("newpwd");
		return Reply.ok("修改成功");
	}

	/** mtel -> a code goes by SMS to that number, for /user/index/bindmtel. */
	static Object sendsms(Request r) {
		String mtel = r.get("mtel").trim();
		if (!mtel.matches("1[3-8]\\d{9}")) {
			return Reply.fail("1", "请输入正确的手机号");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		r.store.area(Personal.class).codes.put(r.user.id(), new String[] { mtel, code });
		r.store.sms.add(new String[] { mtel, "您的验证码是：" + code });
		return Reply.ok("验证码已发送");
	}

	/** mtel, smscode -> the number is bound when the code sent to it matches. */
	static Object bindmtel(Request r) {
		String mtel = r.get("mtel").trim();
		String[] sent = r.store.area(Personal.class).codes.get(r.user.id());
		if (sent == null || !sent[0].equals(mtel) || !sent[1].equals(r.get("smscode").trim())) {
			return Reply.fail("1", "验证码错误");
		}
		for (Account o : r.store.users.values()) {
			if (o != r.user && o.get("mtel").equals(mtel)) {
				return Reply.fail("1", "该手机号已被其他账号绑定");
			}
		}
		r.store.area(Personal.class).codes.remove(r.user.id());
		r.user.set("mtel", mtel);
		return Reply.ok("绑定成功");
	}

	/** username -> the account's main name (its login name) becomes it. */
	static Object setmainuser(Request r) {
		String name = r.get("username").trim();
		if (!name.matches("[A-Za-z][A-Za-z0-9_]{3,15}")) {
			return Reply.fail("1", "账号请使用4-16位字母、数字或下划线的组合，且以字母开头");
		}
		Account other = r.store.byName(name);
		if (other != null && other != r.user) {
			return Reply.fail("1", "该账号已被使用");
		}
		r.user.set("username", name);
		return Reply.ok("设置成功");
	}

	/** -> {status, data: cardno, serial, bindtime, lasttime} of a VIP's card; others have none. */
	static Object bindedcardinfo(Request r) {
		if (!r.user.get("vip").equals("1")) {
			return Reply.fail("1", "您还没有绑定会员卡");
		}
		JSONObject d = new JSONObject(true);
		for (String f : new String[] { "cardno", "serial", "bindtime", "lasttime" }) {
			d.put(f, r.user.get(f));
		}
		return Reply.data(d);
	}
}
