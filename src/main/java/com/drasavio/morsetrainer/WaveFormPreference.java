/*
 * Lets the user pick one of two waveforms with a pair of radio buttons, storing the choice as a
 * boolean under this preference's key: true for the first button, false for the second. The
 * constructor that takes attributes reads the background and text colours. onCreateView builds a
 * vertical layout with a title row and a button row, and getView caches that layout.
 * onSetInitialValue loads the stored value into waveform, which onCreateView uses to pre-check a
 * button. Each click writes the new value straight back through the preference editor.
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

public class WaveFormPreference extends Preference {

    private static final String androidns="http://schemas.android.com/apk/res/android";     
    private static final String appns="http://schemas.android.com/apk/res/com.drasavio.morsetrainer";
    boolean mDefault=true;
    /**
     * Both colour strings go to Color.parseColor in onCreateView, so they must be in a form it
     * accepts, such as "#000000".
     */
    String mColor="#000000";
    String mtColor="#FFFFFF";
    long start=0;
    int old_Value=0;
    /**
     * These widgets are created only in onCreateView and stay null until then.
     */
    TextView view,header;
    LinearLayout layout;
    TableLayout table1,table,table2;
    TableRow tablerow1,tablerow,tablerow2,tablerow3;
    /**
     * Holds both the on-screen selection and the value that is persisted: true means the first
     * button is checked.
     */
    boolean waveform=true;
    RadioButton rbutton1,rbutton2;
    RadioGroup radiogroup;

    public WaveFormPreference(Context context) {
		super(context);
    }

    /**
     * The styleable colours replace the field defaults only here; the other two constructors keep
     * "#000000" and "#FFFFFF".
     */
    public WaveFormPreference(Context context, AttributeSet attrs) { 
		super(context,attrs);

		// Read parameters from attributes
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);       	
		// The default is read from the android namespace, the two colours from the
		// SeekBarPreference styleable.
		mDefault = attrs.getAttributeBooleanValue(androidns,"defaultValue",true);
		mColor=a.getString(R.styleable.SeekBarPreference_color);
		mtColor=a.getString(R.styleable.SeekBarPreference_textcolor);
		// The TypedArray must be released once the values are copied out, which is why this comes
		// after both reads.
		a.recycle();
    }

    public WaveFormPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle); 
    }

    @Override
    public View getView(View convertView,ViewGroup parent) { 
        // The first call builds the tree and every later call returns the same layout, ignoring
        // convertView, so the widgets and their listeners live as long as this preference.
        if (layout==null) return onCreateView(parent);
        return layout;
    }
 
    @Override
    public void onDependencyChanged(Preference dependency, boolean disableDependent)
    {
		//Enable or disable the controls together with the dependency
		super.onDependencyChanged(dependency, disableDependent);
		// Before the view exists there is nothing to update, and the enabled state is kept only by
		// the base class.
		if (layout!=null) {
			header.setEnabled(!disableDependent);
    		table.setEnabled(!disableDependent);
    		table2.setEnabled(!disableDependent);
    		tablerow.setEnabled(!disableDependent);
    		tablerow1.setEnabled(!disableDependent);
    		tablerow2.setEnabled(!disableDependent);
    		tablerow3.setEnabled(!disableDependent);
    		rbutton1.setEnabled(!disableDependent);
    		rbutton2.setEnabled(!disableDependent);
    		if (radiogroup!=null) radiogroup.setEnabled(!disableDependent);
		}
    }  
    @Override
    protected View onCreateView(ViewGroup parent)
    {
		//Create one layout to hold main UI
		android.widget.LinearLayout.LayoutParams lparams;
		
        layout=new LinearLayout(getContext());        
		layout.setPadding(15,5,10,5);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor (Color.parseColor(mColor));		
		//Table for Title
		table=new TableLayout(getContext());
		table.setLayoutParams(new android.widget.TableLayout.LayoutParams(android.widget.TableLayout.LayoutParams.WRAP_CONTENT,android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
		//Table for RadioButtons
		table2=new TableLayout(getContext());
		table2.setLayoutParams(new android.widget.TableLayout.LayoutParams(android.widget.TableLayout.LayoutParams.WRAP_CONTENT,android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
		
		//Tablerows for layout
		tablerow= new TableRow(getContext());
        tablerow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
		tablerow1= new TableRow(getContext());
        tablerow1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
		tablerow2= new TableRow(getContext());
        tablerow2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
		tablerow3= new TableRow(getContext());
        tablerow3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
		
		lparams=new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
		lparams.gravity=Gravity.LEFT; 	
		//Title
        header=new TextView(getContext());
		header.setTextColor(Color.parseColor(mtColor));
		header.setText(getTitle());
		header.setTextSize(25);
		header.setGravity(Gravity.LEFT);
		header.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));			


		//RadioButton 1
		rbutton1=new RadioButton(getContext());
       rbutton1.setText	("正弦波");
		//RadioButton 2
		rbutton2=new RadioButton(getContext());
        rbutton2.setText("三角波");
		//Set check	
        if (waveform) checkrb1(); else checkrb2();
		
		//Create Layout
		layout.addView(table);
        table.addView(tablerow);
        tablerow.addView(header);
		layout.addView(table2);
		table2.addView(tablerow2);
		tablerow2.addView(rbutton1);
		tablerow2.addView(rbutton2);

		layout.setId(android.R.id.widget_frame); 
		
		// The buttons are not placed in a RadioGroup, so exclusivity is kept by hand: checkrb1 and
		// checkrb2 each set one button and clear the other. Every click persists the value, even
		// when it is unchanged.
		rbutton1.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				if(rbutton1.isChecked()){
					checkrb1();
					waveform=true;
				}
				else{
					checkrb2();
					waveform=false;
				}
				updatePreference(waveform);
			}
		});		
		rbutton2.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				if(rbutton2.isChecked()){
					checkrb2();
					waveform=false;
				}
				else{
					checkrb1();
					waveform=true;
				}
				updatePreference(waveform);
			}
		});		
			
			
        return layout;        
    }
 
    @Override 
    protected void onSetInitialValue(boolean restore,Object defaultValue)
    {
		//Read value from shared preferences
		boolean temp=restore ? getPersistedBoolean(true) : (Boolean)defaultValue;
		// Storing the default right away means the first read of the key already finds a value.
		if (!restore) persistBoolean(temp);
		waveform=temp;
    }
	
	private void updatePreference(Boolean newValue){
		SharedPreferences.Editor editor=getEditor();
		editor.putBoolean(getKey(),newValue);
		// commit writes synchronously, so the value is saved before the click handler returns.
		editor.commit();
	}
	
	private void checkrb1(){
		rbutton1.setChecked(true);
		rbutton2.setChecked(false);
	}
	private void checkrb2(){
		rbutton2.setChecked(true);
		rbutton1.setChecked(false);         
	}
	
	
}
