// Stand-in for the app's backend server: customers, their categories and statistics, and the SMS
// templates. Not part of the app.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * /customer/cate/getlist, add, edit, destory; /customer/customer/getlist, add, edit, getinfo,
 * destory; /customer/statistics/gerenV2, index, xiaofeiV2; /user/index/getsmstemplate and
 * savesmstemplate. Everything is kept per logged-in user.
 */
public final class CustomerApi {

	/** This area's data in the Store, by userid. */
	public static final class Customers {
		/** Categories: {id, sort, count, money}. */
		final Map<String, List<JSONObject>> cates = new HashMap<String, List<JSONObject>>();
		/** Customers, as the app's Customer JSON plus createtime (seconds). */
		final Map<String, List<JSONObject>> customers = new HashMap<String, List<JSONObject>>();
		/** The user's own SMS templates: {id, uid, template}, newest first. */
		final Map<String, List<JSONObject>> templates = new HashMap<String, List<JSONObject>>();

		/**
		 * The user's customers (the live list, in the order added), each {customerid, name, mtel,
		 * sex, photo, birthday "Y-M-D", calendar, style, hobby, profession, remark, weixin,
		 * createtime}. Other areas read them here (e.g. the birthday list, the consumption library).
		 */
		public List<JSONObject> of(String userid) {
			return list(customers, userid);
		}

		/** One of the user's customers, or null. */
		public JSONObject find(String userid, String customerid) {
			for (JSONObject c : of(userid)) {
				if (c.getString("customerid").equals(customerid.trim())) {
					return c;
				}
			}
			return null;
		}

		/** The list m keeps for userid, made empty on first use; the sales area uses it too. */
		static List<JSONObject> list(Map<String, List<JSONObject>> m, String userid) {
			List<JSONObject> l = m.get(userid);
			if (l == null) {
				l = new ArrayList<JSONObject>();
				m.put(userid, l);
			}
			return l;
		}
	}

	/** The consumption records of one user's customers. */
	public interface Consumes {
		/** Each record has customerid, price (money as text), sevice (1, 2, 3 or 5) and consumetime (seconds). */
		List<JSONObject> of(Store store, String userid);
	}

	/** Set by the area that stores consumption records (/xiaofeiku/consume/*); none until then. */
	public static Consumes consumes = (store, userid) -> Collections.<JSONObject>emptyList();

	/** customer.json: default SMS templates, the style names (style i+1 = styles[i]), service names by sevice. */
	private static JSONObject content;

	public static void register(Backend b) {
		b.routeLogin("/customer/cate/getlist", r -> Reply.data(data(r).cates.getOrDefault(r.user.id(),
				Collections.<JSONObject>emptyList())));
		b.routeLogin("/customer/cate/add", r -> saveCate(r, null));
		b.routeLogin("/customer/cate/edit", r -> saveCate(r, r.get("cateid")));
		b.routeLogin("/customer/cate/destory", r -> {
			Iterator<JSONObject> it = Customers.list(data(r).cates, r.user.id()).iterator();
			while (it.hasNext()) {
				if (it.next().getString("id").equals(r.get("cateid"))) {
					it.remove();
					return Reply.ok("删除成功");
				}
			}
			return Reply.fail("1", "分类不存在");
		});
		b.routeLogin("/customer/customer/getlist", CustomerApi::getlist);
		b.routeLogin("/customer/customer/add", r -> saveCustomer(r, null));
		b.routeLogin("/customer/customer/edit", r -> saveCustomer(r, r.get("customerid")));
		b.routeLogin("/customer/customer/getinfo", r -> {
			JSONObject c = data(r).find(r.user.id(), r.get("customerid"));
			return c == null ? Reply.fail("1", "顾客不存在") : Reply.data(withLastconsume(r, c));
		});
		b.routeLogin("/customer/customer/destory", r -> {
			JSONObject c = data(r).find(r.user.id(), r.get("customerid"));
			if (c == null) {
				return Reply.fail("1", "顾客不存在");
			}
			data(r).of(r.user.id()).remove(c);
			return Reply.ok("删除成功");
		});
		b.routeLogin("/customer/statistics/gerenV2", CustomerApi::geren);
		b.routeLogin("/customer/statistics/index", CustomerApi::index);
		b.routeLogin("/customer/statistics/xiaofeiV2", CustomerApi::xiaofei);
		b.routeLogin("/user/index/getsmstemplate", r -> {
			JSONArray all = new JSONArray();
			all.addAll(Customers.list(data(r).templates, r.user.id()));
			all.addAll(defaults());
			return Reply.data(all);
		});
		b.routeLogin("/user/index/savesmstemplate", CustomerApi::savesmstemplate);
	}

