/*
 * Declares callbacks for four level events, quit, win, lose and start, each taking the level's
 * name.
 */
package in.veltafen.loopdrive.utils;

public interface GoogleAnalytics {
	void logQuitEvent(String levelName);
	void logWinEvent(String levelName);
	void logLoseEvent(String levelName);
	void logStartEvent(String levelName);
}
