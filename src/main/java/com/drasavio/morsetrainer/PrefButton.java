/*
 * Draws a preference row as a padded vertical LinearLayout holding one TextView with the title in
 * large text. The two-argument constructor reads the colours from the color and textcolor XML
 * attributes. The other constructors keep the black background and white text defaults.
 * onCreateView parses these colours when it first builds the view. After that, getView returns the
 * same cached layout, and onDependencyChanged toggles the title's enabled state once the title
 * view exists.
 */
package com.drasavio.morsetrainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class PrefButton extends Preference
  {
  private static final String androidns="http://schemas.android.com/apk/res/android";
  private static final String appns = "http://schemas.android.com/apk/res/com.drasavio.morsetrainer";
  public static int interval= 5;
  TextView header;
  LinearLayout layout;
  private TextView monitorBox;
  int mDefault;
  private float oldValue = 50;
  int progress_glob=0;
  int mMin = 0;
  int mStep=0;
  int mMax=0;
  String mColor="#000000";
  String mtColor="#FFFFFF";
//
//PREF BUTTON
//
public PrefButton(Context context)
    {
	    // No attributes are read here, so the default colours stay in use.
	    super(context);
    }
  
  public PrefButton(Context context, AttributeSet attrs)
    { 
    super(context,attrs); 
	   // color and textcolor must both be set, since onCreateView parses them.
	   TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);  
	   mColor=attributes.getString(R.styleable.SeekBarPreference_color); 
	   mtColor=attributes.getString(R.styleable.SeekBarPreference_textcolor); 
	   attributes.recycle();
    }
  
  public PrefButton(Context context, AttributeSet attrs, int defStyle)
    {
	    // Like the one-argument constructor, this keeps the default colours; defStyle goes only to
	    // the base class.
	    super(context, attrs, defStyle);
	   }
  
  @Override
  public View getView(View convertView, ViewGroup parent)
    {
     // Builds the view once and then returns the same layout, ignoring convertView. So the title
     // text comes from getTitle only when the view is built.
     return layout==null? onCreateView(parent):layout;
     }
  
  @Override
  public void onDependencyChanged(Preference dependency, boolean disableDependent)
    {
      super.onDependencyChanged(dependency, disableDependent);
      // Before onCreateView has run, both layout and header are null, so only the base class state
      // changes.
      if (layout != null){
    	  header.setEnabled(!disableDependent);
    	  }
    }
     
  @Override
  protected View onCreateView(ViewGroup parent)
    { 
	  this.layout= new LinearLayout(getContext()); 
	  this.layout.setPadding(15, 5, 10, 5);
	  
	  layout.setOrientation(LinearLayout.VERTICAL);
	  layout.setBackgroundColor(Color.parseColor(mColor)); 
	  
		LinearLayout.LayoutParams layoutParams1 = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams1.gravity=Gravity.LEFT;
		header=new TextView(getContext());
		header.setTextColor(Color.parseColor(mtColor)); 
		
		header.setText(getTitle());

		header.setTextSize(25);	
		header.setGravity(Gravity.LEFT);
		header.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(header);
		// Gives the root the widget_frame id, so a search for android.R.id.widget_frame inside
		// this view finds the layout itself.
		layout.setId(android.R.id.widget_frame);
	return layout;
     } 
  
  
  }
