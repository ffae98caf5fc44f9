package in.veltafen.logger.impl;

import android.content.Context;
import android.util.Log;

import in.veltafen.logger.PlatformDependencies;

/**
 * Android base of the platform dependencies: the app supplies its context, server URL and name.
 */
public abstract class AndroidPlatformDependencyImpl implements PlatformDependencies {

	public abstract Context getAppContext();

	@Override
	public void log(String message) {
		Log.w("SpiceLoggerAgent", message);
	}
}
