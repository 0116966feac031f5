package com.drasavio.morsetrainer;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class SDCard {
	boolean canwrite;
	
	public boolean checkSD(){
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageWriteable;
		boolean mExternalStorageAvailable;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (  Environment.MEDIA_MOUNTED_READ_ONLY.equals( state ) ) {
		    // We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
		    // Something else is wrong. It may be one of many other states, but all we need
		    //  to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		// Read-only media also returns true; the writeable flag is not returned.
		return mExternalStorageAvailable;
	}
	
	public boolean createDir(String dir){
		try{
			// Fixed /sdcard/ root, unlike readFile, which uses getExternalStorageDirectory.
			String dirName = "/sdcard/"+dir;
			File newFile = new File( dirName );
			newFile.mkdirs();
			
				
			// The mkdirs result is ignored; success means the path exists afterwards, including
			// one made earlier.
			if(newFile.exists()){
				canwrite=true;
				if ( newFile.isDirectory() )
				{
				    canwrite=true;
				}
			}
			else{
				canwrite=false;
			}
			
		}
		catch(Exception e){
			canwrite=false;
		}
		return canwrite;
	}
	
	/**
	 * Lines are joined without separators, so "a" and "b" read as "ab". A missing or unreadable
	 * file gives "", same as an empty one.
	 */
	public String readFile(String file_name){
		String buffer="";
		try {

File txtpath = new File(Environment.getExternalStorageDirectory()+"/"+file_name);
	FileInputStream fileIS = new FileInputStream(txtpath);

	BufferedReader buf = new BufferedReader(new InputStreamReader(fileIS));
	String readString = new String();

	while((readString = buf.readLine())!= null){
		Log.d("line: ", readString);  
		buffer=buffer+readString;
	}
	buf.close();
  
		} catch (FileNotFoundException e) {
			buffer="";
			e.printStackTrace();
		} catch (IOException e) {
			buffer="";
			e.printStackTrace();
		}

		return buffer;
		
	}
	
	

}
