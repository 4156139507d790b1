/*
 * Resets the adapter's playing label once playback ends, reading the label, item list, selection
 * and context straight from FXQListAdapter fields.
 */
package com.calvilin.ui.faxingquan.adapter;

import com.calvilin.R;

/**
 * Puts the playing label back to the selected item's full recording time plus the localized
 * seconds suffix.
 */
final class PlayStoppedRunnable implements Runnable {
    private FXQListAdapter adapter;

    PlayStoppedRunnable(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void run() {
        // Sets view text, so it must run on the UI thread; selectedPosition must index items, or
        // get throws.
        adapter.playingTextView
                .setText(String.valueOf(
                        adapter.items.get(adapter.selectedPosition).recordingtime) + adapter.context.getResources().getString(R.string.second));
    }

}
