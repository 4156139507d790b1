/*
 * Sends HTTP POST requests asynchronously through one pooled Apache HttpClient, and bundles static
 * Android helpers for bitmaps, files, text, alarms and network state. A static post first checks
 * the wifi-only preference and gets the shared client from the application. It prefixes the base
 * URL, turns the params into an entity and builds an HttpPost. sendRequest then submits an
 * AsyncHttpRequest to a six-thread pool and returns a RequestHandle. Every request shares one
 * client, one HttpContext holding cookies, and the context-keyed requestMap. The bitmap helpers
 * share the application's memory cache: loadBitmap reads and fills it, rotatedBitmap decodes into
 * it and clearImageCaches empties it.
 */
package com.loopj.android.http;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.alarm.AlarmService;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.bean.ColorBean;
import com.calvilin.ui.setting.WifiDialogActivity;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 获取数据
 */
public class a_2 {
	
	/**
	 * Per-route connection cap handed to ConnPerRouteBean; the total cap is set separately to a
	 * literal 10, so for a single host the two limits coincide.
	 */
	private  int maxConnections =10;
	/**
	 * Milliseconds, used by the constructor for the pool wait, socket read and connect timeouts;
	 * field initializers run before that constructor body, so the value there is 15000.
	 */
	private  int timeout = 15 * 1000;
	/**
	 * Every request from sendRequest runs on this fixed pool, so at most six execute at once and
	 * further ones wait in the executor's queue.
	 */
	private  ExecutorService threadPool;//异步请求池
	private  final DefaultHttpClient  httpClient;
	private  final HttpContext httpContext;
	/**
	 * Weak keys let an otherwise unreachable Context be collected, and its list of handles goes
	 * with it; only sendRequest with a non-null context writes here.
	 */
	private  final Map<Context, List<RequestHandle>> requestMap;
	final Map<String, String> clientHeaderMap; 
	
	public a_2() {
		this(false, 80, 443);
	}

	private a_2(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
	       
	        this(createSchemeRegistry());
	   
	}

	private static SchemeRegistry createSchemeRegistry() {
	       
	        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();

	        SchemeRegistry schemeRegistry = new SchemeRegistry();
	        schemeRegistry.register(new Scheme("http", PlainSocketFactory
	                .getSocketFactory(), 80));
	        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

	        return schemeRegistry;

	}
	
    private a_2(SchemeRegistry schemeRegistry) {

        // 初始化httpclient
        HttpParams httpParams = new BasicHttpParams();
        // The ConnManagerParams timeout bounds how long a request waits for a free pooled
        // connection; the two HttpConnectionParams timeouts bound the read and connect phases.
        ConnManagerParams.setTimeout(httpParams, timeout);
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
                new ConnPerRouteBean(maxConnections));
        ConnManagerParams.setMaxTotalConnections(httpParams, 10);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        HttpConnectionParams.setSocketBufferSize(httpParams, 4096);//读写缓冲区大小
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        // The format string has no specifiers, so the extra argument is ignored and the user agent
        // is just "calvilin".
        HttpProtocolParams.setUserAgent(httpParams,
                String.format("calvilin", "1.4.5"));
       
        // The thread-safe manager lets the pool's worker threads share this one client and its
        // connections.
        ThreadSafeClientConnManager manager=new ThreadSafeClientConnManager(httpParams,schemeRegistry);
        threadPool = Executors.newFixedThreadPool(6);//异步请求池
        requestMap = new WeakHashMap<Context, List<RequestHandle>>();
        clientHeaderMap = new HashMap<String, String>();
        // One shared context serves every request this client sends, so a cookie store set through
        // setCookieStore applies to all of them.
        httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        httpClient = new DefaultHttpClient(manager, httpParams);
        httpClient.addRequestInterceptor(new b(this));
        httpClient.addResponseInterceptor(new c(this));

