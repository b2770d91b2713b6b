package com.teldatia.server;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

/** One request to the stand-in server: its path, its body (JSON, or form fields as text) and the state. */
public final class Call {
    public final String path;
    public final ObjectNode body;
    public final State state;
    public final StandInServer server;

    Call(String path, ObjectNode body, StandInServer server) {
        this.path = path;
        this.body = body;
        this.state = server.state();
        this.server = server;
    }

    public String text(String key) {
        JsonNode node = body.get(key);
        return node == null || node.isNull() ? null : node.asText();
    }

    public Account account() {
        Account a = accountOrNull();
        if (a == null) {
            throw new AuthFailed(state.needsReauth(text("account_v2_device_uuid")));
        }
        return a;
    }

    public Account accountOrNull() {
        return state.accountByDevice(text("account_v2_device_uuid"), text("account_v2_long_lived_secret"));
    }
}
