/*
 * Asteroid impact calculator screen. onCreate fills five input fields with default values, hides
 * the result views, and attaches watchers that show a toast when a typed value leaves its allowed
 * range. The watchers only warn. calc rereads the fields, puts defaults back into blank ones, and
 * clamps each value to the same ranges that the watchers check. From these values it derives entry
 * energy, recurrence, mass, breakup altitude, ground speed, impact energy and crater size. It then
 * writes the results into the hidden views, reveals them, and picks a crater-type message.
 */
package com.lanmero.soft.asteroidimpact;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Calculation extends Activity {

	int d=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before any findViewById call, or the lookups below find no
		// views.
		setContentView(R.layout.activity_calculation);
		getActionBar().hide();

		// init default values
		EditText ed1 = (EditText) findViewById(R.id.EditText01);
		// calc treats these fields as: diameter in metres, body density, entry angle in degrees,
		// speed in km/s, and target density. The defaults match the ones calc writes back into
		// blank fields. They are set before the watchers are attached, so they raise no toast.
		ed1.setText("350");
		EditText ed2 = (EditText) findViewById(R.id.editText1);
		ed2.setText("3200");
		EditText ed3 = (EditText) findViewById(R.id.editText2);
		ed3.setText("90");
		EditText ed4 = (EditText) findViewById(R.id.editText3);
		ed4.setText("20");
		EditText ed5 = (EditText) findViewById(R.id.editText5);
		ed5.setText("2500");
		TextView t1 = (TextView) findViewById(R.id.TextView17);
		// Each result view stays hidden until calc fills it and makes it visible.
		t1.setVisibility(View.GONE);
		TextView t3 = (TextView) findViewById(R.id.TextView8);
		t3.setVisibility(View.GONE);
		TextView t4 = (TextView) findViewById(R.id.TextView9);
		t4.setVisibility(View.GONE);
		TextView t5 = (TextView) findViewById(R.id.TextView10);
		t5.setVisibility(View.GONE);
		TextView t6 = (TextView) findViewById(R.id.TextView11);
		t6.setVisibility(View.GONE);
		TextView t7 = (TextView) findViewById(R.id.TextView12);
		t7.setVisibility(View.GONE);
		TextView t8 = (TextView) findViewById(R.id.TextView13);
		t8.setVisibility(View.GONE);
		TextView t9 = (TextView) findViewById(R.id.TextView14);
		t9.setVisibility(View.GONE);
		TextView t10 = (TextView) findViewById(R.id.TextView15);
		t10.setVisibility(View.GONE);
		TextView t11 = (TextView) findViewById(R.id.TextView16);
		t11.setVisibility(View.GONE);
		
		// FILTERS

		ed1.addTextChangedListener(new TextWatcher() {
			// The field is reread on every edit. A blank field counts as 0, which is below 1, so
			// clearing the field also raises the e1 toast. The 1 to 10000 range matches the
			// diameter clamp in calc. The watchers below follow the same pattern with their own
			// bounds and messages.
			public void afterTextChanged(Editable s) {
				EditText ed1 = (EditText) findViewById(R.id.EditText01);
				double t=0;
				if (ed1.getText().toString().equals(""))
					t=0;
				else t=Double.valueOf(ed1.getText().toString());     

				if (t<1)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e1), Toast.LENGTH_SHORT).show();
				}
				if (t>10000)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e1), Toast.LENGTH_SHORT).show();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		ed2.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				EditText ed1 = (EditText) findViewById(R.id.editText1);
				double t=0;
				if (ed1.getText().toString().equals(""))
					t=0;
				else t=Double.valueOf(ed1.getText().toString());     

				// Density warning range of 800 to 8000, the same as the roi clamp in calc.
				if (t<800)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e2), Toast.LENGTH_SHORT).show();
				}
				if (t>8000)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e2), Toast.LENGTH_SHORT).show();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		ed3.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				EditText ed1 = (EditText) findViewById(R.id.editText2);
				double t=0;
				if (ed1.getText().toString().equals(""))
					t=0;
				else t=Double.valueOf(ed1.getText().toString());     

				// Angle warning range of 10 to 90 degrees, the same as the teta clamp in calc.
				if (t<10)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e3), Toast.LENGTH_SHORT).show();
				}
				if (t>90)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e3), Toast.LENGTH_SHORT).show();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		ed4.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				EditText ed1 = (EditText) findViewById(R.id.editText3);
				double t=0;
				if (ed1.getText().toString().equals(""))
					t=0;
				else t=Double.valueOf(ed1.getText().toString());     

				// Speed warning range of 11 to 72 km/s, the same as the voi clamp in calc.
				if (t<11)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e4), Toast.LENGTH_SHORT).show();
				}
				if (t>72)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e4), Toast.LENGTH_SHORT).show();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});

		ed5.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				EditText ed1 = (EditText) findViewById(R.id.editText5);
				double t=0;
				if (ed1.getText().toString().equals(""))
					t=0;
				else t=Double.valueOf(ed1.getText().toString());     

				// Target density warning range of 1000 to 8000, the same as the roz1 clamp in
				// calc.
				if (t<1000)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e5), Toast.LENGTH_SHORT).show();
				}
				if (t>8000)
				{
					Toast.makeText(getApplicationContext(),getString(R.string.e5), Toast.LENGTH_SHORT).show();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calculation, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	/**
	 * Calculates results
	 * 
	 * @param v
	 *            the View
	 */
	public void calc(View v) {

		// get values
		double doi=0;
		EditText ed1 = (EditText) findViewById(R.id.EditText01);    
		// A blank field falls back to its default, and the default is written back so the screen
		// shows the value that was used.
		if (ed1.getText().toString().equals(""))
		{
			doi=350;
			ed1.setText("350");
		}
		else doi=Integer.parseInt(ed1.getText().toString());
		int roi=0;
		EditText ed2 = (EditText) findViewById(R.id.editText1); 
		if (ed2.getText().toString().equals(""))
		{
			roi=3200;
			ed2.setText("3200");
		}
		else roi=Integer.parseInt(ed2.getText().toString());
		double teta=0;
		EditText ed3 = (EditText) findViewById(R.id.editText2); 
		if (ed3.getText().toString().equals(""))
		{
			teta=90;
			ed3.setText("90");
		}
		else teta=Double.parseDouble(ed3.getText().toString());
		int voi=0;
		EditText ed4 = (EditText) findViewById(R.id.editText3); 
		if (ed4.getText().toString().equals(""))
		{
			voi=20;
			ed4.setText("20");
		}
		else voi=Integer.parseInt(ed4.getText().toString());
		int roz1=0;
		EditText ed5 = (EditText) findViewById(R.id.editText5); 
		if (ed5.getText().toString().equals(""))
		{
			roz1=2500;
			ed5.setText("2500");
		}
		else roz1=Integer.parseInt(ed5.getText().toString());

		// check boundaries

		if (doi<1)
		{
			// Each value is pulled into its warning range, and the field shows the clamped value.
			// For example, a speed of 80 becomes 72. The setText call fires the watcher, but the
			// new value lies inside the range, so no toast appears.
			doi=1;
			ed1.setText("1");
		}
		if (doi>10000)
		{
			doi=10000;
			ed1.setText("10000");
		}
		if (voi<11)
		{
			voi=11;
			ed4.setText("11");
		}
		if (voi>72)
		{
			voi=72;
			ed4.setText("72");
		}
		if (roi<800)
		{
			roi=800;
			ed2.setText("800");
		}
		if (roi>8000)
		{
			roi=8000;
			ed2.setText("8000");
		}
		if (teta<10)
		{
			teta=10;
			ed3.setText("10");
		}
		if (teta>90)
		{
			teta=90;
			ed3.setText("90");
		}
		if (roz1<1000)
		{
			roz1=1000;
			ed5.setText("1000");
		}
		if (roz1>8000)
		{
			roz1=8000;
			ed5.setText("8000");
		}

		//Some constants

		int cd=2; // drag coef
		int roo=1; // atmospheric density at the surface
		int h=8; //scaleheight
		
		//data
		voi=voi*1000; // km/s to m/s
		double mt=4.184E15; // j in 1MT TNT 

		// This is (π/12)·ρ·L³·v², which is ½mv² for a sphere of diameter L. With the defaults (350
		// m, 3200, 20000 m/s), it gives 1.437e19 J divided by 4.184e15, about 3434 Mt.
		double eoi=Math.PI/12*roi*Math.pow(doi,3)*Math.pow(voi,2)/mt; // energy in MT TNT
		// This is the same as teta·π/180, so 90 degrees becomes π/2.
		teta=Math.PI/2*teta/90; // degrees to radians
		// With the default 3434 Mt, 3434^0.78 ≈ 573, so tre ≈ 62,400.
		double tre=109*Math.pow(eoi,0.78); //return times = how ofter event like this happens
		// For density 3200, √3200 ≈ 56.6, the exponent is 2.107 + 3.53 = 5.64, and yi ≈ 4.3e5.
		double yi=Math.pow(10, 2.107+0.0624*Math.sqrt(roi)); //yield rez

		// Sphere volume of radius L/2 times density gives kilograms, and dividing by 1000 gives
		// tonnes. With the defaults this is about 7.18e7 t.
		double mm=roi*(4.0/3*Math.PI*Math.pow(doi/2, 3))/1000; // mass in t 

		double[] roz =new double[1001]; // set up arrays
		double[] vz =new double[1001];
		double[] za =new double[1001];

		// The loop samples altitudes from 0.1 to 100 km in 0.1 km steps, with h also in km, so the
		// drag term takes doi in km too. Index 0 of each array is never filled or read.
		for (int i=1;i<=1000;i++)
		{
			double z=i*0.1;
			// Density falls off exponentially from the surface value roo. At z = 8 km, one scale
			// height, it is 1/e ≈ 0.37.
			roz[i]=roo*Math.pow(Math.E, -(z)/h);
			// The speed loss grows with local density. It shrinks with body density, diameter and
			// sin(teta), so shallow entries and small or light bodies slow more.
			vz[i]=voi*Math.pow(Math.E,(-3*roz[i]*cd*h)/(roi*4*(doi/1000.0)*Math.sin(teta)));
			// za is roz·v² minus yi. It is positive where the pressure term exceeds yi, and the
			// next loop uses that sign.
			za[i]=roz[i]*(Math.pow(vz[i],2))-yi;
		}

		double minz=Math.abs(za[1]);
		int mini=0;
		double rozz=0;

		// The >= lets a later index win ties, so equal |za| values pick the higher altitude.
		// Because minz starts at |za[1]|, i=1 always matches, so mini and rozz are always set from
		// the arrays. Where roz*vz^2 reaches yi the body has already broken up, so each such index
		// wins too: the highest one, or the index above it when closer, gives the breakup.
		for (int i=1;i<=1000;i++)
		{
			if (minz>=Math.abs(za[i]) || za[i]>=0)
			{
				minz=Math.abs(za[i]);
				// Altitude is stored in metres: i = 100 is 10 km, so mini = 10000.
				mini=i*100;
				rozz=roz[i]; // find density on breakup
			}
		}
		// ll depends on rozz, the density at the chosen breakup altitude.
		double ll=Math.sin(teta)*doi*Math.sqrt(roi/(cd*rozz));// finds length of disintegration
		double zz=mini*1.0;
		// The constant 48 equals 3·cd·h·roo (3·2·8·1). This is the loop's speed formula evaluated
		// with surface density 1, which gives the speed at ground level.
		double vzo=voi*Math.pow(Math.E,(-48)/(roi*4*(doi/1000.0)*Math.sin(teta))); // speed at breakpoint

		// zz is in metres, so dividing by h·2000 gives z_km/(2h). llz becomes L·sqrt(1 +
		// (16000/ll)²·(e^(z/2h)−1)²), and param = llz/doi is that square-root factor, which is at
		// least 1.
		double p1 = ((Math.pow(Math.E, (zz/(h*2000)))-1));
		p1=Math.pow(p1, 2);
		double llz=(16000.0/ll);
		p1=p1*Math.pow(llz, 2);
		double p2=Math.sqrt(1+p1);
		llz=doi*p2; // length of event
		double param=llz/doi; // parameter to test crater diameter
		
		// transient crater diameter = 1.161 (roi/roz1)^(1/3) L^0.78 v^0.44 g^-0.22 sin(teta)^(1/3)
		double dtc = 1.161*Math.pow((double)roi/roz1,1.0/3)*Math.pow(doi,0.78)*Math.pow(vzo,0.44)*Math.pow(9.8,-0.22)*Math.pow(Math.sin(teta),1.0/3);	
		// The two ifs cover every dtc between them. Below 2560 m the final crater is 1.25·dtc, so
		// dtc = 1000 gives 1250 m. Otherwise the power law 1.17·dtc^1.13/3200^0.13 applies.
		double dfr = 0.0;
		if (dtc<2560)
		{
			dfr=1.25*dtc;
		}
		if (dtc>=2560)
		{
			dfr=1.17*Math.pow(dtc,1.13)/Math.pow(3200,0.13);
		}
		double d=dtc/(2*Math.pow(2, 0)); // fiziksas krateris

		TextView tx1 = (TextView) findViewById(R.id.TextView14);
		// String.format uses the device locale, so the decimal separators in every result line
		// follow it.
		tx1.setText(getString(R.string.adiam)+String.format("%8.0f", llz)+" m");

		TextView tx2 = (TextView) findViewById(R.id.TextView8);
		tx2.setText(getString(R.string.energy)+String.format("%3.2E", eoi)+" Mt TNT");

		TextView tx3 = (TextView) findViewById(R.id.TextView11);
		tx3.setText(getString(R.string.freq)+" "+String.format("%3.2E", tre)+" "+getString(R.string.year));

		// Metres to km: 10000 is shown as 10.00 km.
		double minir=mini/1000.0;
		TextView tx4 = (TextView) findViewById(R.id.TextView10);
		tx4.setText(getString(R.string.brea)+String.format("%8.2f", minir)+" km");

		TextView tx5 = (TextView) findViewById(R.id.TextView9);
		tx5.setText(getString(R.string.mass)+String.format("%3.2E", mm)+" t");

		// vzo is converted to km/s for display. The impact energy below multiplies it by 1000
		// again, back to m/s.
		vzo=vzo/1000.0;
		TextView tx6 = (TextView) findViewById(R.id.TextView13);
		tx6.setText(getString(R.string.avelo)+String.format("%8.2f", vzo)+" km/s");
		
		// dfr is in km from here on. Depth = 0.4·dfr^0.3·1000 − 200 m, so dfr = 1.25 gives
		// 0.4·1.069·1000 − 200 ≈ 228 m.
		dfr=dfr/1000;
		TextView tx8 = (TextView) findViewById(R.id.TextView15);
		tx8.setText(getString(R.string.cdiam)+String.format("%8.2f", dfr)+" km");
		
		double difr=0.4*Math.pow(dfr, 0.3)*1000-200;
		TextView tx9 = (TextView) findViewById(R.id.TextView16);
		tx9.setText(getString(R.string.cdepth)+String.format("%8.0f", difr)+" m");

		// energy on impact
		eoi=Math.PI/12*roi*Math.pow(doi,3)*Math.pow(1000*vzo,2)/mt; //energy in MT

		// eoi has just been recomputed with the ground speed vzo, so this line shows impact
		// energy, while tx2 already holds the entry energy.
		TextView tx7 = (TextView) findViewById(R.id.TextView12);
		tx7.setText(getString(R.string.energys)+String.format("%3.2E", eoi)+" Mt TNT");

		// Every result is made visible first, and the last branch may hide the crater lines again.
		TextView t1 = (TextView) findViewById(R.id.TextView17);
		t1.setVisibility(View.VISIBLE);
		tx2.setVisibility(View.VISIBLE);
		tx5.setVisibility(View.VISIBLE);
		tx4.setVisibility(View.VISIBLE);
		tx3.setVisibility(View.VISIBLE);
		tx6.setVisibility(View.VISIBLE);
		tx7.setVisibility(View.VISIBLE);
		tx1.setVisibility(View.VISIBLE);
		tx8.setVisibility(View.VISIBLE);
		tx9.setVisibility(View.VISIBLE);
		
		// param < 7 with dtc < 3200 selects compl, and with dtc ≥ 3200 selects compl2. Any param ≥
		// 7, such as 8, selects compl3 and hides the crater diameter and depth, whatever dtc is.
		if (dtc<3200 && param<7)
		{
		t1.setText(getString(R.string.compl));
		}
		else
		{
			if (dtc>=3200 && param<7)
			{
			t1.setText(getString(R.string.compl2));
			}
			else
			{
			t1.setText(getString(R.string.compl3));
			tx8.setVisibility(View.GONE);
			tx9.setVisibility(View.GONE);
			}
		}

	}

}
