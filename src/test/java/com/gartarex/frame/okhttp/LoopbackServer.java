package com.gartarex.frame.okhttp;

import com.gartarex.utils.Constants;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Test helper: an HTTP server on 127.0.0.1 at the port of Constants.BASE_URL that records the last request and answers with a set text. */
public class LoopbackServer {
    /**
     * Points the app's base-address setting at a free loopback port unless a run has set it, and the object
     * store's endpoint (gartarex.ossEndpoint) at the same server; call before Constants is used.
     */
    public static void setBaseUrl() {
        if (System.getProperty("gartarex.baseUrl") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("gartarex.baseUrl", "http://127.0.0.1:" + s.getLocalPort() + "/");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        if (System.getProperty("gartarex.ossEndpoint") == null) {
            URI base = URI.create(System.getProperty("gartarex.baseUrl"));
            System.setProperty("gartarex.ossEndpoint", base.getScheme() + "://" + base.getAuthority());
        }
    }

    private final HttpServer server;
    public volatile String answer = "{\"code\":1,\"desc\":\"ok\"}";
    public volatile int hits;
    public volatile String method, path, body;
    public volatile Headers headers;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Constants.BASE_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            body = read(exchange.getRequestBody());
            hits++;
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
