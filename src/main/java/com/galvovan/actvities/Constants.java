/*
 * Key names under which PreferenceUtils stores and reads the saved email and password.
 */
package com.galvovan.actvities;

public class Constants {
	
	public static String KEY_EMAIL = "email";
	public static String KEY_PASSWORD = "password";
	
}
