/*
 * Application subclass whose startup initializes Parse with the app and client keys taken from
 * string resources, saves the device installation in the background, and then sets up the shared
 * logger.
 */
package in.veltafen.parse;

import android.app.Application;
import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;

import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.android.PermanentStore;
import in.veltafen.loopdrive.android.PlateformDependencyAndroid;
import in.veltafen.loopdrive.utils.MISLogger;

public class LoopCarRace extends Application {
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		 Parse.initialize(getApplicationContext(), getString(R.string.parseAppID),getString(R.string.parseClientID));
		 ParseInstallation.getCurrentInstallation().saveInBackground();
		
		
		initializeLogger();
	}
	
	private void  initializeLogger(){
		// The logger gets an Android platform wrapper and a store backed by the app's private
		// preferences file, which is named after the package.
		MISLogger.init(
				new PlateformDependencyAndroid(LoopCarRace.this),
				PermanentStore.getInstance(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE),getApplicationContext())
				);
			
	}

}
