/*
 * Process-wide object set up in onCreate. It exposes itself through getInstance, configures the
 * shared ImageLoader with a disc cache under the storage root, creates the location client,
 * registers the screen-off receiver and fills Const.colors with style names and colours. It also
 * owns the single lazily created a_2 with its cookie store, reads server URLs from string
 * resources, and keeps two private preference files: "user" for login values and "book" for saved
 * books keyed by url.
 */
package com.calvilin.lib.BaseFramework;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.baidu.location.LocationClient;
import com.calvilin.R;
import com.calvilin.ui.faxingquan.bean.ColorBean;
import com.loopj.android.http.a_2;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.apache.http.impl.client.BasicCookieStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 应用入口：服务器地址、网络请求客户端、图片加载、本地存储
 */
public class UILApplication extends Application {

	/**
	 * Null until onCreate runs.
	 */
	private static UILApplication instance;

	/** 用户名、密码、登录信息等（username, password, UserGlobalInfo, bPushUid） */
	private static final String PREF_USER = "user";
	/** 已下载的画册，键为画册url，值为画册json；值为空串即已删除 */
	private static final String PREF_BOOK = "book";

	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * a_2 decodes local pictures into this cache, keyed by url or file path. It holds at most an
	 * eighth of the heap.
	 */
	public LruMemoryCache cache = new LruMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));

	/** Shared by the screens that locate the user; each registers its own listener. */
	public LocationClient mLocationClient;
	public Vibrator mVibrator01;

	private a_2 client;

	public static UILApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first because initImageLoader calls FileUtil.getRootPath, which calls
		// getInstance when external storage is not mounted.
		instance = this;
		initImageLoader(getApplicationContext());
		mLocationClient = new LocationClient(this);
		// 熄屏计时，回到前台时 BaseFrameActivity.verify() 据此判断是否自动登录
		registerReceiver(new ScreenOFFReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
		// 风格ID（community_type 的下标）对应的显示名和颜色，a_2.showStyle(String, TextView) 据此显示风格
		String[] styles = getResources().getStringArray(R.array.community_type);
		// Entry 0 of community_type gets no ColorBean; entry i takes Tool.color[i - 1]. The array
		// may therefore have at most 10 entries, matching the 9 colours.
		for (int i = 1; i < styles.length; i++) {
			ColorBean bean = new ColorBean();
			bean.name = styles[i];
			// The mask drops the alpha byte and %06X pads to six digits, so 0xFF26A69A becomes
			// "#26A69A" and 0xFF0000FF becomes "#0000FF".
			bean.color = String.format("#%06X", 0xFFFFFF & getResources().getColor(Tool.color[i - 1]));
			Const.colors.put(String.valueOf(i), bean);
		}
	}

	public String getBASEURL() {
		return getString(R.string.base_url);
	}

	public String getBASEIMGURL() {
		return getString(R.string.base_img_url);
	}

	public String getXunFanJiImageURL() {
		return getString(R.string.xunfanji_image_url);
	}

	/**
	 * One client for the whole app. Its cookie store keeps the session cookie from login for
	 * every later call.
	 */
	public synchronized a_2 getClient() {
		// synchronized so two threads cannot create two clients with separate cookie stores.
		if (client == null) {
			client = new a_2();
			client.setCookieStore(new BasicCookieStore());
		}
		return client;
	}

	/**
	 * 初始化图片加载器，已初始化则不再重复。磁盘缓存在 fxq/imagecache（设置页统计和清除的目录）
	 */
	public void initImageLoader(Context context) {
		// getBookLoader calls this on every use, so the guard makes repeat calls return at once.
		if (imageLoader.isInited()) {
			return;
		}
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO);
		try {
			// Same root as the app's other files, so the cache sits at the root path followed by
			// fxq/imagecache.
			File cacheDir = new File(FileUtil.getRootPath(), "fxq/imagecache");
			if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
				builder.discCache(new UnlimitedDiscCache(cacheDir, new Md5FileNameGenerator()));
			}
		} catch (Exception e) {
			// Without that folder the loader keeps its own default cache folder.
			e.printStackTrace();
		}
		// init runs even if the disc cache setup failed, so the loader is always usable after this
		// call.
		imageLoader.init(builder.build());
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * 画册图片加载器：与其他图片共用同一个加载器和缓存，删除画册时才能在同一磁盘缓存中找到它的页面
	 */
	public ImageLoader getBookLoader() {
		initImageLoader(getApplicationContext());
		return imageLoader;
	}

	private SharedPreferences getUserPreferences() {
		return getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
	}

	public String getStrValue(String key) {
		// A missing key gives "", never null.
		return getUserPreferences().getString(key, "");
	}

	public void saveValue(String key, String value) {
		getUserPreferences().edit().putString(key, value).commit();
	}

	public void delValue(String key) {
		getUserPreferences().edit().remove(key).commit();
	}

	/** 是否保存了登录用的用户名和密码 */
	public boolean isLogined() {
		// Both stored values must pass a_2.isValid.
		return a_2.isValid(getStrValue("username")) && a_2.isValid(getStrValue("password"));
	}

	/** 保存画册；json为空串表示删除 */
	public void saveBook(String url, String json) {
		// Deleting stores an empty string instead of removing the key, so the url stays in the
		// file and getAllBook filters it out.
		getSharedPreferences(PREF_BOOK, Context.MODE_PRIVATE).edit().putString(url, json).commit();
	}

	/** 所有已保存画册的json，删除过的（空串）不算 */
	public ArrayList<String> getAllBook() {
		ArrayList<String> books = new ArrayList<String>();
		Map<String, ?> all = getSharedPreferences(PREF_BOOK, Context.MODE_PRIVATE).getAll();
		for (Object value : all.values()) {
			// Non-String values are skipped. getAll gives no defined order, so the list order is
			// not stable.
			if (value instanceof String && a_2.isValid((String) value)) {
				books.add((String) value);
			}
		}
		return books;
	}
}
