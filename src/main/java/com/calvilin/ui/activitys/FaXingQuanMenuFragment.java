/*
 * Builds the left sliding-menu panel: a header with the user's avatar, name and counts, a
 * nine-entry grid of features, two extra text items, and an overlay that hosts a
 * SystemSettingFragment. onCreateView inflates and wires the views. onResume refreshes them from
 * the shared Const.user state and SharedPreferences, then posts a profile request whose
 * PersonInfoResponseHandler writes the counts back into this fragment. Clicks go to onClick here,
 * or to MenuItemClickListener for the grid, and both share this fragment's dialog fields, lock
 * flags and Const.currentClickP. A locked grid entry is finished in onResume: when Const.isRight
 * and Const.isRight2 are both set, Const.left_open picks the screen to open.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.personalcenter.activity.VipActivity;
import com.calvilin.ui.personalcenter.bean.PersonInfo;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.ui.setting.fragment.SystemSettingFragment;
import com.calvilin.ui.waimaibao.activity.WaimaibaoActivity;
import com.calvilin.userCenter.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;

@SuppressLint("ValidFragment")
public final class FaXingQuanMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * The normal, selected and pressed icon sets, menuColors and menuTitles are parallel arrays of
     * nine entries in the same order, so index i in each describes the same grid entry.
     * MenuItemClickListener maps positions 0 to 8 onto screens in that order, so adding or moving
     * an entry means changing all five arrays and that switch together.
     */
    public static final int[] menuIconsNormal = new int[]{
            R.drawable.slidemenu_list_item_xunfanji,
            R.drawable.slidemenu_list_item_guikebao,
            R.drawable.slidemenu_list_item_yuyuekong,
            R.drawable.slidemenu_list_item_aimeise,
            R.drawable.slidemenu_list_item_xiaofeiku,
            R.drawable.slidemenu_list_item_chaoliuquan,
            R.drawable.slidemenu_list_item_taofaxing,
            R.drawable.slidemenu_list_item_waimaibao,
            R.drawable.slidemenu_list_item_fuwuzhi};

    public static final int[] menuIconsSelected = new int[]{
            R.drawable.slidemenu_list_item_xunfanji_selected,
            R.drawable.slidemenu_list_item_guikebao_selected,
            R.drawable.slidemenu_list_item_yuyuekong_selected,
            R.drawable.slidemenu_list_item_aimeise_selected,
            R.drawable.slidemenu_list_item_xiaofeiku_selected,
            R.drawable.slidemenu_list_item_chaoliuquan_selected,
            R.drawable.slidemenu_list_item_taofaxing_selected,
            R.drawable.slidemenu_list_item_waimaibao_selected,
            R.drawable.slidemenu_list_item_fuwuzhi_selected};

    public static final int[] menuIconsPressed = new int[]{
            R.drawable.slidemenu_list_item_xunfanji_pressed,
            R.drawable.slidemenu_list_item_guikebao_pressed,
            R.drawable.slidemenu_list_item_yuyuekong_pressed,
            R.drawable.slidemenu_list_item_aimeise_pressed,
            R.drawable.slidemenu_list_item_xiaofeiku_pressed,
            R.drawable.slidemenu_list_item_chaoliuquan_pressed,
            R.drawable.slidemenu_list_item_taofaxing_pressed,
            R.drawable.slidemenu_list_item_waimaibao_pressed,
            R.drawable.slidemenu_list_item_fuwuzhi_pressed};

    public static final String[] menuColors = {
            "#C69E00",
            "#57AD00",
            "#00BF63",
            "#CD8758",
            "#B19256",
            "#A763C7",
            "#A75151",
            "#945382",
            "#6A69B1"};

    public static final String[] menuTitles = {"寻范记", "顾客表", "预约控", "爱美色", "消费库", "潮流圈", "淘发型", "外卖宝", "服务值"};

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = ImageOptionsHolder.displayOptions;
    public TextView concernCountView;
    public TextView fanCountView;
    public TextView hairstyleCountView;
    private RoundImageView avatarImage;
    private TextView nameView;
    private TextView modelMenuItem;
    private TextView bookMenuItem;
    public TextView titleView;
    private RelativeLayout overlayLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout headerLayout;
    private LinearLayout loggedInLayout;
    private TextView loginPromptView;
    /**
     * Shared dialog. initDialog builds it from the login-method layout, or MenuItemClickListener
     * replaces it with an upgrade prompt; its type field (2 or 5) decides what the confirm button
     * does in onClick.
     */
    DialogUtil dialog = null;
    private TranslateAnimation slideAnimation;
    private View contentView;
    private Drawable vipIcon = null;
    private Drawable none = null;
    /**
     * Only the one-argument constructor sets this. A fragment the system recreates through the
     * no-argument constructor keeps it null, which is why every toggle call is null-checked.
     */
    public SlidingMenu slidingMenu = null;
    public MenuAdapter menuAdapter = null;
    /**
     * These lock flags are read from the "is_gkb", "is_xfk" and "is_wmb" preferences on each
     * resume. When a flag is set, MenuItemClickListener sends grid position 1, 4 or 7 to a
     * password check instead of opening it.
     */
    public boolean customerLocked = false;
    public boolean xunfanjiLocked = false;
    public boolean waimaibaoLocked = false;
    private PushReceiver pushReceiver = null;
    View dialogView = null;
    private SystemSettingFragment settingFragment = null;
    /**
     * True while the header slide animation runs, as maintained by TitleFadeOutListener. The
     * header click ignores taps while it is true, so the settings overlay is not rebuilt
     * mid-animation.
     */
    public boolean isAnimating = false;
    private TextView dialogCancelButton;
    private TextView dialogConfirmButton;
    TextView dialogMessage;
    /**
     * Last profile received by PersonInfoResponseHandler. onResume uses it to show counts at once
     * while a fresh request is in flight.
     */
    public PersonInfo personInfo = null;
    PopupViewHolder settingDialog = null;
    private ImageView suggestionBadge;
    private GridView menuGrid;

    /**
     * Replaces whatever fragment sits in the container, so repeated clicks swap in a new
     * SystemSettingFragment rather than stacking them. No back-stack entry is added.
     */
    private void replaceFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public FaXingQuanMenuFragment() {
        super();
        Log.w("---doop---", "-----FaXingQuanMenuFragment---------");
    }

    public FaXingQuanMenuFragment(SlidingMenu slidingMenu2) {
        slidingMenu = slidingMenu2;
        LogUtil.e("侧滑值", "SlidingMenu ====== " + slidingMenu);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the activity to the top of the
     * task instead of starting a second copy.
     */
    private void openActivity(Class activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivity(intent);
    }

    /**
     * Clears the password-unlock handshake after onResume has acted on it, so the same locked
     * screen is not opened again on the next resume. The value -1 matches none of the cases 2, 3
     * or 4.
     */
    private static void resetLeftOpenState() {
        Const.isRight = false;
        Const.isRight2 = false;
        Const.left_open = -1;
    }

    /**
     * Builds the login-method dialog once and then keeps it. Callers that need a fresh one, such
     * as MenuItemClickListener for a logged-out user, set dialog and dialogView to null first.
     * Both buttons route back to onClick as tv_cancel and tv_ok.
     */
    final void initDialog() {
        if (dialog == null) {
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login_method, null);
            dialog = new DialogUtil(getActivity(), dialogView);
            dialog.setCanceledOnTouchOutside(false);
            dialogCancelButton = (TextView) dialogView.findViewById(R.id.tv_cancel);
            dialogConfirmButton = (TextView) dialogView.findViewById(R.id.tv_ok);
            dialogMessage = (TextView) dialogView.findViewById(R.id.tv_dialog_message);
            dialogCancelButton.setOnClickListener(this);
            dialogConfirmButton.setOnClickListener(this);
        }
    }

    /**
     * The badge shows only for a logged-in user whose stored "sugesstion" value is exactly 0. A
     * missing key reads as -1, and that or any other value hides it.
     */
    public final void updateSuggestionBadge() {
        if (Const.user == null) {
            suggestionBadge.setVisibility(View.GONE);
        } else if (SharePrefUtil.getInt(UILApplication.getInstance(), "sugesstion", -1) == 0) {
            suggestionBadge.setVisibility(View.VISIBLE);
        } else {
            suggestionBadge.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Avatar tap: a logged-out user goes to login, and a logged-in one goes to the
            // personal center keyed by user id. The menu is closed in both branches.
            case R.id.left_menu_btn_login:
                if (Const.user == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    if (slidingMenu != null) {
                        slidingMenu.toggle();
                    }
                } else {
                    if (slidingMenu != null) {
                        slidingMenu.toggle();
                    }
                    String str = Const.user.userid;
                    Intent intent = new Intent(getActivity(), PersonalCenterMainActivity.class);
                    intent.putExtra("uid", (Serializable) str);
                    getActivity().startActivity(intent);
                }
                break;
			case R.id.left_menu_behavior_header:
			    // The position lookups below only log where the header sits on screen; nothing
			    // after them depends on their results.
			    int[] locationOnScreen = new int[2];
			    headerLayout.getLocationOnScreen(locationOnScreen);
			    LogUtil.e("x y ", "getLocationOnScreen  x = " + locationOnScreen[0] + "y = " + locationOnScreen[1]);
			    int[] locationInWindow = new int[2];
			    headerLayout.getLocationInWindow(locationInWindow);
			    LogUtil.e("x y ", "getLocationInWindow   x = " + locationInWindow[0] + "y = " + locationInWindow[1]);
			    Rect rect = new Rect();
			    headerLayout.getLocalVisibleRect(rect);
			    LogUtil.e("x y ", "getLocalVisibleRect   r = " + rect.toString());
			    Rect rect2 = new Rect();
			    headerLayout.getGlobalVisibleRect(rect2);
			    LogUtil.e("x y ", "getGlobalVisibleRect   r1 = " + rect2.toString());
			    // The settings fragment is placed and the overlay shown before the slide starts,
			    // and TitleFadeOutListener hides the title when the slide ends. The one
			    // slideAnimation instance is shared with the title click, so its listener is
			    // replaced on each tap.
			    if (!isAnimating) {
			        settingFragment = new SystemSettingFragment(titleView, suggestionBadge);
			        replaceFragment(R.id.setting_fragment_container, settingFragment);
			        overlayLayout.setVisibility(View.VISIBLE);
			        slideAnimation.setAnimationListener(new TitleFadeOutListener(this));
			        contentLayout.startAnimation(slideAnimation);
			    }
			    break;
			case R.id.tv_left_menu_fxqform:
                openActivity(FaXingQuanModelActivity.class);
                if (slidingMenu != null) {
                    slidingMenu.toggle();
                }
                // The values 10 and 11 mark the two text items in Const.currentClickP. They lie
                // outside the grid's 0 to 8, so onResume can tell which item to highlight.
                Const.currentClickP = 10;
                break;
			case R.id.tv_left_menu_add:
                openActivity(VideoActivity.class);
                Const.currentClickP = 11;
                break;
			case R.id.left_menu_btn_vip_tag:
                Intent intent1 = new Intent(getActivity(), VipActivity.class);
                getActivity().startActivity(intent1);
                break;
			case R.id.tv_title:
			    // Same overlay as the header tap, but without the isAnimating guard and with
			    // TitleHideListener, which hides the title without touching isAnimating.
			    settingFragment = new SystemSettingFragment(titleView, suggestionBadge);
			    replaceFragment(R.id.setting_fragment_container, settingFragment);
			    overlayLayout.setVisibility(View.VISIBLE);
			    contentLayout.startAnimation(slideAnimation);
			    slideAnimation.setAnimationListener(new TitleHideListener(this));
			    break;
			case R.id.tv_cancel:
			    dialog.dismiss();
			    // Restores the default message, because grid positions 7 and 8 overwrite this text
			    // with the boss invitation before showing the dialog.
			    dialogMessage.setText(getString(R.string.setting_dialog_title));
			    break;
			case R.id.tv_ok:
			    dialog.dismiss();
			    // Type 2 comes from the boss invitation at grid positions 7 and 8, and type 5 from
			    // the upgrade prompt for a non-VIP user. Any other type sends a logged-out user to
			    // login.
			    if (dialog.type == 2) {
			        Tool.showToast(getActivity(), "进入boss管理界面");
			    } else if (dialog.type == 5) {
			        startActivity(new Intent(getActivity(), VipActivity.class));
			    } else {
			        if (Const.user == null) {
			            startActivity(new Intent(getActivity(), LoginActivity.class));
			        }
			    }
			    break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getActivity().getResources();
        // onResume later sets vipIcon or none as the name's right-hand drawable, depending on
        // Const.user.vip.
        vipIcon = resources.getDrawable(R.drawable.person_vip_yellow);
        none = resources.getDrawable(R.drawable.person_vip_unauthentication);
        resources.getDrawable(R.drawable.person_vip_gray);
        resources.getDrawable(R.drawable.person_vip_authentication);
        // The receiver is registered on the application context, so onDestroy unregisters it from
        // that same context. It listens for the push service's notification-shown action.
        pushReceiver = new PushReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.baidu.android.pushservice.action.notification.SHOW");
        UILApplication.getInstance().registerReceiver(pushReceiver, intentFilter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(this, "--------onCreateView------------");
        contentView = inflater.inflate(R.layout.fxq_main_leftmenu, container, false);
        menuGrid = (GridView) contentView.findViewById(R.id.gv_fxq_leftmenu);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        fanCountView = (TextView) contentView.findViewById(R.id.tv_left_menu_fans);
        avatarImage = (RoundImageView) contentView.findViewById(R.id.left_menu_btn_login);
        suggestionBadge = (ImageView) contentView.findViewById(R.id.suggestion_badge);
        concernCountView = (TextView) contentView.findViewById(R.id.tv_left_menu_concern);
        hairstyleCountView = (TextView) contentView.findViewById(R.id.tv_left_menu_hairstyle);
        nameView = (TextView) contentView.findViewById(R.id.left_menu_btn_vip_tag);
        loggedInLayout = (LinearLayout) contentView.findViewById(R.id.left_menu_logged_in_layout);
        loginPromptView = (TextView) contentView.findViewById(R.id.left_menu_login_prompt);
        modelMenuItem = (TextView) contentView.findViewById(R.id.tv_left_menu_fxqform);
        bookMenuItem = (TextView) contentView.findViewById(R.id.tv_left_menu_add);
        contentLayout = (RelativeLayout) contentView.findViewById(R.id.left_menu_root_layout);
        overlayLayout = (RelativeLayout) contentView.findViewById(R.id.setting_fragment_container);
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.left_menu_behavior_header);
        // initDialog runs here so that dialogMessage exists before any grid click writes to it.
        initDialog();
        // slideAnimation is loaded once and reused by both the header click and the title click.
        slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.left_menu_title_slide_in);
        AnimationUtils.loadAnimation(getActivity(), R.anim.left_menu_title_fade_out);
        // The adapter and the grid listener receive this fragment so they can read its lock flags,
        // dialog and sliding menu.
        menuAdapter = new MenuAdapter(this, inflater);
        menuGrid.setAdapter(menuAdapter);
        menuGrid.setOnItemClickListener(new MenuItemClickListener(this));
        modelMenuItem.setOnClickListener(this);
        bookMenuItem.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        nameView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        return contentView;
    }

    @Override
    public final void onDestroy() {
        LogUtil.e(this, "----------onDestroy--------------");
        if (pushReceiver != null) {
            UILApplication.getInstance().unregisterReceiver(pushReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogUtil.e("fxq menu fragment ", "-----------------------------");
        // The lock flags are re-read on every resume, so a change made in another screen takes
        // effect when the menu comes back.
        customerLocked = SharePrefUtil.getBoolean(getActivity(), "is_gkb", false);
        xunfanjiLocked = SharePrefUtil.getBoolean(getActivity(), "is_xfk", false);
        waimaibaoLocked = SharePrefUtil.getBoolean(getActivity(), "is_wmb", false);

        updateSuggestionBadge();

        LogUtil.e("fxq menu fragment ", "isRight = " + Const.isRight + " isRight2 = " + Const.isRight2 + "Const.left_open = " + Const.left_open);
        // The unlock path needs both flags. Then left_open (2, 3 or 4, set by
        // MenuItemClickListener before the password check) picks the screen, that screen's lock
        // preference is saved as true, and the state is reset. On this path the header and counts
        // are not refreshed, and any other left_open value does nothing.
        if (Const.isRight && Const.isRight2) {
            switch (Const.left_open) {
                case 2:
                    SharePrefUtil.saveBoolean(getActivity(), "is_gkb", true);
                    startActivity(new Intent(getActivity(), CustomerListActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    resetLeftOpenState();
                    break;
                case 3:
                    SharePrefUtil.saveBoolean(getActivity(), "is_xfk", true);
                    startActivity(new Intent(getActivity(), ConsumerListActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    resetLeftOpenState();
                    break;
                case 4:
                    SharePrefUtil.saveBoolean(getActivity(), "is_wmb", true);
                    startActivity(new Intent(getActivity(), WaimaibaoActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    resetLeftOpenState();
                    break;
            }
        } else {
            // Logged-out view: the login prompt replaces the counts, and the name becomes the
            // invitation text with no VIP drawable. Only the model item can be highlighted here.
            if (Const.user == null) {
                loggedInLayout.setVisibility(View.GONE);
                loginPromptView.setVisibility(View.VISIBLE);
                nameView.setText("亲，还没有加入示例吗？");
                nameView.setTextColor(getResources().getColor(R.color.font_50));
                nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                imageLoader.displayImage("", avatarImage, imageOptions);
                menuAdapter.notifyDataSetChanged();
                if (Const.currentClickP == 10) {
                    modelMenuItem.setSelected(true);
                } else {
                    modelMenuItem.setSelected(false);
                }
            } else {
                loggedInLayout.setVisibility(View.VISIBLE);
                loginPromptView.setVisibility(View.GONE);
                // The counts are blanked first, then filled from the previous profile if one
                // exists, so older numbers show until the new request answers.
                fanCountView.setText("");
                hairstyleCountView.setText("");
				concernCountView.setText("");
                if (personInfo != null) {
					hairstyleCountView.setText(personInfo.hairstylenum);
					concernCountView.setText(personInfo.concernnum);
					fanCountView.setText(personInfo.fannum);
                }
                if (a_2.isValid(Const.user.name)) {
                    nameView.setText(Const.user.name);
                } else {
                    nameView.setText("");
                }
                nameView.setTextColor(getResources().getColor(R.color.gray_dark));
                // Only a vip value of exactly "1" gets the yellow VIP drawable; every other value,
                // including "0", gets the other icon.
                if ("1".equals(Const.user.vip)) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, vipIcon, null);
                } else {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, none, null);
                }
                LogUtil.e("Const.user.photo", "Const.user.photo = " + Const.user.photo);
                if (Const.user == null || !a_2.isValid(Const.user.photo) || !Const.user.photo.contains("http")) {
                    imageLoader.displayImage("http://" + Const.user.photo, avatarImage, imageOptions);
                } else {
                    imageLoader.displayImage(Const.user.photo, avatarImage, imageOptions);
                }
                menuAdapter.notifyDataSetChanged();
                if (Const.currentClickP == 10) {
                    modelMenuItem.setSelected(true);
                } else {
                    modelMenuItem.setSelected(false);
                }
                // Each item's selected state follows Const.currentClickP, so opening a grid entry
                // (0 to 8) clears both highlights.
                if (Const.currentClickP == 11) {
                    bookMenuItem.setSelected(true);
                } else {
                    bookMenuItem.setSelected(false);
                }
            }
            // Const.isleftFirst highlights the model item on the first resume only, then is
            // cleared.
            if (Const.isleftFirst) {
                modelMenuItem.setSelected(true);
                Const.isleftFirst = false;
            }
            RequestParams requestParams = new RequestParams();
            // The request is sent only for a logged-in user whose userid passes a_2.isValid.
            // PersonInfoResponseHandler handles the response and writes the counts into this
            // fragment.
            if (!(Const.user == null || !a_2.isValid(Const.user.userid))) {
                requestParams.put("uid", Const.user.userid);
                Log.e("HttpRequestPersonDetails", "params############" + requestParams);
                a_2.post("/user/user/getinfo", requestParams, new PersonInfoResponseHandler(this));
            }
        }
    }
}
