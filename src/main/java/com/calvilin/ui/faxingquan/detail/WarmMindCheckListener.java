/*
 * Saves the warm-reminder checkbox state under the shared-preference key "warmMind", writing true
 * when it is checked and false when it is not. The save uses the context held by the
 * CommentViewHolder that created this listener.
 */
package com.calvilin.ui.faxingquan.detail;

import android.widget.CompoundButton;

import com.calvilin.lib.BaseFramework.SharePrefUtil;

final class WarmMindCheckListener implements CompoundButton.OnCheckedChangeListener{


    private CommentViewHolder owner;

    WarmMindCheckListener(CommentViewHolder owner){
        this.owner=owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean state){

        if(state){
            SharePrefUtil.saveBoolean(owner.context, "warmMind", true);
        }else{
            SharePrefUtil.saveBoolean(owner.context, "warmMind", false);
        }
    }
}
