/*
 * Keeps a static list of the activities registered in BaseFrameActivity.onCreate and removed in
 * onDestroy, so that close() can finish every one of them at once.
 */
package com.calvilin.lib.BaseFramework;

import android.app.Activity;

import java.util.LinkedList;

/**
 * 关闭类，将每个Activity中的this加入到本类中，方便退出程序时使用，这里使用链表。
 * 
 */
public class CloseMe {
	private static LinkedList<Activity> acys = new LinkedList<Activity>();

	public static void add(Activity name) {
		acys.add(name);
	}

	public static void remove(Activity acy) {
		acys.remove(acy);
	}

	public static void close() {

		while (acys.size() != 0) {
			// poll() removes the head of the list, so the loop ends even though the later
			// onDestroy calls remove an entry that is already gone.
			Activity acy = acys.poll();
			if (!acy.isFinishing()) {
				acy.finish();
			}
		}
	}
}
