/*
 * Loads a list of hairstyle images from the server and lets the user narrow it with style, length,
 * curl, color and sex codes. onCreate binds the title bar, the grid, the radio buttons, the four
 * filter layouts and a popup of sort options, then makes the first request. loadSortOptions fills
 * sortItems with one entry per option label and checks the active one. requestImageList sends the
 * current code fields. Those fields are package-visible so helper listeners such as
 * StyleResetClickListener can change them and reload the list. onRestart reloads the list whenever
 * the screen comes back to the foreground.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hairstyle image list filtered by style, length, curl, color and sex.
 */
public class AimeiseImgSel extends BaseActivity {

    // Image grid display
    GridView gridView;
    /**
     * Wraps the grid; gridView is taken from it as its refreshable view.
     */
    private PullToRefreshGridView pullToRefreshGridView;

    // Filter option layouts
    private LinearLayout filterAll;
    private LinearLayout filterCurl;
    private LinearLayout filterLength;
    private LinearLayout filterColor;

    // Radio buttons for filter selection
    public RadioButton radioFourth;
    public RadioButton radioSecond;
    public RadioButton radioThird;
    public RadioButton radioFirst;

    // Filter popup window components
    private View popupView;
    /**
     * Created by the first loadSortOptions call and then cleared and refilled in place rather than
     * replaced.
     */
    List<CustomerSort> sortItems;
    private NoScrollView popupList;
    PopupWindow filterPopup;
    TextView popupResetText;
    SortAdapter sortAdapter;

    /**
     * Bound to the all-images layout, even though the name speaks of a first panel.
     */
    public RelativeLayout toggleLayoutFirst;

    // Filter query parameters
    String styleCode = "0";    // Style filter code
    String lengthCode = "0";   // Hair length filter code
    String curlCode = "0";     // Hair curl filter code
    String colorCode = "0";    // Color filter code
    /**
     * Sent as-is, so the default empty string goes to the server unchanged; a null is also sent as
     * an empty string.
     */
    String sexCode = "";       // Gender filter code
    /**
     * Set back to true by StyleResetClickListener when the style filter is reset.
     */
    boolean allStyles = true;        // True if "all" option is selected
    JSONArray resultArray;          // Result JSON array

    Drawable iconChecked = null;
    Drawable iconUnchecked = null;   // Shown beside the title after a reset

    JSONObject requestParams;
    Handler handler = new MessageHandler(AimeiseImgSel.this);

    AimeiseImageAdapter filterState = null;
    private Button submitButton;

    TitleBar titleBar = null;

    int posiType = 0;  // Image panel type (1=first, 2=second)

    /**
     * Each index is a position in the option list that loadSortOptions builds; 0 means the first
     * option is checked.
     */
    int sortIndexSex = 0;
    int sortIndexLength = 0;
    int sortIndexColor = 0;
    int sortIndexCurl = 0;
    int sortIndexStyle = 0;

    int sortType = -1;  // Type of the option list last loaded by loadSortOptions
    int imageId = 1;    // Currently selected image ID

    // Shows the loading dialog and requests the image list
    private void loadFilterData() {
        showDialog("请稍等正在加载数据");
        // The request is sent only when a_2.isNetworkAvailable(getThis()) returns true; the dialog is shown in
        // either case.
        if (a_2.isNetworkAvailable(getThis())) {
            requestImageList();
        }
    }

    /**
     * Loads sort option labels and marks the currently active sort
     * @param type which option list to load; also stored in sortType
     */
    final void loadSortOptions(int type) {
        // The list object is created only once, so the reference passed to the adapter in onCreate
        // stays the same object across later calls.
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        }
        sortItems.clear();
        sortType = type;
        String[] displayNames;