        // 设置重试策略
        httpClient.setHttpRequestRetryHandler(new RetryHandler(5, 1500));

    }
    
    /**
     * 获取文件夹总大小（其中包含所有文件的大小）

     * @param file 文件夹
     * @return double 单位：M
     * */
    public static double folderSize(File file){ 
    	// Files add their length in bytes; nested folders add the value their own call returns.
    	double size = 0; 
    	File[] fileList = file.listFiles();
    	// listFiles gives null for a non-directory or unreadable path, so such input returns 0.
    	if(fileList!=null){
    		for (int i = 0; i < fileList.length; i++){ 
    			if (fileList[i].isDirectory()){ 
    				size = size +folderSize(fileList[i]); 
    			}else{ 
    				size = size + fileList[i].length(); 
    			} 
    		} 
    		
    		// Converts to megabytes rounded to one decimal: 1572864 bytes / 1048576 gives "1.5",
    		// and 524288 bytes gives ".5", which parses as 0.5. The pattern uses the default
    		// locale, so a comma decimal separator makes parseDouble throw and the catch returns
    		// 0.
    		try{
    			size = Double.parseDouble(new DecimalFormat("#.0").format(size/1048576));
    		}catch(Exception e){
    			e.printStackTrace();
    			size = 0;
    		}
    	}
    	return size;
    }
    
	/** 
	 * 解析流获取图片 
	 * @param inStream 
	 * @return 
	 */
	public static Bitmap decodeBitmap(InputStream inStream) { 
		// A sample size of 1 decodes at full resolution.
		return decodeBitmap(inStream, 1);

	} 
	
	/** 
	 * 解析流获取图片 
	 * @param inputStream 输入流
	 * @param scale 缩放比例 
	 * @return 
	 */
	private static Bitmap decodeBitmap(InputStream inputStream, int scale) { 
		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888. A scale of 2 would
		// halve each side, e.g. 4000x3000 to 2000x1500. The purgeable flags let older Android
		// releases drop pixel data under memory pressure and re-decode it.
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = Bitmap.Config.RGB_565;
		op.inPurgeable = true;
		op.inInputShareable = true;
		op.inSampleSize = scale;
		return BitmapFactory.decodeStream(inputStream,null,op);
	} 
	
	/** 
	 * 加载本地Bitmap旋转后文件
	 * @param key 缓存键或文件路径
	 * @return 
	 */
	public static Bitmap loadBitmap(String key){ 
		Bitmap bmp = null; 
		// Keys containing "http" are image URLs: the memory cache is checked first, then the file
		// that ImageLoader's disk cache holds for that URL is decoded and put back into memory.
		if(key.contains("http")){
			try { 
				bmp = UILApplication.getInstance().cache.get(key);
				
				LogUtil.i("bmp==="+bmp);
				if(bmp==null){
					File file = new File(ImageLoader.getInstance().getDiscCache().get(key).getPath()); 
					bmp =  BitmapFactory.decodeFile(file.getPath());
					if(bmp!=null){
						UILApplication.getInstance().cache.put(key, bmp);
					}
				}else{
					// A recycled bitmap can no longer be drawn, so it is replaced by a fresh
					// decode of the disk-cache file.
					if(bmp.isRecycled()){
						bmp = null;
						File file = new File(ImageLoader.getInstance().getDiscCache().get(key).getPath()); 
						bmp =  BitmapFactory.decodeFile(file.getPath());
						if(bmp!=null){
							UILApplication.getInstance().cache.put(key, bmp);
						}
					}
				}
			} catch(Exception e){ 
				// Any exception in the URL lookup is printed and control falls through to the
				// local-file path below.
				e.printStackTrace(); 
			} 
		}else{
			// Keys without "http" are local file paths and are only looked up in the memory cache
			// here.
			bmp = UILApplication.getInstance().cache.get(key);
			LogUtil.i("from cache:"+bmp);
		}
		// Still no bitmap, so the key is decoded as a local file with its EXIF rotation; for a URL
		// key no such file exists and null is returned.
		if(bmp==null){
			bmp = rotatedBitmap(key);
			if(bmp!=null){
				UILApplication.getInstance().cache.put(key, bmp);
			}
			LogUtil.i("from sdk");
		}else{
			LogUtil.i("bmp=getHeighteeeeeee="+bmp.isRecycled()+"key==="+key);
			// A recycled bitmap at this point empties every image memory cache before the file is
			// decoded again.
			if(bmp.isRecycled()){
				clearImageCaches();
				bmp = rotatedBitmap(key);
				if(bmp!=null){
					UILApplication.getInstance().cache.put(key, bmp);
				}
			}
		}
		
		
		return bmp;
	}
	
	/**
	 * Reached from post(url, params, handler) and post(url, handler); params become an entity
	 * first, and null params give a POST with no body.
	 */
	private RequestHandle post(Context context, String url,
	            RequestParams params,  t responseHandler) {
		 // No context is passed, so requests made this way are never tracked in requestMap.
		 return post(null,  url, paramsToEntity(params, responseHandler), null, responseHandler);
	}
	
	private  RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
            String contentType,  t responseHandler,Context context) {
        // The only caller passes null, so any Content-Type header comes from the entity itself.
        if (contentType != null) {
        	uriRequest.setHeader("Content-Type", contentType);
        }
        uriRequest.getAllHeaders();
        uriRequest.getURI();
        AsyncHttpRequest request = new AsyncHttpRequest(client, httpContext, uriRequest,
                responseHandler);
        // submit returns at once; the outcome reaches responseHandler later, from a worker thread.
        threadPool.submit(request);
        
        // The handle wraps the same request object that was submitted, so the caller can query it
        // after submission.
        RequestHandle requestHandle = new RequestHandle(request);

        if (context != null) {
            // Add request to request map
            List<RequestHandle> requestList = requestMap.get(context);
            // The first tracked request for a context creates its list.
            if (requestList == null) {
                requestList = new LinkedList<RequestHandle>();
                requestMap.put(context, requestList);
            }
            
            requestList.add(requestHandle);

            // Each add also prunes the list of handles whose isFinished() is true, so it only grows with
            // requests where that is false.
            Iterator<RequestHandle> iterator = requestList.iterator();
            while (iterator.hasNext()) {
                RequestHandle requestHandle1 = iterator.next();
                if (requestHandle1.isFinished()) {
                    iterator.remove();
                }
            }
        }
        return requestHandle;
	}
	
	/**
	 * 转化为几天前格式
	 * @param now
	 * @param ago
	 * @return
	 */
	public static String timeAgo(long now,String ago){
		long ag = 0;
		try {
			// A null or non-numeric ago is printed and left at 0, so the result then counts days
			// since the epoch.
			ag = Long.valueOf(ago);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Both values are seconds, 86400 to a day, and integer division truncates: now=1000000
		// with ago="827200" gives 172800/86400=2, so "2天前". A gap of 86399 seconds, or an ago
		// later than now, gives 0 and "今天".
		int time = (int) ((now-ag)/(24*60*60));

		String text = "";
		if(time>0){
			text = time+"天前";
		}else{
			text = "今天";
		}
		return text;
	}
	/**
	 * 获取String数组对应的元素
	 * @param context
	 * @param key
	 * @param type
	 * @return
	 */
	public static String arrayText(Context context,String key,int type){
		String text = "";
		String array[] = null;
		// Types 0 to 3 pick their own resource array; 4 and any other value both use yuyue_state.
		switch(type){
		case 0:
			array = context.getResources().getStringArray(R.array.userstatus);
			break;
		case 1:
			array = context.getResources().getStringArray(R.array.community_type);
			break;
		case 2:
			array = context.getResources().getStringArray(R.array.repay_type);
			break;
		case 3:
			array = context.getResources().getStringArray(R.array.card_bank);
			break;
		case 4:
			array = context.getResources().getStringArray(R.array.yuyue_state);
			break;
		default:
			array = context.getResources().getStringArray(R.array.yuyue_state);
			break;
		}
		try{
			// key must be a decimal index into the chosen array, so "2" yields the third entry; a
			// null or non-numeric key returns "".
			text = array[Integer.parseInt(key)];
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return text;
	}
	
	public static String formatTime(Long date){
		SimpleDateFormat formatter = new SimpleDateFormat ("MM月dd日 HH:mm");
		// date is seconds since the epoch, scaled to milliseconds; the output has month, day and
		// 24-hour time in the default time zone, with no year.
		String birthTime = formatter.format(new Date(date*1000));
		return birthTime;
	}
	
	private static HttpEntity paramsToEntity(RequestParams requestParams, t handler){
        HttpEntity httpEntity = null;
        // Null params produce a null entity, and the POST is then sent without a body.
        if (requestParams != null){
    		try{
    			httpEntity = requestParams.getEntity(handler);
    		}catch(Throwable e){
    			// A failure while building the entity is reported to the handler with status 0,
    			// and null is still returned, so the caller goes on to send a body-less POST.
    			if(handler != null){
                    handler.sendFailureMessage(0, null, null, e);
                }else{
                    e.printStackTrace();
                }
    		}
        }
        return httpEntity;
    }
	
	public static void clearImageCaches(){
		// System.gc only requests a collection. The following lines empty the ImageLoader
		// singleton's memory cache, the application's loader cache and the application's own
		// bitmap map that loadBitmap reads.
		System.gc();
		ImageLoader.getInstance().clearMemoryCache();
		UILApplication.getInstance().getImageLoader().clearMemoryCache();
		UILApplication.getInstance().getImageLoader().getMemoryCache().clear();
		UILApplication.getInstance().cache.clear();
	}
	
	/**
	 * 隐藏键盘
	 * @param mContext
	 * @param token
	 */
	public static void hideKeyboard(Context mContext,IBinder token){
		InputMethodManager inputManager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(token,InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}
	
	/**
	 * 设置闹钟
	 */
	public static void setAlarm(YuYueManagerBean bean,Context context){
		// AlarmService is started with type 1 and the bean in the extras under "yuyue".
		Intent intent = new Intent(context,AlarmService.class);
		intent.putExtra("type", 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("yuyue", bean);
		intent.putExtras(bundle);
		context.startService(intent);
	}
	
	public static boolean isBlank(String str){
		// Also treats the text "null" and "NULL" as empty. isValid(), below, accepts "NULL" as valid.
		return str==null||str.length()==0||str.equals("")||str.equals("null")||str.equals("NULL");
	}
	
	public static String sexName(String sex){
		  // Only the exact string "0" maps to 女; null, "1" and any other text give 男.
		  return "0".equals(sex) ?  "女" : "男";
	}
	
	/**
	 * 设置字体颜色
	 * @param typeId
	 * @param tv
	 */
	public static void showStyle(String typeId,TextView tv){
		// The check uses isValid, so "NULL" and whitespace are looked up too; an id with no entry
		// in Const.colors leaves the TextView unchanged.
		if(isValid(typeId)){
			ColorBean bean =  Const.colors.get(typeId);
			if(bean!=null){
				tv.setText(bean.name);
				// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
				// IllegalArgumentException on anything it cannot parse.
				tv.setTextColor(Color.parseColor(bean.color));
			}
		}else{
			tv.setText("");
		}
	}
	
	/** 判断字符串是否有效（非null、非空串、非"null"） */
    public static boolean isValid(String str) {
    	// The comparisons are case-sensitive, so "NULL" and " " count as valid here.
    	if(str==null || "".equals(str) || "null".equals(str)){
     		return false;
     	}   	
        return true;
    }
    
    /**
     * 转换大图imageurl
     * @param imageUrl
     * @return
     */
    public static String smallImageUrl(String imageUrl){
    	// Inserts "s" before each run of digits that ends in ".jpg": "img/123.jpg" becomes
    	// "img/s123.jpg" and "abc12.jpg" becomes "abcs12.jpg". "a.jpg" has no digits and stays
    	// unchanged.
    	return imageUrl.replaceAll("(\\d+\\.jpg)", "s$1");
    }
	
	/**
	 * 根据文件名加载Bitmap
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static Bitmap loadBitmapFile(String fileName)throws IOException { 
		File f = new File(fileName); 
		// A missing file throws FileNotFoundException, which is an IOException; an undecodable
		// file yields null.
		FileInputStream inputStream = new FileInputStream(f); 
		Bitmap bitmap = decodeBitmap(inputStream, 1);
		inputStream.close(); 
		return bitmap;
	} 
	
	/**
	 * 根据路径读取图片EXIF中的旋转角度
	 * @param path
	 * @return
	 */
	public static int readPictureDegree(String path){
		int rotate = 0;
		try {
			// "Orientation" is the EXIF orientation tag, read as 1 when absent. Values 3, 6 and 8
			// are pure rotations mapped to clockwise degrees; mirrored values 2, 4, 5, 7 and
			// unknown ones keep 0.
			switch(new ExifInterface(path).getAttributeInt("Orientation", 1)){
				case 1:
					rotate =0;
					break;
				case 3:
					rotate = 180;
					break;
				case 6:
					rotate = 90;
				break;
				case 8:
					rotate = 270;
					break;
				default:
					
			}
		} catch (IOException e) {
			// An unreadable file also yields 0.
			e.printStackTrace();
		}
		
		return rotate;
	}
	
	/**
	 * 删除目录下的文件（跳过seria、.db、.yuyuevoice相关文件）
	 * @param filePath
	 * @param deleteThisPath 是否删除该路径本身
	 */
	public static void deleteFolder(String filePath, boolean deleteThisPath){
		if(!TextUtils.isEmpty(filePath)){
			File file = new File(filePath);
			if(file.isDirectory()){
				File[] files = file.listFiles();
				for(int i = 0; i < files.length; i++){
					LogUtil.e("delete file ", files[i].getAbsolutePath());
					String absolutePath = files[i].getAbsolutePath();
					// The test matches substrings of the whole absolute path, so "app.db-journal",
					// or anything under a folder whose name contains ".db", is kept and logged
					// instead of deleted.
					if(!absolutePath.contains("seria") && !absolutePath.contains(".db")
							&& !absolutePath.contains(".yuyuevoice")){
						deleteFolder(absolutePath, true);
					}else{
						LogUtil.e("deleteFolderFile", "path = " + absolutePath);
					}
				}
			}
			// A directory is removed only if it is empty after the loop, so one still holding a
			// protected file survives; a plain file is deleted directly.
			if(deleteThisPath){
				if(!file.isDirectory()){
					file.delete();
				}else if(file.listFiles().length == 0){
					file.delete();
				}
			}
		}
	}
	
	//判断网络是否可用
	public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network returns false; otherwise the result is the active
        // network's isAvailable, which does not show that it is connected.
        if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                        return networkInfo.isAvailable();
                }
        }
        return false;
	}
	
	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
	 */
	public static int screenWidth(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	/**
	 * 根据指定的path，解析方向　
	 * @param path
	 * @return
	 */
	public static Bitmap rotatedBitmap(String path){
		Bitmap bm = null;
		File file = new File(path);
		if(file.exists()){
			// Decoded at full size with default options, unlike decodeBitmap's RGB_565 settings.
			bm = BitmapFactory.decodeFile(file.getPath());
			int angle = readPictureDegree(path);
			Matrix matrix = new Matrix();
			matrix.postRotate(angle); //这里设置旋转角度 angle为旋转角度 0,90,180,270
			System.out.println("angle2="+angle);
			if(bm!=null){
				// Produces a new, rotated and filtered bitmap: 4000x3000 with an angle of 90
				// becomes 3000x4000. A path with no file returns null.
				bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); 
			}
			if(bm!=null &&  bm.isRecycled()){
				bm.recycle();
			}
		}
		return bm;
	}
	
	/**
	 * 获取文件的mime类型
	 * @param path 文件路径
	 * @return
	 */
	public static String mimeType(String path) { 
		// The platform's file-name map is tried first; the suffix tests below run only when it has
		// no answer.
		String type = URLConnection.getFileNameMap().getContentTypeFor(path);
		if (type == null || type.length() <= 0) {
			String lowerPath = path.toLowerCase(Locale.getDefault());
			// The suffix tests run on the lower-cased path and need no dot, so "PHOTO.JPG" gives
			// image/jpeg and "x.png" gives image/png.
			if (!lowerPath.endsWith("jpg") && !lowerPath.endsWith("jepg")) {
				if (lowerPath.endsWith("png")) {
					type = "image/png";
				} else if (lowerPath.endsWith("gif")) {
					type = "image/gif";
				} else {
					// 按文件内容猜测类型
					try {
						// Other names are sniffed from the file's leading bytes; any failure or no
						// match ends in application/octet-stream.
						FileInputStream inputStream = new FileInputStream(path);
						type = URLConnection.guessContentTypeFromStream(inputStream);
						inputStream.close();
					} catch (Throwable e) {
						e.printStackTrace();
					}
					if (type == null || type.length() <= 0) {
						type = "application/octet-stream";
					}
				}
			} else {
				type = "image/jpeg";
			}
		}
		return type; 
	} 
	
	/**
	 * 设置了仅在wifi下使用且当前wifi不可用时返回true，首次提示时弹出wifi设置对话框
	 * @return
	 */
	private static boolean blockedOffWifi() {
		// Blocks only when the "iswifi" preference is on; with it off, no request is ever blocked.
		if(SharePrefUtil.getBoolean(UILApplication.getInstance(), "iswifi", false)) {
			Context context = UILApplication.getInstance();
			boolean wifiAvailable = false;
			if(context != null) {
				// Only the wifi network is queried, and only for availability.
				NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if(wifiInfo != null) {
					wifiAvailable = wifiInfo.isAvailable();
				}
			}
			if(!wifiAvailable) {
				LogUtil.e("post请求", "仅在wifi下使用------------");
				// "iswififirstmind" true means a prompt is pending; it is cleared before the
				// dialog opens, so the dialog shows once until something sets it true again.
				if(SharePrefUtil.getBoolean(UILApplication.getInstance(), "iswififirstmind", false)) {
					SharePrefUtil.saveBoolean(UILApplication.getInstance(), "iswififirstmind", false);
					Intent intent = new Intent(UILApplication.getInstance(), WifiDialogActivity.class);
					// NEW_TASK is required because the activity is started from the application
					// context, not from an activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					UILApplication.getInstance().startActivity(intent);
				}
				return true;
			}
		}
		return false;
	}
	
	public static void post(String url, RequestParams params, JsonHttpResponseHandler handler){
		// When blocked, the handler gets a failure with status 0 and an empty Throwable, and no
		// request is sent.
		if(blockedOffWifi()) {
			handler.sendFailureMessage(0, null, null, new Throwable(""));
		} else {
			// All static posts use this one application-held client, so they share its pool,
			// connection manager and cookie context.
			a_2 client = UILApplication.getInstance().getClient();
			if(params == null){
				// Null params route to the two-argument overload, which sends a POST with no body.
				client.post(fullUrl(url), handler);
			} else {
				client.post(fullUrl(url), params, (t) handler);
			}
		}
	}
	
	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler){
		if(blockedOffWifi()) {
			handler.sendFailureMessage(0, null, null, new Throwable(""));
		} else {
			a_2 client = UILApplication.getInstance().getClient();
			if(params == null){
				client.post(fullUrl(url), handler);
			} else {
				client.post(fullUrl(url), params, (t) handler);
			}
		}
	}

	public static void post(String url, String params, JsonHttpResponseHandler responseHandler) {
		if(blockedOffWifi()) {
			responseHandler.sendFailureMessage(0, null, null, new Throwable(""));
		} else {
			a_2 client = UILApplication.getInstance().getClient();
			HttpEntity entity = null;  
	        try {
	            // The raw string is the body, encoded as UTF-8 with StringEntity's text/plain
	            // content type; UTF-8 is always supported, so the catch below does not run in
	            // practice.
	            entity = new StringEntity(params, "UTF-8");
	            client.post(null, fullUrl(url), entity, null, responseHandler);
	        } catch (UnsupportedEncodingException e) {
	            Log.e("---doop---", "createFormEntity failed", e);
	        }  
		}
	}

	private static String fullUrl(String url) {
		// Plain concatenation with no separator added, so url must be exactly the part that
		// follows BASE_URL.
		return Const.BASE_URL + url;
	}
	
	public final void setTimeout(int timeout) {
        // 超时时间固定为15秒，参数未使用
        this.timeout = 15 * 1000;

        // Only the field is pinned; the three calls below take the caller's value, so
        // setTimeout(30000) gives the live client 30-second pool-wait, read and connect timeouts.
        HttpParams httpParams = this.httpClient.getParams();
        ConnManagerParams.setTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);

    }
	
	/**
     * 设置请求失败时的重试策略，固定重试3次、间隔15秒，参数未使用
     * 
     * @param retryCount
     * @param retryInterval
     */
    public final void setMaxRetriesAndTimeout(int retryCount,int retryInterval) {
        httpClient.setHttpRequestRetryHandler(new RetryHandler(3, 15 * 1000));
    }
	
	public final void setCookieStore(CookieStore cookieStore) {
        // The attribute sits on the context shared by every request, so this store serves all
        // later requests from this client.
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
    }
	
	public final  RequestHandle post(Context context, String url,
            HttpEntity entity, String contentType,  t responseHandler){
		
		DefaultHttpClient client = httpClient;
	    HttpContext httpContext = this.httpContext;
	    HttpPost request = new HttpPost(url);
	    // A null entity yields a POST with no body.
	    if(entity != null){
	        request.setEntity(entity);
	    }
	    // Requests are tracked in requestMap only when context is non-null; the convenience
	    // overloads in this class pass null.
	    return sendRequest(client, httpContext, request, null, responseHandler, context);
	}
	
	public final RequestHandle post(String url, RequestParams params,  t responseHandler){
	        // The null context and a RequestParams argument resolve to the private overload, which
	        // builds the entity.
	        return post(null,  url, params, responseHandler);
	}

	public final RequestHandle post(String url,  t responseHandler) {
	        // The null params become a null entity, so the POST carries no body.
	        return post(null,  url, null, responseHandler);
	}
}
