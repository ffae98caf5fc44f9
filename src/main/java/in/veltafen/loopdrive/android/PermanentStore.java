/*
 * Process-wide key-value store backed by a SharedPreferences instance. Each setter commits before
 * it returns, and getters return the given default, or null for strings, when a key is missing.
 * getInstance creates the single instance on its first call and ignores its arguments after that.
 * The A/B tag is read under a key prefixed with the installed version name, so a new version
 * starts from "DEFAULT".
 */
package in.veltafen.loopdrive.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.veltafen.logger.StoreInterface;

public class PermanentStore implements StoreInterface {

	private SharedPreferences pref;
	private String appVersion;

	private static PermanentStore instance;

	private PermanentStore(SharedPreferences pref, Context appContext) {
		this.pref = pref;
		this.appVersion = getAppVersion(appContext);
	}

	@Override
	public void setInteger(String key, int val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, val);
		// commit writes synchronously and blocks the caller until the value is stored.
		editor.commit();
	}

	@Override
	public int getInteger(String key, int defVal) {
		return pref.getInt(key, defVal);
	}

	@Override
	public void setBoolean(String key, boolean val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, val);
		editor.commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defVal) {
		return pref.getBoolean(key, defVal);
	}

	public static PermanentStore getInstance(SharedPreferences pref, Context appContext) {
		// Later calls return the first instance even when given different preferences or context.
		if (instance == null)
			instance = new PermanentStore(pref, appContext);
		return instance;
	}

	@Override
	public void setString(String key, String val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, val);
		editor.commit();
	}

	@Override
	public String getString(String key) {
		return pref.getString(key, null);
	}

	@Override
	public String getABTag() {
		// For version name "2.3" the key is "2.3_AB_TAG".
		String defVal = getString(appVersion + "_AB_TAG");
		if (defVal == null) defVal = "DEFAULT";
		return defVal;
	}
	
	private String getAppVersion(Context appContext) {
        String versionName;
        try {
            PackageManager pkjMngr = appContext
                    .getPackageManager();
            String name = appContext.getPackageName();
            PackageInfo pInfo = pkjMngr.getPackageInfo(name, 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to "1.0" if the package lookup fails.
            versionName = "1.0";
        }
        return versionName;
    }
}