        // Select display names based on filter type
        switch (type) {
            // onCreate calls this with 4, which has no case of its own, so that call reads its
            // labels from the style array.
            default: // 风格排序
                displayNames = getResources().getStringArray(R.array.style_for_select);
                break;
            case 3: // 卷曲排序
                displayNames = getResources().getStringArray(R.array.curl_for_select);
                break;
            case 2: // 颜色排序
                displayNames = getResources().getStringArray(R.array.ares_base_filter);
                break;
            case 1: // 性别排序
                displayNames = getResources().getStringArray(R.array.sex_for_select);
                break;
            case 0: // 长度排序
                displayNames = getResources().getStringArray(R.array.length_for_select);
                break;
        }
        // Build CustomerSort objects for popup window
        for (int i = 0; i < displayNames.length; i++) {
            CustomerSort sortItem = new CustomerSort();
            sortItem.setId(i + "");
            sortItem.setSort(displayNames[i]);
            sortItem.setCheck(false);
            sortItem.setCurrentP(i);

            switch (type) {
                // Type 4 lands here too, so the style list from onCreate checks its item from
                // sortIndexColor. With sortIndexColor 0, only item 0 is checked. With 3, only item
                // 3 is checked. With 9 and fewer than ten labels, nothing is checked.
                default: // Color sort
                    // Check the selected index, or the first item when none is selected
                    if (sortIndexColor != 0 && i == sortIndexColor) {
                        sortItem.setCheck(true);
                    } else if (sortIndexColor == 0 && i == 0) {
                        sortItem.setCheck(true);
                    }
                    break;
                case 3: // Sex sort
                    if (sortIndexSex != 0 && i == sortIndexSex) {
                        sortItem.setCheck(true);
                    } else if (sortIndexSex == 0 && i == 0) {
                        sortItem.setCheck(true);
                    }
                    break;
                case 2: // Length sort
                    if (sortIndexLength != 0 && i == sortIndexLength) {
                        sortItem.setCheck(true);
                    } else if (sortIndexLength == 0 && i == 0) {
                        sortItem.setCheck(true);
                    }
                    break;
                case 1: // Curl sort
                    if (sortIndexCurl != 0 && i == sortIndexCurl) {
                        sortItem.setCheck(true);
                    } else if (sortIndexCurl == 0 && i == 0) {
                        sortItem.setCheck(true);
                    }
                    break;
                // Every case follows the same rule: a non-zero stored index checks only that
                // position, and zero checks only the first.
                case 0:
                    if (sortIndexStyle != 0 && i == sortIndexStyle) {
                        sortItem.setCheck(true);
                    } else if (sortIndexStyle == 0 && i == 0) {
                        sortItem.setCheck(true);
                    }
                    break;
            }
            sortItems.add(sortItem);
        }
    }

    // Fetches image list from server with current filter criteria
    final void requestImageList() {

        // Build request parameters
        RequestParams requestParams = new RequestParams();
        // Debug markers bracketing the building of the parameters.
        Log.w("---doop---", "start---------aimeise_sel_getList-----111----");
        // A null code is sent as "0", the same value the fields start with and the one
        // StyleResetClickListener uses for all styles.
        requestParams.put("style", styleCode == null ? "0" : styleCode);
        requestParams.put("length", lengthCode == null ? "0" : lengthCode);
        requestParams.put("curl", curlCode == null ? "0" : curlCode);
        requestParams.put("color", colorCode == null ? "0" : colorCode);
        requestParams.put("sex", sexCode == null ? "" : sexCode);
        Log.w("---doop---", "start---------aimeise_sel_getList----222-----");
        // The path is relative, so a_2.post supplies the server base. ListResponseHandler gets
        // this activity so it can handle the result.
        a_2.post("/aimeise/index/aimeise", requestParams, new ListResponseHandler(AimeiseImgSel.this));
    }

    // Does nothing at present
    static void selectFilter(AimeiseImgSel sel, int index) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aimeise_img_sel);

        // The right title text acts as the filter button and shows the current style label,
        // starting with all styles.
        titleBar = new TitleBar(this.findViewById(R.id.top));
        titleBar.setTitles("返回", "", "全部风格");
        titleBar.leftText.setTextColor(getResources().getColor(R.color.black));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.black));
        titleBar.centerText.setTextColor(getResources().getColor(R.color.black));
        titleBar.leftText.setOnClickListener(new CloseClickListener(
                AimeiseImgSel.this));
        // Toggle filter popup window visibility
        titleBar.rightText.setOnClickListener(new ToggleCenterTextListener(
                AimeiseImgSel.this));

        pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid_pager);
        gridView = pullToRefreshGridView.getRefreshableView();
        // Looked up, results not kept
        this.findViewById(R.id.ll_model_selector);
        this.findViewById(R.id.ll_collect);
        toggleLayoutFirst = ((RelativeLayout) this.findViewById(R.id.btn_allimg));
        // Looked up, results not kept
        this.findViewById(R.id.cb_picture_model);
        this.findViewById(R.id.cb_yulan_model);
        radioFourth = ((RadioButton) this.findViewById(R.id.rb_fourth));
        this.submitButton = (Button) this.findViewById(R.id.btn_submit);

        radioSecond = ((RadioButton) this.findViewById(R.id.rb_second));
        radioThird = ((RadioButton) this.findViewById(R.id.rb_third));
        radioFirst = ((RadioButton) this.findViewById(R.id.rb_first));
        filterAll = ((LinearLayout) this.findViewById(R.id.layone));
        filterCurl = ((LinearLayout) this.findViewById(R.id.laytwo));
        filterLength = ((LinearLayout) this.findViewById(R.id.laythree));
        filterColor = ((LinearLayout) this.findViewById(R.id.layfour));
        // The panel position and current image id default to 1 when the caller did not pass them.
        posiType = getIntent().getIntExtra("posi", 1);
        imageId = getIntent().getIntExtra("id", 1);
        // The two listener fields are set by field initializers, which run when the activity is
        // constructed and so before onCreate, so they are already non-null here.
        radioFourth.setOnCheckedChangeListener(filterCheckedListener);
        radioSecond.setOnCheckedChangeListener(filterCheckedListener);
        radioThird.setOnCheckedChangeListener(filterCheckedListener);
        radioFirst.setOnCheckedChangeListener(filterCheckedListener);
        filterAll.setOnClickListener(filterClickListener);
        filterCurl.setOnClickListener(filterClickListener);
        filterLength.setOnClickListener(filterClickListener);
        filterColor.setOnClickListener(filterClickListener);
        submitButton.setOnClickListener(new BackClickListener(AimeiseImgSel.this));
        // This must run before the SortAdapter is built a few lines below, because sortItems stays
        // null until this call creates it.
        loadSortOptions(4);
        // Inflated with no parent because the popup window, not the activity layout, holds this
        // view.
        popupView = this.getLayoutInflater().inflate(R.layout.pop_sort, null);

        this.popupList = (NoScrollView) this.popupView.findViewById(R.id.lvSort);
        this.popupResetText = ((TextView) this.popupView.findViewById(R.id.txtReset));

        this.sortAdapter = new SortAdapter(this, this.sortItems);

        popupList.setAdapter(sortAdapter);
        sortAdapter.setEditMode(false);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the popup
        // focusable so it takes key and touch input while open.
        this.filterPopup = new PopupWindow(this.popupView, -1, -2, true);
        this.filterPopup.setTouchable(true);
        this.filterPopup.setOutsideTouchable(true);
        // The empty bitmap gives the popup a background; older platform versions need one before
        // outside touches dismiss the window.
        this.filterPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
        this.filterPopup.getContentView().setFocusableInTouchMode(true);
        this.filterPopup.getContentView().setFocusable(true);
        this.filterPopup.setAnimationStyle(R.style.customer_statstics_choose);
        // The dismiss listener and the item and reset click listeners all get this activity so
        // they can update its filter fields and reload the list.
        filterPopup.setOnDismissListener(new PopupDismissListener(AimeiseImgSel.this));
        this.popupList.setOnItemClickListener(new StyleItemClickListener(AimeiseImgSel.this));

        this.popupResetText.setOnClickListener(new StyleResetClickListener(
                AimeiseImgSel.this));

        // First load of the list; later returns to this screen are covered by onRestart.
        this.loadFilterData();

        // Loaded after the first request; StyleResetClickListener puts iconUnchecked beside the
        // title text.
        iconChecked = getResources().getDrawable(R.drawable.checked);
        iconUnchecked = getResources().getDrawable(R.drawable.uncheck);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after the activity was stopped, so each return from another screen fetches the
        // list again with the current filters.
        this.loadFilterData();
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded here, so a pause that does not stop the activity keeps the current
        // list.
        super.onResume();
    }

    // 全部风格
    private CompoundButton.OnCheckedChangeListener filterCheckedListener = new FilterCheckedListener(
            AimeiseImgSel.this);

    // 显示风格条件选项
    private View.OnClickListener filterClickListener = new FilterClickListener(
            AimeiseImgSel.this);

}
