/*
 * Shows an integer preference as a seek bar under a title, with a numeric readout and a summary
 * line, stacked as three single-row tables. The bar's raw progress, 0 to mMax, is what gets
 * stored; the readout shows it shifted by mMin and rounded down to a multiple of mStep.
 * onSetInitialValue loads or validates the start value into oldValue before onCreateView places
 * the bar there. Every progress change is persisted, and the touch callbacks undo a drag that ends
 * within half a second.
 */
package com.drasavio.morsetrainer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener
{
	private final String androidns="http://schemas.android.com/apk/res/android"; 
	
	private SeekBar bar;
	private TextView view;
	private TextView monitorBox;
	private String mSuffix;
	/**
	 * Last known progress. It starts at 50, is set by onSetInitialValue and by each progress
	 * change, and gives the bar its first position in onCreateView.
	 */
	private float oldValue = 50;
	
	/**
	 * progress_glob holds the latest progress for onStopTrackingTouch to save. mMin and mStep only
	 * shape the readout; mMax is the bar's upper limit.
	 */
	private int progress_glob = 0, mMin = 0, mStep = 1, mMax = 100;
	private String mColor = "#000000";
	private String mtColor = "#FFFFFF";
	
	/**
	 * Time and progress captured when a touch begins, used to decide whether to keep or undo it.
	 */
	private long start = 0;
	private int old_Value = 0;
	
	private static final String TAG2 = "MyActivity2";
	private LinearLayout layout;
	private TableRow tablerow, tablerow1, tablerow2, tablerow3;
	private TableLayout table, table1, table2;
	private TextView header;
	
	public SeekBarPreference(Context context)
	{
		super(context);
	}

	public SeekBarPreference(Context context, AttributeSet attrs) 
	{
		super(context,attrs); 
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);
		mMin = a.getInt(R.styleable.SeekBarPreference_min, 0);
		mStep = a.getInt(R.styleable.SeekBarPreference_step, 1);
		// min and step come from the app's styleable, while max and the suffix are android
		// attributes. A missing suffix leaves mSuffix null, and the readout then shows just the
		// number.
		mMax = attrs.getAttributeIntValue(androidns, "max", 100); 
		mSuffix = attrs.getAttributeValue(androidns,"text");
		mColor = a.getString(R.styleable.SeekBarPreference_color);
		mtColor = a.getString(R.styleable.SeekBarPreference_textcolor);
		a.recycle();
	}

	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
	 }
	@Override
	public View getView(View convertView, ViewGroup parent){
		if(layout == null)onCreateView(parent);
		return layout;
	}
	@Override
		public void onDependencyChanged(Preference dependency, boolean disableDependent)
		{
			//Called when the dependency changes.
			 super.onDependencyChanged(dependency, disableDependent);
			 // Every widget is set without null checks. This holds because onCreateView creates
			 // them all before layout is returned.
			 if(layout!=null)
			 {
				 view.setEnabled(!disableDependent);
				 bar.setEnabled(!disableDependent);
				 monitorBox.setEnabled(!disableDependent);
				 header.setEnabled(!disableDependent);
				 table.setEnabled(!disableDependent);
				 table1.setEnabled(!disableDependent);
				 table2.setEnabled(!disableDependent);
				 tablerow.setEnabled(!disableDependent);
				 tablerow1.setEnabled(!disableDependent);
				 tablerow2.setEnabled(!disableDependent);
				 tablerow3.setEnabled(!disableDependent);
			} 
		}
		

	@Override 
	protected View onCreateView(ViewGroup parent)
	{
		
		
		Log.v(TAG2, "initial value"); 

		layout = new LinearLayout(getContext());
		layout.setPadding(15, 5, 10, 5); //padding left top right bottom
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.parseColor(mColor));

		//table stuff
		table = new TableLayout(getContext());
		table.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		table1 = new TableLayout(getContext());
		table1.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		table2 = new TableLayout(getContext());
		table2.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tablerow = new TableRow(getContext());
		tablerow.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tablerow1 = new TableRow(getContext());
		tablerow1.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tablerow2 = new TableRow(getContext());
		tablerow2.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tablerow3 = new TableRow(getContext());
		tablerow3.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//end of table stuff
		
		
		LinearLayout.LayoutParams params1 = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.gravity = Gravity.LEFT; 
		
		// The bar gets a fixed width of 300 pixels; the other children wrap their content.
		LinearLayout.LayoutParams params2 = new TableRow.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams params3 = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		header = new TextView(getContext());
		header.setTextColor(Color.parseColor(mtColor));
		header.setText(getTitle());
		header.setTextSize(25);
		header.setGravity(Gravity.LEFT);
		header.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		
		view = new TextView(getContext());
		view.setText(getSummary());
		view.setTextSize(13);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		view.setGravity(Gravity.LEFT);
		view.setLayoutParams(params1);
		 
		bar = new SeekBar(getContext());
		bar.setMax(mMax); 
		// The position is set before the listener is attached, so onProgressChanged does not run
		// here while monitorBox is still null.
		bar.setProgress((int)oldValue);
		bar.setLayoutParams(params2);
		bar.setOnSeekBarChangeListener(this);

		monitorBox = new TextView(getContext());
		monitorBox.setTextSize(22); 
		monitorBox.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		monitorBox.setLayoutParams(params3);
		monitorBox.setPadding(15, 5, 0, 0);
		monitorBox.setTextColor(Color.parseColor("#ffff00"));
		// Readout is mMin plus progress rounded down to a multiple of mStep. For example, mMin 10,
		// mStep 5 and progress 37 give 37/5*5 = 35, shown as 45. An mStep of 0 makes this division
		// throw.
		String t = String.valueOf(mMin + (bar.getProgress()/mStep*mStep));
		monitorBox.setText(mSuffix == null ? t : t.concat(mSuffix));

		
		
		layout.addView(table);  
		table.addView(tablerow);
		tablerow.addView(header); 
		tablerow.addView(monitorBox);
		layout.addView(table1);
		table1.addView(tablerow1);
		tablerow1.addView(view);
		layout.addView(table2);
		table2.addView(tablerow2);
		tablerow2.addView(bar);
		
		layout.setId(android.R.id.widget_frame); 
		
		 
		return layout;
	}

	
	public void onProgressChanged(SeekBar seek, int value, boolean fromUser)
	{
		Log.v(TAG2, "on progress changed");

		String t = String.valueOf(mMin + (value/mStep*mStep));

		
		monitorBox.setText(mSuffix == null ? t : t.concat(mSuffix));
		
		// Runs for every change, including mid-drag moves and the reset in onStopTrackingTouch, so
		// storage tracks the bar continuously. The raw progress is stored, not the readout value.
		if(shouldPersist())persistInt(value);
		progress_glob = value;
		this.oldValue = value;
		callChangeListener(new Integer(value)); 
	}

	

	public void onStartTrackingTouch(SeekBar seek)
	{	
		old_Value = bar.getProgress();
		Log.v(TAG2, "on start tracking"); 
		start = SystemClock.elapsedRealtime();
	}
	public void onStopTrackingTouch(SeekBar seek)
	{
		Log.v(TAG2, "on stop tracking"); 
		// A touch held over 500 ms saves progress_glob again. A shorter one, say 200 ms moving the
		// bar from 40 to 70, sets it back to 40, which reruns onProgressChanged and persists 40.
		if ((SystemClock.elapsedRealtime() - start) > 500) {
			//touch lasted longer than half a second; keep the new value.
			updatePreference(progress_glob);
		
		}else{
			//touch was too short; reset the bar. 
			bar.setProgress(old_Value);
		}
		 
	}
	
	@Override
	protected Object onGetDefaultValue(TypedArray a, int index)
	{ 	
		// Falls back to 50 when the default attribute is undefined.
		int dValue = a.getInt(index, 50);
		return dValue;
	}
	
	@Override 
	protected void onSetInitialValue(boolean restore, Object defaultValue)
	{
		int value;
		if (restore) {
			// Nothing stored yet yields 50; a restored value is not validated.
			value = getPersistedInt(50);
		}else{
			// When not restoring, defaultValue must be an Integer, such as the one from
			// onGetDefaultValue. It is clamped here, where mMax is known, and persisted at once.
			value = validateValue((Integer) defaultValue);
		}
		if (!restore)
			persistInt(value);
		this.oldValue = value; 
	}
	/**
	 * Spacing that validateValue rounds to. It is public, and a value of 0 would make the modulo
	 * there throw.
	 */
	public int interval = 5;
	/**
	 * Clamps to 0..mMax, and otherwise rounds to the nearest multiple of interval. With interval
	 * 5, 23 becomes 25 and 22 becomes 20. A value above mMax becomes exactly mMax even when that
	 * is not a multiple.
	 */
	private int validateValue(int value)
	{
		if (value > mMax) {
			value = mMax;
		}else if(value < 0){
			value = 0;
		}else if(value % interval != 0){
			value = Math.round((float)value / interval) * interval;
		}
		return value;
	}
	
	
	
	
	
	/**
	 * Writes newValue under this preference's key and commits synchronously, without the
	 * shouldPersist check that onProgressChanged makes.
	 */
	private void updatePreference(int newValue)
	{
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(getKey(), newValue);
		editor.commit();
		Log.v(TAG2, "prefs saved"+newValue);
	}
	
	
}
