package com.calvilin.userCenter.flash;

/**
 * 提示飞出界面的跳转线程
 *
 */
final class RemindFlashRunnable implements Runnable {
    private RemindFlashActivity activity;

    RemindFlashRunnable(RemindFlashActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // All the work is done by RemindFlashActivity.jumpWhenReady.
        RemindFlashActivity.jumpWhenReady(this.activity);
    }

}
