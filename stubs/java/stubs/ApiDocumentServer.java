package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Stand-in for another service of the larger program that publishes its API document (OpenAPI
 * JSON) over HTTP: serves the files of the classpath folder api-docs/ at
 * http://127.0.0.1:&lt;free port&gt;/&lt;file name&gt;, answering 404 for any other name.
 */
public class ApiDocumentServer {
	private static HttpServer server;

	/** Starts the server on first use and gives the address of a document. */
	public static synchronized String url(String fileName) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", ApiDocumentServer::serve);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + fileName;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		try (InputStream in = ApiDocumentServer.class.getResourceAsStream("/api-docs" + exchange.getRequestURI().getPath())) {
			byte[] body = in == null ? "not found".getBytes() : in.readAllBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(in == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}
}
