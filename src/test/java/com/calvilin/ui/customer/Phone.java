/*
 * Answers as a content provider once Robolectric registers it under an authority. call returns the
 * file named by its argument as a URI under EXTRA_STREAM. query answers the contacts path with one
 * contact row, and any other path with that contact's numbers. name and numbers are static and
 * shared by every registered instance, so contact must set them before the query that reads them.
 */
package com.calvilin.ui.customer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Data;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The phone's own providers that Robolectric lacks: the media scanner (answers the scan the
 * system makes of a camera's output file) and a phone book of one contact, id 7.
 */
public class Phone extends ContentProvider {
	/**
	 * Static, so the instance that setupContentProvider creates sees whatever contact stored. With
	 * the empty defaults, the has-phone flag is "0".
	 */
	static String name = "";
	static String[] numbers = {};

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		if (uri.getPath().startsWith("/contacts/")) {
			MatrixCursor c = new MatrixCursor(new String[] { Data._ID, Data.DISPLAY_NAME, Data.HAS_PHONE_NUMBER });
			c.addRow(new Object[] { 7, name, numbers.length > 0 ? "1" : "0" });
			return c;
		}
		MatrixCursor c = new MatrixCursor(new String[] { android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER });
		// Numbers are returned only when the selection ends with "= 7", the id of the single
		// contact row. Any other selection gets an empty cursor.
		for (String n : selection.endsWith("= 7") ? numbers : new String[0]) {
			c.addRow(new Object[] { n });
		}
		return c;
	}

	static void mediaScanner() {
		// Registers under the "media" authority, where the camera output scan is sent.
		Robolectric.setupContentProvider(Phone.class, "media");
	}

	static void contact(String name, String... numbers) {
		Phone.name = name;
		Phone.numbers = numbers;
		Robolectric.setupContentProvider(Phone.class, "com.android.contacts");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
