/*
 * Shows a boolean preference as a title with blue and black radio buttons in one horizontal row,
 * and saves the choice to shared preferences on each click. onSetInitialValue must run first so
 * that blue holds the stored or default choice when onCreateView checks the matching button.
 * getView builds the row once, and onDependencyChanged enables or disables the widgets after that.
 */
package com.drasavio.morsetrainer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class ThemePreference extends Preference
{ 
	private static final String androidns="http://schemas.android.com/apk/res/android";
	private static final String appns="http://schemas.android.com/apk/res/com.drasavio.morsetrainer";
	LinearLayout layout;
	TextView view;
	RadioButton rbutton1, rbutton2;
	RadioGroup radiogroup;
	TableRow tablerow, tablerow1, tablerow2, tablerow3;
	TableLayout table, table1, table2;
	TextView header;
	boolean mDefault = true;
	/**
	 * Background and title colors. The literals hold only for the one- and three-argument
	 * constructors; the two-argument one overwrites both with the attribute values, which are null
	 * when an attribute is missing.
	 */
	String mColor = "#000000";
	String mtColor = "#FFFFFF";

	
	long start = 0;
	int old_Value = 0;
	
	boolean blue = true; //true selects the first option, false the second
	
	public ThemePreference(Context context)
	{
		super(context);
	}

	public ThemePreference(Context context, AttributeSet attrs) 
	{
		super(context,attrs); 
		// Reads color and textcolor through the SeekBarPreference styleable, then recycles the
		// TypedArray.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);
		mDefault = attrs.getAttributeBooleanValue(androidns,"defaultValue", true);
		mColor = a.getString(R.styleable.SeekBarPreference_color);
		mtColor = a.getString(R.styleable.SeekBarPreference_textcolor);
		a.recycle();
	}

	public ThemePreference(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
	 }
	@Override
	public View getView(View convertView, ViewGroup parent){
		// Creates the row on first use; convertView is ignored, and the same layout comes back on
		// every later call.
		if(layout == null)onCreateView(parent);
		return layout;
	}
	@Override
		public void onDependencyChanged(Preference dependency, boolean disableDependent)
		{
			//Called when the dependency changes.
			 super.onDependencyChanged(dependency, disableDependent);
			       
			 // Does nothing until the row is built. Afterwards header and both buttons are always
			 // set, and the other fields are set only when non-null.
			 if(layout!=null)
			 {
				 header.setEnabled(!disableDependent);
				 if (table!=null) table.setEnabled(!disableDependent);
				 if (table2!=null) table2.setEnabled(!disableDependent);
				 if (tablerow!=null) tablerow.setEnabled(!disableDependent);
				 if (tablerow1!=null) tablerow1.setEnabled(!disableDependent);
				 if (tablerow2!=null) tablerow2.setEnabled(!disableDependent);
				 if (tablerow3!=null) tablerow3.setEnabled(!disableDependent);
				 rbutton1.setEnabled(!disableDependent);
				 rbutton2.setEnabled(!disableDependent);
				 if (radiogroup!=null) radiogroup.setEnabled(!disableDependent);
			} 
		}
		

	@Override 
	protected View onCreateView(ViewGroup parent)
	{
		
		

		layout = new LinearLayout(getContext());
		layout.setPadding(15, 5, 10, 5); //padding left top right bottom
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The color and textcolor attributes must hold strings Color.parseColor accepts, or
		// building the row throws.
		layout.setBackgroundColor(Color.parseColor(mColor));

		LinearLayout.LayoutParams params1 = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.gravity = Gravity.LEFT; 
		

		


		
		header = new TextView(getContext());
		header.setTextColor(Color.parseColor(mtColor));
		header.setText(getTitle());
		header.setTextSize(25);
		header.setGravity(Gravity.LEFT);
		header.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		rbutton1 = new RadioButton(getContext());
		rbutton1.setText("blue");
		
		rbutton2 = new RadioButton(getContext());
		rbutton2.setText("black");
		
		// Reflects blue as set by onSetInitialValue.
		if (blue) 
		{
			checkrb1();
		}else{
			checkrb2();
		}
		
		layout.addView(header);
		layout.addView(rbutton1); 
		layout.addView(rbutton2);
		
		layout.setId(android.R.id.widget_frame); 
		
		// The buttons are added straight to layout with no RadioGroup, so each handler enforces a
		// single checked button through checkrb1 or checkrb2 before saving blue.
		rbutton1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				if(rbutton1.isChecked())
				{
					checkrb1();
					blue = true; 
				}else{
					checkrb2();
					blue = false;
				}
				
				updatePreference(blue);
			} 
			
		});
		rbutton2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				if(rbutton2.isChecked())
				{
					checkrb2();
					blue = false; 
				}else{
					checkrb1();
					blue = true;
				}
				
				updatePreference(blue);
				
			} 
			
		});
		
		return layout;
	}
	@Override 
	protected void onSetInitialValue(boolean restore, Object defaultValue)
	{
		boolean value;
		
		if (restore) {
			// Nothing stored yet means the first option, because the fallback is true.
			value = getPersistedBoolean(true);
		}else{
			// defaultValue is unboxed as a Boolean, so a null or non-Boolean default throws here.
			value = (Boolean) defaultValue;
		}
		// A default is stored immediately, so later reads of the key find it.
		if (!restore)
			persistBoolean(value);
		blue = value; 
	}
	
	
	
	
	
	/**
	 * Saves newValue under this preference's key with a synchronous commit; no change listener is
	 * notified here.
	 */
	private void updatePreference(Boolean newValue)
	{
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(getKey(), newValue);
		editor.commit();
	}
	
	/**
	 * Checks the first button and clears the second; checkrb2 does the opposite. Both rely on
	 * onCreateView having built the buttons.
	 */
	private void checkrb1()
	{
		rbutton1.setChecked(true);
		rbutton2.setChecked(false);
	}
	private void checkrb2()
	{
		rbutton2.setChecked(true);
		rbutton1.setChecked(false);
	}
}
