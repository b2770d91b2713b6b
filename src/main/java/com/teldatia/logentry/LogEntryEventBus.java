package com.teldatia.logentry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands events between the parts of the log entry screen by action name, such as a food added in
 * the barcode dialog reaching the food list that opened it.
 */
public class LogEntryEventBus {

    public interface LogEntryEventListener {
        void onEvent(String actionName, String data);

        /**
         * True for a listener that only wants the next event of its action.
         */
        boolean removeAfterEvent();
    }

    private final HashMap<String, ArrayList<LogEntryEventListener>> mListeners = new HashMap<>();

    /**
     * Registering the same listener again for an action has no further effect.
     */
    public void registerListener(String actionName, LogEntryEventListener listener) {
        ArrayList<LogEntryEventListener> listeners = mListeners.get(actionName);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(actionName, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Tells every listener of the action, in registration order.
     */
    public void notify(String actionName, String data) {
        ArrayList<LogEntryEventListener> listeners = mListeners.get(actionName);
        if (listeners == null) {
            return;
        }
        for (LogEntryEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(actionName, data);
            if (listener.removeAfterEvent()) {
                listeners.remove(listener);
            }
        }
    }
}
