/*
 * Turns named game events into URL query strings and hands each one to a one-thread executor,
 * which performs the GET off the caller's thread. init stores the platform, the store and the
 * power names in static fields that send reads on every call. powers joins the used-power counts
 * with those names, and add appends one encoded pair. Errors while building and errors while
 * sending both end in report, which falls back to standard error if the platform's own log throws.
 */
package in.veltafen.logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends each event as one HTTP GET to the platform's server URL:
 * {@code <serverUrl>event=NAME&app=<appName>&ab=<A/B tag>&<field>=<value>...}, values URL-encoded
 * and null fields left out. Requests go out one at a time on a single background thread; a failed
 * send is only written to the platform's log. Before {@link #init} every call does nothing.
 */
public class SpiceLoggerAgent {

	/**
	 * Public; each send reads it for the A/B tag, and while it or platform is null nothing is
	 * sent.
	 */
	public static StoreInterface store;

	private static PlatformDependencies platform;
	/**
	 * Names for the entries of powersUsed, by index; they may be fewer than the entries, and then
	 * powers uses the index instead.
	 */
	private static String[] powerNames;

	/**
	 * One worker sends requests in the order they were queued; as a daemon thread it does not keep
	 * the JVM alive, so events still queued when the app exits can be lost.
	 */
	private static final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "SpiceLoggerAgent");
			t.setDaemon(true);
			return t;
		}
	});

	/**
	 * Replaces all three fields together, so calling it with nulls turns logging off again. With
	 * no power names given, powerNames is an empty array, not null.
	 */
	public static void init(PlatformDependencies pf, StoreInterface argStore, String... argPowerNames) {
		platform = pf;
		powerNames = argPowerNames;
		store = argStore;
	}

	public static void appLaunched() {
		send("APP_LAUNCH");
	}

	public static void logScreenEvent(String oldScreen, String newScreen) {
		send("SCREEN_CHANGE", "from", oldScreen, "to", newScreen);
	}

	public static void logGameStart(Action action, String type, String typeData, String cat, String level,
			String levelData, boolean music, String lang, String contentBrand, String contentLabel, String key) {
		// add sends String.valueOf of each value, so action goes as the enum name, e.g. START, and
		// music as true or false.
		send("GAME_START", "action", action, "type", type, "typeData", typeData, "cat", cat, "level", level,
				"levelData", levelData, "music", music, "lang", lang, "brand", contentBrand,
				"label", contentLabel, "key", key);
	}

	public static void logGameEnd(Action action, String reason, String type, String typeData, String cat,
			String level, String levelData, int coins, int score, int[] powersUsed, String contentBrand,
			String contentLabel, String key, int attempts, boolean flag) {
		// powers(powersUsed) gives null for a null or empty array, so the powers field is then
		// left out.
		send("GAME_END", "action", action, "reason", reason, "type", type, "typeData", typeData, "cat", cat,
				"level", level, "levelData", levelData, "coins", coins, "score", score, "powers", powers(powersUsed),
				"brand", contentBrand, "label", contentLabel, "key", key, "attempts", attempts, "flag", flag);
	}

	public static void logCustomEvent(String name, String reason) {
		send("CUSTOM", "name", name, "reason", reason);
	}

	public static void internalLogNotifReceived(String type) {
		send("NOTIF_RECEIVED", "type", type);
	}

	public static void internalLogNotifClicked(String type) {
		send("NOTIF_CLICKED", "type", type);
	}

	/** Powers as "name:count,..." in the order of the names given to init (the index when unnamed). */
	private static String powers(int[] used) {
		if (used == null || used.length == 0)
			return null;
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < used.length; i++) {
			if (i > 0)
				s.append(',');
			// With names {"shield","boost"} and used {2,0,5}, the result is shield:2,boost:0,2:5.
			s.append(powerNames != null && i < powerNames.length ? powerNames[i] : String.valueOf(i));
			s.append(':').append(used[i]);
		}
		return s.toString();
	}

	/** Builds the request on the caller's thread (names and values as they are now) and queues it. */
	private static void send(String event, Object... fields) {
		// Local copies keep one consistent platform and store for the null check, the URL and the
		// queued task, even if init runs again meanwhile.
		final PlatformDependencies pf = platform;
		final StoreInterface st = store;
		if (pf == null || st == null)
			return;
		try {
			StringBuilder url = new StringBuilder(pf.getServerUrl());
			char last = url.length() == 0 ? '?' : url.charAt(url.length() - 1);
			if (last != '?' && last != '&')
				url.append(url.indexOf("?") < 0 ? '?' : '&');
			url.append("event=").append(URLEncoder.encode(event, "UTF-8"));
			add(url, "app", pf.appName());
			add(url, "ab", st.getABTag());
			// Fields come as name/value pairs; the i + 1 bound drops a trailing name with no
			// value, and add drops any pair whose value is null.
			for (int i = 0; i + 1 < fields.length; i += 2)
				add(url, (String) fields[i], fields[i + 1]);
			// The URL is fixed here, on the caller's thread, so a later change to the store's A/B
			// tag does not alter an event already queued.
			final String target = url.toString();
			sender.execute(new Runnable() {
				@Override
				public void run() {
					get(pf, target);
				}
			});
		} catch (Exception e) {
			// Any exception from building the URL or queuing the task is only reported, so the
			// caller never sees it.
			report(pf, "could not log " + event + ": " + e);
		}
	}

	private static void add(StringBuilder url, String name, Object value) throws Exception {
		if (value != null)
			url.append('&').append(name).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
	}

	private static void get(PlatformDependencies pf, String target) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(target).openConnection();
			// Connecting and reading each wait at most 10 seconds, which bounds how long one
			// unreachable server holds up the single sender thread before later events go.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// getResponseCode performs the request; any code other than 200 is reported.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				report(pf, "log server answered " + code + " to " + target);
		} catch (Exception e) {
			report(pf, "could not send " + target + ": " + e);
		} finally {
			// Runs on every outcome once openConnection has returned, including a failed connect.
			if (conn != null)
				conn.disconnect();
		}
	}

	private static void report(PlatformDependencies pf, String message) {
		try {
			// A RuntimeException from the platform's log is caught, so reporting never throws into
			// the sender thread or the caller.
			pf.log(message);
		} catch (RuntimeException e) {
			System.err.println("SpiceLoggerAgent: " + message);
		}
	}
}
