/*
 * Drives the four filter radios of TaoFaXingActivity. When one is checked, the listener makes it
 * the only checked radio and passes its option set index to updateSortAdapter. It then refreshes
 * sortAdapter and drops sortPopup under filterBar. All the state lives in the activity's fields.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.calvilin.R;

/**
 * Only checks are acted on. Unchecking the other radios calls back with isChecked false, which is
 * ignored, so the cross-updates below do not loop.
 */
final class TaoFaXingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept for the listener's lifetime so each callback reaches the same activity's views and
     * adapter.
     */
    private TaoFaXingActivity activity;

    TaoFaXingCheckedChangeListener(TaoFaXingActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {

        // An unchecked call does nothing at all, not even hiding the confirm button.
        if (isChecked) {
            // The confirm button is hidden for the tab option sets. Only the title-bar filter
            // shows it.
            activity.popupConfirm.setVisibility(View.GONE);
            switch (buttonView.getId()) {
                // Option set indexes match TaoFaXingTabClickListener: 0 through 3 for radioStyle,
                // radioLength, radioCurl and radioColor.
                case R.id.filter_samples:
                    // Rechecking the tapped radio changes nothing, and CompoundButton only calls
                    // back when the state actually changes.
                    activity.radioStyle.setChecked(true);
                    activity.radioLength.setChecked(false);
                    activity.radioCurl.setChecked(false);
                    activity.radioColor.setChecked(false);

                    // The adapter's option set is switched first so that notifyDataSetChanged
                    // below redraws the new options; tapping the length radio gives index 1.
                    activity.updateSortAdapter(0);
                    break;
                case R.id.filter_length:
                    activity.radioStyle.setChecked(false);
                    activity.radioLength.setChecked(true);
                    activity.radioCurl.setChecked(false);
                    activity.radioColor.setChecked(false);

                    activity.updateSortAdapter(1);
                    break;
                case R.id.filter_curl:
                    activity.radioStyle.setChecked(false);
                    activity.radioLength.setChecked(false);
                    activity.radioCurl.setChecked(true);
                    activity.radioColor.setChecked(false);
                    activity.updateSortAdapter(2);
                    break;
                case R.id.filter_color:
                    activity.radioStyle.setChecked(false);
                    activity.radioLength.setChecked(false);
                    activity.radioCurl.setChecked(false);
                    activity.radioColor.setChecked(true);

                    activity.updateSortAdapter(3);
                    break;
                // An unknown id leaves the radios and the option set as they were.
                default:

                    break;
            }

            // The list is refreshed and the popup shown for any checked button, including ids not
            // listed above.
            activity.sortAdapter.notifyDataSetChanged();
            // Offsets 0, 0 put the popup right below the lower left corner of filterBar.
            activity.sortPopup.showAsDropDown(activity.filterBar, 0, 0);
        }

    }
}
