// Stand-in for com.xiaomi.mipush.sdk.MiPushCommandMessage (Xiaomi push command result; not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of a command such as "register": a result code (0 = success), a reason and the
 * command's arguments (for "register", the registration id first).
 */
public class MiPushCommandMessage implements Serializable {

    private final String command;
    /**
     * Nothing here reads the result code back, while the library's class offers getResultCode.
     */
    private final long resultCode;
    private final String reason;
    private final List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, String reason, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        this.commandArguments = commandArguments == null ? new ArrayList<>() : new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", reason=" + reason
                + ", commandArguments=" + commandArguments + "}";
    }
}
