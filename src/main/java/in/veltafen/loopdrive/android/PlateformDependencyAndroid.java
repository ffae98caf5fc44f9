/*
 * Supplies the logging library's Android platform hooks: a fixed log server URL, the app name from
 * a string resource, and the context passed to the constructor.
 */
package in.veltafen.loopdrive.android;

import android.content.Context;

import in.veltafen.logger.impl.AndroidPlatformDependencyImpl;
import in.veltafen.loopcarrace.R;

public class PlateformDependencyAndroid extends AndroidPlatformDependencyImpl {

    private Context context;
	
	public PlateformDependencyAndroid(Context context) {
        this.context = context;
    }
	
	@Override
	public String getServerUrl() {
		return "http://log-server.example/logmis?";
	}

	@Override
	public String appName() {
		return context.getString(R.string.app_name);
    }
	
	@Override
    public Context getAppContext() {
        return context;
    }

}