	static Customers data(Request r) {
		return r.store.area(Customers.class);
	}

	// ---- categories ----

	/** sort, count, money (and cateid to edit) -> {status, msg}. */
	static Object saveCate(Request r, String cateid) {
		String sort = r.get("sort").trim();
		if (sort.isEmpty()) {
			return Reply.fail("1", "请输入分组名");
		}
		BigDecimal money = number(r.get("money"));
		if (r.getInt("count", -1) < 0 || money == null || money.signum() < 0) {
			return Reply.fail("1", "消费次数和消费金额须为不小于0的数字");
		}
		List<JSONObject> cates = Customers.list(data(r).cates, r.user.id());
		JSONObject c = null;
		for (JSONObject o : cates) {
			if (cateid != null && o.getString("id").equals(cateid)) {
				c = o;
			} else if (o.getString("sort").equals(sort)) {
				return Reply.fail("1", "该分组已存在");
			}
		}
		if (cateid != null && c == null) {
			return Reply.fail("1", "分类不存在");
		}
		if (c == null) {
			c = new JSONObject(true);
			c.put("id", r.store.nextId("customercate"));
			cates.add(c);
		}
		c.put("sort", sort);
		c.put("count", r.getInt("count", 0));
		c.put("money", text(money));
		return Reply.ok(cateid == null ? "添加成功" : "修改成功");
	}

	/** Whether the customer's consumption reaches the category's count and money. */
	static boolean inCate(JSONObject cate, List<JSONObject> consumes) {
		return consumes.size() >= cate.getIntValue("count") && sum(consumes).compareTo(number(cate.getString("money"))) >= 0;
	}

	// ---- customers ----

