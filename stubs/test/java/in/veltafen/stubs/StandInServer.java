package in.veltafen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (test scope) for the remote servers the code names, reached as the JVM's HTTP proxy:
 * the OneApi offer server ({@code /masterapi/masterApi.php}, answers the offer file's body, 404
 * when there is none) and the event log server ({@code /logmis}, keeps each request's URI).
 */
public class StandInServer {

	private final HttpServer server;
	private final List<String> logs = new ArrayList<>();
	private volatile Path offer;

	private StandInServer(Path offerFile) throws IOException {
		offer = offerFile;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server and makes it the JVM's HTTP proxy for every host. */
	public static StandInServer start(Path offerFile) throws IOException {
		StandInServer s = new StandInServer(offerFile);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
		System.setProperty("http.nonProxyHosts", "");
		return s;
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("http.nonProxyHosts");
	}

	/** The offer file served from now on (null: 404). */
	public void setOffer(Path offerFile) {
		offer = offerFile;
	}

	/** The URIs (absolute, as a proxy gets them) of the /logmis requests received so far. */
	public synchronized List<String> logRequests() {
		return new ArrayList<>(logs);
	}

	/** Waits for a /logmis request whose URI contains text; returns that URI, or null on timeout. */
	public synchronized String waitForLog(String text, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			for (String uri : logs)
				if (uri.contains(text))
					return uri;
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				return null;
			wait(left);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = null;
		if (path.equals("/logmis")) {
			synchronized (this) {
				logs.add(ex.getRequestURI().toString());
				notifyAll();
			}
			body = "OK".getBytes();
		} else if (path.equals("/masterapi/masterApi.php")) {
			Path f = offer;
			if (f != null && Files.isRegularFile(f))
				body = Files.readAllBytes(f);
		}
		ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		ex.close();
	}
}
