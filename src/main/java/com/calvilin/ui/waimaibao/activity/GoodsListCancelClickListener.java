/*
 * Closes the goods edit dialog when cancel is tapped, without calling addGoodsToCustomer, reaching
 * the dialog through the item listener's activity.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;

/**
 * 取消按钮单击事件监听器
 *
 */
final class GoodsListCancelClickListener implements View.OnClickListener {

    private GoodsListItemClickListener editor = null;

    GoodsListCancelClickListener(GoodsListItemClickListener editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.activity.layoutDialog.cancel();

    }

}
