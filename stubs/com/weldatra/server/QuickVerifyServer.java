/*
 * Stand-in for the SDK server's quick-login verify endpoint (a sign-in server, not rebuilt here): it
 * takes the number back out of the access code and answers the account, or refuses.
 */
package com.weldatra.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class QuickVerifyServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/quicklogin/verify", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[kv.length - 1], UTF_8));
            }
            String reply;
            try {
                String[] code = new String(Base64.getDecoder().decode(form.get("code")), UTF_8).split(":", 2);
                reply = !code[0].equals(form.get("token")) ? "{\"msg\":\"token无效\"}"
                        : !code[1].matches("1\\d{10}") ? "{\"msg\":\"手机号无效\"}"
                        : "{\"status\":1,\"account\":\"YD" + code[1] + "\"}";
            } catch (RuntimeException e) {
                reply = "{\"msg\":\"code无效\"}";
            }
            byte[] body = reply.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
