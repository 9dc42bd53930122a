/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): keeps the providers' listeners
 * and tells them of each task's outcome.
 */
package com.torroza.android.v2.provider;

import com.torroza.android.v2.Task;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider {
    public interface Listener {
        void adReceived(Task task);

        void adFailed(Task task);

        void adDismissed(Task task);
    }

    private static final List<Listener> s_Listeners = new ArrayList<Listener>();

    public static synchronized void addListener(Listener listener) {
        s_Listeners.add(listener);
    }

    private static synchronized List<Listener> listeners() {
        return new ArrayList<Listener>(s_Listeners);
    }

    protected static void fireAdReceived(Task task) {
        for (Listener listener : listeners()) {
            listener.adReceived(task);
        }
    }

    protected static void fireAdFailed(Task task) {
        for (Listener listener : listeners()) {
            listener.adFailed(task);
        }
    }

    protected static void fireAdDismissed(Task task) {
        for (Listener listener : listeners()) {
            listener.adDismissed(task);
        }
    }
}
