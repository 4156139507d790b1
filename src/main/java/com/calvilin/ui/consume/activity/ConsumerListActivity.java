/*
 * Lists customers page by page, with keyword search and a category filter popup. onCreate binds
 * the pull-to-refresh list to customers through CustomerConsumeAdapter, fetches page 1, and
 * requests the categories that CategoryResponseHandler turns into the popup. fetchList posts
 * cateId, keyword, curPage and page size; CustomerListResponseHandler passes the reply to
 * showList, which appends rows and advances curPage. The search, pull-down and category-pick paths
 * each reset curPage to 1, clear customers and restore BOTH mode before fetching. The helper
 * classes work on these package-private fields directly.
 */
package com.calvilin.ui.consume.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.adapter.CustomerConsumeAdapter;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerListInfo;
import com.calvilin.ui.customer.unit.CustomerSort;

import java.util.ArrayList;
import java.util.List;

public class ConsumerListActivity extends BaseActivity implements View.OnClickListener {
    /** 顶部栏右边按钮 */
    private Button rightButton;

    /** 筛选排序 点击显示 箭头 */
    ImageView showSortIcon;

    private EditText keywordInput;

    private ImageButton searchButton;

    /** 下拉刷新控件 */
    PullToRefreshListView m_pullRefreshListView;

    /** 客户列表 */
    List<Customer> customers;

    /** 适配器 */
    CustomerConsumeAdapter adapter;

    /** 页码 */
    int curPage = 1;

    /**每页显示数据条数*/
    private int m_pageSize = 10;

    /** 分类信息 */
    List<CustomerSort> data;

    /** 默认的展示项 */
    String cateId = "";

    /**
     * Measured once in onCreate and passed to the adapter.
     */
    private int screenWidth;

    /** 筛选框 */
    private LinearLayout m_graySelectionCon;

    /** 分类名称 标签 */
    TextView tvSort;

    /** 分类列表 弹框 */
    PopupWindow popup;

    /** 分类列表 弹框内容 */
    View popupView;

    /** 分类列表 listview l控件 */
    NoScrollView slvCategoryList;

    /** 分类列表适配器 */
    SortAdapter sortAdapter;

    /** 菜单 */
    private Button menuButton;

    /**
     * <p>
     * <p/>
     * 方法说明:获取列表</p>
     */
    protected final void fetchList() {
        // All values are sent as strings. cateId stays at its initial value until a category is
        // picked, and the keyword is read and trimmed at call time.
        RequestParams params = new RequestParams();
        params.put("cateid", "" + cateId);
        params.put("keywords", "" + keywordInput.getText().toString().trim());
        params.put("curpage", "" + curPage);
        // For example, the third page of a search goes out as curpage "3" with pagesize "10".
        params.put("pagesize", "" + m_pageSize);

        Log.i("CustomerListActivity", "params############" + params);

        com.loopj.android.http.a_2.post("/xiaofeiku/customer/getlist", params, new CustomerListResponseHandler(this));
    }

    /**
     * <p>
     * <p/>
     * 方法说明:显示列表</p>
     */
    protected final void showList(String data) {
        // Appends rather than replaces, so any path that starts over must clear customers first,
        // as search, pull-down and category pick do.
        CustomerListInfo customerListInfo = JSON.parseObject(data, CustomerListInfo.class);
        if (customerListInfo.getStatus() == 0) {
            customers.addAll(customerListInfo.getData());

            // A count of 0 swaps the list for the empty view.
            if (customerListInfo.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                m_pullRefreshListView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                m_pullRefreshListView.setVisibility(View.VISIBLE);
                // Example: with count 23, pages of 10 give sizes 10, 20 and then 23. After the
                // third page 23 >= 23, so a no-more toast shows and the mode drops to pull-down
                // only, disabling pull-up.
                if (customers.size() >= customerListInfo.getCount()) {
                    Tool.showToast(ConsumerListActivity.this, getResources().getString(R.string.nomore));
                    m_pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                } else {
                    m_pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

            }

            // Advances after every status-0 reply, so the next pull-up asks for the following
            // page.
            curPage++;
            adapter.notifyDataSetChanged();
        } else {
            Tool.showToast(ConsumerListActivity.this, customerListInfo.getMsg());
        }
    }

    private LinearLayout emptyView;

    /**
     * <p>
     * <p/>
     * 方法说明:点击事件</p>
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_left:
                toggle();
                break;
            case R.id.llSort:
                // popup is null until the category reply has been handled, so early taps do
                // nothing.
                if (popup == null) {
                    break;
                }

                // The arrow image follows the popup state. Closing by an outside touch or an item
                // pick resets it through PopupDismissListener.
                if (popup.isShowing()) {
                    //此处需要判断是否处于显示状态，若显示,则消失
                    popup.dismiss();
                    showSortIcon.setBackgroundResource(R.drawable.gray_select_bottom);
                } else {
                    popup.showAsDropDown(m_graySelectionCon, 0, 0);
                    showSortIcon.setBackgroundResource(R.drawable.gray_select_top);
                }
                break;
			case R.id.ibSearch:

				keywordInput.getText().toString();
	            // Resets paging and the list before fetching; fetchList reads the keyword text
	            // itself.
	            curPage = 1;
	            customers.clear();
	            adapter.notifyDataSetChanged();
	            m_pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	            fetchList();
				break;
            default:
                break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumer_list);
		data = new ArrayList<CustomerSort>();

		//屏幕的宽度
		DisplayMetrics metrics = new DisplayMetrics();
		// Screen width in pixels, later handed to the adapter.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		rightButton = (Button) findViewById(R.id.title_btn_right);
        menuButton = (Button) findViewById(R.id.title_btn_left);
        rightButton.setVisibility(View.GONE);

        menuButton.setText("菜单");

        keywordInput = (EditText) findViewById(R.id.etSearch);
        emptyView = (LinearLayout) findViewById(R.id.llNoResult);
        // Hides tvAssignment in the main layout; CategoryResponseHandler hides the same id inside
        // the popup.
        findViewById(R.id.tvAssignment).setVisibility(View.GONE);

        searchButton = (ImageButton) findViewById(R.id.ibSearch);

        m_graySelectionCon = (LinearLayout) findViewById(R.id.llSort);
        showSortIcon = (ImageView) findViewById(R.id.ivPoint);
        m_pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        //分类名称 标签
        tvSort = (TextView) findViewById(R.id.title_text);

        // customers must exist before the adapter is built, because the adapter is given this
        // list.
        customers = new ArrayList<Customer>();
        m_pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        m_pullRefreshListView.setOnRefreshListener(new ConsumerRefreshListener(this));
        adapter = new CustomerConsumeAdapter(ConsumerListActivity.this, customers,screenWidth);
        m_pullRefreshListView.setAdapter(adapter);

        // First page, sent with an empty keyword and the initial cateId.
        fetchList();

        menuButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
	    m_graySelectionCon.setOnClickListener(this);

        RequestParams params = new RequestParams();
        Log.i("login", "params############" + params);

        // Category request with no parameters; CategoryResponseHandler builds the popup from the
        // reply.
        com.loopj.android.http.a_2.post("/xiaofeiku/cate/getlist", params, new CategoryResponseHandler(this));
    }
}
