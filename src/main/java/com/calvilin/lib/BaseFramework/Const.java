/*
 * Holds app-wide static values that any screen can read or overwrite. Base URLs are copied from
 * UILApplication when the class is first used, and CC and the Cefengge image arrays are built from
 * them. Mutable fields such as curpage, user, the shared lists and the colour map act as shared
 * state between screens. Fixed page sizes, folder paths, thumbnail sizes and share texts sit
 * alongside them.
 */
package com.calvilin.lib.BaseFramework;

import com.calvilin.ui.faxingquan.bean.ColorBean;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.calvilin.userCenter.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量类
 * 
 *
 */
public class Const {
	/**
	 * Read once during class initialisation; later changes inside UILApplication are not seen here
	 * unless these non-final fields are assigned again.
	 */
	public static  String  BASE_URL = UILApplication.getInstance().getBASEURL();
	public static  String  BASE_IMG_URL = UILApplication.getInstance().getBASEIMGURL();
	public static  String  XunFanJi_Image_URL = UILApplication.getInstance().getXunFanJiImageURL();

	/**
	 * Static initialisers run in source order, so BASE_URL is already set here; if BASE_URL is
	 * "X", CC becomes "X/upload/tint/395x562/". Reassigning BASE_URL later leaves CC unchanged.
	 */
	public static final String CC=BASE_URL+"/upload/tint/395x562/";

	public static int pushType = -1;
	/**
	 * 关注过的人数量
	 */
	public static int focusedCount = -1;
	/**
	 * 新的粉丝数量
	 */
	public static int fansAddCount = -1;
	/**
	 * 当前点击item的位置
	 */
	public static int currentClickP = -1;

	public static boolean isxunfanjienter=false;

	public static boolean isupload = false;
	/**
	 * 每页默认显示10条
	 */
	public final static int pagesize = 10;
	/**
	 * These are alternative page sizes beside the default of 10.
	 */
	public final static int pagesize12 = 12;

	public final static int pagesize15 = 15;

	/**
	 * 显示的当前的版本号
	 */
	public static String versionName = "3.1.0";

	/**
	 * 该年份是否为闰年
	 */
	public static boolean isLeapYear = false;

	public static final String OUT_OF_MEMORY = "OUT_OF_MEMORY";
	/**
	 * The hidden folder's path lies inside TEMP_IMG's path.
	 */
	public static final String TEMP_IMG = "/hairapp/img/temp/";
	public static final String TEMP_IMG_HIDDEN = "/hairapp/img/temp/.nomedia/";
	public static final String BOOK_IMG = "/hairapp/img/book/";

	/**
	 * One list instance per field is shared by every caller, so changes made on one screen are
	 * visible on all of them; none of these lists are synchronised.
	 */
	public static List<FXQInfo> listAll = new ArrayList<FXQInfo>();
	public static List<FXQInfo> listAllPersonal = new ArrayList<FXQInfo>();
	public static List<TFXBean> listAllTFX = new ArrayList<TFXBean>();

	public static List<FXQInfo> listFxqDetails = new ArrayList<FXQInfo>();
	public static List<TFXBean> listTfxDetails = new ArrayList<TFXBean>();


	/**
	 * Every BaseFrameActivity.onCreate resets this to 1.
	 */
	public static int curpage = 1;

	public static int left_open = -1;

	public static double cacheSize = 0.0;

	/**
	 * Stays null until some other code assigns a user.
	 */
	public static User user=null;

	public static boolean isleftFirst = true;

	public static boolean isFlashFinish = false;

	public static boolean isCancelCollectSuccess = false;

	public static String screenlockpwd="";

	public static boolean isRight=false;
	public static boolean isRight2=false;


	public static boolean isLoagin = false;

	public static boolean isShowLeft = true;

	// 图片缓存尺寸

	public static final int THUM_W = 70;

	public static final int THUM_H = 70;

	// 分享信息

	public static final String shareTitle = "示例发型师";

	public static final String shareSite = "示例网";

	public static final String shareUrl = "http://www.hairsite.example/";

