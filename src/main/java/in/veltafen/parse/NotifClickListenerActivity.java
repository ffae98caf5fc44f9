/*
 * Activity opened when a notification is tapped: it keeps the tapped payload in a static field,
 * logs its type, relaunches the app's launcher activity and finishes itself. The app can then read
 * the payload once through getNotificationData.
 */
package in.veltafen.parse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import in.veltafen.logger.SpiceLoggerAgent;

import org.json.JSONObject;

public class NotifClickListenerActivity extends
		Activity {

	private static String notifDataString = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		launchIntent.setFlags(
			    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// Only a non-empty notif_data extra replaces the stored value; otherwise the value from an
		// earlier tap stays.
		if(getIntent().getExtras()!=null && getIntent().getExtras().getString("notif_data")!=null && getIntent().getExtras().getString("notif_data").length()!=0){
			 try{
			notifDataString = getIntent().getExtras().getString("notif_data");

			JSONObject parentObj = new JSONObject(notifDataString);
			String notifType = parentObj.getString("notif_type");
			
			SpiceLoggerAgent.internalLogNotifClicked(notifType);
			 }catch(Exception e){
				 e.printStackTrace();
			 }
			}
		
		startActivity(launchIntent);
		
		finish();
	}

	/**
	 * Returns the stored payload and clears it, so a second call returns null until another tap
	 * stores a new one.
	 */
	public static String getNotificationData() {
		String ret  = notifDataString;
		notifDataString = null;
		return ret;
	}

}
