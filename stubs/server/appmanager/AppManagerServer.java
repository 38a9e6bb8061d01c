// Stand-in for the app-manager server at Constant.SERVER_NAME: serves the files under stubs/server
// (new_api.php: the app list; uploads/: the icons) on 127.0.0.1, for GET and POST alike.
package appmanager;

import com.pelnerex.animal.photoframe.utility.Constant;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AppManagerServer {

    /** Starts the server on a free port and points Constant's URLs at it. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/server", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Constant.app_web_url = Constant.app_web_url.replace(Constant.SERVER_NAME, local);
        Constant.app_web_image_url = Constant.app_web_image_url.replace(Constant.SERVER_NAME, local);
        Constant.SERVER_NAME = local;
        return server;
    }
}
