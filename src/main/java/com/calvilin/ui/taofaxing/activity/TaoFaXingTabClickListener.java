/*
 * Opens the sort popup under the filter bar for whichever of four tabs was clicked. The clicked
 * tab checks its own radio and unchecks the other three, so at most one radio is checked. It then
 * loads option set 0 to 3 into the sort adapter before showing the popup. The mapping is
 * samples_layout 0, length_layout 1, samples_layout_id 2 and length_layout_id 3.
 * TaoFaXingDismissListener unchecks all four radios again when the popup closes.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

import com.calvilin.R;

final class TaoFaXingTabClickListener implements View.OnClickListener {
    private TaoFaXingActivity activity;

    TaoFaXingTabClickListener(TaoFaXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.samples_layout:
                activity.radioStyle.setChecked(true);
                activity.radioLength.setChecked(false);
                activity.radioCurl.setChecked(false);
                activity.radioColor.setChecked(false);

                activity.updateSortAdapter(0);
                // The adapter is refreshed before showAsDropDown, so the popup opens with the
                // newly chosen option set rather than the previous one.
                activity.sortAdapter.notifyDataSetChanged();
                activity.sortPopup.showAsDropDown(activity.filterBar, 0, 0);
                break;
            case R.id.length_layout:
                activity.radioStyle.setChecked(false);
                activity.radioLength.setChecked(true);
                activity.radioCurl.setChecked(false);
                activity.radioColor.setChecked(false);

                activity.updateSortAdapter(1);
                activity.sortAdapter.notifyDataSetChanged();
                activity.sortPopup.showAsDropDown(activity.filterBar, 0, 0);
                break;
            case R.id.samples_layout_id:

                activity.radioStyle.setChecked(false);
                activity.radioLength.setChecked(false);
                activity.radioCurl.setChecked(true);
                activity.radioColor.setChecked(false);

                activity.updateSortAdapter(2);
                activity.sortAdapter.notifyDataSetChanged();
                activity.sortPopup.showAsDropDown(activity.filterBar, 0, 0);
                break;
            case R.id.length_layout_id:

                activity.radioStyle.setChecked(false);
                activity.radioLength.setChecked(false);
                activity.radioCurl.setChecked(false);
                activity.radioColor.setChecked(true);

                activity.updateSortAdapter(3);
                activity.sortAdapter.notifyDataSetChanged();
                activity.sortPopup.showAsDropDown(activity.filterBar, 0, 0);
                break;

            // Clicks from any other view id change neither the radios nor the popup.
            default:
                break;
        }
    }
}
