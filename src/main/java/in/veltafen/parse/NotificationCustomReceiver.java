/*
 * Routes Parse pushes: a payload whose notif_type starts with "update" becomes a custom
 * notification that opens the launcher activity, and any other payload goes to the base
 * notification flow only while a preference flag allows it. It also gives the base class one
 * bundled sound and icon for a few codes, and it logs each payload after the base class shows it.
 * The context from onReceive is kept in a field because getSoundUri needs it to build resource
 * URIs.
 */
package in.veltafen.parse;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.android.AndroidLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCustomReceiver extends PushReceiver{

	public static final String UPDATE_NOTIFICATION = "UPDATE_NOTIFICATION";
	public static final String UPDATE_NOTIFICATION_TITLE = "UPDATE_NOTIFICATION_TITLE";
	public static final String UPDATE_NOTIFICATION_MESSAGE = "UPDATE_NOTIFICATION_MESSAGE";
	public static final String UPDATE_NOTIFICATION_URL = "UPDATE_NOTIFICATION_URL";

	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored first so that getSoundUri, called later from the base flow's thread, can build
		// resource URIs; while the field is null, that method returns null.
		this.context  = context;
		JSONObject json = null;
		String notif_type = null;
		
		try {	
			json = new JSONObject(intent.getExtras().getString(
					"com.parse.Data"));
			// If the payload does not parse, notif_type stays null and the push falls through to
			// the preference check.
			notif_type = json.getString("notif_type");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
		
		// The notification-enabled flag counts as true when it has never been written; update
		// pushes skip the flag entirely.
		if(notif_type!=null && notif_type.startsWith("update")){	
			generateUpdateNotification(context, json);
		}else if(preferences.getBoolean(context.getPackageName()+"_isNotificationEnable", true))
			super.onReceive(context, intent);
	}

	@Override
	public void onPushReceived(JSONObject json) {
		if (json != null)
			SpiceLoggerAgent.logCustomEvent( "PUSH_Notification", json.toString());
                
                // Any exception from this logging call is swallowed, so it cannot escape the base
                // class's notifier thread.
                try {   
                    Log.d("PushReceiver",json.toString());
                } catch (Exception e) {
                    // nothing to do
                }
                
	}

	private Context context;
	@Override
	public Uri getSoundUri(String soundCode) {
		// Every code, including unknown ones, maps to the same bundled sound; null comes back only
		// when the code or the stored context is null, and callers then use the default ringtone.
		if (soundCode != null && context!=null) {
			if (soundCode.equalsIgnoreCase("daily")) {
				return Uri
						.parse("android.resource://" + context.getPackageName()
								+ "/" + R.raw.notification);
			}else if (soundCode.equalsIgnoreCase("dictionary")) {
				return Uri
						.parse("android.resource://" + context.getPackageName()
								+ "/" + R.raw.notification);
			}else if (soundCode.equalsIgnoreCase("todays")) {
				return Uri
						.parse("android.resource://" + context.getPackageName()
								+ "/" + R.raw.notification);
			}else if (soundCode.equalsIgnoreCase("wap_icon_2")) {
				return Uri
						.parse("android.resource://" + context.getPackageName()
								+ "/" + R.raw.notification);
			}else{
				return Uri
						.parse("android.resource://" + context.getPackageName()
								+ "/" + R.raw.notification);
			}
		}

		return null;
	}

	@Override
	public int getIconDrawableId(String iconCode) {
		if (iconCode != null) {
			// The four listed codes use the bundled icon; any other code gets the base result of
			// -1, which callers replace with their default icon.
			if (iconCode.equalsIgnoreCase("daily") || iconCode.equalsIgnoreCase("dictionary")|| iconCode.equalsIgnoreCase("todays")|| iconCode.equalsIgnoreCase("wap_icon_2")) {		
				return R.drawable.notification;
			}
		}
		
		return super.getIconDrawableId(iconCode);
	}
	
	
	private void generateUpdateNotification(Context context, JSONObject jsonMsg) {		
		try {			


			// "daily" is one of the recognized codes, so the default icon here is the bundled
			// drawable.
			int icon = getIconDrawableId("daily");
			
			//================= for logging
			String notif_type = jsonMsg.getString("notif_type"); 
			
			// getString throws when the key is missing, so the value here is never null; an empty
			// type is logged as UNKNOWN.
			if(notif_type==null || notif_type.length()==0)
				notif_type = "UNKNOWN";
			
			
			SpiceLoggerAgent.internalLogNotifReceived(notif_type);
			//===============================
			
			String message = jsonMsg.getString("notif_msg");
			
			String title = jsonMsg.getString("notif_title");

			// With the null fallback, a missing notif_sound makes getSoundUri return null, and the
			// default ringtone is used.
			String soundCode = jsonMsg.optString("notif_sound", null);	

			Uri soundUri = getSoundUri(soundCode);
			if (soundUri == null) {
				soundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}

			int iconId = icon;
			String iconCode = jsonMsg.optString("notif_icon", null);
			if (iconCode != null) {
				iconId = getIconDrawableId(iconCode);
				if (iconId == -1) {
					iconId = icon;
				}
			}

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					context);
			mBuilder.setSmallIcon(iconId);
			mBuilder.setContentTitle(title);
			mBuilder.setContentText(message);
			mBuilder.setSound(soundUri);


			mBuilder.setAutoCancel(true);
			Intent resultIntent = new Intent(context,
					AndroidLauncher.class);
			
			// This extra receives the type before the split below, so it keeps the full string,
			// including any "||" part.
			resultIntent.putExtra(UPDATE_NOTIFICATION, notif_type);
			resultIntent.putExtra(UPDATE_NOTIFICATION_MESSAGE, message);
			resultIntent.putExtra(UPDATE_NOTIFICATION_TITLE, title);
			
			// A type such as "update||target" is split on the literal "||": "update" becomes the
			// type that is logged, and "target" goes into the URL extra; without the separator the
			// type stays whole.
			String[] strings = notif_type.split("\\|\\|");
				if(strings!=null && strings.length>1) { 
					notif_type = strings[0];
					resultIntent.putExtra(UPDATE_NOTIFICATION_URL, strings[1]);
				}
			
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			resultIntent.putExtra("notif_data", jsonMsg.toString());
			
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(NotifClickListenerActivity.class);
			stackBuilder.addNextIntent(resultIntent);
			
			// Request code 0 with FLAG_UPDATE_CURRENT means a newer push overwrites the extras of
			// the earlier pending intent.
			PendingIntent resultPendingIntent = stackBuilder
					.getPendingIntent(0,
							PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);

			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Id 0 is the same id the base class uses, so each new push replaces whatever
			// notification is currently shown.
			mNotificationManager.notify(0, mBuilder.build());
		
			SpiceLoggerAgent.internalLogNotifClicked(notif_type);
			
		} catch (Exception e) {
			// Any failure, such as a missing notif_msg or notif_title, drops the notification and
			// is only logged.
			Log.d(TAG, "Exception occured while generating update push: "+e.getMessage());
		}
	}
	
	
}
