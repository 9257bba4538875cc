package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welretro.remote.proto.RemotingCommand;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the chain the SDK talks to (not to be had here). It listens on loopback and keeps
 * what it is sent in memory: code 2 stores a DID's data under its "did", code 3 a credential under
 * its "id"; code 1 answers the stored data of a DID ("" when unknown), code 4 whether a credential
 * id is stored.
 * Run: java stubs.ChainStubServer [port], port 18600 by default (resolvingAddr in sdk.properties).
 */
public class ChainStubServer {

    private final Map<String, String> dids = new ConcurrentHashMap<>();

    private final Map<String, String> credentials = new ConcurrentHashMap<>();

    private final ServerSocket serverSocket;

    public ChainStubServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        ChainStubServer server = new ChainStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18600);
        System.out.println("chain stand-in listening on 127.0.0.1:" + server.serverSocket.getLocalPort());
        server.serve();
    }

    /** Serves on a daemon thread until close. */
    public ChainStubServer start() {
        Thread thread = new Thread(this::serve, "chain-stub");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                RemotingCommand request = RemotingCommand.readFrom(new DataInputStream(socket.getInputStream()));
                RemotingCommand response = RemotingCommand.createRequestCommand(request.getCode(), null);
                response.setBody(answer(request.getCode(), new String(request.getBody(), StandardCharsets.UTF_8))
                        .getBytes(StandardCharsets.UTF_8));
                response.writeTo(new DataOutputStream(socket.getOutputStream()));
            } catch (IOException | RuntimeException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String answer(int code, String body) {
        JSONObject data = JSON.parseObject(body);
        switch (code) {
            case 1:
                return dids.getOrDefault(data.getString("did"), "");
            case 2:
                dids.put(data.getString("did"), body);
                return body;
            case 3:
                credentials.put(data.getString("id"), body);
                return body;
            case 4:
                return String.valueOf(credentials.containsKey(data.getString("id")));
            default:
                return "unknown request code " + code;
        }
    }
}
