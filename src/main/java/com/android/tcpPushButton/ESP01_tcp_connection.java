/*
 * Connects to a TCP server on port 1234 at the address the user types, then opens Action and keeps
 * reading server lines on a background thread. From each line of twelve or more characters it
 * takes characters 9 to 11, keeps their digit values and stores them under Token_Info in default
 * preferences, where Action reads them. The socket is a static field so that Action can write to
 * it.
 */
package com.android.tcpPushButton;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

public class ESP01_tcp_connection extends Activity {
	
	private static final int SERVERPORT = 1234;
	private  String SERVER_IP= "192.168.4.1";
	/**
	 * Volatile so that Action, on the main thread, sees the socket ClientThread assigned.
	 */
	public static volatile Socket socket;
	private BufferedReader in=null;
	private String retFromserver=null;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.esp01_tcp_connection); 
		
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor  = sharedPreferences.edit();
		
		// Permitting all lets Action write to the socket from its click handler on the main
		// thread, which the default policy would reject.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	        StrictMode.setThreadPolicy(policy);

	    }

	}

	public void onClick(View v){

		switch (v.getId()) {

		    case R.id.Button01:

		    	// ClientThread starts Action once the socket is connected.
		    	new Thread(new ClientThread()).start();	
		    break;

		}

	}
    
	public class ClientThread implements Runnable {
		
		@Override
		public void run() { 

			try {
				EditText et = findViewById(R.id.editText1);
					    
                SERVER_IP = (et.getText().toString().trim());	       
		        InetAddress serverAddr = InetAddress.getByName(SERVER_IP);
		        socket = new Socket(serverAddr, SERVERPORT);
				// Action is started as soon as the socket exists, since its onCreate reads that
				// socket.
				Intent intent = new Intent(ESP01_tcp_connection.this, Action.class);
                startActivity(intent);
		        char [] chars={' ',' ',' ',' ',' ',' ',' ',' '};
		        try{
			        in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		        }catch (IOException e) {e.printStackTrace();}
		        //recv from Server----------------------------
		        while(true)
                {
			        String line=in.readLine();
			        // server closed the connection
			        if(line==null) break;
			        if((retFromserver=line.trim()).length()>=12)
			        {
				        // Copies characters 9 to 11 into chars[0..2]; a shorter line holds no token.
				        retFromserver.getChars(9, 12, chars, 0);
				        String text=convertToHexString(chars);
				        text=text.substring(0, 3).trim();
				        editor.putString("Token_Info","TOKEN NO:"+ text);
				        editor.commit();
			        }
                }  
		    }catch (final IOException e1) {
		    	// Also catches UnknownHostException; the user is told why there is no connection.
		    	e1.printStackTrace();
		    	// Toasts must be shown from the UI thread, not from this background thread.
		    	runOnUiThread(new Runnable() {
		    		@Override
		    		public void run() {
		    			Toast.makeText(ESP01_tcp_connection.this, e1.toString(), Toast.LENGTH_LONG).show();
		    		}
		    	});
		    }
   
		}

	}
	/**
	 * Keeps the low four bits of each char when they are 0 to 9. For "042" plus the five unused
	 * spaces, '0', '4' and '2' give 0, 4 and 2, and each space (0x20) gives 0, so the result is
	 * "04200000" and run keeps "042". A char such as ':' (low bits 10) is dropped, so "0:5"
	 * becomes "0500000" and yields "050".
	 */
	private static String convertToHexString(char[] buf) 
	{

	    StringBuffer result = new StringBuffer();

	    for (int i = 0; i < buf.length; ++i) {

	        // low nibble of each char, kept only when it is a decimal digit
	        int halfByte = buf[i] & 0x0F;

	        if (halfByte >= 0 && halfByte <= 9)

	            result.append( halfByte);

	    }

	    return (result.toString()).trim();

	}


}
