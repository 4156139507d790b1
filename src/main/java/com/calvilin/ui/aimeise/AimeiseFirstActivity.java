package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.stylist.v3.bean.ColorInfo;
import com.calvilin.stylist.v3.bean.ColorSeriesInfo;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows two hairstyle images side by side. Each panel can pick a new image,
 * open the color palette, or take over the image of the other panel.
 */
public class AimeiseFirstActivity extends BaseActivity {

    // Comparison image views (first and second panel)
    ImageView imageViewFirst;
    ImageView imageViewSecond;

    // Comparison image selection layouts (first/second image panel)
    private RelativeLayout toggleLayoutFirst;
    private RelativeLayout toggleLayoutSecond;

    // Buttons that copy one comparison image onto the other panel
    private ImageButton prevButtonFirst;
    private ImageButton prevButtonSecond;

    String imagePathFirst;
    String imagePathSecond;

    ProgressBar progressFirst;
    ProgressBar progressSecond;

    // Open color palette button for each image panel
    private ImageView openColorFirst;
    private ImageView openColorSecond;

    // Series tab buttons
    // Naming: seriesTabLayoutN for layout, seriesLabelN for text
    LinearLayout seriesTabLayout1;
    LinearLayout seriesTabLayout2;
    LinearLayout seriesTabLayout3;
    LinearLayout seriesTabLayout4;
    LinearLayout seriesTabLayout5;
    LinearLayout seriesTabLayout6;

    // Series tab label views
    private TextView seriesLabel1;
    private TextView seriesLabel2;
    private TextView seriesLabel3;
    private TextView seriesLabel4;
    private TextView seriesLabel5;
    private TextView seriesLabel6;

    private TitleBar titleBar = null;

    // Sub-series panel option items
    // Layout naming: optionLayoutN for container, optionIconN for decorative icon
    LinearLayout optionLayout1;
    LinearLayout optionLayout2;
    LinearLayout optionLayout3;
    LinearLayout optionLayout4;
    LinearLayout optionLayout5;

    // Option icons
    ImageView optionIcon1;
    ImageView optionIcon2;

    // Additional option icons
    ImageView extraIcon1;
    ImageView extraIcon2;
    ImageView extraIcon3;

    // Check icons of the option layouts
    ImageView checkIcon1;
    ImageView checkIcon2;
    ImageView checkIcon3;
    ImageView checkIcon4;
    ImageView checkIcon5;

    // Sub-series option labels
    TextView subSeriesLabel1;
    TextView subSeriesLabel2;
    TextView subSeriesLabel3;
    TextView subSeriesLabel4;
    TextView subSeriesLabel5;

    // Drop-down panels over the screen, hidden unless open; a series tab closes panel1-5, and
    // while filterPanel or selectorPanel is open a shade choice leaves the images as they are
    View panel1;
    View panel2;
    View panel3;
    View panel4;
    View panel5;
    View filterPanel;
    View selectorPanel;

    // Track which image panel is currently selected (first or second)
    boolean isFirstSelected;
    boolean isSecondSelected;

    // Series labels list for dynamic updates
    private List<TextView> seriesLabels;
    // Sub-series labels list
    List<TextView> subSeriesLabels;

    // Color name used in image paths, and the color names from resources
    String colorName;
    String[] colorNames;

    int sexiIndex = 0;
    int seduIndex = 0;

    // Series list from the passed color info
    List<ColorSeriesInfo> seriesList;

    String titleFirst;
    String titleSecond;
    private ColorInfo colorInfo;
    JSONObject artworkInfo;
    JSONObject artworkInfoOther;

    // Track when returning from image selection to restore state
    private boolean isReturning = false;
    // Set when a new intent is delivered, so only a returned selection reloads a panel
    private boolean hasNewIntent = false;

