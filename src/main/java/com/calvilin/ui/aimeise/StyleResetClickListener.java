package com.calvilin.ui.aimeise;

import android.view.View;

final class StyleResetClickListener implements View.OnClickListener {

    private AimeiseImgSel imgSel;

    StyleResetClickListener(AimeiseImgSel sel) {
        this.imgSel = sel;
    }

    @Override
    public final void onClick(final View view) {
        // The style filter goes back to all styles and the list is reloaded; the other filters
        // keep their values.
        this.imgSel.styleCode = "0";
        this.imgSel.sortIndexColor = 0;
        this.imgSel.titleBar.rightText.setText("全部风格");
        this.imgSel.filterPopup.dismiss();
        // 风格
        this.imgSel.allStyles = true;
        this.imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                imgSel.iconUnchecked, null);
        this.imgSel.showDialog("请稍等正在加载数据");
        this.imgSel.requestImageList();
    }

}
