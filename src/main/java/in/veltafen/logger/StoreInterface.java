package in.veltafen.logger;

/**
 * Lasting key/value storage the platform gives the logger, and the A/B tag sent with each event.
 */
public interface StoreInterface {

	void setInteger(String key, int val);

	int getInteger(String key, int defVal);

	void setBoolean(String key, boolean val);

	boolean getBoolean(String key, boolean defVal);

	void setString(String key, String val);

	String getString(String key);

	String getABTag();
}
