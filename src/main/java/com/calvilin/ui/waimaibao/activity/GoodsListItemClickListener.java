/*
 * Opens the edit dialog for a tapped goods row. The dialog is shown, and its three inputs are
 * looked up, stored on GoodsListActivity and filled from the row's goods. Fresh save and cancel
 * listeners are then attached, sharing this listener's activity.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.ui.waimaibao.unit.Goods;

/**
 * 列表选项单击事件监听类
 * 
 */
final class GoodsListItemClickListener implements AdapterView.OnItemClickListener {

    GoodsListActivity activity = null;

    GoodsListItemClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.layoutDialog.show();
        activity.countInput = (EditText) activity.layoutDialog.findViewById(R.id.goods_service_count_edittext);
        activity.cycleInput = (EditText) activity.layoutDialog.findViewById(R.id.goods_service_cycletime_edittext);
        activity.dayInput = (EditText) activity.layoutDialog.findViewById(R.id.goods_service_diedays_edittext);
        // Goods are read at position - 1, so list position 1 fills from goods index 0; position
        // must be at least 1.
        activity.countInput.setText(activity.goods.get(position - 1).getCounts() + "");
        activity.cycleInput.setText(activity.goods.get(position - 1).getCycletime() + "");
        activity.dayInput.setText(activity.goods.get(position - 1).getDiedays() + "");
        TextView saveButton = (TextView) activity.layoutDialog.findViewById(R.id.goods_service_save_goto);
        TextView cancelButton = (TextView) activity.layoutDialog.findViewById(R.id.goods_service_cancel_goto);

        activity.selectedGoods = new Goods();
        // selectedGoods holds the same object as the list entry, so the setters called on save
        // change that row's goods directly.
        activity.selectedGoods = activity.goods.get(position - 1);
        // New listeners replace the previous tap's, so save and cancel act on the latest
        // selection.
        saveButton.setOnClickListener(new GoodsListSaveClickListener(this));
        cancelButton.setOnClickListener(new GoodsListCancelClickListener(this));
    }

}
