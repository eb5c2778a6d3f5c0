package com.lanmero.soft.asteroidimpact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

	static final int[] FIELDS = {R.id.EditText01, R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText5};
	static final int[] RESULTS = {R.id.TextView8, R.id.TextView9, R.id.TextView10, R.id.TextView11, R.id.TextView12,
			R.id.TextView13, R.id.TextView14, R.id.TextView15, R.id.TextView16, R.id.TextView17};

	// starts the launcher activity that the manifest names
	static Calculation launch() {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanmero.soft.asteroidimpact");
		assertEquals(Calculation.class.getName(), main.getComponent().getClassName());
		return (Calculation) Robolectric.buildActivity(Calculation.class, main).setup().get();
	}

	@Test
	public void startFillsDefaultsAndHidesResults() {
		Calculation a = launch();
		String[] defaults = {"350", "3200", "90", "20", "2500"};
		for (int i = 0; i < FIELDS.length; i++)
			assertEquals(defaults[i], ((EditText) a.findViewById(FIELDS[i])).getText().toString());
		for (int id : RESULTS)
			assertEquals(View.GONE, a.findViewById(id).getVisibility());
		assertFalse(a.getActionBar().isShowing());
	}
}
