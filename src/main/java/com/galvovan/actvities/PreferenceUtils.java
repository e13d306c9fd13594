/*
 * Stores and reads an email and a password in the app's default SharedPreferences, using the key
 * names from Constants, so each getter reads what the matching save wrote.
 */
package com.galvovan.actvities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
	
	 public static boolean saveEmail(String email, Context context){
		 SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		 editor.putString(Constants.KEY_EMAIL, email);
		 // apply() queues the write and returns at once, so the true returned below does not show
		 // that the value reached storage.
		 editor.apply();
		 return true;
	 }
	
	 public static String getEmail(Context context){
		 // Returns null when no email has been saved under this key yet.
		 return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.KEY_EMAIL, null);
	 }
	 
	 public static boolean savePassword(String password, Context context){
		 SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		 editor.putString(Constants.KEY_PASSWORD, password);
		 editor.apply();
		 return true;
	 }
	 
	 public static String getPassword(Context context){
		 return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.KEY_PASSWORD, null);
	 }
	 

}
