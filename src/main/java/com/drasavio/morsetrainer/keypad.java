/*
 * A screen where each of 48 character buttons toggles whether that character is enabled: green
 * with black text when on, red with white text when off. Slots 1 to 48 of button and charstates
 * run in parallel, holding letters in 1–26, digits in 27–36 and specials in 37–48. onResume loads
 * every state from the default shared preferences and repaints; onClick flips one state or a whole
 * group; onPause writes all states and the three group flags back under fixed keys. The fourth
 * extra button closes the screen.
 */
package com.drasavio.morsetrainer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class keypad extends Activity implements View.OnClickListener{
	/**
	 * Only slots 1 to 48 are filled; slots 0 and 49 stay null.
	 */
	Button[] button = new Button[50];
	/**
	 * Shared loop index for onResume and onClick. Each loop resets it to 0 first, so its value
	 * between calls means nothing.
	 */
	int counter=0;
	
	/**
	 * Slots 1 to 48 mirror button; slots 49 to 51 are never read or written.
	 */
	boolean[] charstates=new boolean[52]; // index 0 is unused
	
	
	boolean theme;
	/**
	 * Group buttons: button43 switches letters, button44 digits, button45 specials, and button46
	 * closes the screen.
	 */
	Button button43;
	Button button44;
	Button button45;
	Button button46;
	
	
	
	
	/**
	 * Each flag records whether the last tap on its group button switched that range on.
	 * Individual toggles do not change it.
	 */
	boolean letters;
	boolean numbers;
	boolean special;
	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Context context = getApplicationContext();
		SharedPreferences prefs = 
				PreferenceManager.getDefaultSharedPreferences(context);
		
		theme = prefs.getBoolean("THEME",false);
        //---loads the keypad1.xml file---
        setContentView(R.layout.keypad1);

        // Slots 1 to 40 use ids Button01 to Button040, while slots 41 to 48 use Button050 to
        // Button057. Button043 to Button046 are the group buttons, held in separate fields.
        button[1] = (Button) findViewById(R.id.Button01);//A
        button[2] = (Button) findViewById(R.id.Button02);
        button[3] = (Button) findViewById(R.id.Button03);
		button[4] = (Button) findViewById(R.id.Button04);
		button[5] = (Button) findViewById(R.id.Button05);
		button[6] = (Button) findViewById(R.id.Button06);
		button[7] = (Button) findViewById(R.id.Button07);
		button[8] = (Button) findViewById(R.id.Button08);
		button[9] = (Button) findViewById(R.id.Button09);
		button[10] = (Button) findViewById(R.id.Button010);
		button[11] = (Button) findViewById(R.id.Button011);
		button[12] = (Button) findViewById(R.id.Button012);
		button[13] = (Button) findViewById(R.id.Button013);
		button[14] = (Button) findViewById(R.id.Button014);
		button[15] = (Button) findViewById(R.id.Button015);
		button[16] = (Button) findViewById(R.id.Button016);
		button[17] = (Button) findViewById(R.id.Button017);
		button[18] = (Button) findViewById(R.id.Button018);
		button[19] = (Button) findViewById(R.id.Button019);
		button[20] = (Button) findViewById(R.id.Button020);
		button[21] = (Button) findViewById(R.id.Button021);//U
		button[22] = (Button) findViewById(R.id.Button022);
		button[23] = (Button) findViewById(R.id.Button023);
		button[24] = (Button) findViewById(R.id.Button024);
		button[25] = (Button) findViewById(R.id.Button025);
		button[26] = (Button) findViewById(R.id.Button026);//Z
        button[27] = (Button) findViewById(R.id.Button027);//Null
		button[28] = (Button) findViewById(R.id.Button028);
		button[29] = (Button) findViewById(R.id.Button029);
		button[30] = (Button) findViewById(R.id.Button030);
		button[31] = (Button) findViewById(R.id.Button031);
		button[32] = (Button) findViewById(R.id.Button032);
		button[33] = (Button) findViewById(R.id.Button033);
		button[34] = (Button) findViewById(R.id.Button034);
		button[35] = (Button) findViewById(R.id.Button035);
		button[36] = (Button) findViewById(R.id.Button036);//Neun
		
		button[37] = (Button) findViewById(R.id.Button037);
		button[38] = (Button) findViewById(R.id.Button038);
		button[39] = (Button) findViewById(R.id.Button039);
		button[40] = (Button) findViewById(R.id.Button040);
		button[41] = (Button) findViewById(R.id.Button050);
		button[42] = (Button) findViewById(R.id.Button051);
		button[43] = (Button) findViewById(R.id.Button052);
		button[44] = (Button) findViewById(R.id.Button053);
		button[45] = (Button) findViewById(R.id.Button054);
		button[46] = (Button) findViewById(R.id.Button055);
		button[47] = (Button) findViewById(R.id.Button056);
		button[48] = (Button) findViewById(R.id.Button057);
		
		button43 = (Button) findViewById(R.id.Button043);
		button44 = (Button) findViewById(R.id.Button044);
		button45 = (Button) findViewById(R.id.Button045);
		button46 = (Button) findViewById(R.id.Button046);
		
		// These replace the layout labels of slots 40 and 44, which are persisted as QUESTIONMARK
		// and AC.
		button[40].setText("?");
		button[44].setText("@");

		counter=0;
		// Only the group buttons get their listener here. The character buttons get theirs in
		// onResume, which always runs after onCreate.
		button43.setOnClickListener(this);
		button44.setOnClickListener(this);
		button45.setOnClickListener(this);
		counter=1;
		
        button46.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				//Close Activity or go back
                finish();
            }
      });

       
    }

	
		@Override
		    public void onPause() {
		        super.onPause();
				Context context = getApplicationContext();
				SharedPreferences prefs = 
		        PreferenceManager.getDefaultSharedPreferences(context);
				// Each slot is saved under a fixed key; the letter R, slot 18, uses "R1". onResume
				// reads the same key for the same slot, so the two lists must be changed together.
				SharedPreferences.Editor editor = prefs.edit();
			
				//Controll this before every new Char!!!
				editor.putBoolean("A", charstates[1]);
				editor.putBoolean("B", charstates[2]);
				editor.putBoolean("C", charstates[3]);
				editor.putBoolean("D", charstates[4]);
				editor.putBoolean("E", charstates[5]);
				editor.putBoolean("F", charstates[6]);
				editor.putBoolean("G", charstates[7]);
				editor.putBoolean("H", charstates[8]);
				editor.putBoolean("I", charstates[9]);
				editor.putBoolean("J", charstates[10]);
				editor.putBoolean("K", charstates[11]);
				editor.putBoolean("L", charstates[12]);
				editor.putBoolean("M", charstates[13]);
				editor.putBoolean("N", charstates[14]);
				editor.putBoolean("O", charstates[15]);
				editor.putBoolean("P", charstates[16]);
				editor.putBoolean("Q", charstates[17]);
				editor.putBoolean("R1", charstates[18]);
				editor.putBoolean("S", charstates[19]);
				editor.putBoolean("T", charstates[20]);
				editor.putBoolean("U", charstates[21]);
				editor.putBoolean("V", charstates[22]);
				editor.putBoolean("W", charstates[23]);
				editor.putBoolean("X", charstates[24]);
				editor.putBoolean("Y", charstates[25]);
				editor.putBoolean("Z", charstates[26]);
				editor.putBoolean("ZERO", charstates[27]);
				editor.putBoolean("ONE", charstates[28]);
				editor.putBoolean("TWO", charstates[29]);
				editor.putBoolean("THREE", charstates[30]);
				editor.putBoolean("FOUR", charstates[31]);
				editor.putBoolean("FIVE", charstates[32]);
				editor.putBoolean("SIX", charstates[33]);
				editor.putBoolean("SEVEN", charstates[34]);
				editor.putBoolean("EIGHT", charstates[35]);
				editor.putBoolean("NINE", charstates[36]);
				editor.putBoolean("DOT", charstates[37]);
				editor.putBoolean("COMMA", charstates[38]);
				editor.putBoolean("SLASH", charstates[39]);
				editor.putBoolean("QUESTIONMARK", charstates[40]);
				editor.putBoolean("EQUAL", charstates[41]);
				editor.putBoolean("AR", charstates[42]);
				editor.putBoolean("SK", charstates[43]);
				editor.putBoolean("AC", charstates[44]);
				editor.putBoolean("EXC", charstates[45]);
				editor.putBoolean("OPEN", charstates[46]);
				editor.putBoolean("CLOSE", charstates[47]);
				editor.putBoolean("COLON", charstates[48]);
				editor.putBoolean("LETTERS", letters);
				editor.putBoolean("NUMBERS", numbers);
				editor.putBoolean("SPECIAL", special);
				// commit is synchronous, so the states are stored before the activity finishes
				// pausing.
				editor.commit();
		    }


		
		

		@Override
		    public void onResume() {
		        super.onResume();
					Context context = getApplicationContext();
					SharedPreferences prefs = 
			        PreferenceManager.getDefaultSharedPreferences(context);
			
				//Controll this before every new Char!!!
						charstates[1]=prefs.getBoolean("A", true);
						charstates[2]=prefs.getBoolean("B", true);
						charstates[3]=prefs.getBoolean("C", true);
						charstates[4]=prefs.getBoolean("D", true);
						charstates[5]=prefs.getBoolean("E", true);
						charstates[6]=prefs.getBoolean("F", true);
						charstates[7]=prefs.getBoolean("G", true);
						charstates[8]=prefs.getBoolean("H", true);
						charstates[9]=prefs.getBoolean("I", true);
						charstates[10]=prefs.getBoolean("J", true);
						charstates[11]=prefs.getBoolean("K", true);
						charstates[12]=prefs.getBoolean("L", true);
						charstates[13]=prefs.getBoolean("M", true);
						charstates[14]=prefs.getBoolean("N", true);
						charstates[15]=prefs.getBoolean("O", true);
						charstates[16]=prefs.getBoolean("P", true);
						charstates[17]=prefs.getBoolean("Q", true);
						charstates[18]=prefs.getBoolean("R1", true);
						charstates[19]=prefs.getBoolean("S", true);
						charstates[20]=prefs.getBoolean("T", true);
						charstates[21]=prefs.getBoolean("U", true);
						charstates[22]=prefs.getBoolean("V", true);
						charstates[23]=prefs.getBoolean("W", true);
						charstates[24]=prefs.getBoolean("X", true);
						charstates[25]=prefs.getBoolean("Y", true);
						charstates[26]=prefs.getBoolean("Z", true);
						charstates[27]=prefs.getBoolean("ZERO", false);
						charstates[28]=prefs.getBoolean("ONE", false);
						charstates[29]=prefs.getBoolean("TWO", false);
						charstates[30]=prefs.getBoolean("THREE", false);
						charstates[31]=prefs.getBoolean("FOUR", false);
						charstates[32]=prefs.getBoolean("FIVE", false);
						charstates[33]=prefs.getBoolean("SIX", false);
						charstates[34]=prefs.getBoolean("SEVEN", false);
						charstates[35]=prefs.getBoolean("EIGHT", false);
						charstates[36]=prefs.getBoolean("NINE", false);
						charstates[37]=prefs.getBoolean("DOT", false);
						charstates[38]=prefs.getBoolean("COMMA", false);
						charstates[39]=prefs.getBoolean("SLASH", false);
						charstates[40]=prefs.getBoolean("QUESTIONMARK", false);
						charstates[41]=prefs.getBoolean("EQUAL", false);
						charstates[42]=prefs.getBoolean("AR", false);
						charstates[43]=prefs.getBoolean("SK", false);
						charstates[44]=prefs.getBoolean("AC", false);
						charstates[45]=prefs.getBoolean("EXC", false);
						charstates[46]=prefs.getBoolean("OPEN", false);
						charstates[47]=prefs.getBoolean("CLOSE", false);
						charstates[48]=prefs.getBoolean("COLON", false);
						letters=prefs.getBoolean("LETTERS", false);
						numbers=prefs.getBoolean("NUMBERS", false);
						special=prefs.getBoolean("SPECIAL", false);
						theme = prefs.getBoolean("THEME",false);
					counter=0;
					// Because the index is incremented before use, the loop visits slots 1 to 48
					// inclusive. Every button is repainted from its stored state and given this
					// activity as its listener, whichever branch runs.
					while(counter<48){			
							counter++;
							if (charstates[counter]==true) {
								button[counter].setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbutton));
								button[counter].setTextColor(Color.BLACK);
								button[counter].setOnClickListener(this);
							} else {
								button[counter].setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
								button[counter].setTextColor(Color.WHITE);
								button[counter].setOnClickListener(this);
							}
					 	}

		    }
			 
			



		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			// Scans all 48 character buttons for one whose id matches. A tap on a group button
			// matches none of them and falls through to the group checks below.
			counter=0;
			
		while (counter<48){			
				counter++;
				if (v.getId()==button[counter].getId()) {
					// A single tap inverts just this slot: green becomes red and false, red
					// becomes green and true. Nothing is saved until onPause.
					if (charstates[counter]==true) {
							button[counter].setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
							 button[counter].setTextColor(Color.WHITE);
							charstates[counter]=false;
									
					} else {
							button[counter].setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbutton));	
							button[counter].setTextColor(Color.BLACK);						
							charstates[counter]=true;
								}
							}
						}	
				
							int index;
							// Sets all of slots 1 to 26 to one state chosen by the flag, not by
							// each button's current state, then inverts the flag. For example,
							// with letters false all 26 turn green and letters becomes true. The
							// next tap turns all 26 red, even those switched individually in
							// between.
							if (v.getId()==button43.getId()) {
								index=1;
								while (index<27){
									if (letters==false) {
										button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbutton));															
										button[index].setTextColor(Color.BLACK);
										charstates[index]=true;
								} 
								else {
										button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
										
										button[index].setTextColor(Color.WHITE);
										charstates[index]=false;
				
									}
									index++;
								}
								if (letters==false) {
									letters=true;
								} else {
									letters=false;
								}
							}		
							if (v.getId()==button44.getId()) {
								// Covers the ten digit slots, 27 to 36, using the same flag-driven
								// rule as the letters.
								index=27;
								while (index<37){
									if (numbers==false) {
										button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbutton));															
										button[index].setTextColor(Color.BLACK);
										charstates[index]=true;
								}
								else {
										button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));															
										button[index].setTextColor(Color.WHITE);
										charstates[index]=false;
		
									}
								index++;
								}
								if (numbers==false) {
									numbers=true;
								} else {
									numbers=false;
								}
							}
							if (v.getId()==button45.getId()) {
								// Covers the twelve special slots: the bound 49 is exclusive, so
								// the last slot set is 48.
								index=37;
								while (index<49){
										if (special==false) {
												button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbutton));															
												button[index].setTextColor(Color.BLACK);
												charstates[index]=true;
										} 
										else {
												button[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
												button[index].setTextColor(Color.WHITE);
												charstates[index]=false;
												
										}
										index++;
									}
									if (special==false) {
										special=true;
									} else {
										special=false;
									}
								}
								
								
	}
							
							
		
	
	    
}
