/*
 * Shows a dialog for picking a whole number and reports the outcome to ReadyListener.ready as a
 * string. The text field starts at group_max. Plus and minus step that stored count and rewrite
 * the field. OK hands back whatever text the field holds, Cancel hands back "0", and both then
 * close the dialog. The field is written from group_max only on creation and on each step, and
 * typed text is never read back into the counter.
 */
package com.drasavio.morsetrainer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class GroupDialog extends Dialog {
	private String ads;
	private String location;
	private boolean theme;
	private String header;
	/**
	 * Count shown in the field. MinusListener keeps it at 1 or more, and PlusListener sets no
	 * upper limit.
	 */
	private int group_max;
	public interface ReadyListener {
        public void ready(String s);
    }
	
	private ReadyListener readyListener;
	private CancelListener cancelListener;
	
	public GroupDialog(Context context,String ads, String location,ReadyListener readyListener,int group_max,String header,boolean theme) {
		super(context );
		
		this.ads=ads;
		this.location=location;
		this.readyListener = readyListener;
		this.group_max=group_max;
		this.header=header;
		this.theme=theme;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.dialoggroup1);
    	
    	setTitle(header+" "); 	
    	 // Set up the buttons
    	Button buttonConfirm = (Button) findViewById(R.id.okButton);
    	buttonConfirm.setOnClickListener(new OKListener());
		     	
		Button buttonCancel = (Button) findViewById(R.id.cancelButton);
		buttonCancel.setOnClickListener(new CancelListener());
		
		Button minusbutton = (Button) findViewById(R.id.minusButton);
		minusbutton.setOnClickListener(new MinusListener());
		
		Button plusbutton = (Button) findViewById(R.id.plusButton);
		plusbutton.setOnClickListener(new PlusListener());
		
		EditText add = (EditText) findViewById(R.id.EditText01);
		add.setText(Integer.toString(group_max));
	}
	
	
	private class OKListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			// Reads the field rather than group_max, so text typed by hand is passed on exactly as
			// typed, even if it is not a number.
			EditText add = (EditText) findViewById(R.id.EditText01);
			readyListener.ready(add.getText().toString());
			dismiss();
		}
	}

	
	
	private class CancelListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			// "0" is the only cancellation signal, so the listener sees the same value as when 0
			// is typed and OK is pressed.
			readyListener.ready("0");
			dismiss();
		}
	}
	
	private class MinusListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			group_max--;
			// Clamps at 1: pressing minus at 1 gives 0, which is reset to 1, and the field is
			// rewritten with 1.
			if(group_max<1)group_max=1;
			EditText add = (EditText) findViewById(R.id.EditText01);
			add.setText(Integer.toString(group_max));
			
		}
	}
	
	private class PlusListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			group_max++;
			EditText add = (EditText) findViewById(R.id.EditText01);
			add.setText(Integer.toString(group_max));
			
		}
	}
	
	
}
