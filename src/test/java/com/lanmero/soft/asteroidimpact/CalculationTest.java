/*
 * Robolectric tests that drive the launcher activity Calculation through its views. Each test
 * launches it through the package's launch intent, types values into the five input fields, clicks
 * button1 and reads the ten result views. The static helpers launch, text, calc and km are shared
 * by the tests. Many arrays are indexed in step with FIELDS, so their order must match it.
 */
package com.lanmero.soft.asteroidimpact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

	/**
	 * Index i of the defaults, warnings, bad, good and written arrays always refers to FIELDS[i].
	 */
	static final int[] FIELDS = {R.id.EditText01, R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText5};
	/**
	 * These views start hidden and all become visible once a calculation has run with the
	 * defaults.
	 */
	static final int[] RESULTS = {R.id.TextView8, R.id.TextView9, R.id.TextView10, R.id.TextView11, R.id.TextView12,
			R.id.TextView13, R.id.TextView14, R.id.TextView15, R.id.TextView16, R.id.TextView17};

	// starts the launcher activity that the manifest names
	static Calculation launch() {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanmero.soft.asteroidimpact");
		// Fails early if the manifest's launcher is not Calculation, so the ids used later belong
		// to the activity under test.
		assertEquals(Calculation.class.getName(), main.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views hold their
		// defaults before any test reads them.
		return Robolectric.buildActivity(Calculation.class, main).setup().get();
	}

	@Test
	public void startFillsDefaultsAndHidesResults() {
		Calculation a = launch();
		String[] defaults = {"350", "3200", "90", "20", "2500"};
		for (int i = 0; i < FIELDS.length; i++)
			assertEquals(defaults[i], text(a, FIELDS[i]));
		for (int id : RESULTS)
			assertEquals(View.GONE, a.findViewById(id).getVisibility());
		assertFalse(a.getActionBar().isShowing());
	}

	static String text(Calculation a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// types the five values and taps the button
	static void calc(Calculation a, String... values) {
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) a.findViewById(FIELDS[i])).setText(values[i]);
		// Every field is set before the click, so values needs at least five entries or indexing
		// throws.
		a.findViewById(R.id.button1).performClick();
	}

	@Test
	public void eachFieldWarnsOutOfRangeOrEmptyAndStaysSilentInRange() {
		Calculation a = launch();
		int[] warnings = {R.string.e1, R.string.e2, R.string.e3, R.string.e4, R.string.e5};
		// Each field gets a value just below its accepted range, one just above and an empty
		// string; for example, the second field warns at 799 and 8001 but accepts 800 from good.
		String[][] bad = {{"0", "10001", ""}, {"799", "8001", ""}, {"9", "91", ""}, {"10", "73", ""}, {"999", "8001", ""}};
		String[] good = {"10000", "800", "10", "72", "8000"};
		for (int i = 0; i < FIELDS.length; i++) {
			EditText field = a.findViewById(FIELDS[i]);
			for (String value : bad[i]) {
				// Reset before each edit so that the latest toast comes only from this value,
				// which also serves as the assertion message.
				ShadowToast.reset();
				field.setText(value);
				// The warning follows the text change itself, without any click on the button.
				assertEquals(value, a.getString(warnings[i]), ShadowToast.getTextOfLatestToast());
			}
			ShadowToast.reset();
			field.setText(good[i]);
			assertEquals(0, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void calcShowsTheResultsOfTheDefaults() {
		Calculation a = launch();
		a.findViewById(R.id.button1).performClick();
		for (int id : RESULTS)
			assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		// Only the formatted tail and unit are compared, so any leading label text is free to
		// change.
		assertTrue(text(a, R.id.TextView8), text(a, R.id.TextView8).endsWith("3.43E+03 Mt TNT"));
		assertTrue(text(a, R.id.TextView9), text(a, R.id.TextView9).endsWith("7.18E+07 t"));
		assertTrue(text(a, R.id.TextView10), text(a, R.id.TextView10).endsWith("54.60 km"));
		assertEquals(a.getString(R.string.compl2), text(a, R.id.TextView17));
		// drag slows a 1 m body enough to pass yi again near the ground, but it broke up higher
		calc(a, "1", "3200", "90", "11", "2500");
		assertTrue(text(a, R.id.TextView10), text(a, R.id.TextView10).endsWith("44.80 km"));
	}

	@Test
	public void calcChoosesTheOutcome() {
		Calculation a = launch();
		calc(a, "10", "3200", "45", "20", "2500");
		assertEquals(a.getString(R.string.compl3), text(a, R.id.TextView17));
		// A 10 m body at 45 degrees gives compl3 and keeps the crater views TextView15 and
		// TextView16 hidden.
		assertEquals(View.GONE, a.findViewById(R.id.TextView15).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.TextView16).getVisibility());
		calc(a, "100", "8000", "90", "20", "2500");
		assertEquals(a.getString(R.string.compl), text(a, R.id.TextView17));
		assertEquals(View.VISIBLE, a.findViewById(R.id.TextView15).getVisibility());
	}

	@Test
	public void calcClampsAndRefillsFields() {
		Calculation a = launch();
		calc(a, "", "9000", "5", "5", "");
		// Empty fields are refilled with their defaults, and 9000 and 5 are written back as the
		// limits 8000 and 10.
		String[] written = {"350", "8000", "10", "11", "2500"};
		for (int i = 0; i < FIELDS.length; i++)
			assertEquals(written[i], text(a, FIELDS[i]));
	}

	@Test
	public void menuHoldsSettings() {
		Calculation a = launch();
		// The PopupMenu only supplies a Menu instance for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(a, a.findViewById(R.id.button1)).getMenu();
		assertTrue(a.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(a.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void craterDiameterFallsWithTargetDensity() {
		Calculation a = launch();
		calc(a, "350", "3200", "90", "20", "1000");
		String soft = text(a, R.id.TextView15);
		calc(a, "350", "3200", "90", "20", "8000");
		String hard = text(a, R.id.TextView15);
		// The crater texts from TextView15 are compared as numbers, and both appear in the failure
		// message.
		assertTrue(soft + " / " + hard, km(soft) > km(hard));
	}

	static double km(String crater) {
		// Keeps only digits and dots, so "12.5 km" parses as 12.5, and the text must contain a
		// single plain decimal number.
		return Double.parseDouble(crater.replaceAll("[^0-9.]", ""));
	}
}
