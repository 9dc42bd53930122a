package com.cydevan.fusion;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the Unity activity: the activity itself, the root view group that holds the
 * player's view, and the listeners its lifecycle calls go to.
 */
public class Globals {
    private static Activity s_activity;
    private static ViewGroup s_rootViewGroup;
    private static final List<IActivityListener> s_listeners = new ArrayList<IActivityListener>();

    /**
     * Called by the Unity activity once its content is set.
     */
    public static void setActivity(Activity activity, ViewGroup rootViewGroup) {
        s_activity = activity;
        s_rootViewGroup = rootViewGroup;
    }

    public static Activity getActivity() {
        return s_activity;
    }

    public static ViewGroup getRootViewGroup() {
        return s_rootViewGroup;
    }

    public static synchronized void registerActivityListener(IActivityListener listener) {
        s_listeners.add(listener);
    }

    public static synchronized void unregisterActivityListener(IActivityListener listener) {
        s_listeners.remove(listener);
    }

    /**
     * A copy, so a listener may unregister itself while it is being called.
     */
    public static synchronized List<IActivityListener> getActivityListeners() {
        return new ArrayList<IActivityListener>(s_listeners);
    }
}
