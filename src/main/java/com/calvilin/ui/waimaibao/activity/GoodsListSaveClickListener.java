/*
 * Checks the edit dialog's three inputs in order: count, cycle days and expiry days. It stops at
 * the first empty one with a toast and moves focus to it. When all three are filled, the edited
 * goods goes to GoodsListActivity.addGoodsToCustomer and the dialog closes.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

/**
 * 保存动作监听事件
 * 
 */
final class GoodsListSaveClickListener implements View.OnClickListener {

    private GoodsListItemClickListener editor = null;

    GoodsListSaveClickListener(GoodsListItemClickListener editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        if (editor.activity.countInput.getText().toString().trim().length() == 0) {
            Tool.showToast(editor.activity.context, "请填写产品的使用次数！");
            editor.activity.countInput.requestFocus();
        } else {
            // Integer.valueOf throws NumberFormatException for non-integer text such as "3a"; the
            // other two fields are stored as trimmed strings without parsing.
            editor.activity.selectedGoods.setCounts(Integer.valueOf(editor.activity.countInput.getText().toString().trim()));

            // Each value is written to selectedGoods as soon as it passes. If a later field is
            // empty, the earlier values stay set on the object while the dialog stays open.
            if (editor.activity.cycleInput.getText().toString().trim().length() == 0) {
                Tool.showToast(editor.activity.context, "请填写产品的使用间隔天数！");
                editor.activity.cycleInput.requestFocus();
            } else {
                editor.activity.selectedGoods.setCycletime(editor.activity.cycleInput.getText().toString().trim());

                if (editor.activity.dayInput.getText().toString().trim().length() == 0) {
                    Tool.showToast(editor.activity.context, "请填写产品的过期天数！");
                    editor.activity.dayInput.requestFocus();
                } else {
                    editor.activity.selectedGoods.setDiedays(editor.activity.dayInput.getText().toString().trim());
                    GoodsListActivity.addGoodsToCustomer(editor.activity, editor.activity.selectedGoods);
                    editor.activity.layoutDialog.cancel();
                }
            }
        }
    }

}
