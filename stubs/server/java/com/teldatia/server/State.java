package com.teldatia.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** All state of the stand-in server, in memory. */
public final class State {
    private final List<Account> mAccounts = new ArrayList<>();
    private final List<String> mLog = new ArrayList<>();
    private long mLastId;

    public synchronized Account accountByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : mAccounts) {
            if (email.trim().equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account createAccount(String email, String passwordHash) {
        if (email == null || email.trim().isEmpty()) {
            throw new Refusal("An email address is required.");
        }
        if (accountByEmail(email) != null) {
            throw new Refusal("An account with this email already exists.");
        }
        Account a = new Account();
        a.email = email.trim();
        a.passwordHash = passwordHash;
        a.patientUuid = UUID.randomUUID().toString();
        mAccounts.add(a);
        log("account created: " + a.email);
        return a;
    }

    public Account accountByDevice(String uuid, String secret) {
        if (uuid == null || secret == null) {
            return null;
        }
        for (Account a : accounts()) { // not under this lock: a request holding its account's lock may log
            synchronized (a) {
                if (secret.equals(a.devices.get(uuid))) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Whether a password change made elsewhere signed the device out of its account. */
    public boolean needsReauth(String uuid) {
        for (Account a : accounts()) {
            synchronized (a) {
                Set<?> devices = (Set<?>) a.data.get("account.needsReauth");
                if (devices != null && devices.contains(uuid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(mAccounts);
    }

    public synchronized long nextId() {
        return ++mLastId;
    }

    public synchronized void log(String line) {
        System.out.println("[stand-in] " + line);
        mLog.add(line);
    }

    public synchronized List<String> logLines() {
        return new ArrayList<>(mLog);
    }
}
