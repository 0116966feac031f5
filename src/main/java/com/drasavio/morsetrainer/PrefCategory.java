/*
 * Draws a category heading row for preferences: a padded vertical LinearLayout holding one small
 * TextView with the title. Colours come from the color and textcolor attributes of the
 * SeekBarPreference styleable when the two-argument constructor is used. Otherwise the black and
 * white defaults are used. The first getView call builds the row through onCreateView, and later
 * calls reuse it. onDependencyChanged greys the title only after the row exists.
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

public class PrefCategory extends Preference
  {
  private static final String androidns="http://schemas.android.com/apk/res/android";
  private static final String appns = "http://schemas.android.com/apk/res/com.drasavio.morsetrainer";
  public static int interval= 5;
  TextView header;
  LinearLayout layout;
  String mColor="#000000";
  String mtColor="#FFFFFF";
  String header1="";

  public PrefCategory(Context context)
    {
	    // Reads no attributes, so mColor and mtColor keep their defaults.
	    super(context);
    } 

  public PrefCategory(Context context, AttributeSet attrs)
    { 
    super(context,attrs); 
	   // Reuses the SeekBarPreference attributes color and textcolor. Both need values, as
	   // onCreateView passes them to Color.parseColor.
	   TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);  
	   mColor=attributes.getString(R.styleable.SeekBarPreference_color); 
	   mtColor=attributes.getString(R.styleable.SeekBarPreference_textcolor); 
	   attributes.recycle();
	  
    }

  public PrefCategory(Context context, AttributeSet attrs, int defStyle)
    {
	    // Passes defStyle to the base class only, so the colours stay at their defaults.
	    super(context, attrs, defStyle); 
	   }
  
  @Override
  public View getView(View convertView, ViewGroup parent)
    {
	
     // The row is built and cached on the first call. Title changes made after that are not shown,
     // because the TextView text is set only in onCreateView.
     return layout==null? onCreateView(parent):layout;
     }
  
  @Override
  public void onDependencyChanged(Preference dependency, boolean disableDependent)
    {
	   
      super.onDependencyChanged(dependency, disableDependent);
      // This guard skips the header update while the row is not built yet and header is still
      // null.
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
		// Size 14, against 25 in PrefButton, sets the heading apart from the button rows.
		header.setTextSize(14);	
		header.setGravity(Gravity.LEFT);
		header.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(header);
		// The root takes the widget_frame id, so finding android.R.id.widget_frame in this view
		// returns the layout itself.
		layout.setId(android.R.id.widget_frame);
	return layout;
     }
  
  
  
 
}
