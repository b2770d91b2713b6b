package com.teldatia.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** One account of the stand-in server and everything it owns. */
public final class Account {
    public String email;
    public String passwordHash;
    public String patientUuid;
    public final Map<String, String> devices = new LinkedHashMap<>();       // device uuid -> long-lived secret
    public final Map<String, Object> data = new LinkedHashMap<>();          // per-part state, keys prefixed by the part
    public final List<Map<String, Object>> models = new ArrayList<>();      // synced logs/models
    public final List<Map<String, Object>> comments = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key, Supplier<T> init) {
        return (T) data.computeIfAbsent(key, k -> init.get());
    }
}