	/** order (0 newest first), cateid ("0" all), keywords (name or mobile), curpage, pagesize. */
	static Object getlist(Request r) {
		Customers d = data(r);
		String uid = r.user.id();
		JSONObject cate = null;
		for (JSONObject c : d.cates.getOrDefault(uid, Collections.<JSONObject>emptyList())) {
			if (c.getString("id").equals(r.get("cateid"))) {
				cate = c;
			}
		}
		if (cate == null && !r.get("cateid").isEmpty() && !r.get("cateid").equals("0")) {
			return Reply.fail("1", "分类不存在");
		}
		Map<String, List<JSONObject>> consumes = consumesByCustomer(r);
		String keywords = r.get("keywords").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject c : d.of(uid)) {
			if (!keywords.isEmpty() && !c.getString("name").contains(keywords) && !c.getString("mtel").contains(keywords)) {
				continue;
			}
			if (cate != null && !inCate(cate, consumesOf(consumes, c))) {
				continue;
			}
			found.add(c);
		}
		if (r.getInt("order", 0) == 0) {
			Collections.reverse(found);
		}
		int size = Math.max(1, r.getInt("pagesize", 10));
		int page = Math.max(1, r.getInt("curpage", 1));
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			rows.add(withLastconsume(r, found.get(i)));
		}
		JSONObject o = Reply.data(rows);
		o.put("count", found.size());
		o.put("pages", (found.size() + size - 1) / size);
		o.put("systime", System.currentTimeMillis() / 1000);
		return o;
	}

	/** The Customer fields (add: customerid empty) -> {status, msg}. */
	static Object saveCustomer(Request r, String customerid) {
		String name = r.get("name").trim();
		String mtel = r.get("mtel").trim();
		if (name.isEmpty()) {
			return Reply.fail("1", "请填写顾客姓名");
		}
		if (mtel.isEmpty()) {
			return Reply.fail("1", "请填写顾客手机号");
		}
		Customers d = data(r);
		JSONObject c = null;
		if (customerid != null) {
			c = d.find(r.user.id(), customerid);
			if (c == null) {
				return Reply.fail("1", "顾客不存在");
			}
		}
		for (JSONObject o : d.of(r.user.id())) {
			if (o != c && o.getString("mtel").equals(mtel)) {
				return Reply.fail("1", "该手机号的顾客已存在");
			}
		}
		if (c == null) {
			c = new JSONObject(true);
			c.put("customerid", Integer.parseInt(r.store.nextId("customer")));
			c.put("createtime", System.currentTimeMillis() / 1000);
			d.of(r.user.id()).add(c);
		}
		c.put("name", name);
		c.put("mtel", mtel);
		c.put("sex", r.getInt("sex", 0) == 1 ? 1 : 0);
		c.put("photo", r.get("photo").trim());
		c.put("birthday", r.get("birthday").trim());
		c.put("calendar", r.getInt("calendar", 2));
		c.put("style", Math.max(1, r.getInt("style", 1)));
		c.put("hobby", r.get("hobby"));
		c.put("profession", r.get("profession"));
		c.put("remark", r.get("remark"));
		c.put("weixin", r.get("weixin"));
		return Reply.ok(customerid == null ? "添加成功" : "修改成功");
	}

	/** A copy of the customer with lastconsume: days since the last consumption (or since added). */
	static JSONObject withLastconsume(Request r, JSONObject c) {
		long last = c.getLongValue("createtime");
		for (JSONObject x : consumesOf(consumesByCustomer(r), c)) {
			last = Math.max(last, x.getLongValue("consumetime"));
		}
		JSONObject o = new JSONObject(true);
		o.putAll(c);
		o.put("lastconsume", days(last, System.currentTimeMillis() / 1000));
		return o;
	}

	// ---- statistics ----

	/** customerid -> first and last consumption, category, money and the share of each service. */
	static Object geren(Request r) {
		JSONObject c = data(r).find(r.user.id(), r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		List<JSONObject> consumes = consumesOf(consumesByCustomer(r), c);
		long first = Long.MAX_VALUE;
		long last = 0;
		for (JSONObject x : consumes) {
			first = Math.min(first, x.getLongValue("consumetime"));
			last = Math.max(last, x.getLongValue("consumetime"));
		}
		String sort = "未分类";
		BigDecimal reached = null;
		for (JSONObject cate : data(r).cates.getOrDefault(r.user.id(), Collections.<JSONObject>emptyList())) {
			BigDecimal m = number(cate.getString("money"));
			if (inCate(cate, consumes) && (reached == null || m.compareTo(reached) >= 0)) {
				sort = cate.getString("sort");
				reached = m;
			}
		}
		BigDecimal total = sum(consumes);
		JSONArray statics = new JSONArray();
		JSONObject services = content().getJSONObject("services");
		for (String sevice : services.keySet()) {
			List<JSONObject> part = new ArrayList<JSONObject>();
			for (JSONObject x : consumes) {
				if (x.getString("sevice").equals(sevice)) {
					part.add(x);
				}
			}
			if (!part.isEmpty()) {
				JSONObject s = new JSONObject(true);
				s.put("name", services.getString(sevice));
				s.put("num", String.valueOf(part.size()));
				s.put("money", text(sum(part)));
				// shares of the money, or of the visits when nothing was paid
				s.put("percent", total.signum() == 0 ? percent(new BigDecimal(part.size()), new BigDecimal(consumes.size()))
						: percent(sum(part), total));
				statics.add(s);
			}
		}
		JSONObject d = new JSONObject(true);
		d.put("fristconsume", consumes.isEmpty() ? "" : day(first));
		d.put("lastconsume", consumes.isEmpty() ? "" : day(last));
		d.put("sort", sort);
		d.put("consumemoney", text(total));
		d.put("mtel", c.getString("mtel"));
		d.put("statics", statics);
		return Reply.data(d);
	}

	/** -> [{num}, by sex, by age, by style], each entry {name, num, percent}. */
	static Object index(Request r) {
		List<JSONObject> all = data(r).of(r.user.id());
		String[] sexes = { "男", "女" };
		String[] ages = { "20岁以下", "20-30岁", "30-40岁", "40岁以上", "未知" };
		JSONArray styles = content().getJSONArray("styles");
		int[] bySex = new int[sexes.length];
		int[] byAge = new int[ages.length];
		int[] byStyle = new int[styles.size()];
		int year = Calendar.getInstance().get(Calendar.YEAR);
		for (JSONObject c : all) {
			bySex[c.getIntValue("sex") == 1 ? 0 : 1]++;
			int age = -1;
			String[] ymd = c.getString("birthday").split("-");
			if (c.getIntValue("calendar") != 2 && ymd.length == 3 && ymd[0].matches("\\d{4}")) {
				age = year - Integer.parseInt(ymd[0]);
			}
			byAge[age < 0 ? 4 : age < 20 ? 0 : age < 30 ? 1 : age < 40 ? 2 : 3]++;
			int style = c.getIntValue("style");
			if (style >= 1 && style <= byStyle.length) {
				byStyle[style - 1]++;
			}
		}
		JSONObject total = new JSONObject(true);
		total.put("num", all.size());
		JSONArray d = new JSONArray();
		d.add(total);
		d.add(counts(sexes, bySex, all.size()));
		d.add(counts(ages, byAge, all.size()));
		d.add(counts(styles.toArray(new String[0]), byStyle, all.size()));
		return Reply.data(d);
	}

	private static JSONArray counts(String[] names, int[] nums, int total) {
		JSONArray a = new JSONArray();
		for (int i = 0; i < names.length; i++) {
			JSONObject o = new JSONObject(true);
			o.put("name", names[i]);
			o.put("num", nums[i]);
			o.put("percent", percent(new BigDecimal(nums[i]), new BigDecimal(total)));
			a.add(o);
		}
		return a;
	}

	/** startDate, endDate ("Y-M-D", both days included) -> [{num, money}, by sex, by weekday, by service]. */
	static Object xiaofei(Request r) {
		long start;
		long end;
		try {
			start = ymd(r.get("startDate"));
			end = ymd(r.get("endDate")) + 24 * 3600;
		} catch (ParseException e) {
			return Reply.fail("1", "日期格式不正确");
		}
		if (end <= start) {
			return Reply.fail("1", "终止日期不能早于起始日期");
		}
		String[] sexes = { "男", "女" };
		String[] days = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
		JSONObject services = content().getJSONObject("services");
		List<String> sevices = new ArrayList<String>(services.keySet());
		List<List<JSONObject>> bySex = groups(sexes.length);
		List<List<JSONObject>> byDay = groups(days.length);
		List<List<JSONObject>> byService = groups(sevices.size());
		List<JSONObject> in = new ArrayList<JSONObject>();
		Map<String, List<JSONObject>> consumes = consumesByCustomer(r);
		for (JSONObject c : data(r).of(r.user.id())) {
			for (JSONObject x : consumesOf(consumes, c)) {
				long t = x.getLongValue("consumetime");
				if (t < start || t >= end) {
					continue;
				}
				in.add(x);
				bySex.get(c.getIntValue("sex") == 1 ? 0 : 1).add(x);
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(t * 1000);
				byDay.get((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7).add(x);
				int s = sevices.indexOf(x.getString("sevice"));
				if (s >= 0) {
					byService.get(s).add(x);
				}
			}
		}
		JSONObject total = new JSONObject(true);
		total.put("num", in.size());
		total.put("money", text(sum(in)));
		List<String> serviceNames = new ArrayList<String>();
		for (String s : sevices) {
			serviceNames.add(services.getString(s));
		}
		JSONArray d = new JSONArray();
		d.add(total);
		d.add(sums(sexes, bySex));
		d.add(sums(days, byDay));
		d.add(sums(serviceNames.toArray(new String[0]), byService));
		return Reply.data(d);
	}

	private static List<List<JSONObject>> groups(int n) {
		List<List<JSONObject>> g = new ArrayList<List<JSONObject>>();
		for (int i = 0; i < n; i++) {
			g.add(new ArrayList<JSONObject>());
		}
		return g;
	}

	private static JSONArray sums(String[] names, List<List<JSONObject>> groups) {
		JSONArray a = new JSONArray();
		for (int i = 0; i < names.length; i++) {
			JSONObject o = new JSONObject(true);
			o.put("name", names[i]);
			o.put("num", groups.get(i).size());
			o.put("money", text(sum(groups.get(i))));
			a.add(o);
		}
		return a;
	}

	// ---- SMS templates ----

	/** The defaults of customer.json: {id 1.., uid 0, template}; they cannot be changed. */
	static JSONArray defaults() {
		JSONArray a = new JSONArray();
		JSONArray texts = content().getJSONArray("smstemplates");
		for (int i = 0; i < texts.size(); i++) {
			JSONObject o = new JSONObject(true);
			o.put("id", i + 1);
			o.put("uid", 0);
			o.put("template", texts.getString(i));
			a.add(o);
		}
		return a;
	}

	/** id (0 = new), template -> {status, msg, data:{id, uid, template}}. */
	static Object savesmstemplate(Request r) {
		String text = r.get("template").trim();
		if (text.isEmpty()) {
			return Reply.fail("1", "短信模板内容不能为空");
		}
		List<JSONObject> own = Customers.list(data(r).templates, r.user.id());
		int id = r.getInt("id", 0);
		JSONObject t = null;
		if (id != 0) {
			for (JSONObject o : own) {
				if (o.getIntValue("id") == id) {
					t = o;
				}
			}
			if (t == null) {
				return Reply.fail("1", id <= defaults().size() ? "默认模板不能修改" : "模板不存在");
			}
		} else {
			if (own.size() + defaults().size() >= 20) {
				return Reply.fail("1", "短信模板最多20个");
			}
			t = new JSONObject(true);
			t.put("id", defaults().size() + Integer.parseInt(r.store.nextId("smstemplate")));
			t.put("uid", Integer.parseInt(r.user.id()));
			own.add(0, t);
		}
		t.put("template", text);
		JSONObject o = Reply.data(t);
		o.put("msg", "保存成功");
		return o;
	}

	// ---- helpers ----

	/** The user's consumption records by customerid. */
	static Map<String, List<JSONObject>> consumesByCustomer(Request r) {
		Map<String, List<JSONObject>> m = new HashMap<String, List<JSONObject>>();
		for (JSONObject x : consumes.of(r.store, r.user.id())) {
			String id = x.getString("customerid");
			if (!m.containsKey(id)) {
				m.put(id, new ArrayList<JSONObject>());
			}
			m.get(id).add(x);
		}
		return m;
	}

	private static List<JSONObject> consumesOf(Map<String, List<JSONObject>> m, JSONObject customer) {
		List<JSONObject> l = m.get(customer.getString("customerid"));
		return l == null ? Collections.<JSONObject>emptyList() : l;
	}

	private static BigDecimal sum(List<JSONObject> consumes) {
		BigDecimal s = BigDecimal.ZERO;
		for (JSONObject x : consumes) {
			BigDecimal p = number(x.getString("price"));
			s = s.add(p == null ? BigDecimal.ZERO : p);
		}
		return s;
	}

	/** A number sent as text, or null. */
	private static BigDecimal number(String s) {
		try {
			return new BigDecimal(s == null ? "" : s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String text(BigDecimal d) {
		return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
	}

	/** part of whole as a whole number out of 100, rounded down ("0" when whole is 0). */
	private static String percent(BigDecimal part, BigDecimal whole) {
		if (whole.signum() == 0) {
			return "0";
		}
		return part.multiply(new BigDecimal(100)).divide(whole, 0, BigDecimal.ROUND_DOWN).toPlainString();
	}

	/** Whole days from one time to another (seconds), counted by calendar day. */
	private static long days(long from, long to) {
		return Math.round((noon(to) - noon(from)) / (24 * 3600.0));
	}

	private static long noon(long seconds) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(seconds * 1000);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	/** "Y-M-D" -> that day's midnight in seconds. */
	static long ymd(String s) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
		f.setLenient(false);
		return f.parse(s.trim()).getTime() / 1000;
	}

	/** customer.json, read once. */
	static synchronized JSONObject content() {
		if (content == null) {
			content = Reply.dataFile("customer.json");
		}
		return content;
	}
}
