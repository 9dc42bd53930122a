/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): an ad's markup, its id, and the
 * layout that shows it in an activity.
 */
package com.torroza.android.internal;

import com.torroza.android.TorrozaActivity;

public class Ad {
    public final String markup;
    public String aguid;
    private AdLayout layout;

    public Ad(String markup) {
        this.markup = markup;
    }

    public static boolean isMraid(String content) {
        return content.contains("mraid.js");
    }

    public void setAGuid(String aguid) {
        this.aguid = aguid;
    }

    public void init(TorrozaActivity activity) {
        layout = new AdLayout(activity, markup);
    }

    public AdLayout getLayout(TorrozaActivity activity) {
        return layout;
    }
}
