package com.calvilin.ui.aimeise;

import android.view.View;

final class StyleResetClickListener implements View.OnClickListener {

    private AimeiseImgSel imgSel;

    StyleResetClickListener(AimeiseImgSel sel) {
        this.imgSel = sel;
    }

    @Override
    public final void onClick(final View view) {
        // Only the title, popup and allStyles flag change; the filter codes keep their values and
        // no request is sent.
        this.imgSel.titleBar.rightText.setText("全部风格");
        this.imgSel.filterPopup.dismiss();
        // 风格
        this.imgSel.allStyles = true;
        this.imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                imgSel.iconUnchecked, null);
    }

}
