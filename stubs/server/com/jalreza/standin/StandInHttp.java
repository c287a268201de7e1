// Stand-in server for the app's backend (tests and local runs only): the HTTP part.
package com.jalreza.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1: {@code /files/...} from the folder beside the data file and
 * from what uploads stored in memory, and the app's pages under {@code /appServer/} (each
 * handler class adds its paths with {@link #route}). Stored URLs are relative ("/files/x.png");
 * {@link #url} makes them absolute on this port.
 */
public class StandInHttp {
    private final Path filesDir;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;

    StandInHttp(Path filesDir) {
        this.filesDir = filesDir.toAbsolutePath().normalize();
    }

    void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/files/", this::file);
        http.start();
    }

    void stop() {
        http.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The app's HTTP base (its {@code REQ_ONE_QUESTION_DITAIL}). */
    public String base() {
        return root() + "/appServer/";
    }

    /** A stored URL made absolute; "" and absolute URLs stay as they are. */
    public String url(String relative) {
        return relative == null || relative.isEmpty() || relative.startsWith("http") ? relative : root() + relative;
    }

    /** Answers {@code base() + path...}, e.g. route("questionPreview/", ...). */
    public void route(String path, HttpHandler handler) {
        http.createContext("/appServer/" + path, handler);
    }

    /** Keeps an uploaded file under a relative URL ("/files/..."), which is returned. */
    public String store(String path, byte[] data) {
        uploads.put(path, data);
        return path;
    }

    public void remove(String path) {
        if (path != null) {
            uploads.remove(path);
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] data = uploads.get(path);
        Path f = filesDir.resolve(path.substring("/files/".length())).normalize();
        if (data == null && f.startsWith(filesDir) && Files.isRegularFile(f)) {
            data = Files.readAllBytes(f);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type(path), data);
        }
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp3") ? "audio/mpeg" : p.endsWith(".mp4") ? "video/mp4"
                : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    public static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void html(HttpExchange ex, int code, String title, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The query's (or a form body's) parameters, decoded. */
    public static Map<String, String> params(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    public static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = params(ex.getRequestURI().getRawQuery());
        map.putAll(params(new String(readAll(ex), StandardCharsets.UTF_8)));
        return map;
    }

    public static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String escape(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
