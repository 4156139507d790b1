// Stand-in for the app's backend server: an in-memory HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver + fastjson) answering the paths the app calls. Not part of the app.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: a route table (path -> handler), session cookies and the in-memory {@link Store}.
 * Each area of the app registers its paths from its own class; add one line per area in the
 * constructor. Static methods are the Java API for tests (none of it is reachable over HTTP).
 */
public final class Backend {

	/** Handles one request; the returned object is written as JSON (a {@link Reply.Raw} as bytes). */
	public interface Handler {
		Object handle(Request r) throws Exception;
	}

	/** Name of the session cookie set at login. */
	public static final String COOKIE = "PHPSESSID";

	private static Backend current;

	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final int port;
	private volatile Store store = new Store();
	private HttpServer http;
	private ExecutorService pool;

	public Backend(int port) {
		this.port = port;
		UserApi.register(this);
		SiteApi.register(this);
		StylesApi.register(this);
		CustomerApi.register(this);
		SalesApi.register(this);
		PersonalApi.register(this);
		BookingApi.register(this);
		FeedApi.register(this);
		SettingsApi.register(this);
	}

	// ---- for areas ----

	/** Registers a path anyone may call. */
	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** Registers a path that answers {"status":"99"} unless the session is logged in. */
	public void routeLogin(String path, Handler handler) {
		routes.put(path, r -> r.user == null ? Reply.fail("99", "请先登录") : handler.handle(r));
	}

	public Store store() {
		return store;
	}

	/** "127.0.0.1:PORT", as upload answers name the server. */
	public String host() {
		return "127.0.0.1:" + port;
	}

	/** "http://127.0.0.1:PORT", the app's BASE_URL. */
	public String base() {
		return "http://" + host();
	}

	// ---- life cycle ----

	/** Starts this instance (a no-op if it is already serving). */
	public synchronized Backend open() throws IOException {
		if (http != null) {
			return this;
		}
		// A server left by another class loader (e.g. a second Robolectric sandbox) holds the
		// port: the JVM-wide property keeps its stopper, so it is closed first.
		Object old = System.getProperties().get(propertyKey(port));
		if (old instanceof Runnable) {
			((Runnable) old).run();
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
		http.createContext("/", this::serve);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-" + port);
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		// The dispatcher thread takes its daemon flag from the thread that starts it: started
		// from a daemon thread, the server never keeps the JVM alive on its own.
		Thread starter = new Thread(http::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		System.getProperties().put(propertyKey(port), (Runnable) this::close);
		return this;
	}

	/** Stops this instance. */
	public synchronized void close() {
		if (http != null) {
			http.stop(0);
			pool.shutdownNow();
			http = null;
			System.getProperties().remove(propertyKey(port));
		}
	}

	private static String propertyKey(int port) {
		return "server.Backend." + port;
	}

	/** Starts the stand-in on 127.0.0.1:port, or returns it if it already runs there. */
	public static synchronized Backend start(int port) {
		if (current != null && current.port == port && current.http != null) {
			return current;
		}
		stop();
		try {
			current = new Backend(port).open();
		} catch (IOException e) {
			throw new IllegalStateException("cannot start the server stand-in on port " + port, e);
		}
		return current;
	}

	/** Stops the running instance, if any. */
	public static synchronized void stop() {
		if (current != null) {
			current.close();
			current = null;
		}
	}

	/** The running instance. */
	public static synchronized Backend current() {
		if (current == null) {
			throw new IllegalStateException("server stand-in not started");
		}
		return current;
	}

	/** Starts on the port args[0] and blocks. */
	public static void main(String[] args) throws InterruptedException {
		int port = Integer.parseInt(args[0]);
		Backend b = start(port);
		System.out.println("server stand-in listening on " + b.base());
		Thread.currentThread().join();
	}

	// ---- Java API for tests ----

	/** Forgets every account, session, file and area's data (the counters areas added at register stay). */
	public static void reset() {
		Store s = new Store();
		s.counters.putAll(current().store.counters);
		current().store = s;
	}

	public static void setVip(String username, boolean vip) {
		account(username).set("vip", vip ? "1" : "0");
	}

	public static void setBoss(String username, String bossid) {
		account(username).set("bossid", bossid);
	}

	/** Binds a mobile number to the account (registration sends none). */
	public static void setMtel(String username, String mtel) {
		account(username).set("mtel", mtel);
	}

	/** Publishes the version /xitongshezhi/index/getversion reports for that client. */
	public static void publishVersion(String clienttype, String versiontype, int number, String name,
			String remark) {
		SiteApi.publish(current(), clienttype, versiontype, number, name, remark);
	}

	/** Sets the welcome ad's link; null takes the ad down (welcome then answers data "{}"). */
	public static void setWelcomeAd(String target) {
		SiteApi.setAd(current(), target);
	}

	/** Text messages "sent" so far, each {mtel, text}. */
	public static List<String[]> sentSms() {
		Store s = current().store;
		synchronized (s) {
			return new ArrayList<String[]>(s.sms);
		}
	}

	/** The stored account, or an IllegalArgumentException. */
	public static Account account(String username) {
		Store s = current().store;
		synchronized (s) {
			Account a = s.byName(username);
			if (a == null) {
				throw new IllegalArgumentException("no account " + username);
			}
			return a;
		}
	}

	// ---- dispatch ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			Object out;
			Store s = store;
			synchronized (s) {
				Request r = new Request(this, ex);
				String path = ex.getRequestURI().getPath();
				Handler h = routes.get(path);
				if (h != null) {
					out = h.handle(r);
				} else {
					Reply.Raw f = s.files.get(path.substring(1));
					out = f != null ? f : new Reply.Raw(404, Reply.JSON_TYPE, Reply.bytes(JSON.toJSONString(
									Reply.fail("404", "no such path: " + path))));
				}
			}
			Reply.Raw raw = out instanceof Reply.Raw ? (Reply.Raw) out
					: new Reply.Raw(200, Reply.JSON_TYPE, Reply.bytes(JSON.toJSONString(out,
							SerializerFeature.WriteMapNullValue)));
			send(ex, raw);
		} catch (Throwable e) {
			e.printStackTrace();
			send(ex, new Reply.Raw(500, Reply.JSON_TYPE, Reply.bytes(JSON.toJSONString(
					Reply.fail("500", String.valueOf(e))))));
		}
	}

	private static void send(HttpExchange ex, Reply.Raw raw) throws IOException {
		ex.getResponseHeaders().set("Content-Type", raw.type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(raw.code, head ? -1 : raw.bytes.length);
		OutputStream os = ex.getResponseBody();
		if (!head) {
			os.write(raw.bytes);
		}
		os.close();
	}
}
