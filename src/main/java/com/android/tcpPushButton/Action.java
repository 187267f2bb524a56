/*
 * Sends a command over the socket that ESP01_tcp_connection opened and shows the token it gets
 * back, for each of three buttons. onCreate wraps the shared static socket's output stream in an
 * auto-flushing writer. onClick writes the Display value for the pressed button, sleeps, then
 * shows the Token_Info string that the receiving thread stores in default preferences.
 */
package com.android.tcpPushButton;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import hextek.Display;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class Action extends Activity {

	private static SharedPreferences sharedPreferences;
	private static EditText display;
	/**
	 * Milliseconds onClick waits after sending, giving the receiving thread time to commit a new
	 * Token_Info before the field reads it.
	 */
	private int time=500;
	private PrintWriter out=null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action);
        try{
 
	        // ESP01_tcp_connection's ClientThread starts this activity once its socket is connected.
	        out = new PrintWriter(new OutputStreamWriter(ESP01_tcp_connection.socket.getOutputStream()), true);
        
        }catch (IOException e) {

	        e.printStackTrace();

        }
        
       //Shared Preference initialization
       sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
       display = findViewById(R.id.editText1);
       display.setGravity(Gravity.CENTER);

    }
	
	public void onClick(View v){
		try{
			switch (v.getId()) {
			    case R.id.myButton:
				    out.write(Display.next());
				    out.flush();
					Thread.sleep(time);
			    	// Shows an empty field when no token has been stored yet.
			    	display.setText(sharedPreferences.getString("Token_Info", ""));

			    break;
			
			    case R.id.Button02:
			    	out.write(Display.last());
					out.flush();
					Thread.sleep(time);
			    	display.setText(sharedPreferences.getString("Token_Info", ""));

			    break;

			    case R.id.Button03:
				    out.write(Display.reset());
				    out.flush();
					Thread.sleep(time);
			    	display.setText(sharedPreferences.getString("Token_Info", ""));

			    break;
			}
		
		}
		catch(Exception e){e.printStackTrace();}
	}
	
}
