/*
 * Handles the version-check reply for SystemSettingFragment. It closes the progress dialog, parses
 * the data field into a Versions object stored on the fragment, and compares its number with the
 * fragment's versionCode. A higher number opens showUpdatePrompt with a message that includes
 * versions.name, and any other result shows a fixed toast. A network failure shows a fixed toast
 * and closes the dialog.
 */
package com.calvilin.ui.setting.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.setting.bean.Versions;

import org.apache.http.Header;

final class VersionResponseHandler extends AsyncHttpResponseHandler
{

    private SystemSettingFragment fragment;

    VersionResponseHandler(SystemSettingFragment f)
    {
        super();
        fragment = f;
    }

    @Override
    public final void onSuccess(int statusCode, String content)
    {
        LogUtil.e("HttpGetVersion", "statusCode=" + statusCode + "  onSuccess" + content);
        // The progress dialog closes before any parsing, so it also closes when content fails the
        // a_2.isValid check and nothing else runs.
        fragment.dismissProgress();
        // Content that fails a_2.isValid gets no prompt and no toast at all.
        if (a_2.isValid(content))
        {
            JSONObject json = JSONObject.parseObject(content);
            // Stored on the fragment, and its name is read again when the update prompt message is
            // built.
            fragment.versions = (Versions)JSON.parseObject(json.getString("data"), Versions.class);
            LogUtil.e("version",
                    (new StringBuilder("version = "))
                            .append(fragment.versions)
                            .toString());
            // Starts at 0 but is always overwritten, by the parse or by the catch, before the
            // comparison runs.
            int currentVersionNumber = 0;
            if (a_2.isValid(fragment.versions.number))
            {
                try
                {
                    // A non-integer number such as "1.2" throws NumberFormatException here.
                    currentVersionNumber = Integer.valueOf(fragment.versions.number).intValue();
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    // Falling back to versionCode makes the comparison below false, so a number
                    // that cannot be parsed shows the same toast as an up-to-date install.
                    currentVersionNumber = fragment.versionCode;
                }
                // The check is strictly greater: server 12 against installed 11 prompts, while 11
                // against 11 or 10 against 11 goes to the toast.
                if (currentVersionNumber > fragment.versionCode)
                    fragment.showUpdatePrompt((new StringBuilder("\u76EE\u524D\u6709\u65B0\u7248\u672C\u53EF\u4EE5\u5347\u7EA7(V"))
                            .append(fragment.versions.name).append(")\uFF0C\u662F\u5426\u9A6C\u4E0A\u5347\u7EA7\uFF1F").toString());
                else
                    fragment.showToast("\u606D\u559C\uFF0C\u60A8\u5DF2\u7ECF\u662F\u6700\u65B0\u7248\u672C\uFF01");
            } else
            {
                // This is the same toast as the equal case, shown when number fails the a_2.isValid
                // check.
                fragment.showToast("\u606D\u559C\uFF0C\u60A8\u5DF2\u7ECF\u662F\u6700\u65B0\u7248\u672C\uFF01");
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], String content, Throwable error)
    {
        // Only logs, toasts and closes the dialog; fragment.versions keeps whatever value it had
        // before.
        LogUtil.e("HttpGetVersion", (new StringBuilder("failure############")).append(content).append("===")
                .append(error.getMessage()).toString());
        Tool.showToast(fragment.getActivity(), "\u8BF7\u6C42\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
        fragment.dismissProgress();
    }
}
