package com.drasavio.morsetrainer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Editor for the own text that mode 4 plays. It shows the saved text and stores what is typed
 * under "TEXT" when the screen is left.
 */
public class text extends Activity {
	EditText edit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getApplicationContext();
		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(context);

		setContentView(R.layout.text1);
		edit = (EditText) findViewById(R.id.EditText01);
		// Same default as morse.updateFromPreferences.
		edit.setText(prefs.getString(settings.TEXT, "this is a test"));

		Button ok = (Button) findViewById(R.id.okButton);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(settings.TEXT, edit.getText().toString());
		editor.commit();
	}
}
