/*
 * Helpers for the consumption tests. One seeds customers through AppDriver.post; the others read a
 * ListView's adapter rows, either as text or as a bound view, and skip header and footer
 * positions.
 */
package com.calvilin.ui.consume;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvilin.AppDriver;


import java.util.ArrayList;
import java.util.List;

/** Test helpers for the consumption and take-away screens. */
public final class Sales {
	/**
	 * Holds static helpers only, so it has no instances.
	 */
	private Sales() {
	}

	/** Adds customers named prefix1..prefixN (mobiles 1380000000i); their ids count from 1. */
	public static void customers(String prefix, int n) {
		// i starts at 1, so for n = 12 the mobiles run from 13800000011 to 13800000022. Even i is
		// sent as sex "1".
		for (int i = 1; i <= n; i++) {
			AppDriver.post("/customer/customer/add", "name", prefix + i, "mtel", "138000000" + (10 + i), "sex", i % 2 == 0 ? "1" : "0");
		}
	}

	/** The texts of the adapter's own rows (headers and footers left out), as drawn. */
	public static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter a = list.getAdapter();
		// When a ListView has headers or footers, getAdapter returns the wrapping adapter, whose
		// count includes them. With one header and one footer around ten rows, this loop covers
		// positions 1 to 10.
		for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
			// A null convertView makes the adapter build a fresh row from its data.
			out.add(AppDriver.texts(a.getView(i, null, list)));
		}
		return out;
	}

	/** The row view at the adapter's position i (after headers), bound as the list binds it. */
	public static View row(ListView list, int i) {
		// Adds the header count, so i = 0 is the first data row.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}
}
