// Stand-in for the game's score server, which can't be had here: the views' score submission
// and global table requests, served on 127.0.0.1:80 with the JDK's own HTTP server.
// Run: java stubs/ScoreServer.java

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	/** Every submitted name and score, by game. */
	private static final Map<String, List<Object[]>> scores = new HashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/backend/scoresubmission.asp", ScoreServer::submit);
		server.createContext("/backend/globalhighscore1.asp", ScoreServer::table);
		server.start();
		System.out.println("score server on 127.0.0.1:80");
	}

	/** game, name, email, score: keeps name and score for that game; the reply has no body. */
	private static void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		int score;
		try {
			score = Integer.parseInt(query.getOrDefault("score", ""));
		} catch (NumberFormatException e) {
			reply(exchange, 400, "bad score");
			return;
		}
		synchronized (scores) {
			scores.computeIfAbsent(query.getOrDefault("game", ""), g -> new ArrayList<>())
					.add(new Object[] { query.getOrDefault("name", ""), score });
		}
		reply(exchange, 204, "");
	}

	/** game: the best ten of that game, highest first, each "name score" ended by "~~". */
	private static void table(HttpExchange exchange) throws IOException {
		List<Object[]> best;
		synchronized (scores) {
			best = new ArrayList<>(scores.getOrDefault(query(exchange).getOrDefault("game", ""), List.of()));
		}
		best.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
		StringBuilder body = new StringBuilder();
		for (Object[] record : best.subList(0, Math.min(10, best.size())))
			body.append(record[0]).append(' ').append(record[1]).append("~~");
		reply(exchange, 200, body.toString());
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return query;
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
