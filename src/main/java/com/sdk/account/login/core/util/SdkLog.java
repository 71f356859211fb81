package com.sdk.account.login.core.util;

import android.util.Log;

public class SdkLog 
{
	private static boolean enabled = true;
	
	public static void logError(String message)
	{
		Log.e(("uniaccount"), "5.0.1AK002B0512 " + message);
	}
	
	public static void setEnabled(boolean enabled)
	{
		SdkLog.enabled = enabled;
	}
	
	public static void debug(String message)
	{
		if(enabled){
			message = "5.0.1AK002B0512 " + message;
		}
	}	
}
