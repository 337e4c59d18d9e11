package com.vm.weather.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the weather service, which is not here. It answers from the observation file it
 * is started with, one observation a line ("latitude longitude yyyy-MM-dd condition temperature
 * pressure humidity"; # starts a comment). GET /weather?lat=..&lon=..&date=yyyy-MM-dd picks the
 * place of the file nearest the request and answers {"current": the observation of that date,
 * "days": the later ones in date order}; 404 when the place has none for the date.
 * Start: java -cp target/classes com.vm.weather.server.WeatherServer FILE [PORT] (8089 by default).
 */
public final class WeatherServer {
    private final List<String[]> rows = new ArrayList<>();

    private WeatherServer(List<String> lines) {
        for (String line : lines) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.trim().split("\\s+"));
            }
        }
    }

    public static HttpServer start(String file, int port) throws IOException {
        WeatherServer data = new WeatherServer(Files.readAllLines(Paths.get(file)));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/weather", exchange -> {
            String body = data.answer(query(exchange.getRequestURI()));
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(uri.getQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    private String answer(Map<String, String> query) {
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        String date = query.getOrDefault("date", "");
        String[] nearest = null;
        for (String[] row : rows) {
            if (nearest == null || distance(row, lat, lon) < distance(nearest, lat, lon)) {
                nearest = row;
            }
        }
        String current = null;
        List<String[]> days = new ArrayList<>();
        for (String[] row : rows) {
            if (nearest != null && row[0].equals(nearest[0]) && row[1].equals(nearest[1])) {
                int order = row[2].compareTo(date);
                if (order == 0) {
                    current = json(row);
                } else if (order > 0) {
                    days.add(row);
                }
            }
        }
        if (current == null) {
            return null;
        }
        days.sort((l, r) -> l[2].compareTo(r[2]));
        StringBuilder sb = new StringBuilder("{\"current\":").append(current).append(",\"days\":[");
        for (int i = 0; i < days.size(); i++) {
            sb.append(i > 0 ? "," : "").append(json(days.get(i)));
        }
        return sb.append("]}").toString();
    }

    private static double distance(String[] row, double lat, double lon) {
        return Math.hypot(Double.parseDouble(row[0]) - lat, Double.parseDouble(row[1]) - lon);
    }

    private static String json(String[] row) {
        return String.format("{\"date\":\"%s\",\"condition\":\"%s\",\"temperature\":%s,\"pressure\":%s,\"humidity\":%s}",
                row[2], row[3], row[4], row[5], row[6]);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(args[0], port);
        System.out.println("weather replacement on http://localhost:" + port + "/weather");
    }
}
