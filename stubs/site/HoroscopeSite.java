// Stand-in for the horoscope web site, which can't be reached from here. It answers
// GET /horoscope/detail?sign=NAME, in the proxy form too (the whole URL in the request line), with a
// page whose div.text_des holds the text of NAME.txt in its folder, and 404 where there is none.
// Start: java stubs/site/HoroscopeSite.java PORT FOLDER
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HoroscopeSite {

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/horoscope/detail", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String sign = query != null && query.startsWith("sign=") ? query.substring(5) : "";
            Path file = folder.resolve(sign + ".txt");
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            if (sign.matches("\\w+") && Files.isRegularFile(file)) {
                String text = Files.readString(file).replace("&", "&amp;").replace("<", "&lt;");
                body = ("<html><body><div class=\"text_des\">" + text + "</div></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
