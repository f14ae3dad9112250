/*
 * Robolectric tests drive the PalindromesApp activity by clicking its views by id and check the
 * shown palindrome against entries read straight from each category's raw text file. Each test
 * gets a freshly set-up activity from start(). The current category is found by matching the
 * reading page's image resource id against ICONS. NAMES, ICONS and the app's list rows must
 * therefore share one order.
 */
package com.elneren.Palindromes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PalindromesAppTest {

	/**
	 * Index i pairs NAMES with ICONS and with list row i. The lowercased name also picks the raw
	 * file, so "Places" reads places_palindromes.txt.
	 */
	private static final String[] NAMES = {"Names", "Phrases", "Places", "Words"};
	private static final int[] ICONS = {R.drawable.names, R.drawable.phrases, R.drawable.places, R.drawable.words};

	private PalindromesApp app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(PalindromesApp.class).setup().get();
	}

	private void tap(int id) {
		app.findViewById(id).performClick();
	}

	private void pick(int position) {
		ListView list = app.getListView();
		// The row view comes from the adapter, and position is passed as both position and id.
		// This fires the list's item-click handler as a real tap would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private String text() {
		return ((TextView) app.findViewById(R.id.TextView02)).getText().toString().trim();
	}

	private String label() {
		return ((TextView) app.findViewById(R.id.TextView01)).getText().toString();
	}

	private int icon(View row) {
		// The shadow reports which drawable resource id the image was created from, so icons are
		// compared by id.
		return shadowOf(((ImageView) row).getDrawable()).getCreatedFromResId();
	}

	private int iconCategory() {
		// Fails the test if the shown image matches none of the four category icons.
		for (int c = 0; c < 4; c++) {
			if (ICONS[c] == icon(app.findViewById(R.id.ImageView01))) return c;
		}
		throw new AssertionError("no category icon");
	}

	/** The entries of a category's raw file, as readPalindrome shows them. */
	private static List<String> entries(int category) throws Exception {
		List<String> out = new ArrayList<>();
		// The path is relative to the working directory, so tests must run from the project root.
		for (String line : Files.readAllLines(Paths.get("src/main/res/raw/" + NAMES[category].toLowerCase() + "_palindromes.txt"))) {
			// Drops each line's first three characters, trims, collapses whitespace and
			// capitalizes the first letter. For example, "12 never  odd" becomes "Never odd",
			// matching what the app displays.
			String s = line.substring(3).trim().replaceAll("\\s+", " ");
			out.add(s.substring(0, 1).toUpperCase() + s.substring(1));
		}
		return out;
	}

	private void assertShowsOneCategory() throws Exception {
		int c = iconCategory();
		// The expected label must match the app's text character for character.
		assertEquals("Current categrory: " + NAMES[c], label());
		// The shown text is the failure message, so a mismatch prints the offending palindrome.
		assertTrue(text(), entries(c).contains(text()));
	}

	@Test
	public void startShowsFourCategoriesAndARandomPalindrome() throws Exception {
		assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ListView list = app.getListView();
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.toptext)).getText().toString());
			assertEquals(ICONS[i], icon(row.findViewById(R.id.icon)));
		}
		// The random palindrome shown at start must belong to the category whose icon is
		// displayed.
		assertTrue(entries(iconCategory()).contains(text()));
		assertNotNull(app.findViewById(R.id.adView));
	}

	@Test
	public void showSlidesToReadingPageWithCategoryLabel() throws Exception {
		tap(R.id.Button02);
		assertEquals(1, ((ViewFlipper) app.findViewById(R.id.flipper)).getDisplayedChild());
		assertShowsOneCategory();
	}

	@Test
	public void backSlidesToListPageWithCurrentIcon() throws Exception {
		tap(R.id.Button02);
		tap(R.id.Button01);
		assertEquals(0, ((ViewFlipper) app.findViewById(R.id.flipper)).getDisplayedChild());
		assertShowsOneCategory();
	}

	@Test
	public void pickingACategoryLoadsItsFirstEntryLabelAndIcon() throws Exception {
		// Adding one modulo 4 always yields a different category, so 3 becomes 0.
		int other = (iconCategory() + 1) % 4;
		pick(other);
		tap(R.id.Button02);
		assertEquals(other, iconCategory());
		assertShowsOneCategory();
		assertEquals(entries(other).get(0), text());
	}

	@Test
	public void nextStepsThroughEveryEntryAndWrapsAfterTheLast() throws Exception {
		for (int c = 0; c < 4; c++) {
			pick(c);
			List<String> entries = entries(c);
			// Starts at 1 because picking already shows entry 0. After size-1 taps the last entry
			// is shown, and one more tap must wrap to entry 0.
			for (int n = 1; n < entries.size(); n++) {
				tap(R.id.Button04);
				assertEquals(entries.get(n), text());
			}
			assertFalse(text().isEmpty());
			tap(R.id.Button04);
			assertEquals(entries.get(0), text());
		}
	}

	@Test
	public void previousStepsBackAndStopsAtTheFirstEntry() throws Exception {
		pick(1);
		// Steps forward once, back to the first entry, then back again to check it stays on the
		// first.
		tap(R.id.Button04);
		tap(R.id.Button03);
		assertEquals(entries(1).get(0), text());
		tap(R.id.Button03);
		assertEquals(entries(1).get(0), text());
	}

	@Test
	public void randomKeepsIconLabelAndTextInOneCategory() throws Exception {
		pick(0);
		for (int i = 0; i < 20; i++) {
			Thread.sleep(3);
			tap(R.id.Button05);
			assertShowsOneCategory();
		}
	}

	@Test
	public void shareSendsThePalindromeOnScreen() {
		tap(R.id.ButtonEmailSMS);
		// The chooser carries the actual send intent in its EXTRA_INTENT extra.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Palindromes!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Trimmed on both sides because text() trims the on-screen value.
		assertEquals(text(), send.getStringExtra(Intent.EXTRA_TEXT).trim());
	}
}
