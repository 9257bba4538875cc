/*
 * Each route reads the body as a JSON object, runs its Answer and sends the result; cards are
 * shared by both routes under a lock on the list.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the wallet's card back end (not to be had here), on loopback, keeping member cards
 * in memory. POST /card/credential/save stores a card ({"did", "credentialType", "union"}), as the
 * union's side would; POST /card/credential/list answers the cards stored for the request's "did"
 * and "credentialType" as a JSON array.
 * Run: java stubs.CardBackendStubServer port (0 picks a free one).
 */
public class CardBackendStubServer {

    private final JSONArray cards = new JSONArray();

    private final HttpServer server;

    public CardBackendStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/card/credential/save", exchange(body -> {
            synchronized (cards) {
                cards.add(body);
            }
            return body.toJSONString();
        }));
        server.createContext("/card/credential/list", exchange(body -> {
            JSONArray found = new JSONArray();
            synchronized (cards) {
                for (Object card : cards) {
                    JSONObject stored = (JSONObject) card;
                    if (stored.getString("did").equals(body.getString("did"))
                            && stored.getIntValue("credentialType") == body.getIntValue("credentialType")) {
                        found.add(stored);
                    }
                }
            }
            return found.toJSONString();
        }));
    }

    public static void main(String[] args) throws IOException {
        CardBackendStubServer server = new CardBackendStubServer(Integer.parseInt(args[0])).start();
        System.out.println("card back end stand-in listening on http://127.0.0.1:" + server.getPort());
    }

    public CardBackendStubServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Answer {
        String answer(JSONObject body);
    }

    private static HttpHandler exchange(Answer answer) {
        return (HttpExchange exchange) -> {
            byte[] reply;
            int status = 200;
            try {
                reply = answer.answer(JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                status = 400;
                reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        };
    }
}