    /**
     * Refresh series labels from loaded data
     */
    private void refreshSeriesLabels() {
        // Series are matched to labels by position, so seriesList may hold at most six entries and
        // the first series at most five sub-series; a longer list throws
        // IndexOutOfBoundsException.
        if (seriesList != null) {
            for (int i = 0; i < seriesList.size(); i++) {
                ColorSeriesInfo info1 = seriesList.get(i);
                String name = info1.getName();
                // When a_2.isBlank(name) is true the label keeps whatever text it already had.
                if (!a_2.isBlank(name)) {
                    System.out.println("i=====" + i + ";name====" + name);
                    seriesLabels.get(i).setText(name);
                }
                // Update sub-series labels for first series
                if (i == 0) {
                    // Only the first series fills the sub-series labels, and its getSeries()
                    // result must not be null, since size() is called on it directly.
                    List<ColorSeriesInfo> series = info1.getSeries();
                    for (int j = 0; j < series.size(); j++) {
                        ColorSeriesInfo info2 = series.get(j);
                        String name2 = info2.getName();
                        if (!a_2.isBlank(name2)) {
                            subSeriesLabels.get(j).setText(name2);
                        }
                    }
                }
            }
        }
    }

    // Highlights the chosen option layout and shows its check icon; any other index selects the first option
    static void highlightOption(AimeiseFirstActivity activity, int index) {
        // Every case writes all five layouts and check icons, so exactly one option is highlighted
        // afterwards whatever the previous state was.
        switch (index) {
            case 1:
                // Option 1, and the default case, use a different background resource from options
                // 2 to 5.
                activity.optionLayout1.setBackgroundResource(R.drawable.left_round_category_selected_bg);
                activity.checkIcon1.setVisibility(View.VISIBLE);
                activity.optionLayout2.setBackgroundResource(0);
                activity.checkIcon2.setVisibility(View.GONE);
                activity.optionLayout3.setBackgroundResource(0);
                activity.checkIcon3.setVisibility(View.GONE);
                activity.optionLayout4.setBackgroundResource(0);
                activity.checkIcon4.setVisibility(View.GONE);
                activity.optionLayout5.setBackgroundResource(0);
                activity.checkIcon5.setVisibility(View.GONE);
                break;
            case 2:
                activity.optionLayout1.setBackgroundResource(0);
                activity.checkIcon1.setVisibility(View.GONE);
                activity.optionLayout2.setBackgroundResource(R.drawable.no_round_category_selected_bg);
                activity.checkIcon2.setVisibility(View.VISIBLE);
                activity.optionLayout3.setBackgroundResource(0);
                activity.checkIcon3.setVisibility(View.GONE);
                activity.optionLayout4.setBackgroundResource(0);
                activity.checkIcon4.setVisibility(View.GONE);
                activity.optionLayout5.setBackgroundResource(0);
                activity.checkIcon5.setVisibility(View.GONE);
                break;
            case 3:
                activity.optionLayout1.setBackgroundResource(0);
                activity.checkIcon1.setVisibility(View.GONE);
                activity.optionLayout2.setBackgroundResource(0);
                activity.checkIcon2.setVisibility(View.GONE);
                activity.optionLayout3.setBackgroundResource(R.drawable.no_round_category_selected_bg);
                activity.checkIcon3.setVisibility(View.VISIBLE);
                activity.optionLayout4.setBackgroundResource(0);
                activity.checkIcon4.setVisibility(View.GONE);
                activity.optionLayout5.setBackgroundResource(0);
                activity.checkIcon5.setVisibility(View.GONE);
                break;
            case 4:
                activity.optionLayout1.setBackgroundResource(0);
                activity.checkIcon1.setVisibility(View.GONE);
                activity.optionLayout2.setBackgroundResource(0);
                activity.checkIcon2.setVisibility(View.GONE);
                activity.optionLayout3.setBackgroundResource(0);
                activity.checkIcon3.setVisibility(View.GONE);
                activity.optionLayout4.setBackgroundResource(R.drawable.no_round_category_selected_bg);
                activity.checkIcon4.setVisibility(View.VISIBLE);
                activity.optionLayout5.setBackgroundResource(0);
                activity.checkIcon5.setVisibility(View.GONE);
                break;
            case 5:
                activity.optionLayout1.setBackgroundResource(0);
                activity.checkIcon1.setVisibility(View.GONE);
                activity.optionLayout2.setBackgroundResource(0);
                activity.checkIcon2.setVisibility(View.GONE);
                activity.optionLayout3.setBackgroundResource(0);
                activity.checkIcon3.setVisibility(View.GONE);
                activity.optionLayout4.setBackgroundResource(0);
                activity.checkIcon4.setVisibility(View.GONE);
                activity.optionLayout5.setBackgroundResource(R.drawable.no_round_category_selected_bg);
                activity.checkIcon5.setVisibility(View.VISIBLE);
                break;
            default:
                activity.optionLayout1.setBackgroundResource(R.drawable.left_round_category_selected_bg);
                activity.checkIcon1.setVisibility(View.VISIBLE);
                activity.optionLayout2.setBackgroundResource(0);
                activity.checkIcon2.setVisibility(View.GONE);
                activity.optionLayout3.setBackgroundResource(0);
                activity.checkIcon3.setVisibility(View.GONE);
                activity.optionLayout4.setBackgroundResource(0);
                activity.checkIcon4.setVisibility(View.GONE);
                activity.optionLayout5.setBackgroundResource(0);
                activity.checkIcon5.setVisibility(View.GONE);
                break;
        }
    }

