package com.welretro.remote.proto;

import com.welretro.remote.netty.RequestHeader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's remoting command: a request code and a body, sent as the code, the
 * body's length and the body. The chain stand-in answers with a command of the same code.
 */
public class RemotingCommand {

    private int code;

    private byte[] body = new byte[0];

    public static RemotingCommand createRequestCommand(int code, RequestHeader header) {
        RemotingCommand command = new RemotingCommand();
        command.code = code;
        return command;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(code);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    public static RemotingCommand readFrom(DataInputStream in) throws IOException {
        RemotingCommand command = createRequestCommand(in.readInt(), null);
        command.body = new byte[in.readInt()];
        in.readFully(command.body);
        return command;
    }
}
