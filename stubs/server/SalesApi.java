// Stand-in for the app's backend server: the consumption records (消费库) and the take-away products
// (外卖宝). Not part of the app.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * /xiaofeiku/customer/getlist, /xiaofeiku/cate/getlist, /xiaofeiku/consume/guanliV2, add, edit,
 * getlistV2, destory; /waimaibao/customer/* (a BOSS account's only). Customers and their categories
 * are CustomerApi's; the boss's catalogue is catalogue.json. Everything is kept per logged-in user.
 */
public final class SalesApi {

	/** This area's data in the Store, by userid. */
	public static final class Sales {
		/** Consumption records, in the order added. */
		final Map<String, List<JSONObject>> consumes = new HashMap<String, List<JSONObject>>();
		/** Products sold to customers, in the order added; state active, sold, destroyed or used. */
		final Map<String, List<JSONObject>> products = new HashMap<String, List<JSONObject>>();

		/**
		 * The user's consumption records (the live list), each {consumeid, customerid, price (money
		 * as text), sevice (1, 2, 3 or 5), style, stylephoto, consumetime (seconds), remark,
		 * recording, recordingtime}. Other areas read them here (e.g. the customer statistics).
		 */
		public List<JSONObject> consumes(String userid) {
			return CustomerApi.Customers.list(consumes, userid);
		}

		/**
		 * The products sold to the user's customers (the live list), each {consumeproductid,
		 * productid, customerid, price, counts, consumecounts, cycletime, diedays, createtime,
		 * dietime, lasttime, state}.
		 */
		public List<JSONObject> products(String userid) {
			return CustomerApi.Customers.list(products, userid);
		}
	}

	/** catalogue.json: the boss's product categories {id, catename} and products. */
	private static JSONObject catalogue;

	/** Within this many days of its end a product is "即将过期" (isexpired 2). */
	static final int EXPIRING_DAYS = 7;

	public static void register(Backend b) {
		CustomerApi.consumes = (store, userid) -> store.area(Sales.class).consumes(userid);
		b.routeLogin("/xiaofeiku/customer/getlist", CustomerApi::getlist);
		b.routeLogin("/xiaofeiku/cate/getlist", r -> Reply.data(r.store.area(CustomerApi.Customers.class).cates
				.getOrDefault(r.user.id(), Collections.<JSONObject>emptyList())));
		b.routeLogin("/xiaofeiku/consume/guanliV2", SalesApi::guanli);
		b.routeLogin("/xiaofeiku/consume/add", r -> saveConsume(r, null));
		b.routeLogin("/xiaofeiku/consume/edit", r -> saveConsume(r, r.get("consumeid")));
		b.routeLogin("/xiaofeiku/consume/getlistV2", SalesApi::getlist);
		b.routeLogin("/xiaofeiku/consume/destory", r -> {
			JSONObject x = consume(r, r.get("consumeid"));
			if (x == null || !x.getString("customerid").equals(r.get("customerid").trim())) {
				return Reply.fail("1", "消费记录不存在");
			}
			data(r).consumes(r.user.id()).remove(x);
			return Reply.ok("删除成功");
		});
		boss(b, "/waimaibao/customer/getCustomerList", SalesApi::customers);
		boss(b, "/waimaibao/customer/getCustomerProductList", SalesApi::customerProducts);
		boss(b, "/waimaibao/customer/getCustomerProductHistoryList", SalesApi::history);
		boss(b, "/waimaibao/customer/getBossProductList", SalesApi::bossProducts);
		boss(b, "/waimaibao/customer/customerNewProductSellAdd", SalesApi::sellAdd);
		boss(b, "/waimaibao/customer/getCustomerProductInfo", r -> {
			JSONObject p = product(r, r.get("consumeproductid"));
			return p == null ? Reply.fail("1", "产品不存在") : Reply.data(productRow(r, p));
		});
		boss(b, "/waimaibao/customer/getCustomerInfo", r -> {
			JSONObject c = customer(r, r.get("customerid"));
			return c == null ? Reply.fail("1", "顾客不存在") : Reply.data(c);
		});
		boss(b, "/waimaibao/customer/customerProductUseSell", r -> use(r, "sold", "外卖成功"));
		boss(b, "/waimaibao/customer/customerProductUseConsume", r -> use(r, "used", "消耗成功"));
		boss(b, "/waimaibao/customer/customerProductUseDestroy", r -> use(r, "destroyed", "处理成功"));
		for (Object o : catalogue().getJSONArray("products")) {
			JSONObject p = (JSONObject) o;
			byte[] png = Reply.png(120, 120, new Color(Integer.parseInt(p.getString("color"), 16)));
			b.route(picture(p.getString("id")), r -> new Reply.Raw(200, "image/png", png));
		}
	}