    // Does nothing at present
    static void updateColorNames(AimeiseFirstActivity activity, String[] names) {}

    // Selects a panel, opens image selection for the selected panel, or opens the color palette
    protected final boolean handleSelectionClick(View v) {
        // The two panel flags are always set as a pair here, so at most one of them is true after
        // a click on a panel layout.
        int id = v.getId();
        switch (id) {
            // Opens the color palette for the first image panel
            case R.id.iv_icon_vertical2:
                Intent intent = new Intent(AimeiseFirstActivity.this, ColorPagerActivity.class);
                Bundle bundle = new Bundle();
                // optInt also converts a numeric string, so the default info, whose id is the
                // string "1", yields 1; a missing or non-numeric id yields 0.
                bundle.putInt("id", artworkInfo.optInt("id"));
                bundle.putInt("sexiIndex", sexiIndex);
                bundle.putInt("seduIndex", seduIndex);
                bundle.putString("aimeise", imagePathFirst);
                // A null title is sent as an empty string, so the extra is always present.
                bundle.putString("title", titleFirst != null ? titleFirst : "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lay_aimei3: // Navigates to image selection for second image
                // A tap on an unselected panel only selects it; a tap on the panel that is already
                // selected opens image selection.
                if (isSecondSelected) {
                    // Navigate to styles
                    Intent dff = new Intent(AimeiseFirstActivity.this, AimeiseImgSel.class);
                    // posi tells AimeiseImgSel which panel the choice is for: 1 for the first
                    // panel, 2 for the second.
                    int posi = 2;
                    dff.putExtra("posi", posi);
                    // Pass the ID of the current image (second panel)
                    dff.putExtra("id", artworkInfoOther.optInt("id"));
                    AimeiseFirstActivity.this.startActivity(dff);
                    // Set after starting the selection screen, so the next onResume reloads the
                    // selected panel from the returned intent.
                    isReturning = true;
                } else {
                    toggleLayoutSecond.setBackgroundResource(R.drawable.bg_soft_pink);
                    toggleLayoutFirst.setBackgroundColor(Color.parseColor("#ffffffff"));
                    isFirstSelected = false;
                    isSecondSelected = true;
                }
                break;
            case R.id.iv_icon_vertical: // Opens the color palette for the second image panel
                Intent intent1 = new Intent(AimeiseFirstActivity.this, ColorPagerActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", artworkInfoOther.optInt("id"));
                bundle1.putInt("sexiIndex", sexiIndex);
                bundle1.putInt("seduIndex", seduIndex);
                bundle1.putString("aimeise", imagePathSecond);
                bundle1.putString("title", titleSecond != null ? titleSecond : "");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;

            case R.id.lay_aimei2: // Navigates to image selection for first image
                if (isFirstSelected) {
                    // Navigate to styles
                    Intent dff = new Intent(AimeiseFirstActivity.this, AimeiseImgSel.class);
                    int posi = 1;
                    dff.putExtra("posi", posi);
                    // Pass the ID of the current image (first panel)
                    dff.putExtra("id", artworkInfo.optInt("id"));
                    AimeiseFirstActivity.this.startActivity(dff);
                    isReturning = true;
                } else {
                    toggleLayoutFirst.setBackgroundResource(R.drawable.bg_soft_pink);
                    toggleLayoutSecond.setBackgroundColor(Color.parseColor("#ffffffff"));
                    isFirstSelected = true;
                    isSecondSelected = false;
                }
                break;
            default:
                break;
        }
        // Returns false on every branch.
        return false;
    }

    // 切换图像
    protected final boolean handleImageClick(View v) {
        // Copying takes the other panel's current path and info; the panel selection flags stay as
        // they are.
        int id = v.getId();
        switch (id) {
            case R.id.btn_first: // Copy the second image into the first panel
                // Both path and info are copied, so the color palette and image selection then use
                // the copied image's id for this panel.
                imagePathFirst = imagePathSecond;
                try {
                    // Copying through toString and a reparse gives a separate JSONObject, so the
                    // panels no longer share one instance after the copy.
                    artworkInfo = new JSONObject(artworkInfoOther.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageLoader.displayImage(imagePathFirst, imageViewFirst, options);
                break;
            case R.id.btn_second: // Copy the first image into the second panel
                imagePathSecond = imagePathFirst;
                try {
                    // Same separate copy as above, in the other direction.
                    artworkInfoOther = new JSONObject(artworkInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageLoader.displayImage(imagePathSecond, imageViewSecond, options);

                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before the lists and defaults below use them, and the image paths are
        // built only after the extras are read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aimeise2);

        titleBar = new TitleBar(this.findViewById(R.id.top));
        titleBar.setTitles("菜单", "编辑", "色彩转换");
        titleBar.leftText.setTextColor(getResources().getColor(R.color.black));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.black));
        titleBar.centerText.setTextColor(getResources().getColor(R.color.black));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        titleBar.leftText.setOnClickListener(new MenuToggleListener(AimeiseFirstActivity.this));
        titleBar.centerText.setOnClickListener(new OpenColorListener(AimeiseFirstActivity.this));
        // Bind sub-series options layout
        optionLayout5 = (LinearLayout) findViewById(R.id.btn_the_fifth);

        // Bind series tab layouts
        seriesTabLayout1 = (LinearLayout) findViewById(R.id.btn_the_first);

        // Bind option icons
        optionIcon2 = (ImageView) findViewById(R.id.img_icon_the_second);

        // Bind comparison images and selection controls
        imageViewFirst = (ImageView) findViewById(R.id.img_vertical2);

        // Bind sub-series option labels
        subSeriesLabel3 = (TextView) findViewById(R.id.txt_the_third);

        // Bind series tab layouts
        seriesTabLayout5 = (LinearLayout) findViewById(R.id.btn_the_fifth_column);

        // Bind image selection layout (first image panel)
        toggleLayoutFirst = (RelativeLayout) findViewById(R.id.lay_aimei2);

        // Bind series tab layouts
        seriesTabLayout6 = (LinearLayout) findViewById(R.id.btn_the_sixth_column);

        // Bind sub-series option labels
        subSeriesLabel5 = (TextView) findViewById(R.id.txt_the_fifth);

        // Bind option icons
        optionIcon1 = (ImageView) findViewById(R.id.img_icon_the_first);
        // Bind sub-series options layout
        optionLayout4 = (LinearLayout) findViewById(R.id.btn_the_fourth);
        // Bind series tab layouts
        seriesTabLayout4 = (LinearLayout) findViewById(R.id.btn_the_fourth_column);
        // Bind additional option icons
        extraIcon3 = (ImageView) findViewById(R.id.img_icon_the_third);
        extraIcon2 = (ImageView) findViewById(R.id.img_icon_the_second_s);
        // Bind sub-series options layout
        optionLayout3 = (LinearLayout) findViewById(R.id.btn_the_third);
        // Bind progress bars
        progressFirst = (ProgressBar) findViewById(R.id.progress);
        progressSecond = (ProgressBar) findViewById(R.id.progress2);

        // Bind series tab layouts
        seriesTabLayout2 = (LinearLayout) findViewById(R.id.btn_the_second_column);
        // Bind sub-series options layout
        optionLayout2 = (LinearLayout) findViewById(R.id.btn_the_second);
        // Looked up, result not kept
        findViewById(R.id.layout_color);
        // Bind sub-series option labels
        subSeriesLabel4 = (TextView) findViewById(R.id.txt_the_fouth);
        subSeriesLabel2 = (TextView) findViewById(R.id.txt_the_second);
        // Bind series tab layouts
        seriesTabLayout3 = (LinearLayout) findViewById(R.id.btn_the_third_column);
        // Looked up, result not kept
        findViewById(R.id.layout_color_desc);
        // Bind sub-series option labels
        subSeriesLabel1 = (TextView) findViewById(R.id.txt_the_first);
        // Bind additional option icons
        extraIcon1 = (ImageView) findViewById(R.id.iv_colorchange_sediao_3);
        // Bind sub-series options layout
        optionLayout1 = (LinearLayout) findViewById(R.id.btn_the_first_option);

        // Bind comparison image 2 controls
        toggleLayoutSecond = (RelativeLayout) findViewById(R.id.lay_aimei3);
        imageViewSecond = (ImageView) findViewById(R.id.img_vertical3);
        // Bind open color palette buttons
        openColorFirst = (ImageView) findViewById(R.id.iv_icon_vertical2);
        openColorSecond = (ImageView) findViewById(R.id.iv_icon_vertical);

        // Bind buttons for copying comparison images
        prevButtonFirst = (ImageButton) findViewById(R.id.btn_first);
        prevButtonSecond = (ImageButton) findViewById(R.id.btn_second);

        prevButtonFirst.setImageResource(R.drawable.right);
        prevButtonSecond.setImageResource(R.drawable.left);

        // Bind check icons
        checkIcon1 = (ImageView) findViewById(R.id.img_icon_check);

        checkIcon2 = (ImageView) findViewById(R.id.img_icon_check_second);
        checkIcon3 = (ImageView) findViewById(R.id.img_icon_check_third);
        checkIcon4 = (ImageView) findViewById(R.id.img_icon_check_fourth);
        checkIcon5 = (ImageView) findViewById(R.id.img_icon_check_fifth);

        panel1 = findViewById(R.id.aimeise_panel1);
        panel2 = findViewById(R.id.aimeise_panel2);
        panel3 = findViewById(R.id.aimeise_panel3);
        panel4 = findViewById(R.id.aimeise_panel4);
        panel5 = findViewById(R.id.aimeise_panel5);
        filterPanel = findViewById(R.id.aimeise_filter_panel);
        selectorPanel = findViewById(R.id.aimeise_selector_panel);


        // Bind series tab labels
        seriesLabel5 = (TextView) findViewById(R.id.txt_the_firsted);
        seriesLabel6 = (TextView) findViewById(R.id.txt_the_sixed);
        seriesLabel1 = (TextView) findViewById(R.id.txt_the_firstyellow);
        seriesLabel2 = (TextView) findViewById(R.id.txt_the_secondyellow);
        seriesLabel3 = (TextView) findViewById(R.id.txt_the_thirdyellow);
        seriesLabel4 = (TextView) findViewById(R.id.txt_the_fourthyellow);

        // Initialize series labels list
        seriesLabels = new ArrayList<TextView>();
        // The list order is label5, label6, then label1 to label4, so series 0 is shown in
        // seriesLabel5 and series 2 in seriesLabel1.
        seriesLabels.add(seriesLabel5);
        seriesLabels.add(seriesLabel6);
        seriesLabels.add(seriesLabel1);
        seriesLabels.add(seriesLabel2);
        seriesLabels.add(seriesLabel3);
        seriesLabels.add(seriesLabel4);

        // Initialize sub-series labels list
        subSeriesLabels = new ArrayList<TextView>();
        // Sub-series j of the first series is shown in subSeriesLabel(j + 1).
        subSeriesLabels.add(subSeriesLabel1);
        subSeriesLabels.add(subSeriesLabel2);
        subSeriesLabels.add(subSeriesLabel3);
        subSeriesLabels.add(subSeriesLabel4);
        subSeriesLabels.add(subSeriesLabel5);

        // Default to first image panel selected
        isFirstSelected = true;
        toggleLayoutFirst.setBackgroundResource(R.drawable.bg_soft_pink);
        toggleLayoutSecond.setBackgroundColor(Color.parseColor("#ffffffff"));

        // Hide the third to fifth option layouts initially
        optionLayout3.setVisibility(LinearLayout.GONE);
        optionLayout4.setVisibility(LinearLayout.GONE);
        optionLayout5.setVisibility(LinearLayout.GONE);

        // Set default option icons
        optionIcon1.setImageResource(R.drawable.mi2);
        optionIcon2.setImageResource(R.drawable.mi3);

        // Set initial color names in sub-series labels
        String str = getResources().getStringArray(R.array.aimeise_colors)[0];
        // The first entry of aimeise_colors is split on "_" and must yield at least two parts,
        // since colorNames[0] and colorNames[1] are read below; "A_B" gives {"A", "B"}.
        colorNames = str.split("_");
        String str1 = getResources().getStringArray(R.array.aimeise_colors)[0];
        String[] strings1 = str1.split(";");
        subSeriesLabel1.setText(colorNames[0]);
        subSeriesLabel2.setText(colorNames[1]);
        subSeriesLabel1.setTag(colorNames[0]);
        subSeriesLabel2.setTag(colorNames[1]);
        // Both fields point to the same JSONObject until a copy or a returned selection replaces
        // one of them.
        try {
            // Both panels start with the same default hair info
            artworkInfo = artworkInfoOther = new JSONObject(
                    "{\"id\": \"1\", \"artwork\": \"/upload/artwork/395x562/1.jpg\"}");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Get intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras or a colorInfo, the title and series labels keep their layout text.
        if (extras != null) {
            colorInfo = (ColorInfo) extras.getSerializable("colorInfo");
            if (colorInfo != null) {
                String title = colorInfo.getTitle();
                if (!a_2.isBlank(title)) {
                    titleBar.rightText.setText(title);
                }

                seriesList = colorInfo.getSeries();
                refreshSeriesLabels();
            }
        }
        // Paths come from the default info, for example BASE_URL followed by
        // "/upload/artwork/395x562/1.jpg".
        imagePathFirst = Const.BASE_URL + artworkInfo.optString("artwork");
        imagePathSecond = Const.BASE_URL + artworkInfoOther.optString("artwork");
        imageLoader.displayImage(imagePathFirst, imageViewFirst, options);
        imageLoader.displayImage(imagePathSecond, imageViewSecond, options);
        // Each option listener gets its position 1 to 5, the same range highlightOption handles.
        optionLayout1.setOnClickListener(new ImageSelectClickListener(AimeiseFirstActivity.this, 1));
        optionLayout2.setOnClickListener(new ImageSelectClickListener(AimeiseFirstActivity.this, 2));
        optionLayout3.setOnClickListener(new ImageSelectClickListener(AimeiseFirstActivity.this, 3));
        optionLayout4.setOnClickListener(new ImageSelectClickListener(AimeiseFirstActivity.this, 4));
        optionLayout5.setOnClickListener(new ImageSelectClickListener(AimeiseFirstActivity.this, 5));

        // 设置系列选项点击事件
        seriesTabLayout1.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 1));
        seriesTabLayout2.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 2));
        seriesTabLayout3.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 3));
        seriesTabLayout4.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 4));
        seriesTabLayout6.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 6));
        seriesTabLayout5.setOnClickListener(new SeriesTabClickListener(AimeiseFirstActivity.this, 5));

        toggleLayoutFirst.setOnClickListener(new FirstActivityClickListenerOne(this));
        toggleLayoutSecond.setOnClickListener(new FirstActivityClickListenerTwo(this));

        // 打开颜色版
        openColorFirst.setOnClickListener(new FirstActivityClickListenerThree(this));
        openColorSecond.setOnClickListener(new FirstActivityClickListenerFour(this));

        // Click listeners for copying comparison images
        prevButtonFirst.setOnClickListener(new FirstActivityActionListenerOne(this));
        prevButtonSecond.setOnClickListener(new FirstActivityActionListenerTwo(this));
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent(), so the newest intent must replace the stored one here, or
        // the extras of the first launch would be read again.
        setIntent(intent);
        hasNewIntent = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If returning from image selection, refresh the images
        if (isReturning == true && hasNewIntent) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // posi and id come from the newest intent; when absent both default to 0.
                int position = extras.getInt("posi", 0);
                int id = extras.getInt("id", 0);

                LogUtil.i("color_names===" + colorName + ";" +
                        "id===" + id + ";isSelected1==" + isFirstSelected + ";" +
                        "isSelected2==" + isSecondSelected);
                // If hairInfo is not valid JSON, the panel keeps its current image and info.
                try {
                    // Only the panel whose flag is set is replaced; the flags are never both true,
                    // so at most one panel changes.
                    if (isFirstSelected) {
                        // A missing hairInfo falls back to the same default info used in onCreate.
                        artworkInfo = new JSONObject(extras.getString(
                                "hairInfo", "{\"id\": \"1\", \"artwork\": \"/upload/artwork/395x562/1.jpg\"}"));
                        // With colorName set, the path uses Const.CC instead of the artwork path;
                        // for id 7 and colorName "c" it is CC followed by "7/c.jpg".
                        if (colorName == null) {
                            imagePathFirst = Const.BASE_URL + artworkInfo.optString("artwork");
                        } else {
                            imagePathFirst = Const.CC + id + "/" + colorName + ".jpg";
                        }
                        LogUtil.i("path1==" + imagePathFirst);
                        imageLoader.displayImage(
                                imagePathFirst, imageViewFirst, options);
                    }
                    if (isSecondSelected) {
                        artworkInfoOther = new JSONObject(extras.getString(
                                "hairInfo", "{\"id\": \"1\", \"artwork\": \"/upload/artwork/395x562/1.jpg\"}"));
                        if (colorName == null) {
                            imagePathSecond = Const.BASE_URL + artworkInfoOther.optString("artwork");
                        } else {
                            imagePathSecond = Const.CC + id + "/" + colorName + ".jpg";
                        }
                        LogUtil.i("path2==" + imagePathSecond);
                        imageLoader.displayImage(
                                imagePathSecond, imageViewSecond, options);
                    }

                } catch (JSONException localJSONException) {
                }
            }
        }

        // Cleared on every resume, so only a resume right after opening image selection that
        // delivered a new intent reloads a panel.
        isReturning = false;
        hasNewIntent = false;
    }
}
