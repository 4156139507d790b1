/*
 * Shows the boss binding settings and keeps them in step with the server. Every onResume calls
 * loadBossStatus, which opens a loading dialog and posts an empty request. BossIndexHandler later
 * writes isBinding, bindSwitch and the views. A tap on bossSwitch goes to BossSwitchClickListener,
 * and toggleBossSwitch posts the opposite state to BossSwitchHandler. The views are looked up in
 * onCreateView, so the UI methods here need it to have run first.
 */
package com.calvilin.ui.setting.fragment;

import com.calvilin.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.ui.setting.dialog.PopupViewHolder;

/**
 * Boss binding settings. BossIndexHandler and BossSwitchHandler fill the fields below from server
 * replies.
 */
@SuppressLint("ValidFragment")
public final class FragmentBoss extends BaseSettingFragment
{
    TextView bindingCodeText;
    TextView bindStatusText;
    DialogUtil dialog;
    PopupViewHolder popup;
    public ImageButton bossSwitch;
    /**
     * isBinding and bindSwitch hold the server's integer flags. Any nonzero value counts as on.
     */
    int isBinding;
    int bindSwitch;
    String bindingCode;
    public LinearLayout bossList;
    LinearLayout bindingLayout;
    public RelativeLayout mainPanel;
    private View rootView;
    private RelativeLayout expandRow;

    public FragmentBoss()
    {
        popup = null;
        // Built in both constructors so the popup views have a listener before any dialog exists.
        popupClickListener = new BossPopupClickListener(this);
    }

    /**
     * Stores the host panel; the no-arg constructor leaves mainPanel null.
     */
    public FragmentBoss(RelativeLayout panel)
    {
        popup = null;
        popupClickListener = new BossPopupClickListener(this);
        mainPanel = panel;
    }

    /**
     * Applies the status text, the color and the switch state used when isBinding is 0. The switch
     * is selected for any nonzero bindSwitch.
     */
    void updateBossUi(int bindSwitch)
    {
        bindStatusText.setText("\u672a\u7ed1\u5b9a");
        bindStatusText.setTextColor(getActivity().getResources().getColor(0x7f080008));
        // The parameter shadows the bindSwitch field, so the argument decides and the stored value
        // does not: updateBossUi(2) selects the switch and updateBossUi(0) clears it.
        bossSwitch.setSelected(bindSwitch != 0);
    }

    /**
     * Opens the loading dialog and requests the current state with empty params. BossIndexHandler
     * dismisses the dialog.
     */
    public final void loadBossStatus()
    {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        Log.e("FragmentBossManager", (new StringBuilder("params############")).append(params).toString());
        // The reply arrives later on the handler, so isBinding and the views keep their old values
        // until BossIndexHandler runs.
        a_2.post("/xitongshezhi/boss/index", params, new BossIndexHandler(this));
    }

    protected final void toggleBossSwitch()
    {
        RequestParams params;
        boolean new_select;
        params = new RequestParams();
        // Requests the opposite of what the switch shows. The switch itself is only updated from
        // the reply.
        new_select = !bossSwitch.isSelected();
        // Example: a switch showing selected gives new_select false, so state "0" is sent.
        if (new_select)
        {
            // "1" turns the feature on and "0" turns it off.
            params.put("state", "1");
        } else
        {
            params.put("state", "0");
        }
        Log.e("FragmentBossManager", (new StringBuilder("params############")).append(params).toString());
        // No loading dialog is opened here, unlike in loadBossStatus.
        a_2.post("/xitongshezhi/boss/bossswitch", params, new BossSwitchHandler(this));
        return;
    }

    View.OnClickListener popupClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run first so slideInAnim is loaded before the expand listener can start it.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.md_sys_setting_boss_manager,
                container, false);
        rootView.findViewById(R.id.tv_title);
        bindingCodeText = (TextView)rootView.findViewById(R.id.tv_bind_code);
        rootView.findViewById(R.id.rl_bind);
        rootView.findViewById(R.id.rl_boss_open);
        bossSwitch = (ImageButton)rootView.findViewById(R.id.btn_boss_open);
        bindingLayout = (LinearLayout)rootView.findViewById(R.id.rl_bind_code);
        expandRow = (RelativeLayout)rootView.findViewById(R.id.rl_top);
        // bossList is the view with id rootView, not the rootView field.
        bossList = (LinearLayout)rootView.findViewById(R.id.rootView);
        bindStatusText = (TextView)rootView.findViewById(R.id.tv_unbind_value);
        rootView.findViewById(R.id.rl_use_info);
        // findViewById returns null for an id missing from the layout, so these listener calls
        // need the ids above to exist.
        bossSwitch.setOnClickListener(new BossSwitchClickListener(this));
        expandRow.setOnClickListener(new BossExpandClickListener(this));
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back to this page re-fetches the state and opens a fresh
        // loading dialog.
        loadBossStatus();
    }
}
