// Stand-in for the app's backend server: helpers for the answers it writes. Not part of the app.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** Answer builders. Status "0" is success, "99" not logged in; anything else carries a msg. */
public final class Reply {

	public static final String JSON_TYPE = "application/json; charset=utf-8";

	/** A non-JSON answer: status code, content type, bytes. */
	public static final class Raw {
		public final int code;
		public final String type;
		public final byte[] bytes;

		public Raw(int code, String type, byte[] bytes) {
			this.code = code;
			this.type = type;
			this.bytes = bytes;
		}
	}

	/** {"status":"0","msg":msg}. */
	public static JSONObject ok(String msg) {
		JSONObject o = new JSONObject(true);
		o.put("status", "0");
		o.put("msg", msg);
		return o;
	}

	/** {"status":"0","msg":"",data}. */
	public static JSONObject data(Object data) {
		JSONObject o = ok("");
		o.put("data", data);
		return o;
	}

	/** {"status":status,"msg":msg}. */
	public static JSONObject fail(String status, String msg) {
		JSONObject o = new JSONObject(true);
		o.put("status", status);
		o.put("msg", msg);
		return o;
	}

	public static Raw html(String body) {
		return new Raw(200, "text/html; charset=utf-8", bytes(body));
	}

	public static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/** A solid-colour PNG placeholder. */
	public static byte[] png(int width, int height, Color color) {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int[] row = new int[width];
		java.util.Arrays.fill(row, color.getRGB());
		for (int y = 0; y < height; y++) {
			img.setRGB(0, y, width, 1, row, 0, width);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** Content type for a file name's extension. */
	public static String typeOf(String name) {
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		String[][] known = { { "png", "image/png" }, { "jpg", "image/jpeg" }, { "jpeg", "image/jpeg" },
				{ "gif", "image/gif" }, { "mp3", "audio/mpeg" }, { "amr", "audio/amr" },
				{ "html", "text/html; charset=utf-8" } };
		for (String[] k : known) {
			if (k[0].equals(ext)) {
				return k[1];
			}
		}
		return "application/octet-stream";
	}

	/**
	 * A data file of the stand-in (server content such as catalogues): stubs/server/NAME, on the
	 * class path as /server/NAME (the build copies it there), else read from the project folder.
	 */
	public static JSONObject dataFile(String name) {
		try {
			InputStream in = Reply.class.getResourceAsStream("/server/" + name);
			if (in == null) {
				in = new FileInputStream(new File("stubs/server/" + name));
			}
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
				return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + name, e);
		}
	}
}
