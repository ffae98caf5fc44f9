/*
 * Base receiver for Parse pushes: it parses the com.parse.Data extra, then builds and posts a
 * notification on a new thread and passes the payload to the subclass hook. Subclasses pick the
 * sound and icon by overriding the two lookup methods; the defaults (null and -1) make the builder
 * fall back to the default ringtone and the icon passed in. Tapping the notification opens
 * NotifClickListenerActivity with the whole payload in the notif_data extra.
 */
package in.veltafen.parse;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import in.veltafen.logger.SpiceLoggerAgent;

import java.net.URL;

import org.json.JSONObject;

public abstract class PushReceiver extends BroadcastReceiver {
	
	String TAG = "PushReceiver";
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			final JSONObject json = new JSONObject(intent.getExtras().getString(
					"com.parse.Data"));

			Log.v(TAG, json.toString());
			// This fallback icon is computed here and captured by the runnable; with the base
			// lookup it is -1.
			final int icon = getIconDrawableId("daily");
		

			Runnable notifier = new Runnable() {

				@Override
				public void run() {
					generateNotification(context, icon, json);
					onPushReceived(json);
				}
			};

			// The work runs off the main thread because building the notification may download a
			// banner image, and Android does not allow network access on the main thread.
			new Thread(notifier).start();

		} catch (Exception e) {
			Log.d(TAG, "JSONException: " + e.getMessage());
		}
	}
	
	

	public abstract void onPushReceived(JSONObject data);

	public Uri getSoundUri(String soundCode) {
		return null;
	}

	public int getIconDrawableId(String iconCode) {
		return -1;
	}

	public  void generateNotification(Context context, int icon, JSONObject jsonMsg) {				
		try {						

			//================= for logging
			String notif_type = jsonMsg.optString("notif_type"); 
			
			// optString returns an empty string for a missing key, so a payload without a type is
			// logged as UNKNOWN.
			if(notif_type==null || notif_type.length()==0)
				notif_type = "UNKNOWN";
			
			
			SpiceLoggerAgent.internalLogNotifReceived(notif_type);
			//===============================
			
			
			String message = jsonMsg.getString("notif_msg");
			
			String title = jsonMsg.getString("notif_title");

			Log.d(TAG, "Before parsing notif_sound");
			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			
			// A missing notif_sound throws inside this block, and the catch falls back to the
			// default ringtone.
			try {
				String soundCode = jsonMsg.getString("notif_sound");	
				soundUri = getSoundUri(soundCode);
				if (soundUri == null) {
					soundUri = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				}
			} catch (Exception e) {	
				Log.d(TAG, "Exception occured while setting sound : "+e.toString());
					soundUri = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}

			Log.d(TAG, "Before parsing notif_icon");
			int iconId = icon;
			try {
				String iconCode = jsonMsg.getString("notif_icon");
				if (iconCode != null) {
					iconId = getIconDrawableId(iconCode);
					if (iconId == -1) {
						iconId = icon;
					}
				}
			} catch (Exception e) {

				iconId = icon;
			}

		

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					context).setSmallIcon(iconId).setContentTitle(title)
					.setContentText(message).setSound(soundUri);
			// The big-text style is the default; it is replaced below only if a banner image
			// loads.
			mBuilder.setStyle(new NotificationCompat.BigTextStyle()
					.bigText(message));

			try {
				String bannerUrl = jsonMsg.getString("notif_bannerUrl");
				Log.d(TAG, "bannerUrl : "+bannerUrl);
				if (bannerUrl != null  && bannerUrl.length()>0) {
					// The image is fetched synchronously on this worker thread; a bad URL or a
					// network error is caught below, and the text style is kept.
					URL url = new URL(bannerUrl);
					Bitmap banner = BitmapFactory.decodeStream(url
							.openConnection().getInputStream());

					mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
							.bigPicture(banner));
					Log.d(TAG, "banner : style set ");
				}
			} catch (Exception e) {
				Log.d(TAG, "Exception occured while setting banner notification : "+e.toString());
			}

			Intent resultIntent = new Intent(context, NotifClickListenerActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
			                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			resultIntent.putExtra("notif_data", jsonMsg.toString());
			
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(NotifClickListenerActivity.class);
			stackBuilder.addNextIntent(resultIntent);
			
			// Request code 0 and notification id 0 are also used by the update notifications, so
			// each new push replaces the one currently shown.
			PendingIntent resultPendingIntent = stackBuilder
					.getPendingIntent(0,
							PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			mBuilder.setAutoCancel(true);
			
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(0, mBuilder.build());
		} catch (Exception e) {
			Log.d(TAG, "Exception occured while generating push: "+e.getMessage());
		}
	}

}
