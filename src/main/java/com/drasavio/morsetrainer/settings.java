/*
 * Shows the app's settings screen, built from the userpreferences XML resource, and defines the
 * string keys under which settings values are stored. onCreate loads the XML first, then looks up
 * the "customPref" entry and attaches a click handler to it. That handler wipes the default
 * SharedPreferences, writes seven integer defaults back, and recreates the activity so every
 * widget re-reads the reset values.
 */
package com.drasavio.morsetrainer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;

/**
 * Apart from the reset handler, values are stored and read by the preference widgets declared in
 * the XML, not by code here.
 */
public class settings extends PreferenceActivity {
	// We need a lot of strings now
	public final static String VERSION 				= "VERSION";

	// Preferences
	// Morse definition
	public final static String SPACING 				= "SPACING";
	/**
	 * Each key string equals its constant's name, and values already saved on a device are found
	 * only by that string, so changing a value here loses that setting's stored value.
	 */
	public final static String DOT 		   			= "DOT";
	public final static String CLOSE          		= "CLOSE";
	public final static String OPEN           		= "OPEN";

	// Types of characters
	public final static String NUMBER 				= "NUMBER";
	public final static String LETTER 				= "LETTER";
	public final static String SPECIAL 				= "SPECIAL";

	// Ordering (sort of)
	public final static String EXTRA				= "EXTRA";
	public final static String ONE 					= "ONE";
	public final static String TWO 					= "TWO";
	public final static String THREE 				= "THREE";
	public final static String FOUR 				= "FOUR";
	public final static String FIVE 				= "FIVE";
	public final static String SIX 					= "SIX";
	public final static String SEVEN 				= "SEVEN";
	public final static String EIGHT 				= "EIGHT";
	public final static String NINE 				= "NINE";
	public final static String ZERO 				= "ZERO";
	public final static String R1 					= "R1";
	public final static String S 					= "S";
	public final static String T 					= "T";
	public final static String AC 					= "AC";

	// Characters
	public final static String A 					= "A";
	public final static String B 					= "B";
	public final static String C 					= "C";
	public final static String D 					= "D";
	public final static String E 					= "E";
	public final static String F 					= "F";
	public final static String G 					= "G";
	public final static String H 					= "H";
	public final static String I 					= "I";
	public final static String J 					= "J";
	public final static String K 					= "K";
	public final static String L 					= "L";
	public final static String M 					= "M";
	public final static String N 					= "N";
	public final static String O 					= "O";
	public final static String P 					= "P";
	public final static String Q 					= "Q";
	public final static String U 					= "U";
	public final static String V 					= "V";
	public final static String W 					= "W";
	public final static String X 					= "X";
	public final static String Y 					= "Y";
	public final static String Z 					= "Z";
	public final static String AR 					= "AR";
	public final static String EXC 					= "EXC";
	public final static String FS 					= "FS";
	public final static String SK 					= "SK";

	// Special Characters
	public final static String COMMA				= "COMMA";
	public final static String QUESTIONMARK			= "QUESTIONMARK";
	public final static String SLASH				= "SLASH";
	public final static String COLON				= "COLON";
	public final static String EQUAL				= "EQUAL";

	// Modes
	public final static String MODE                  		= "MODE";
	public final static String LETTERS               		= "LETTERS";
	public final static String NUMBERS 		      	    = "NUMBERS";
	public final static String CALLSIGN             		= "CALLSIGN";
	public final static String CUSTOM                    	= "CUSTOM";
	public final static String EBOOK                        = "EBOOK";
	public final static String TEXT                         = "TEXT";

	// Theme
	public final static String THEME                 		= "THEME";

	// Keyboard types
	public final static String SCREEN		          	   	= "SCREEN";
	public final static String RUNNING               		= "RUNNING";
	
	// Technical
	public final static String OUTPUT                       = "OUTPUT";
	public final static String FREQUENCY            		= "FREQUENCY";
	public final static String DOT_DASH_RATIO           	= "DOT_DASH_RATIO";
	public final static String FADE                     	= "FADE";
	public final static String GROUPCOUNTER              	= "GROUPCOUNTER";
	public final static String GROUP_MAX                 	= "GROUP_MAX";
	public final static String TIME                         = "TIME";
	public final static String WAVEFORM                     = "WAVEFORM";
	public final static String SPEED                        = "SPEED";
	public final static String LETTER_SPACING               = "LETTER_SPACING";
	public final static String WORD_SPACING                 = "WORD_SPACING";
	public final static String QSOLASTCHAR                  = "QSOLASTCHAR";
	public final static String CHARCOUNTER          		= "CHARCOUNTER";
	
	SharedPreferences prefs;
    
    @Override
    public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// This must run before getPreferenceScreen and findPreference, which return null until a
		// hierarchy has been loaded.
		addPreferencesFromResource(R.xml.userpreferences);
        
		PreferenceScreen preferences = this.getPreferenceScreen();
		ListAdapter adapter = preferences.getRootAdapter();
        
		adapter.areAllItemsEnabled();
		// The XML must declare a preference with key "customPref"; if it does not, findPreference
		// returns null and the next statement throws NullPointerException.
		Preference resetPreferences = findPreference("customPref");
		// Resets all preferences to their defaults and reloads the screen
		resetPreferences.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
	        @Override
	        public boolean onPreferenceClick(Preference customPref) {
	        	Context ctx = getApplicationContext();
	        	// This is the same default store the screen's widgets write to, so clearing it
	        	// resets what they display after the reload.
	        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
	        	SharedPreferences.Editor editor = prefs.edit();

	        	// The editor applies clear before any puts when it commits, whatever the call
	        	// order, so the seven values below survive. Every other key is removed, and code
	        	// reading those keys gets whatever fallback it passes to the getter.
	        	editor.clear();
	        	// All seven defaults are stored as ints; for example FREQUENCY becomes 400 and
	        	// WORD_SPACING becomes 5, so code reading them must use getInt.
	        	editor.putInt(settings.FREQUENCY, 400);
	        	editor.putInt(settings.FADE, 8);
	        	editor.putInt(settings.SPEED, 10);
	        	editor.putInt(settings.SPACING, 0);
	        	editor.putInt(settings.DOT_DASH_RATIO, 1);
	        	editor.putInt(settings.LETTER_SPACING, 1);
	        	editor.putInt(settings.WORD_SPACING, 5);
	        	// commit writes synchronously before returning, so the file is updated before
	        	// recreate rebuilds the screen; its boolean result is not checked.
	        	editor.commit();
	            // Without rebuilding the activity, the visible widgets would keep showing the
	            // values they loaded before the reset.
	            recreate();
	            return true;
	          }
	    	});
		}
	  public void colorChanged(int color)
	  {
	  }
	
}
