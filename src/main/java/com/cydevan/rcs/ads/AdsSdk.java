/*
 * Chooses a wrapper by exact, case-sensitive network name and registers itself with Globals in the
 * constructor. load, poke, show, hide and destroy return at once; their work is posted to the UI
 * thread and runs there in the order posted. onResume and onPause call straight into the wrapper
 * on the thread the activity delivers them on.
 */
package com.cydevan.rcs.ads;

import android.content.Intent;

import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;

import java.util.HashMap;

/**
 * Unity's entry to the ad wrappers: creates the wrapper for a network ("AdColony", "LoopMe" or
 * "Torroza"), runs its calls on the UI thread, and passes the Unity activity's pause and resume
 * to it until it is destroyed.
 */
public class AdsSdk implements IActivityListener {
    private final AdsSdkBase m_sdk;

    public AdsSdk(String network, boolean banner, AdsSdkListener listener) {
        if (network.equals("AdColony")) {
            m_sdk = AdColonySdk.createSdk(banner);
        } else if (network.equals("LoopMe")) {
            m_sdk = LoopMeSdk.createSdk(banner);
        } else if (network.equals("Torroza")) {
            m_sdk = TorrozaSdk.createSdk(banner);
        } else {
            // An unknown name throws before registration, so no listener is left in Globals; a
            // null name throws NullPointerException at the first equals.
            throw new IllegalArgumentException("Unknown ad network " + network);
        }
        // The listener is set before registration and before any posted call, so the wrapper has
        // it from its first callback.
        m_sdk.m_listener = listener;
        Globals.registerActivityListener(this);
    }

    public void load(final HashMap<String, String> config) {
        // Needs Globals to hold an activity already, which CydevanUnityActivity.onCreate sets;
        // otherwise this throws NullPointerException.
        Globals.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                m_sdk.load(config);
            }
        });
    }

    public void poke() {
        Globals.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                m_sdk.poke();
            }
        });
    }

    public void show() {
        Globals.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                m_sdk.show();
            }
        });
    }

    public void hide() {
        Globals.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                m_sdk.hide();
            }
        });
    }

    public void destroy() {
        // Unregistering happens at once, while the wrapper's own destroy runs later on the UI
        // thread, so pause and resume stop reaching it before it is torn down.
        Globals.unregisterActivityListener(this);
        Globals.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                m_sdk.destroy();
            }
        });
    }

    @Override
    public void onResume() {
        m_sdk.onResume();
    }

    @Override
    public void onPause() {
        m_sdk.onPause();
    }

    /**
     * New intents, activity results and the activity's destroy are ignored; the wrapper is
     * released only through destroy().
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }
}
