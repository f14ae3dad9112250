package com.elneren.Palindromes;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (here under Robolectric), prints the category rows, then taps
 * Show and prints the reading page's label and palindrome.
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
		app.findViewById(R.id.Button02).performClick();
		System.out.println(((TextView) app.findViewById(R.id.TextView01)).getText());
		System.out.println(((TextView) app.findViewById(R.id.TextView02)).getText());
	}
}
