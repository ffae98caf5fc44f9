package in.veltafen.logger;

/**
 * What the logger needs from the platform it runs on.
 */
public interface PlatformDependencies {

	/** The log server's URL, to which the event's query parameters are appended. */
	String getServerUrl();

	String appName();

	/** Writes one line to the platform's own log. */
	void log(String message);
}
