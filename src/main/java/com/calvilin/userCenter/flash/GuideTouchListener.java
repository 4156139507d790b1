/*
 * Any touch on the attached view ends the guide through the page listener's activity; returning
 * false leaves the event unconsumed.
 */
package com.calvilin.userCenter.flash;

import android.view.MotionEvent;
import android.view.View;

/**
 * 引导界面的ontouch事件
 *
 */
final class GuideTouchListener implements View.OnTouchListener {
    private GuidePageListener holder;

    GuideTouchListener(GuidePageListener holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        GuideActivity.finishGuide(this.holder.activity);
        return false;
    }

}
