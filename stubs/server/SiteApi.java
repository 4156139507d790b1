// Stand-in for the app's backend server: uploads, the welcome ad, the published version and the
// static pages. Not part of the app.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/** /upload, /user/index/welcome, /xitongshezhi/index/getversion, /stylistxieyi.html, /. */
public final class SiteApi {

	/** This area's data in the Store. */
	public static final class Site {
		/** The welcome ad's id and link; no ad while adTarget is null. */
		String adId = "1";
		String adTarget = "";
		/** Published versions by "clienttype/versiontype". */
		final Map<String, JSONObject> versions = new HashMap<String, JSONObject>();
	}

	/** The welcome picture sizes the app asks for (fenbianlv). */
	static final String[] SIZES = { "720x1280", "1080x1920", "1536x2048" };
	private static final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

	public static void register(Backend b) {
		b.route("/upload", SiteApi::upload);
		b.route("/user/index/welcome", SiteApi::welcome);
		b.route("/xitongshezhi/index/getversion", r -> {
			JSONObject v = r.store.area(Site.class).versions.get(r.get("clienttype") + "/" + r.get("versiontype"));
			return Reply.data(v == null ? new JSONObject() : v);
		});
		b.route("/stylistxieyi.html", r -> Reply.html("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head>"
				+ "<body><h3>用户协议</h3><p>注册即表示您同意按本协议使用本服务：请妥善保管账号和密码，"
				+ "上传的内容须为您本人拥有或有权发布的内容。</p></body></html>"));
		b.route("/", r -> Reply.html("<html><head><meta charset=\"utf-8\"><title>发型圈</title></head>"
				+ "<body><p>发型圈</p><a href=\"/stylistxieyi.html\">用户协议</a></body></html>"));
		for (String size : SIZES) {
			b.route("/upload/welcome/" + size + ".png", r -> new Reply.Raw(200, "image/png", picture(size)));
		}
	}

	private static synchronized byte[] picture(String size) {
		byte[] p = pictures.get(size);
		if (p == null) {
			String[] wh = size.split("x");
			p = Reply.png(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), new Color(0x3A, 0x8F, 0xB7));
			pictures.put(size, p);
		}
		return p;
	}

	/**
	 * PUT (the app's FileUploader: raw bytes, options as JSON in the "calvilin" header, e.g.
	 * {"type":"jpg",...}) or multipart POST (file part "pic", optional field "type") ->
	 * {server, url, state:1, status:0, msg}; the file is then served at "/" + url.
	 */
	static Object upload(Request r) {
		byte[] data = r.bytes;
		String type = r.get("type");
		Request.Part part = r.files.get("pic");
		if (part == null && !r.files.isEmpty()) {
			part = r.files.values().iterator().next();
		}
		if (part != null) {
			data = part.bytes;
			int dot = part.filename.lastIndexOf('.');
			if (type.isEmpty() && dot >= 0) {
				type = part.filename.substring(dot + 1);
			}
		}
		if (!r.header("calvilin").isEmpty()) {
			JSONObject opts = JSON.parseObject(r.header("calvilin"));
			if (opts.getString("type") != null) {
				type = opts.getString("type");
			}
		}
		JSONObject o = new JSONObject(true);
		o.put("server", r.backend.host());
		if (data.length == 0) {
			o.put("url", "");
			o.put("state", 0);
			o.put("status", 1);
			o.put("msg", "没有收到文件");
			return o;
		}
		type = type.replaceAll("[^A-Za-z0-9]", "");
		String url = "upload/" + r.store.nextId("upload") + "." + (type.isEmpty() ? "jpg" : type);
		r.store.putFile(url, Reply.typeOf(url), data);
		// the app asks for a picture's thumbnail as "sN.jpg" (a_2.smallImageUrl)
		r.store.putFile(url.replaceAll("(\\d+\\.jpg)$", "s$1"), Reply.typeOf(url), data);
		o.put("url", url);
		o.put("state", 1);
		o.put("status", 0);
		o.put("msg", "上传成功");
		return o;
	}

	/** fenbianlv -> {status, data:{adpicture, id, target}}, or data {} when no ad is up. */
	static Object welcome(Request r) {
		Site s = r.store.area(Site.class);
		if (s.adTarget == null) {
			return Reply.data(new JSONObject());
		}
		String size = SIZES[0];
		for (String known : SIZES) {
			if (known.equals(r.get("fenbianlv"))) {
				size = known;
			}
		}
		JSONObject d = new JSONObject(true);
		d.put("adpicture", "upload/welcome/" + size + ".png");
		d.put("id", s.adId);
		d.put("target", s.adTarget.isEmpty() ? r.backend.base() + "/" : s.adTarget);
		return Reply.data(d);
	}

	static void setAd(Backend b, String target) {
		Store st = b.store();
		synchronized (st) {
			Site s = st.area(Site.class);
			s.adTarget = target;
			if (target != null) {
				s.adId = String.valueOf(Integer.parseInt(s.adId) + 1);
			}
		}
	}

	static void publish(Backend b, String clienttype, String versiontype, int number, String name, String remark) {
		Store st = b.store();
		synchronized (st) {
			JSONObject v = new JSONObject(true);
			v.put("id", st.nextId("version"));
			v.put("versionTime", UserApi.now());
			v.put("name", name);
			v.put("number", String.valueOf(number));
			v.put("status", "1");
			v.put("clienttype", clienttype);
			v.put("versiontype", versiontype);
			v.put("verurl", b.base() + "/upload/apk/" + clienttype + "_" + number + ".apk");
			v.put("remark", remark);
			st.area(Site.class).versions.put(clienttype + "/" + versiontype, v);
			st.putFile("upload/apk/" + clienttype + "_" + number + ".apk", "application/vnd.android.package-archive",
					SettingsApi.updatePackage(v));
		}
	}
}
