package com.galvovan.actvities;

public class Constants {
	
	public static String KEY_EMAIL;
	public static String KEY_PASSWORD;
	
}
