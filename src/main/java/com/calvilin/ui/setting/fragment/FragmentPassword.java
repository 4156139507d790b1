/*
 * Shows the password lock switch and the per-feature switches, and routes each tap to
 * CheckPwdActivity. onClick picks a flag extra and a request code by view id, then starts the
 * activity from the host activity, so the result reaches the host's onActivityResult and not this
 * fragment. refresh rereads the preference keys and redraws every switch. onResume calls it, so
 * changes made on the password screen appear when this page returns. The switch fields are bound
 * in onCreateView, which must run before refresh.
 */
package com.calvilin.ui.setting.fragment;

import com.calvilin.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.ui.setting.activity.CheckPwdActivity;

/**
 * Password lock and per-feature switches. Clicks here never change the switch state. They launch
 * CheckPwdActivity for a result, and whatever is stored under the preference keys is read back in
 * onResume.
 */
@SuppressLint("ValidFragment")
public final class FragmentPassword extends BaseSettingFragment
    implements android.view.View.OnClickListener
{

    /**
     * Set only by the panel constructor; the no-arg constructor leaves it null.
     */
    public RelativeLayout mainPanel;
    private View rootView;
    /**
     * These cache the preference values. The constructor's false values only hold until the first
     * onResume.
     */
    private boolean gkbOn;
    private boolean wmbOn;
    private boolean xfkOn;
    private boolean bossOn;
    private boolean pwdOn;
    /**
     * These buttons show on or off only through setSelected, which refresh sets.
     */
    private ImageButton pwdSwitch;
    private ImageButton bossSwitch;
    private ImageButton gkbSwitch;
    private ImageButton xfkSwitch;
    private ImageButton wmbSwitch;
    public LinearLayout listLayout;
    private RelativeLayout expandRow;
    private RelativeLayout bossRow;

    public FragmentPassword()
    {
        pwdOn = false;
        bossOn = false;
        gkbOn = false;
        xfkOn = false;
        wmbOn = false;
    }

    public FragmentPassword(RelativeLayout panel)
    {
        pwdOn = false;
        bossOn = false;
        gkbOn = false;
        xfkOn = false;
        wmbOn = false;
        mainPanel = panel;
    }

    @Override
    public final void onClick(View v)
    {
        // Cases are the view ids wired in onCreateView. The trailing comments name each view.
        switch (v.getId())
        {
        // Views not wired to this listener reach default; expandRow uses
        // SecurityExpandClickListener instead.
        default:
            return;

        case R.id.btn_pwd: //pwdSwitch
        {
            // The tap is blocked only when there is no user and the login flag is also false.
            // Either one alone lets it through.
            if (Const.user == null && !Const.isLoagin)
            {
                // The toast is the only effect; no activity starts.
                showToast("\u8BF7\u767B\u5F55");
                return;
            } else
            {
                // Flag 1 is sent when the lock is on and 0 when it is off. Both pass the stored
                // "gnpwd" as "datalock" and use request code 100.
                if (pwdOn)
                {
                    Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                    // gnpwd is read again on every tap, not cached.
                    String gnpwd = SharePrefUtil.getString(getActivity(), "gnpwd", "");
                    intent.putExtra("datalock", gnpwd);
                    LogUtil.e("", (new StringBuilder("-----------------pwd1")).toString());
                    intent.putExtra("flag", 1);
                    // Called on the host activity, so the result for request code 100 goes to its
                    // onActivityResult. This fragment learns the outcome only from the preferences
                    // in refresh.
                    getActivity().startActivityForResult(intent, 100);
                }
                else
                {
                    // The off case starts the same screen with flag 0, so CheckPwdActivity, not
                    // this fragment, decides what the tap leads to.
                    Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                    intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
                    intent.putExtra("flag", 0);
                    getActivity().startActivityForResult(intent, 100);
                }
                // The returns end each case so control never falls into the next one.
                return;
            }
        }

        // This row skips the pwdOn check and sends flag 5 with request code 101. onResume only
        // makes the row visible while the lock is on.
        case R.id.rl_create_pwd: //bossRow
        {
            Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
            intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
            intent.putExtra("flag", 5);
            getActivity().startActivityForResult(intent, 101);
            return;
        }

        // pwdOn is the value cached by the last refresh; a preference changed since then is seen
        // only after the next onResume.
        case R.id.btn_boss_manager: //bossSwitch
            // Feature switches react only while the lock is on. Otherwise a tap does nothing.
            if (pwdOn)
            {
                Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
                // The feature switches share request code 103 and differ only in the flag extra:
                // 2, 3, 4 or 6.
                intent.putExtra("flag", 2);
                getActivity().startActivityForResult(intent, 103);
            }
            return;

        case R.id.btn_gkb: //gkbSwitch
            if (pwdOn)
            {
                Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
                intent.putExtra("flag", 3);
                getActivity().startActivityForResult(intent, 103);
            }
            return;

        case R.id.btn_xfk: //xfkSwitch
            if (pwdOn)
            {
                Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
                intent.putExtra("flag", 4);
                getActivity().startActivityForResult(intent, 103);
            }
            return;

        case R.id.btn_wmb: //wmbSwitch
            if (pwdOn)
            {
                Intent intent = new Intent(getActivity(), CheckPwdActivity.class);
                intent.putExtra("datalock", SharePrefUtil.getString(getActivity(), "gnpwd", ""));
                intent.putExtra("flag", 6);
                getActivity().startActivityForResult(intent, 103);
            }
            // This is the last case, so break ends onClick just like the returns above.
            break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run first so slideInAnim is loaded before the expand listener can start it.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.md_sys_setting_pwd,
                container, false);
        wmbSwitch = (ImageButton)rootView.findViewById(R.id.btn_wmb);
        pwdSwitch = (ImageButton)rootView.findViewById(R.id.btn_pwd);
        rootView.findViewById(R.id.change_pwd_ll);
        listLayout = (LinearLayout)rootView.findViewById(R.id.rootView);
        rootView.findViewById(R.id.tv_title);
        xfkSwitch = (ImageButton) rootView.findViewById(R.id.btn_xfk);
        rootView.findViewById(R.id.checkbox);
        bossRow = (RelativeLayout) rootView.findViewById(R.id.rl_create_pwd);
        bossSwitch = (ImageButton) rootView.findViewById(R.id.btn_boss_manager);
        expandRow = (RelativeLayout)rootView.findViewById(R.id.rl_top);
        gkbSwitch = (ImageButton)rootView.findViewById(R.id.btn_gkb);
        // The fragment itself listens to all six views, and onClick tells them apart by id. A
        // missing id would make findViewById return null and these calls throw.
        pwdSwitch.setOnClickListener(this);
        bossSwitch.setOnClickListener(this);
        gkbSwitch.setOnClickListener(this);
        xfkSwitch.setOnClickListener(this);
        wmbSwitch.setOnClickListener(this);
        bossRow.setOnClickListener(this);
        // expandRow gets its own listener object, which receives this fragment.
        expandRow.setOnClickListener(new SecurityExpandClickListener(this));
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // onCreateView has run by the time onResume is called, so the switch fields that refresh
        // writes are bound.
        refresh();
    }

    /**
     * Reads the switches back from the preferences; also run once the panel has slid in.
     */
    public final void refresh()
    {
        // Each key defaults to false when absent.
        pwdOn = SharePrefUtil.getBoolean(getActivity(), "ispwd", false);
        // The feature keys are always read, even when the lock is off and their values are not
        // shown.
        bossOn = SharePrefUtil.getBoolean(getActivity(), "is_boss", false);
        gkbOn = SharePrefUtil.getBoolean(getActivity(), "is_gkb", false);
        xfkOn = SharePrefUtil.getBoolean(getActivity(), "is_xfk", false);
        wmbOn = SharePrefUtil.getBoolean(getActivity(), "is_wmb", false);
        // With the lock off, every switch shows unselected and bossRow is hidden. The stored
        // feature values are left untouched and reappear once the lock is on.
        if (pwdOn)
        {
            pwdSwitch.setSelected(true);
            // 0 and 8 are View.VISIBLE and View.GONE.
            bossRow.setVisibility(0);
            // Example: with ispwd true, is_gkb true and is_boss absent, gkbSwitch shows selected
            // and bossSwitch does not.
            bossSwitch.setSelected(bossOn);
            gkbSwitch.setSelected(gkbOn);
            xfkSwitch.setSelected(xfkOn);
            wmbSwitch.setSelected(wmbOn);
        } else
        {
            // Hiding bossRow means the rl_create_pwd case of onClick cannot be reached by a tap
            // while the lock is off.
            bossRow.setVisibility(8);
            pwdSwitch.setSelected(false);
            bossSwitch.setSelected(false);
            gkbSwitch.setSelected(false);
            xfkSwitch.setSelected(false);
            wmbSwitch.setSelected(false);
        }
        // Logs a fixed divider at error level; it has no effect on the switches.
        LogUtil.e("", (new StringBuilder("-------------------------------")).toString());
    }
}
