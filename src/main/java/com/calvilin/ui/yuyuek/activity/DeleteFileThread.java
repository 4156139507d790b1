/*
 * Deletes the file at the activity's recordPath on a background thread, and does nothing when no
 * file exists there.
 */
package com.calvilin.ui.yuyuek.activity;

import java.io.File;

final class DeleteFileThread extends Thread
{
	private AddYuyuekActivity activity;

	DeleteFileThread(AddYuyuekActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		File file = new File(activity.recordPath);
		if (file.exists())
		{
			file.delete();
		}
	}
}
