/*
 * Activity that hosts the service screens in a single container beside a sliding menu.
 * switchContent replaces the container's fragment, records it as current and shows the content
 * pane; the fragments call it to move between the menu and a category. The current fragment is
 * saved under "mContent" and restored in onCreate, falling back to a new ServiceMenuFragment, then
 * attached in onResume. The title bar built here is shared, and each fragment rewrites its left
 * text and click listener.
 */
package com.calvilin.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;

public class ServiceMenuMain extends BaseActivity{
	TitleBar titleBar = null;
    private Fragment currentFragment;
    public final void switchContent(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_layout,fragment).commit();
        // Notify the SlidingMenu that the content has changed
        getSlidingMenu().showContent();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = ImageOptionsHolder.imageOptions;

        if (savedInstanceState != null)
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        // Falls back to the menu on a first start or when the restore yields no fragment.
        if (currentFragment == null)
            currentFragment = new ServiceMenuFragment();

        setContentView(R.layout.service_menu_main);
        
        // titleBar must exist before any fragment view is created, since both fragments write to
        // it in onCreateView; onResume, which attaches the fragment, runs after this.
        titleBar = new TitleBar(findViewById(R.id.title_bar));
        titleBar.setTitles("菜单", "", "服务值");
        titleBar.leftText.setTextColor(getResources().getColor(R.color.balck));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.balck));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
       
        titleBar.leftText.setOnClickListener(new com.calvilin.ui.service.ActivityMenuToggleListener(this));
     }
    @Override
    protected void onResume() {
        Log.w("---doop---", "---ServiceMenuMain-----onResume()------");
        super.onResume();
        // Shows the current fragment only when it is not already in place, keeping whatever was
        // shown or restored.
        if (!currentFragment.isAdded())
            switchContent(currentFragment);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment manager stores a reference here that onCreate resolves, which requires
        // currentFragment to be added, as switchContent ensures once onResume has run.
        getSupportFragmentManager().putFragment(outState, "mContent", currentFragment);
    }
}