	public static final String nickName = "";

	/**
	 * There are sixteen arrays of three URLs, each built as XunFanJi_Image_URL + "req_N_k.png"
	 * with N from 1 to 16 and k from 1 to 3. For example, THREE[1] ends in "req_3_2.png". The
	 * array references are final, but their elements can still be replaced.
	 */
	public static class Cefengge {
		public static final String[] ONE ={XunFanJi_Image_URL+"req_1_1.png",
										   XunFanJi_Image_URL+"req_1_2.png",
										    XunFanJi_Image_URL+"req_1_3.png"};

		public static final String[] TWO = {XunFanJi_Image_URL+"req_2_1.png",
										    XunFanJi_Image_URL+"req_2_2.png",
											XunFanJi_Image_URL+"req_2_3.png"};

		public static final String[] THREE = {XunFanJi_Image_URL+"req_3_1.png",
											 XunFanJi_Image_URL+"req_3_2.png",
											 XunFanJi_Image_URL+"req_3_3.png"};

		public static final String[] FOUR = {XunFanJi_Image_URL+"req_4_1.png",
											  XunFanJi_Image_URL+"req_4_2.png",
					                           XunFanJi_Image_URL+"req_4_3.png"};

		public static final String[] FIVE = {XunFanJi_Image_URL+"req_5_1.png",
				                             XunFanJi_Image_URL+"req_5_2.png",
				                             XunFanJi_Image_URL+"req_5_3.png"};

		public static final String[] SIX = {XunFanJi_Image_URL+"req_6_1.png",
											XunFanJi_Image_URL+"req_6_2.png",
											XunFanJi_Image_URL+"req_6_3.png"};

		public static final String[] SEVEN = {XunFanJi_Image_URL+"req_7_1.png",
											  XunFanJi_Image_URL+"req_7_2.png",
											  XunFanJi_Image_URL+"req_7_3.png"};

		public static final String[] ENGHT = {XunFanJi_Image_URL+"req_8_1.png",
				                              XunFanJi_Image_URL+"req_8_2.png",
											  XunFanJi_Image_URL+"req_8_3.png"};
		public static final String[] NINE = {XunFanJi_Image_URL+"req_9_1.png",
											 XunFanJi_Image_URL+"req_9_2.png",
											 XunFanJi_Image_URL+"req_9_3.png"};
        public static final String[] TEN = {XunFanJi_Image_URL+"req_10_1.png",
											XunFanJi_Image_URL+"req_10_2.png",
					                         XunFanJi_Image_URL+"req_10_3.png"};
		public static final String[] ELEVEN = {XunFanJi_Image_URL+"req_11_1.png",
				                               XunFanJi_Image_URL+"req_11_2.png",
											   XunFanJi_Image_URL+"req_11_3.png"};

		public static final String[] TWELVE = {XunFanJi_Image_URL+"req_12_1.png",
											   XunFanJi_Image_URL+"req_12_2.png",
											   XunFanJi_Image_URL+"req_12_3.png"};

		public static final String[] THIRTEEN = {XunFanJi_Image_URL+"req_13_1.png",
				                                 XunFanJi_Image_URL+"req_13_2.png",
				                                 XunFanJi_Image_URL+"req_13_3.png"};

		public static final String[] FOURTEEN = {XunFanJi_Image_URL+"req_14_1.png",
												 XunFanJi_Image_URL+"req_14_2.png",
												 XunFanJi_Image_URL+"req_14_3.png"};

		public static final String[] FIFTEEN = {XunFanJi_Image_URL+"req_15_1.png",
												XunFanJi_Image_URL+"req_15_2.png",
												XunFanJi_Image_URL+"req_15_3.png"};

		public static final String[] SIXTEEN = {XunFanJi_Image_URL+"req_16_1.png",
				                             	XunFanJi_Image_URL+"req_16_2.png",
				                              	XunFanJi_Image_URL+"req_16_3.png"};
	}

	/**
	 * 缓存所获颜色
	 */

	public  static Map<String,ColorBean> colors = new HashMap<String,ColorBean>();
}
