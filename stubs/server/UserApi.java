// Stand-in for the app's backend server: the account paths (register, login, password, profile).
// Not part of the app.
package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** /user/index/reg, login, findpwd, logout, bindcard and /user/user/getinfo. */
public final class UserApi {

	public static void register(Backend b) {
		b.route("/user/index/reg", UserApi::reg);
		b.route("/user/index/login", UserApi::login);
		b.route("/user/index/findpwd", UserApi::findpwd);
		b.routeLogin("/user/index/logout", r -> {
			r.logout();
			return Reply.ok("已退出");
		});
		b.route("/user/user/getinfo", UserApi::getinfo);
		b.routeLogin("/user/index/bindcard", UserApi::bindcard);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** username, pwd, device -> {status, msg}. */
	static Object reg(Request r) {
		String username = r.get("username").trim();
		String pwd = r.get("pwd");
		if (username.isEmpty()) {
			return Reply.fail("1", "请输入用户名");
		}
		if (!pwd.matches("\\w{4,16}")) {
			return Reply.fail("1", "密码请使用4-16位字母、数字或下划线的组合");
		}
		if (r.store.byName(username) != null) {
			return Reply.fail("1", "该用户名已被注册");
		}
		Account a = new Account(r.store.nextId("user"), username, pwd);
		a.set("device", r.get("device"));
		a.set("devicesystem", r.get("device").split(";")[0]);
		a.set("createtime", now());
		r.store.users.put(a.id(), a);
		return Reply.ok("注册成功");
	}

	/** username, pwd, baidupushid, uuid, device -> {status, msg, data: User fields}; 1 = bad credentials. */
	static Object login(Request r) {
		Account a = r.store.byName(r.get("username").trim());
		if (a == null || !a.pwd.equals(r.get("pwd"))) {
			return Reply.fail("1", "用户名或密码错误");
		}
		r.login(a);
		a.set("device", r.get("device"));
		a.set("devicesystem", r.get("device").split(";")[0]);
		a.set("channelid", r.get("baidupushid"));
		a.set("lasttime", a.get("lastlogin"));
		a.set("lastlogin", now());
		JSONObject o = Reply.data(a.fields());
		o.put("msg", "登录成功");
		return o;
	}

	/** username, mtel -> the password goes by SMS to the account's own mobile only. */
	static Object findpwd(Request r) {
		Account a = r.store.byName(r.get("username").trim());
		if (a == null) {
			return Reply.fail("1", "用户名不存在");
		}
		String mtel = r.get("mtel").trim();
		if (a.get("mtel").isEmpty() || !a.get("mtel").equals(mtel)) {
			return Reply.fail("1", "手机号与该账号绑定的手机号不一致");
		}
		r.store.sms.add(new String[] { mtel, "您的密码是：" + a.pwd });
		return Reply.ok("密码已通过短信发送到" + mtel);
	}

	/**
	 * uid ("" = the session's own) -> {status, isown, data: userid, name, photo, sex, vip, sign,
	 * homebackground, hairstylenum, concernnum, fannum[, relations{concern, concerned}]}.
	 */
	static Object getinfo(Request r) {
		String uid = r.get("uid");
		if (uid.isEmpty()) {
			if (r.user == null) {
				return Reply.fail("99", "请先登录");
			}
			uid = r.user.id();
		}
		Account a = r.store.byId(uid);
		if (a == null) {
			return Reply.fail("1", "用户不存在");
		}
		JSONObject d = new JSONObject(true);
		for (String f : new String[] { "userid", "name", "photo", "sex", "vip", "sign", "homebackground" }) {
			d.put(f, a.get(f));
		}
		int fans = 0;
		for (Account o : r.store.users.values()) {
			if (o.concerns.contains(uid)) {
				fans++;
			}
		}
		d.put("hairstylenum", String.valueOf(r.store.count("hairstylenum", uid)));
		d.put("concernnum", String.valueOf(a.concerns.size()));
		d.put("fannum", String.valueOf(fans));
		boolean own = r.user != null && r.user.id().equals(uid);
		if (r.user != null && !own) {
			JSONObject rel = new JSONObject(true);
			rel.put("concern", r.user.concerns.contains(uid) ? "1" : "0");
			rel.put("concerned", a.concerns.contains(r.user.id()) ? "1" : "0");
			d.put("relations", rel);
		}
		JSONObject o = Reply.data(d);
		o.put("isown", own ? 1 : 0);
		return o;
	}

	/** cardno, cardpwd -> no card is paid for in the stand-in, so every binding is refused. */
	static Object bindcard(Request r) {
		if (r.get("cardno").trim().isEmpty()) {
			return Reply.fail("1", "请输入卡号");
		}
		return Reply.fail("1", "该卡未付费，无法激活会员");
	}
}
