// Stand-in for the app's API server (the install/stats posts and the remote formats), on the JDK's HTTP server.
package com.dalsavia.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Answers on the loopback address:
 * POST .../data/app with {"data": "<a new ident>"}, any other POST (data/ad/stats, data/control, the stats URL)
 * with {"error": false}, and GET .../<name> with {"error": false, "data": <the folder's file name or name.json>},
 * or {"error": true, "message": ...} when the folder has no such file.
 */
public class ApiServer {

    private final HttpServer server;
    private final File folder;
    private final List<String> requests = new ArrayList<>();

    public ApiServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, e.g. for the Remote Config key host: {"api": base() + "api/v1/", "v": 1}. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request so far as "METHOD uri body -> answer". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);

        String answer;
        if (method.equals("POST")) {
            answer = path.endsWith("/data/app") ? "{\"data\": \"" + UUID.randomUUID() + "\"}" : "{\"error\": false}";
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1);
            File file = new File(folder, name);
            if (!file.isFile()) {
                file = new File(folder, name + ".json");
            }
            answer = file.isFile()
                    ? "{\"error\": false, \"data\": " + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}"
                    : "{\"error\": true, \"message\": \"No format " + name.replace("\"", "") + "\"}";
        }

        synchronized (this) {
            requests.add(method + " " + exchange.getRequestURI() + " " + body + " -> " + answer);
        }

        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    /** java -cp target/classes com.dalsavia.apiserver.ApiServer <port> <folder of format files> */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ApiServer <port> <folder of format files>");
            System.exit(2);
        }
        ApiServer apiServer = new ApiServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API server on " + apiServer.base() + ", formats from " + new File(args[1]).getAbsolutePath());
    }
}
