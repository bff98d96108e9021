/*
 * Provides push helpers for the Unity side: registering the device with Google Cloud Messaging and
 * storing the user's on/off choice for showing pushes. Init registers with the ids from
 * getGcmSenderId and passes the registration id to the Unity object ParseInitializeBehaviour. Save
 * writes the flag to the private file push.dat, and Load reads it back; ParsePushCustom calls Load
 * on every push. Init, Save and a Load given a null context all need UnityPlayer.currentActivity
 * to be set.
 */
package com.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.parse.ParsePushService;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PushConfig extends ParsePushService {

	public static void Init(){
		
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance( context );

        try {
            String regId = gcm.register( getGcmSenderId() );
            
            // OnGcmRegistrationReceived gets the id as its string argument. On IOException Unity
            // receives no call at all.
            UnityPlayer.UnitySendMessage("ParseInitializeBehaviour", "OnGcmRegistrationReceived", regId);
                
        } catch( IOException e ) {
            // Registration failed; nothing is sent to Unity.
        }		
	}
	
	
    private static String getGcmSenderId() {

        Context context = UnityPlayer.currentActivity.getApplicationContext();

        ApplicationInfo appInfo = null;

        try {

            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {

        }

        Bundle metaData = appInfo.metaData;

        // The built-in id is always part of the result. A valid meta-data entry is appended after
        // a comma: "id:42" becomes "<built-in>,42" through substring(3).
        String senderId = "1076345567071";

        if (metaData != null) {

            Object senderIdObject = metaData.get("com.parse.push.gcm_sender_id");

            if (senderIdObject != null && senderIdObject instanceof String) {

                String senderIdString = (String) senderIdObject;

                // A value without the "id:" prefix is only logged, and the built-in id is returned
                // alone.
                if (!senderIdString.startsWith("id:")) {

                    Log.e("ParsePushService", "Found com.parse.push.gcm_sender_id <meta-data> " + "element with value \"" + senderIdObject.toString() + "\", but the value is missing the expected \"id:\"" + " prefix.");

                } else {

                    senderId += "," + senderIdString.substring(3);

                }

            }

        }

        return senderId;

    }
    
    
    public static void Save(boolean f){
    	Context context = UnityPlayer.currentActivity.getApplicationContext();
    	
    	  try {

    	        FileOutputStream fos = context.openFileOutput("push.dat",  Context.MODE_PRIVATE);

    	        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fos));

    	        // The flag is stored as the text "true" or "false", which Load parses back.
    	        bufferedWriter.write(String.valueOf(f));

    	        bufferedWriter.flush();

    	        bufferedWriter.close();

         }

         catch (IOException e) {

        	 Log.i("Unity", e.toString());

         }
    }
    
    public static boolean Load(Context context){
    	if(context == null){
    		context = UnityPlayer.currentActivity.getApplicationContext();
    	}
    	
    	// The default is true, so a missing or unreadable file, such as before any Save, leaves
    	// notifications enabled.
    	boolean retval = true;
    	
    	 try {
             FileInputStream fis = context.openFileInput("push.dat");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));

             // Boolean.valueOf ignores case and returns false for null, so an empty file reads as
             // disabled.
             retval = Boolean.valueOf(bufferedReader.readLine());
             
             bufferedReader.close();
          }
          catch (IOException e) {
        	  Log.i("Unity", e.toString());

          }
    	
    	return retval;

    }
}
