/*
 * Opens AimeiseColorActivity from the pager's edit text, passing the current sexiIndex and
 * seduIndex as strings in extras of the same names.
 */
package com.calvilin.ui.aimeise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

final class OpenColorClickListener implements View.OnClickListener {
    private ColorPagerActivity activity;

    OpenColorClickListener(ColorPagerActivity colorPagerActivity) {
        this.activity = colorPagerActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AimeiseColorActivity.class);
        Bundle bundle = new Bundle();
        // The ints are sent as decimal strings; for example, index 2 travels as "2", which
        // Integer.parseInt can read back.
        bundle.putString("sexiIndex", String.valueOf(this.activity.sexiIndex));
        bundle.putString("seduIndex", String.valueOf(this.activity.seduIndex));
        LogUtil.i("sexiIndex===" + this.activity.sexiIndex + ";seduIndex===" + this.activity.seduIndex);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
