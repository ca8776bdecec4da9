/*
 * Replacement for the crash collection server: takes the POSTs at
 * /CrashCollection/servlet/ReceiveFileData, saves each body as report-<n>.txt in a folder and prints it.
 * Run: java stubs/CrashServer.java <port> [folder, default crashlogs]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

public class CrashServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path folder = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "crashlogs"));
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/CrashCollection/servlet/ReceiveFileData", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Path file = folder.resolve("report-" + count.incrementAndGet() + ".txt");
            Files.write(file, body);
            System.out.println("received " + file + ":\n" + new String(body));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("crash server listening on 127.0.0.1:" + port);
    }
}
