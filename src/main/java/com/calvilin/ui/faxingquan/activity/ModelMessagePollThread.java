package com.calvilin.ui.faxingquan.activity;

final class ModelMessagePollThread extends Thread {
	private FaXingQuanModelActivity modelActivity;
	ModelMessagePollThread(FaXingQuanModelActivity activity){
		modelActivity = activity;
	}
	@Override
	public void run() {
		// Loops until isContinue is cleared; each pass sends pageCounter's value as the message
		// code, then calls advancePage.
		while(modelActivity.isContinue){
			if(modelActivity.isContinue){
		 		modelActivity.shareHandler.sendEmptyMessage(modelActivity.pageCounter.get());
		 		modelActivity.advancePage();
			}
		}
	}

}