	/** A path only a BOSS account may call; others get status 1 (purchases stay in force). */
	private static void boss(Backend b, String path, Backend.Handler handler) {
		b.routeLogin(path, r -> r.user.get("bossid").isEmpty() || r.user.get("bossid").equals("0")
				? Reply.fail("1", "您还没有开通外卖宝") : handler.handle(r));
	}

	static Sales data(Request r) {
		return r.store.area(Sales.class);
	}

	static JSONObject customer(Request r, String customerid) {
		return r.store.area(CustomerApi.Customers.class).find(r.user.id(), customerid);
	}

	// ---- 消费库 ----

	static JSONObject consume(Request r, String consumeid) {
		for (JSONObject x : data(r).consumes(r.user.id())) {
			if (x.getString("consumeid").equals(consumeid.trim())) {
				return x;
			}
		}
		return null;
	}

	/** customerid -> {customerid, money, num, mtel, statics: [month, half year, 3 months, year]}. */
	static Object guanli(Request r) {
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject x : data(r).consumes(r.user.id())) {
			if (x.getString("customerid").equals(c.getString("customerid"))) {
				all.add(x);
			}
		}
		JSONArray statics = new JSONArray();
		for (int months : new int[] { 1, 6, 3, 12 }) {
			Calendar from = Calendar.getInstance();
			from.add(Calendar.MONTH, -months);
			List<JSONObject> in = new ArrayList<JSONObject>();
			for (JSONObject x : all) {
				if (x.getLongValue("consumetime") >= from.getTimeInMillis() / 1000) {
					in.add(x);
				}
			}
			statics.add(total(in));
		}
		JSONObject d = total(all);
		d.put("customerid", c.getString("customerid"));
		d.put("mtel", c.getString("mtel"));
		d.put("statics", statics);
		return Reply.data(d);
	}

	/** {money, num} of the records. */
	private static JSONObject total(List<JSONObject> consumes) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject x : consumes) {
			sum = sum.add(new BigDecimal(x.getString("price")));
		}
		JSONObject o = new JSONObject(true);
		o.put("money", text(sum));
		o.put("num", String.valueOf(consumes.size()));
		return o;
	}

	/**
	 * customerid, price, sevice (quick add); also style, stylephoto, consumetime "Y-M-D", remark,
	 * recording, recordingtime; consumeid to edit -> {status, msg}.
	 */
	static Object saveConsume(Request r, String consumeid) {
		JSONObject x = null;
		if (consumeid != null) {
			x = consume(r, consumeid);
			if (x == null) {
				return Reply.fail("1", "消费记录不存在");
			}
		}
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null || x != null && !x.getString("customerid").equals(c.getString("customerid"))) {
			return Reply.fail("1", "顾客不存在");
		}
		BigDecimal price = number(r.get("price"));
		if (price == null || price.signum() < 0) {
			return Reply.fail("1", "请填写正确的消费金额");
		}
		String sevice = r.get("sevice").trim();
		if (!CustomerApi.content().getJSONObject("services").containsKey(sevice)) {
			return Reply.fail("1", "请选择消费类型");
		}
		long now = System.currentTimeMillis() / 1000;
		long time = now;
		if (!r.get("consumetime").trim().isEmpty()) {
			try {
				time = CustomerApi.ymd(r.get("consumetime")) + now - CustomerApi.ymd(new SimpleDateFormat("yyyy-M-d").format(new Date()));
			} catch (ParseException e) {
				return Reply.fail("1", "消费时间格式不正确");
			}
			if (time > now) {
				return Reply.fail("1", "消费时间不能晚于今天");
			}
		}
		int style = r.getInt("style", 0);
		if (style < 0 || style > CustomerApi.content().getJSONArray("styles").size()) {
			return Reply.fail("1", "风格不存在");
		}
		if (x == null) {
			x = new JSONObject(true);
			x.put("consumeid", r.store.nextId("consume"));
			x.put("customerid", c.getString("customerid"));
			data(r).consumes(r.user.id()).add(x);
		}
		x.put("price", text(price));
		x.put("sevice", Integer.parseInt(sevice));
		x.put("style", style);
		x.put("stylephoto", r.get("stylephoto").trim());
		x.put("consumetime", time);
		x.put("remark", r.get("remark"));
		x.put("recording", r.get("recording").trim());
		x.put("recordingtime", String.valueOf(Math.max(0, r.getInt("recordingtime", 0))));
		return Reply.ok(consumeid == null ? "添加成功" : "修改成功");
	}

	/** customerid, sevice (0 all), curpage, pagesize -> newest first, money = the filter's total. */
	static Object getlist(Request r) {
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		String sevice = r.get("sevice").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject x : data(r).consumes(r.user.id())) {
			if (x.getString("customerid").equals(c.getString("customerid"))
					&& (sevice.isEmpty() || sevice.equals("0") || x.getString("sevice").equals(sevice))) {
				found.add(x);
			}
		}
		Collections.sort(found, (p, q) -> p.getLongValue("consumetime") != q.getLongValue("consumetime")
				? Long.compare(q.getLongValue("consumetime"), p.getLongValue("consumetime"))
				: Integer.compare(q.getIntValue("consumeid"), p.getIntValue("consumeid")));
		JSONObject o = page(r, found);
		o.put("money", total(found).getString("money"));
		return o;
	}

	// ---- 外卖宝 ----

	/** option (0 all, 1 已购买, 2 待消耗), keywords, curpage, pagesize; lastconsume is a time (seconds). */
	static Object customers(Request r) {
		int option = r.getInt("option", 0);
		String keywords = r.get("keywords").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject c : r.store.area(CustomerApi.Customers.class).of(r.user.id())) {
			if (!keywords.isEmpty() && !c.getString("name").contains(keywords) && !c.getString("mtel").contains(keywords)) {
				continue;
			}
			long last = c.getLongValue("createtime");
			boolean bought = false;
			boolean waiting = false;
			for (JSONObject p : data(r).products(r.user.id())) {
				if (p.getString("customerid").equals(c.getString("customerid"))) {
					bought = true;
					waiting |= p.getString("state").equals("active");
					last = Math.max(last, Math.max(p.getLongValue("createtime"), p.getLongValue("lasttime")));
				}
			}
			for (JSONObject x : data(r).consumes(r.user.id())) {
				if (x.getString("customerid").equals(c.getString("customerid"))) {
					last = Math.max(last, x.getLongValue("consumetime"));
				}
			}
			if (option == 1 && !bought || option == 2 && !waiting) {
				continue;
			}
			JSONObject o = new JSONObject(true);
			for (String f : new String[] { "customerid", "name", "mtel", "sex", "photo" }) {
				o.put(f, c.get(f));
			}
			o.put("lastconsume", last);
			found.add(o);
		}
		Collections.reverse(found);
		return page(r, found);
	}

	/** customerid, curpage, pagesize -> the products still in use, with the customer's totals. */
	static Object customerProducts(Request r) {
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		long now = System.currentTimeMillis() / 1000;
		long last = 0;
		BigDecimal money = BigDecimal.ZERO;
		List<JSONObject> active = new ArrayList<JSONObject>();
		for (JSONObject p : data(r).products(r.user.id())) {
			if (p.getString("customerid").equals(c.getString("customerid"))) {
				money = money.add(new BigDecimal(p.getString("price")));
				last = Math.max(last, Math.max(p.getLongValue("createtime"), p.getLongValue("lasttime")));
				if (p.getString("state").equals("active")) {
					active.add(0, productRow(r, p));
				}
			}
		}
		JSONObject o = page(r, active);
		o.put("count", String.valueOf(active.size()));
		o.put("allmoney", text(money));
		// days since the customer last bought or used a product, to one decimal
		o.put("lasttotoady", last == 0 ? "0" : new BigDecimal(now - last).divide(new BigDecimal(24 * 3600), 1,
				BigDecimal.ROUND_DOWN).toPlainString());
		o.put("mtel", c.getString("mtel"));
		return o;
	}

	/** customerid, cateid ("0" all), curpage, pagesize -> every product bought, newest first. */
	static Object history(Request r) {
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		String cateid = r.get("cateid").trim();
		BigDecimal money = BigDecimal.ZERO;
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject p : data(r).products(r.user.id())) {
			JSONObject row = productRow(r, p);
			if (p.getString("customerid").equals(c.getString("customerid"))
					&& (cateid.isEmpty() || cateid.equals("0") || row.getString("cateid").equals(cateid))) {
				money = money.add(new BigDecimal(row.getString("price")));
				if (p.getLongValue("lasttime") == 0) {
					row.put("lasttime", p.getLongValue("createtime"));
				}
				found.add(0, row);
			}
		}
		JSONArray category = new JSONArray();
		category.add(cate("0", "全部"));
		for (Object o : catalogue().getJSONArray("categories")) {
			category.add(cate(((JSONObject) o).getString("id"), ((JSONObject) o).getString("catename")));
		}
		JSONObject o = page(r, found);
		o.put("historymoney", text(money));
		o.put("category", category);
		return o;
	}

	private static JSONObject cate(String cateid, String catename) {
		JSONObject o = new JSONObject(true);
		o.put("cateid", cateid);
		o.put("catename", catename);
		return o;
	}

	/** cateid ("0" all), curpage, pagesize -> catalogue.json's products, catedata with 全部 first. */
	static Object bossProducts(Request r) {
		String cateid = r.get("cateid").trim();
		JSONArray products = catalogue().getJSONArray("products");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : products) {
			JSONObject p = (JSONObject) o;
			if (cateid.isEmpty() || cateid.equals("0") || p.getString("cateid").equals(cateid)) {
				JSONObject row = new JSONObject(true);
				for (String f : new String[] { "id", "no", "proname", "price", "cateid", "counts", "cycletime", "diedays" }) {
					row.put(f, p.get(f));
				}
				row.put("propic", r.backend.host() + picture(p.getString("id")));
				found.add(row);
			}
		}
		JSONArray catedata = new JSONArray();
		JSONObject all = new JSONObject(true);
		all.put("id", "0");
		all.put("catename", "全部");
		all.put("count", products.size());
		catedata.add(all);
		for (Object o : catalogue().getJSONArray("categories")) {
			JSONObject k = (JSONObject) o;
			int n = 0;
			for (Object p : products) {
				n += ((JSONObject) p).getString("cateid").equals(k.getString("id")) ? 1 : 0;
			}
			JSONObject cat = new JSONObject(true);
			cat.put("id", k.getString("id"));
			cat.put("catename", k.getString("catename"));
			cat.put("count", n);
			catedata.add(cat);
		}
		JSONObject o = page(r, found);
		o.put("catedata", catedata);
		return o;
	}

	/** productid, customerid, customercounts, customercycletime, customerdiedays -> {status, msg}. */
	static Object sellAdd(Request r) {
		JSONObject item = null;
		for (Object o : catalogue().getJSONArray("products")) {
			if (((JSONObject) o).getString("id").equals(r.get("productid").trim())) {
				item = (JSONObject) o;
			}
		}
		if (item == null) {
			return Reply.fail("1", "产品不存在");
		}
		JSONObject c = customer(r, r.get("customerid"));
		if (c == null) {
			return Reply.fail("1", "顾客不存在");
		}
		int counts = r.getInt("customercounts", 0);
		int cycletime = r.getInt("customercycletime", 0);
		int diedays = r.getInt("customerdiedays", 0);
		if (counts < 1 || cycletime < 1 || diedays < 1) {
			return Reply.fail("1", "使用次数、使用间隔天数和过期天数须为正整数");
		}
		long now = System.currentTimeMillis() / 1000;
		JSONObject p = new JSONObject(true);
		p.put("consumeproductid", r.store.nextId("consumeproduct"));
		p.put("productid", item.getString("id"));
		p.put("customerid", c.getString("customerid"));
		p.put("price", item.getString("price"));
		p.put("counts", counts);
		p.put("consumecounts", 0);
		p.put("cycletime", cycletime);
		p.put("diedays", String.valueOf(diedays));
		p.put("createtime", now);
		p.put("dietime", now + diedays * 24L * 3600);
		p.put("lasttime", 0L);
		p.put("state", "active");
		data(r).products(r.user.id()).add(p);
		return Reply.ok("添加成功");
	}

	static JSONObject product(Request r, String consumeproductid) {
		for (JSONObject p : data(r).products(r.user.id())) {
			if (p.getString("consumeproductid").equals(consumeproductid.trim())) {
				return p;
			}
		}
		return null;
	}

	/** A sold product as the app's CustomerGoods: the stored fields (price as paid), the catalogue's, isexpired. */
	static JSONObject productRow(Request r, JSONObject p) {
		JSONObject item = null;
		for (Object o : catalogue().getJSONArray("products")) {
			if (((JSONObject) o).getString("id").equals(p.getString("productid"))) {
				item = (JSONObject) o;
			}
		}
		JSONObject row = new JSONObject(true);
		row.putAll(p);
		row.remove("state");
		row.put("proname", item.getString("proname"));
		row.put("no", item.getString("no"));
		row.put("cateid", item.getString("cateid"));
		for (Object o : catalogue().getJSONArray("categories")) {
			if (((JSONObject) o).getString("id").equals(item.getString("cateid"))) {
				row.put("catename", ((JSONObject) o).getString("catename"));
			}
		}
		row.put("propic", r.backend.host() + picture(item.getString("id")));
		long left = p.getLongValue("dietime") - System.currentTimeMillis() / 1000;
		row.put("isexpired", left <= 0 ? 3 : left <= EXPIRING_DAYS * 24L * 3600 ? 2 : 1);
		return row;
	}

	/**
	 * consumeproductid, productid, customerid: a product still in use is sold (外卖), disposed of
	 * (处理) or used once (消耗: the last use ends it; an expired one cannot be used).
	 */
	static Object use(Request r, String state, String msg) {
		JSONObject p = product(r, r.get("consumeproductid"));
		if (p == null || !p.getString("state").equals("active") || !p.getString("productid").equals(r.get("productid").trim())
				|| !p.getString("customerid").equals(r.get("customerid").trim())) {
			return Reply.fail("1", "产品不存在或已处理");
		}
		long now = System.currentTimeMillis() / 1000;
		if (state.equals("used")) {
			if (p.getLongValue("dietime") <= now) {
				return Reply.fail("1", "产品已过期，不能消耗");
			}
			p.put("consumecounts", p.getIntValue("consumecounts") + 1);
			p.put("lasttime", now);
			if (p.getIntValue("consumecounts") < p.getIntValue("counts")) {
				return Reply.ok(msg);
			}
		}
		p.put("state", state);
		p.put("edittime", now);
		return Reply.ok(msg);
	}

	// ---- helpers ----

	/** {status, msg, count, pages, systime, data: page curpage of pagesize rows}. */
	private static JSONObject page(Request r, List<JSONObject> rows) {
		int size = Math.max(1, r.getInt("pagesize", 10));
		int page = Math.max(1, r.getInt("curpage", 1));
		JSONArray data = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			data.add(rows.get(i));
		}
		JSONObject o = Reply.data(data);
		o.put("count", rows.size());
		o.put("pages", (rows.size() + size - 1) / size);
		o.put("systime", System.currentTimeMillis() / 1000);
		return o;
	}

	private static String picture(String productid) {
		return "/waimaibao/propic/" + productid + ".png";
	}

	/** A number sent as text, or null. */
	private static BigDecimal number(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String text(BigDecimal d) {
		return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
	}

	/** catalogue.json, read once. */
	static synchronized JSONObject catalogue() {
		if (catalogue == null) {
			catalogue = Reply.dataFile("catalogue.json");
		}
		return catalogue;
	}
}
