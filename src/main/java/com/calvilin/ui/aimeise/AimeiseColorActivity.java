/*
 * Lets the user type a free-text mark for each cell of a color grid held in markGrid, edited one
 * cell at a time through markInput. The grid has six categories; the first has two series cells
 * and the rest have five. onCreate builds the view lists, wires the category tabs and series cells
 * to click listeners, applies names from an incoming ColorInfo and then requests stored marks with
 * fetchTintMark. selectCategory swaps the tab highlight, icons and labels for a category and moves
 * markInput's text in and out of markGrid, while highlightTab marks the chosen series cell.
 * saveTintMark writes back the edited cell and posts every category's marks as one JSON array.
 * selectedRow and selectedColumn are the shared cursor that all of these read and write.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.stylist.v3.bean.ColorInfo;
import com.calvilin.stylist.v3.bean.ColorSeriesInfo;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AimeiseColorActivity extends BaseFrameActivity {

	private TitleBar titleBar = null;
	EditText markInput;
	LinearLayout seriesLayout1;
	LinearLayout seriesLayout2;
	LinearLayout seriesLayout3;
	LinearLayout seriesLayout4;
	LinearLayout seriesLayout5;
	LinearLayout categoryLayout1;
	LinearLayout categoryLayout2;
	LinearLayout categoryLayout3;
	LinearLayout categoryLayout5;
	LinearLayout categoryLayout4;
	LinearLayout categoryLayout6;
	/**
	 * Copied from the launching intent's extras under the keys "sexiIndex" and "seduIndex".
	 */
	String sexIndex;
	String seduIndex;

	ImageView seriesIcon1;
	ImageView seriesIcon2;
	ImageView seriesIcon3;
	ImageView seriesIcon4;
	ImageView seriesIcon5;
	TextView seriesLabel1;
	TextView seriesLabel2;
	TextView seriesLabel3;
	TextView seriesLabel4;
	TextView seriesLabel5;
	/**
	 * Names of the current category's series, from the matching color_type resource entry split on
	 * "_". Index j names series cell j+1 and is also stored as that label's tag.
	 */
	String[] seriesNames;
	/**
	 * Series cell labels in cell order, so list index j is cell j+1; filled in onCreate and
	 * indexed by position in the server name loops.
	 */
	List<TextView> seriesLabels;
	/**
	 * Per-category series info from the incoming ColorInfo, where entry i belongs to category i+1;
	 * it stays null when no ColorInfo was passed.
	 */
	List<ColorSeriesInfo> seriesList;

	
	/**
	 * Color name for each grid cell, shaped like markGrid; saveTintMark sends each one as
	 * "colorname" next to the mark at the same position.
	 */
	String[][] colorNameGrid = { { "", "" }, { "", "", "", "", "" }, { "", "", "", "", "" },
			{ "", "", "", "", "" }, { "", "", "", "", "" }, { "", "", "", "", "" } };
	/**
	 * Mark text per cell: row r is category r+1. Row 0 has two cells to match the two series of
	 * category 1, and rows 1 to 5 have five. Only the cell at selectedRow and selectedColumn is
	 * live in markInput; the others hold text written back when the user moved away.
	 */
	String[][] markGrid = { { "", "" }, { "", "", "", "", "" }, { "", "", "", "", "" },
			{ "", "", "", "", "" }, { "", "", "", "", "" }, { "", "", "", "", "" } };
	/**
	 * One entry per grid row; its length of six drives the outer loop in saveTintMark, and each
	 * value becomes a "color" field.
	 */
	String[] colorCategories = new String[] { "", "", "", "", "", "" };
	/**
	 * Cursor into markGrid for the cell markInput is editing. selectCategory and saveTintMark
	 * write markInput's text back to this cell before the cursor changes or the grid is sent.
	 */
	int selectedRow = 0;
	int selectedColumn = 0;

	/**
	 * Category tab labels in category order, so index i is category i+1 and showSeriesNames can
	 * label them by seriesList position.
	 */
	private List<TextView> categoryLabels;
	private ColorInfo colorInfo;
	private ImageView selectedMarker1;
	private ImageView selectedMarker2;
	private ImageView selectedMarker3;
	private ImageView selectedMarker4;
	private ImageView selectedMarker5;
	private TextView categoryLabel1;
	private TextView categoryLabel2;
	private TextView categoryLabel3;
	private TextView categoryLabel4;
	private TextView categoryLabel5;
	private TextView categoryLabel6;
	JSONArray colorJson;
	
	Handler colorHandler = new ColorActivityHandler(this);
	
	/**
	 * Requests stored marks with an empty JSON object as body; the reply goes to a
	 * ColorListResponseHandler that holds this activity.
	 */
	final void fetchTintMark() {
		a_2.post("/aimeise/index/tintmark", "{}", new ColorListResponseHandler(this));
	}

	/**
	 * Highlights one series cell, 1 to 5, by giving its layout the selected background and showing
	 * its marker while clearing the other four. Cell 1 gets the left-rounded background and cells
	 * 2 to 5 the square one.
	 */
	final void highlightTab(int paramInt) {
		switch (paramInt) {
		case 1:
			seriesLayout1.setBackgroundResource(R.drawable.left_round_category_selected_bg);
			selectedMarker1.setVisibility(View.VISIBLE);
			seriesLayout2.setBackgroundResource(0);
			selectedMarker2.setVisibility(View.GONE);
			seriesLayout3.setBackgroundResource(0);
			selectedMarker3.setVisibility(View.GONE);
			seriesLayout4.setBackgroundResource(0);
			selectedMarker4.setVisibility(View.GONE);
			seriesLayout5.setBackgroundResource(0);
			selectedMarker5.setVisibility(View.GONE);
			break;
		case 2:
			seriesLayout1.setBackgroundResource(0);
			selectedMarker1.setVisibility(View.GONE);
			seriesLayout2.setBackgroundResource(R.drawable.no_round_category_selected_bg);
			selectedMarker2.setVisibility(View.VISIBLE);
			seriesLayout3.setBackgroundResource(0);
			selectedMarker3.setVisibility(View.GONE);
			seriesLayout4.setBackgroundResource(0);
			selectedMarker4.setVisibility(View.GONE);
			seriesLayout5.setBackgroundResource(0);
			selectedMarker5.setVisibility(View.GONE);
			break;
		case 3:
			seriesLayout1.setBackgroundResource(0);
			selectedMarker1.setVisibility(View.GONE);
			seriesLayout2.setBackgroundResource(0);
			selectedMarker2.setVisibility(View.GONE);
			seriesLayout3.setBackgroundResource(R.drawable.no_round_category_selected_bg);
			selectedMarker3.setVisibility(View.VISIBLE);
			seriesLayout4.setBackgroundResource(0);
			selectedMarker4.setVisibility(View.GONE);
			seriesLayout5.setBackgroundResource(0);
			selectedMarker5.setVisibility(View.GONE);
			break;
		case 4:
			seriesLayout1.setBackgroundResource(0);
			selectedMarker1.setVisibility(View.GONE);
			seriesLayout2.setBackgroundResource(0);
			selectedMarker2.setVisibility(View.GONE);
			seriesLayout3.setBackgroundResource(0);
			selectedMarker3.setVisibility(View.GONE);
			seriesLayout4.setBackgroundResource(R.drawable.no_round_category_selected_bg);
			selectedMarker4.setVisibility(View.VISIBLE);
			seriesLayout5.setBackgroundResource(0);
			selectedMarker5.setVisibility(View.GONE);
			break;
		case 5:
			seriesLayout1.setBackgroundResource(0);
			selectedMarker1.setVisibility(View.GONE);
			seriesLayout2.setBackgroundResource(0);
			selectedMarker2.setVisibility(View.GONE);
			seriesLayout3.setBackgroundResource(0);
			selectedMarker3.setVisibility(View.GONE);
			seriesLayout4.setBackgroundResource(0);
			selectedMarker4.setVisibility(View.GONE);
			seriesLayout5.setBackgroundResource(R.drawable.no_round_category_selected_bg);
			selectedMarker5.setVisibility(View.VISIBLE);
			break;

		// Same as case 1, so a caller passing 0 or any value outside 1 to 5 gets cell 1
		// highlighted.
		case 0:
		default:
			seriesLayout1.setBackgroundResource(R.drawable.left_round_category_selected_bg);
			selectedMarker1.setVisibility(View.VISIBLE);
			seriesLayout2.setBackgroundResource(0);
			selectedMarker2.setVisibility(View.GONE);
			seriesLayout3.setBackgroundResource(0);
			selectedMarker3.setVisibility(View.GONE);
			seriesLayout4.setBackgroundResource(0);
			selectedMarker4.setVisibility(View.GONE);
			seriesLayout5.setBackgroundResource(0);
			selectedMarker5.setVisibility(View.GONE);
			break;

		}
	}

	// Switches to a color category, storing the current mark and showing that category's series
	static void selectCategory(AimeiseColorActivity activity, int category, int cellIndex) {
		// Splits this category's color_type entry on "_". Category 1 needs at least two parts and
		// the others five, or the label code below reads past the array. A category below 1 throws
		// here, because category - 1 indexes the resource array.
		activity.seriesNames = activity.getResources().getStringArray(R.array.color_type)[category - 1].split("_");
		activity.getResources().getStringArray(R.array.color_type)[category - 1].split(";");
		// All five cell backgrounds are cleared first; highlightTab at the end restores exactly
		// one.
		activity.seriesLayout1.setBackgroundResource(0);
		activity.seriesLayout2.setBackgroundResource(0);
		activity.seriesLayout3.setBackgroundResource(0);
		activity.seriesLayout4.setBackgroundResource(0);
		activity.seriesLayout5.setBackgroundResource(0);
		switch (category) {
		case 1:
			// Stores the text of the cell being left before the cursor can move, so switching
			// categories keeps what was typed.
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			// Category 1 uses the gray button background, categories 2 to 5 the blue one and
			// category 6 tab_item.
			activity.categoryLayout1.setBackgroundResource(R.drawable.button_gray);
			activity.categoryLayout2.setBackgroundResource(0);
			activity.categoryLayout3.setBackgroundResource(0);
			activity.categoryLayout4.setBackgroundResource(0);
			activity.categoryLayout6.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(0);
			activity.seriesIcon1.setImageResource(R.drawable.icon_starview_star4c);
			activity.seriesIcon2.setImageResource(R.drawable.icon_starview_star_fri);
			// Only category 1 hides cells 3 to 5, matching its two-cell row in markGrid; every
			// other case shows them again.
			activity.seriesLayout3.setVisibility(View.GONE);
			activity.seriesLayout4.setVisibility(View.GONE);
			activity.seriesLayout5.setVisibility(View.GONE);
			// A cellIndex of -1 means a plain tab switch: the cursor jumps to this category's row
			// (category - 1) and its first cell. Any other value leaves selectedRow and
			// selectedColumn as they are.
			if (cellIndex == -1) {
				activity.selectedRow = 0;
				activity.selectedColumn = 0;
			}
			// Shows the stored text of the now-current cell in the input.
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		case 2:
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			activity.categoryLayout1.setBackgroundResource(0);
			activity.categoryLayout2.setBackgroundResource(R.drawable.button_blue);
			activity.categoryLayout3.setBackgroundResource(0);
			activity.categoryLayout4.setBackgroundResource(0);
			activity.categoryLayout6.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(0);
			activity.seriesLayout3.setVisibility(View.VISIBLE);
			activity.seriesLayout4.setVisibility(View.VISIBLE);
			activity.seriesLayout5.setVisibility(View.VISIBLE);
			activity.seriesIcon1.setImageResource(R.drawable.icon_hongzise);
			activity.seriesIcon2.setImageResource(R.drawable.icon_huangzise);
			activity.seriesIcon3.setImageResource(R.drawable.icon_hunhongsae);
			activity.seriesIcon4.setImageResource(R.drawable.icon_hunhuangse);
			activity.seriesIcon5.setImageResource(R.drawable.icon_hunlvse);
			if (cellIndex == -1) {
				activity.selectedRow = 1;
				activity.selectedColumn = 0;
			}
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		case 3:
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			activity.categoryLayout1.setBackgroundResource(0);
			activity.categoryLayout2.setBackgroundResource(0);
			activity.categoryLayout3.setBackgroundResource(R.drawable.button_blue);
			activity.categoryLayout4.setBackgroundResource(0);
			activity.categoryLayout6.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(0);
			activity.seriesLayout3.setVisibility(View.VISIBLE);
			activity.seriesLayout4.setVisibility(View.VISIBLE);
			activity.seriesLayout5.setVisibility(View.VISIBLE);
			activity.seriesIcon1.setImageResource(R.drawable.icon_hongkongse);
			activity.seriesIcon2.setImageResource(R.drawable.icon_lanse);
			activity.seriesIcon3.setImageResource(R.drawable.icon_lansewaikongse);
			activity.seriesIcon4.setImageResource(R.drawable.icon_ziguangse);
			activity.seriesIcon5.setImageResource(R.drawable.icon_ziqianse);
			if (cellIndex == -1) {
				activity.selectedRow = 2;
				activity.selectedColumn = 0;
			}
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		case 4:
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			activity.categoryLayout1.setBackgroundResource(0);
			activity.categoryLayout2.setBackgroundResource(0);
			activity.categoryLayout3.setBackgroundResource(0);
			activity.categoryLayout4.setBackgroundResource(R.drawable.button_blue);
			activity.categoryLayout6.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(0);
			activity.seriesLayout3.setVisibility(View.VISIBLE);
			activity.seriesLayout4.setVisibility(View.VISIBLE);
			activity.seriesLayout5.setVisibility(View.VISIBLE);
			activity.seriesIcon1.setImageResource(R.drawable.icon_danfenhongse);
			activity.seriesIcon2.setImageResource(R.drawable.icon_shenfenhongse);
			activity.seriesIcon3.setImageResource(R.drawable.icon_shenfengse);
			activity.seriesIcon4.setImageResource(R.drawable.icon_shenfenhuangse);
			activity.seriesIcon5.setImageResource(R.drawable.icon_shenfenlvse);
			if (cellIndex == -1) {
				activity.selectedRow = 3;
				activity.selectedColumn = 0;
			}
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		case 5:
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			activity.categoryLayout1.setBackgroundResource(0);
			activity.categoryLayout2.setBackgroundResource(0);
			activity.categoryLayout3.setBackgroundResource(0);
			activity.categoryLayout4.setBackgroundResource(0);
			activity.categoryLayout6.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(R.drawable.button_blue);
			activity.seriesLayout3.setVisibility(View.VISIBLE);
			activity.seriesLayout4.setVisibility(View.VISIBLE);
			activity.seriesLayout5.setVisibility(View.VISIBLE);
			activity.seriesIcon1.setImageResource(R.drawable.icon_huiankongse);
			activity.seriesIcon2.setImageResource(R.drawable.icon_huihongse);
			activity.seriesIcon3.setImageResource(R.drawable.icon_huilansewaikongse);
			activity.seriesIcon4.setImageResource(R.drawable.icon_huilvse);
			activity.seriesIcon5.setImageResource(R.drawable.icon_huizise);
			if (cellIndex == -1) {
				activity.selectedRow = 4;
				activity.selectedColumn = 0;
			}
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		case 6:
			activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
			activity.categoryLayout1.setBackgroundResource(0);
			activity.categoryLayout2.setBackgroundResource(0);
			activity.categoryLayout3.setBackgroundResource(0);
			activity.categoryLayout4.setBackgroundResource(0);
			activity.categoryLayout5.setBackgroundResource(0);
			activity.categoryLayout6.setBackgroundResource(R.drawable.tab_item);
			activity.seriesLayout3.setVisibility(View.VISIBLE);
			activity.seriesLayout4.setVisibility(View.VISIBLE);
			activity.seriesLayout5.setVisibility(View.VISIBLE);
			activity.seriesIcon1.setImageResource(R.drawable.icon_danfenlan);
			activity.seriesIcon2.setImageResource(R.drawable.icon_danfenhuang);
			activity.seriesIcon3.setImageResource(R.drawable.icon_danfenlong);
			activity.seriesIcon4.setImageResource(R.drawable.icon_fenzise);
			activity.seriesIcon5.setImageResource(R.drawable.icon_fenhuangse);
			if (cellIndex == -1) {
				activity.selectedRow = 5;
				activity.selectedColumn = 0;
			}
			activity.markInput.setText(activity.markGrid[activity.selectedRow][activity.selectedColumn]);
			break;
		// A category outside 1 to 6 changes no grid or tab state here, but the label code below
		// still runs.
		default:
			break;
		}
		// Tags always hold the resource names, even when the server branch below replaces the
		// visible text.
		if (category == 1) {
			activity.seriesLabel1.setTag(activity.seriesNames[0]);
			activity.seriesLabel2.setTag(activity.seriesNames[1]);
		} else {
			activity.seriesLabel1.setTag(activity.seriesNames[0]);
			activity.seriesLabel2.setTag(activity.seriesNames[1]);
			activity.seriesLabel3.setTag(activity.seriesNames[2]);
			activity.seriesLabel4.setTag(activity.seriesNames[3]);
			activity.seriesLabel5.setTag(activity.seriesNames[4]);
		}
		// Server names, when present, override the resource names cell by cell. seriesList must
		// have at least category entries, and that category's series at most five, matching
		// seriesLabels. Where a_2.isBlank returns true, the resource name at the same index is used.
		if (activity.seriesList != null && activity.seriesList.size() != 0) {
			List<ColorSeriesInfo> series = activity.seriesList.get(category - 1).getSeries();
			if (series != null && series.size() > 0) {
				for (int j = 0; j < series.size(); j++) {
					String name = series.get(j).getName();
					if (!a_2.isBlank(name)) {
						System.out.println("j=====" + category + ";seDiaoName====" + name);
						activity.seriesLabels.get(j).setText(name);
					} else {
						activity.seriesLabels.get(j).setText(activity.seriesNames[j]);
					}
				}
			}
		} else if (category == 1) {
			activity.seriesLabel1.setText(activity.seriesNames[0]);
			activity.seriesLabel2.setText(activity.seriesNames[1]);
			activity.seriesLabel1.setTag(activity.seriesNames[0]);
			activity.seriesLabel2.setTag(activity.seriesNames[1]);
		} else {
			activity.seriesLabel1.setText(activity.seriesNames[0]);
			activity.seriesLabel2.setText(activity.seriesNames[1]);
			activity.seriesLabel3.setText(activity.seriesNames[2]);
			activity.seriesLabel4.setText(activity.seriesNames[3]);
			activity.seriesLabel5.setText(activity.seriesNames[4]);
			activity.seriesLabel1.setTag(activity.seriesNames[0]);
			activity.seriesLabel2.setTag(activity.seriesNames[1]);
			activity.seriesLabel3.setTag(activity.seriesNames[2]);
			activity.seriesLabel4.setTag(activity.seriesNames[3]);
			activity.seriesLabel5.setTag(activity.seriesNames[4]);
		}
		// A plain tab switch highlights cell 1, matching the column-0 cursor set above. For
		// example, selectCategory(a, 3, -1) sets row 2 and column 0 and highlights cell 1.
		if (cellIndex >= 0) {
			activity.highlightTab(cellIndex);
		} else {
			activity.highlightTab(1);
		}
	}

	/**
	 * Labels the six category tabs from seriesList, keeping the resource text where a_2.isBlank returns
	 * true. Only the first category's series are applied to the cells because the screen opens on
	 * category 1. seriesList may hold at most six entries, and the first one's series list must be
	 * non-null with at most five entries.
	 */
	private void showSeriesNames() {
		//判断空
		if(seriesList != null){
			for (int i = 0; i < seriesList.size(); i++) {
				ColorSeriesInfo seriesInfo1 = seriesList.get(i);
				String name1 = seriesInfo1.getName();
				if (!a_2.isBlank(name1)) {
					System.out.println("i=====" + i + ";name====" + name1);
					categoryLabels.get(i).setText(name1);
				}
				if(i==0){
					List<ColorSeriesInfo> series = seriesInfo1.getSeries();
					for (int j = 0; j < series.size(); j++) {
						ColorSeriesInfo colorSeriesInfo = series.get(j);
						String name = colorSeriesInfo.getName();
						if (!a_2.isBlank(name)) {
							seriesLabels.get(j).setText(name);
						}
					}
				}
				
			}
		}
	}

	// Builds the color/series/mark JSON from the grids and sends it to the server
	static void saveTintMark(AimeiseColorActivity activity) {
		// Writes back the edited cell first; otherwise the text still in markInput would be
		// missing from the payload.
		activity.markGrid[activity.selectedRow][activity.selectedColumn] = activity.markInput.getText().toString();
		// Payload shape: an array of six objects, each {"color": colorCategories[i], "series":
		// [{"colorname", "mark"}, ...]}. Row 0 gets two series entries and the others five,
		// because the inner loop follows colorNameGrid[i].length.
		JSONArray colors = new JSONArray();
		for (int i = 0; i < activity.colorCategories.length; i++) {
			JSONObject colorObject = new JSONObject();
			JSONArray seriesArray = new JSONArray();
			// Each markGrid row must have at least as many cells as the same colorNameGrid row, or
			// markGrid[i][j] throws.
			for (int j = 0; j < activity.colorNameGrid[i].length; j++) {
				JSONObject markObject = new JSONObject();
				try {
					Log.w("---doop---", "---onSuccess---" + i + "------" + j + "------" + activity.markGrid[i][j]);
					markObject.put("colorname", activity.colorNameGrid[i][j]);
					markObject.put("mark", activity.markGrid[i][j]);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
					return;
				}
				seriesArray.put(markObject);
			}
			try {
				colorObject.put("color", activity.colorCategories[i]);
				colorObject.put("series", seriesArray);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
				return;
			}
			colors.put(colorObject);
		}
		// The reply goes to a SaveMarkResponseHandler that holds this activity.
		a_2.post("/aimeise/index/savetintmark", colors.toString(), new SaveMarkResponseHandler(activity));
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fourth_activity_styler_color_sel);

		titleBar = new TitleBar(findViewById(R.id.titleBar));
		// The labels read "back", "save" and "color conversion". The left text gets
		// FinishColorClickListener, and the center text, not the right text labelled save, gets
		// SubmitClickListener.
		titleBar.setTitles("返回", "保存", "色彩转换");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.main_gray));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.main_gray));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.main_gray));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new FinishColorClickListener(this));
		titleBar.centerText.setOnClickListener(new SubmitClickListener(this));

		markInput = (EditText) findViewById(R.id.markInput);
		// Html.fromHtml turns each <br /> into a line break, so the multi-line example shows as
		// the input hint.
		CharSequence charSequence = Html.fromHtml("例如：<br /> 发色：焦糖色属于5度左右的色度，是一款较为时尚而且能体现优雅时尚特质的发色；<br />品牌：我选用某品牌的目标色6.45为主色来实现该款发色；<br />操作：发质：健康新生发3度；调配：发中6.45+900S+9%；<br />比例：发中1：1：3；停放时间：发中发尾30分钟、发根15分钟");
		markInput.setHint(charSequence);
		categoryLayout1 = (LinearLayout) findViewById(R.id.categoryLayout1);
		categoryLayout5 = (LinearLayout) findViewById(R.id.categoryLayout5);
		categoryLayout6 = (LinearLayout) findViewById(R.id.categoryLayout6);
		this.categoryLayout4 = ((LinearLayout) findViewById(R.id.categoryLayout4));
		this.categoryLayout2 = ((LinearLayout) findViewById(R.id.categoryLayout2));
		categoryLayout3 = (LinearLayout) findViewById(R.id.categoryLayout3);
		this.seriesLayout1 = ((LinearLayout) findViewById(R.id.seriesLayout1));
		seriesLabel1 = (TextView) findViewById(R.id.seriesLabel1);
		seriesIcon1 = (ImageView) findViewById(R.id.seriesIcon1);
		seriesLayout2 = (LinearLayout) findViewById(R.id.seriesLayout2);
		seriesLabel2 = (TextView) findViewById(R.id.seriesLabel2);
		seriesIcon2 = (ImageView) findViewById(R.id.seriesIcon2);
		seriesLayout3 = (LinearLayout) findViewById(R.id.seriesLayout3);
		seriesLabel3 = (TextView) findViewById(R.id.seriesLabel3);
		seriesIcon3 = (ImageView) findViewById(R.id.seriesIcon3);
		seriesLayout4 = (LinearLayout) findViewById(R.id.seriesLayout4);
		seriesLabel4 = (TextView) findViewById(R.id.seriesLabel4);
		seriesIcon4 = (ImageView) findViewById(R.id.seriesIcon4);
		seriesLayout5 = (LinearLayout) findViewById(R.id.seriesLayout5);
		seriesLabel5 = (TextView) findViewById(R.id.seriesLabel5);
		seriesIcon5 = (ImageView) findViewById(R.id.seriesIcon5);

		this.selectedMarker1 = ((ImageView) findViewById(R.id.selectedMarker1));
		this.selectedMarker2 = ((ImageView) findViewById(R.id.selectedMarker2));
		this.selectedMarker3 = ((ImageView) findViewById(R.id.selectedMarker3));
		this.selectedMarker4 = ((ImageView) findViewById(R.id.selectedMarker4));
		this.selectedMarker5 = ((ImageView) findViewById(R.id.selectedMarker5));
		this.categoryLabel1 = ((TextView) findViewById(R.id.categoryLabel1));
		this.categoryLabel2 = ((TextView) findViewById(R.id.categoryLabel2));
		this.categoryLabel3 = ((TextView) findViewById(R.id.categoryLabel3));
		this.categoryLabel4 = ((TextView) findViewById(R.id.categoryLabel4));
		this.categoryLabel5 = ((TextView) findViewById(R.id.categoryLabel5));
		this.categoryLabel6 = ((TextView) findViewById(R.id.categoryLabel6));
		// Both label lists must be filled before showSeriesNames runs below, because it indexes
		// them by position.
		this.categoryLabels = new ArrayList();
		this.categoryLabels.add(this.categoryLabel1);
		this.categoryLabels.add(this.categoryLabel2);
		this.categoryLabels.add(this.categoryLabel3);
		this.categoryLabels.add(this.categoryLabel4);
		this.categoryLabels.add(this.categoryLabel5);
		this.categoryLabels.add(this.categoryLabel6);
		seriesLabels = new ArrayList<TextView>();
		seriesLabels.add(seriesLabel1);
		seriesLabels.add(seriesLabel2);
		seriesLabels.add(seriesLabel3);
		seriesLabels.add(seriesLabel4);
		seriesLabels.add(seriesLabel5);
		// The initial view state mirrors what selectCategory applies for category 1: only two
		// cells visible, its two icons, and names from the first color_type entry.
		seriesLayout3.setVisibility(View.GONE);
		seriesLayout4.setVisibility(View.GONE);
		seriesLayout5.setVisibility(View.GONE);
		seriesIcon1.setImageResource(R.drawable.icon_starview_star4c);
		seriesIcon2.setImageResource(R.drawable.icon_starview_star_fri);

		seriesNames = getResources().getStringArray(R.array.color_type)[0].split("_");
		String[] categoryNames = getResources().getStringArray(R.array.color_type)[0].split(";");
		seriesLabel1.setText(this.seriesNames[0]);
		seriesLabel2.setText(this.seriesNames[1]);

		seriesLabel1.setTag(this.seriesNames[0]);
		seriesLabel2.setTag(this.seriesNames[1]);

		// Cell listeners carry the cell number 1 to 5 and category listeners the category number 1
		// to 6, matching the ranges highlightTab and selectCategory accept.
		seriesLayout1.setOnClickListener(new CellSelectListener(this, 1));

		// 为标签设置事件处理
		seriesLayout2.setOnClickListener(new CellSelectListener(this, 2));
		seriesLayout3.setOnClickListener(new CellSelectListener(this, 3));
		seriesLayout4.setOnClickListener(new CellSelectListener(this, 4));
		seriesLayout5.setOnClickListener(new CellSelectListener(this, 5));

		categoryLayout1.setOnClickListener(new SexiClickListener(this, 1));
		categoryLayout2.setOnClickListener(new SexiClickListener(this, 2));
		categoryLayout3.setOnClickListener(new SexiClickListener(this, 3));
		categoryLayout4.setOnClickListener(new SexiClickListener(this, 4));
		categoryLayout6.setOnClickListener(new SexiClickListener(this, 6));
		categoryLayout5.setOnClickListener(new SexiClickListener(this, 5));
		
		// Extras are optional: without them, or without a colorInfo, seriesList stays null and the
		// resource names remain.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			colorInfo = (ColorInfo) bundle.getSerializable("colorInfo");
			if (colorInfo != null) {
				String title = colorInfo.getTitle();
				// The title replaces the right title text only when a_2.isBlank returns false.
				if(!a_2.isBlank(title)){
					titleBar.rightText.setText(title);
				}
				 seriesList = colorInfo.getSeries();
				showSeriesNames();
				
			}
			sexIndex = bundle.getString("sexiIndex");
			seduIndex = bundle.getString("seduIndex");
		}
		// Runs whether or not extras were present.
		fetchTintMark();
	}

	
}
