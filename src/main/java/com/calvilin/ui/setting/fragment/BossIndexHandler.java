/*
 * Handles the HTTP reply that loads FragmentBoss's binding state. It closes the progress dialog
 * and parses the JSON. On status "0" it copies bindswitch, isbinding and bindingcode into the
 * fragment, then redraws the switch, status text and binding code from them. Any other status
 * toasts the server's msg, and a network failure shows a fixed toast.
 */
package com.calvilin.ui.setting.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Tool;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Applies the boss/index reply to FragmentBoss. It uses the same rules as BossSwitchHandler, so
 * keep the two in step.
 */
final class BossIndexHandler extends AsyncHttpResponseHandler
{

    private FragmentBoss fragment;

    BossIndexHandler(FragmentBoss f)
    {
        fragment = f;
    }

    @Override
    public final void onSuccess(int statusCode, String content)
    {
        Log.e("FragmentBossManager", (new StringBuilder("statusCode=")).append(statusCode).append("  onSuccess   getcommentlist").append(content).toString());
        // Closed before parsing, so the dialog goes away whatever the reply holds.
        fragment.dismissProgress();
        JSONObject json = JSONObject.parseObject(content);
        // status is compared as a string: any value other than "0", for example "1", is handled as
        // an error and msg is toasted.
        if (!json.getString("status").equals("0"))
            fragment.showToast(json.getString("msg"));
        else
        {
            JSONObject data = json.getJSONObject("data");
            if (data != null)
            {
                // fastjson's getIntValue returns 0 for an absent key, so a missing bindswitch or
                // isbinding is read as 0.
                fragment.bindSwitch = data.getIntValue("bindswitch");
                fragment.isBinding = data.getIntValue("isbinding");
                fragment.bindingCode = data.getString("bindingcode");
                // Not bound: updateBossUi gets bindswitch, and the code row is shown only when
                // bindswitch is exactly 1, so bindswitch=2 hides it.
                if (fragment.isBinding == 0)
                {
                    fragment.updateBossUi(fragment.bindSwitch);
                    if (fragment.bindSwitch == 1)
                    {
                        fragment.bindingLayout.setVisibility(0);
                        fragment.bindingCodeText.setText(fragment.bindingCode);
                    } else
                    {
                        fragment.bindingLayout.setVisibility(8);
                    }
                } else
                {
                    // Bound: the switch is selected for any nonzero bindswitch, so 2 selects it
                    // just as 1 does.
                    boolean bindingStatus = fragment.bindSwitch != 0;
                    fragment.bindStatusText.setText("\u5DF2\u7ED1\u5B9A");
                    fragment.bindStatusText.setTextColor(fragment.getActivity().getResources().getColor(0x7f080011));
                    // Once bound, the binding code is shown whatever bindswitch is.
                    fragment.bindingLayout.setVisibility(0);
                    fragment.bindingCodeText.setText(fragment.bindingCode);
                    fragment.bossSwitch.setSelected(bindingStatus);
                }
            } else
            {
                // With no data object, the UI is drawn as if bindswitch were 0.
                fragment.updateBossUi(0);
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], String content, Throwable error)
    {
        Log.e("FragmentBossManager", (new StringBuilder("failure############")).append(content).append("===").append(error.getMessage()).toString());
        Tool.showToast(fragment.getActivity(), "\u8BF7\u6C42\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
        // The progress dialog is closed on this path too, after the toast.
        fragment.dismissProgress();
    }
}
