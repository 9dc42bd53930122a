package com.cydevan.rcs.ads;

import java.util.HashMap;

/**
 * One ad network's wrapper. AdsSdk creates it, sets m_listener and calls it on the UI thread.
 */
abstract class AdsSdkBase {
    AdsSdkListener m_listener = null;

    abstract void load(HashMap<String, String> config);

    abstract void poke();

    abstract void show();

    abstract void hide();

    abstract void destroy();

    public abstract void onResume();

    public abstract void onPause();
}
