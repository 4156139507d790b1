/*
 * Base fragment for the settings screens, giving subclasses shared helpers. These read trimmed
 * text from views, open activities with or without one Serializable extra, show short toasts and
 * keep at most one referenced progress dialog. In onCreateView it loads the slide-in
 * TranslateAnimation, which it exposes together with the public animating flag. The expand click
 * and animation listeners use that pair to run their animations and to block taps while one plays.
 */
package com.calvilin.ui.setting.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;

public class BaseSettingFragment extends Fragment
{
    private ProgressDialog progressDialog;
    /**
     * Set true on animation start and false on animation end by the expand animation listeners;
     * the click listeners on these fragments do nothing while it is true.
     */
    public boolean animating = false;
    /**
     * Null until onCreateView runs, so the expand listeners can only start it after the view has
     * been created.
     */
    public TranslateAnimation slideInAnim;

    public BaseSettingFragment()
    {
    }

    /**
     * Returns the view's text with leading and trailing whitespace trimmed, or an empty string for
     * any view that is not a TextView.
     */
    public static String readText(View item)
    {
        if (item instanceof TextView)
        {
            return ((TextView)item).getText().toString().trim();
        } else if (item instanceof EditText)
        {
            return ((EditText)item).getText().toString().trim();
        } else
        {
            return (new StringBuilder()).toString();
        }
    }

    /**
     * Dismisses any dialog still showing before making the new one, so only the newest dialog
     * stays referenced; the dialog is indeterminate and can be cancelled by the user.
     */
    private void showProgress(String title, String msg, String flag)
    {
        dismissProgress();
        progressDialog = ProgressDialog.show(getActivity(), title, msg, true, true);
        progressDialog.show();
    }

    public final void openActivity(Class c)
    {
        Intent it = new Intent(getActivity(), c);
        getActivity().startActivity(it);
    }

    public final void openActivity(Class c, String key, Serializable data)
    {
        Intent it = new Intent(getActivity(), c);
        it.putExtra(key, data);
        getActivity().startActivity(it);
    }

    public final void showToast(String s)
    {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getActivity(), s, 0).show();
    }

    public final void showLoading(String s)
    {
        showProgress("\u8BF7\u7A0D\u7B49", s, null);
    }

    public final void dismissProgress()
    {
        // Does nothing when no dialog has been shown yet or the current one is already closed, so
        // every reply handler can call it without checking first.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void showLoadingDialog()
    {
        showProgress("\u8BF7\u7A0D\u7B49", "\u8BF7\u7A0D\u7B49\u6B63\u5728\u52A0\u8F7D\u6570\u636E", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A fresh animation object is loaded each time the view is created, so listeners attached
        // to an earlier object do not carry over.
        slideInAnim = (TranslateAnimation)AnimationUtils.loadAnimation(getActivity(), 0x7f040008);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
