/*
 * Lists the files in a MorseTrainer folder on external storage. When one is tapped, its contents
 * are stored upper-cased as the EBOOK string in the default shared preferences, and the activity
 * closes. SDCard checks that storage is available, creates the folder and reads the chosen file,
 * and the text view reports which case applied.
 */
package com.drasavio.morsetrainer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

public class browser extends Activity
{
    private TextView tv;
    private ListView lv1;
    SDCard sd = new SDCard();
    String[] files;
    @Override
        public void onCreate(Bundle icicle)
    {

        super.onCreate(icicle);
        setContentView(R.layout.browser);
        tv = (TextView) findViewById(R.id.textView1);
        lv1 = (ListView) findViewById(R.id.ListView01);
        if (sd.checkSD()){
            sd.createDir("MorseTrainer");

            // This is the same folder that createDir was asked for, resolved against the external
            // storage root.
            File file = new File( Environment.getExternalStorageDirectory()+"/MorseTrainer");

            if (file.isDirectory()){

                files = file.list();
                
                // An empty folder leaves the list without an adapter and the text view showing
                // whatever the layout set.
                if(files.length>0){
                    

                    ArrayAdapter <String> adapter = new ArrayAdapter <String> (this,android.R.layout.simple_list_item_1,files); // show only filenames 
                    lv1.setAdapter(adapter);
                    tv.setText("files in /MorseTrainer");
                    
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                Context context = getApplicationContext();
                            SharedPreferences prefs = 
                                    PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = prefs.edit();
                        
                            // List entries are bare file names, so a tap on "a.txt" reads
                            // "MorseTrainer/a.txt". The text is upper-cased before it is stored.
                            editor.putString("EBOOK", sd.readFile("MorseTrainer/"+lv1.getItemAtPosition(position)).toUpperCase());
                            editor.commit();
                                
                                
                                
                                // The activity closes only after commit has saved the text.
                                finish();
                            }
                        });

                }
            }
            else
            {
                tv.setText("no files on SD Card");  
            }
        }
        else
        {
            tv.setText("can't access SD Card");
        }
    }

    
    
    
}
