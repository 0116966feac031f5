package com.drasavio.morsetrainer;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page named by the "URL" extra, such as the other-apps page in the assets.
 */
public class help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		WebView web = (WebView) findViewById(R.id.help1);
		web.loadUrl(getIntent().getStringExtra("URL"));
	}
}
