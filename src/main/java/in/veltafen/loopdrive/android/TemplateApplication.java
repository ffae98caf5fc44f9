/*
 * Records the Application object in onCreate so that getApp can return it statically; it is null
 * before then.
 */
package in.veltafen.loopdrive.android;

import android.app.Application;

public class TemplateApplication extends Application {
	private static TemplateApplication appInstance = null;
	@Override
	public void onCreate() {
		appInstance = this;
		super.onCreate();
	}
	
	public static TemplateApplication getApp(){
		return appInstance;
	}
}
