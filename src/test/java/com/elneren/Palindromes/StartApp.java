package com.elneren.Palindromes;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (here under Robolectric) and prints what its screen shows.
 * Not a test: the README runs it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		PalindromesApp app = Robolectric.buildActivity(PalindromesApp.class).setup().get();
		for (int i = 0; i < app.getListAdapter().getCount(); i++) {
			System.out.println(((Quotes) app.getListAdapter().getItem(i)).getQuotesTypeName());
		}
		System.out.println(((TextView) app.findViewById(R.id.TextView01)).getText());
		System.out.println(((TextView) app.findViewById(R.id.TextView02)).getText());
	}
}
