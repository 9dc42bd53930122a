/*
 * Adapts LoopMe interstitials to the AdsSdkBase calls. Instances that load with the same appId may
 * get one shared interstitial, which takes a single listener through setListener. A static
 * SdkListener therefore sets itself as that listener and routes callbacks to every instance
 * registered on it. Load success, load failure and expiry go to the registered instances, with
 * failure and expiry skipping whichever instance called show. Show, hide, click, leave-app and
 * video-end go only to that instance. When the last instance unregisters, the router detaches and
 * destroys the interstitial.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.loopme.LoopMeInterstitial;
import com.cydevan.fusion.Globals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class LoopMeSdk extends AdsSdkBase implements LoopMeInterstitial.Listener {
    private static final String TAG = "LoopMeSdk";
    /**
     * Null before a load succeeds and after destroy; possibly held by other instances too.
     */
    private LoopMeInterstitial m_interstitial;
    private String m_zoneId;
    /**
     * Created lazily by the first load and then shared by every instance; nothing in this class
     * resets it.
     */
    private static SdkListener m_sdkListener = null;
    /**
     * Cleared by show, set when the video reaches its end, and passed to onAdHidden when the ad
     * closes.
     */
    private boolean m_completed = false;

    // Shares one interstitial between several SDK instances and routes its callbacks
    class SdkListener implements LoopMeInterstitial.Listener {
        /**
         * The instance that last called show. It alone gets the show-time callbacks and is skipped
         * by the load-failure and expiry fan-out until hide clears it.
         */
        private LoopMeInterstitial.Listener m_currentListener;
        /**
         * A key stays only while its list is non-empty; lists keep registration order and allow
         * duplicates.
         */
        private HashMap<LoopMeInterstitial, ArrayList<LoopMeInterstitial.Listener>> m_listeners = new HashMap<>();

        SdkListener() {
        }

        void addListener(LoopMeInterstitial loopMeInterstitial, LoopMeInterstitial.Listener listener) {
            ArrayList<LoopMeInterstitial.Listener> listeners;
            // The router becomes the interstitial's listener only on the first registration for
            // it.
            if (!this.m_listeners.containsKey(loopMeInterstitial)) {
                listeners = new ArrayList<>();
                this.m_listeners.put(loopMeInterstitial, listeners);
                loopMeInterstitial.setListener(this);
            } else {
                listeners = this.m_listeners.get(loopMeInterstitial);
            }
            // A listener added twice is notified twice per fan-out and needs two removals.
            listeners.add(listener);
        }

        void removeListener(LoopMeInterstitial loopMeInterstitial, LoopMeInterstitial.Listener listener) {
            // An unregistered interstitial is ignored, including the current-listener reset below.
            if (this.m_listeners.containsKey(loopMeInterstitial)) {
                ArrayList<LoopMeInterstitial.Listener> listeners = this.m_listeners.get(loopMeInterstitial);
                // remove drops one occurrence; once no instance is left, the interstitial is
                // detached and destroyed.
                listeners.remove(listener);
                if (listeners.isEmpty()) {
                    this.m_listeners.remove(loopMeInterstitial);
                    loopMeInterstitial.setListener(null);
                    loopMeInterstitial.destroy();
                }
                // Clearing it stops show-time callbacks from reaching an instance that has let go.
                if (this.m_currentListener == listener) {
                    this.m_currentListener = null;
                }
            }
        }

        void setCurrentListener(LoopMeInterstitial.Listener listener) {
            this.m_currentListener = listener;
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial loopMeInterstitial) {
            // Load success goes to every registered instance, including the one showing.
            if (this.m_listeners.containsKey(loopMeInterstitial)) {
                Iterator<LoopMeInterstitial.Listener> it = this.m_listeners.get(loopMeInterstitial).iterator();
                while (it.hasNext()) {
                    it.next().onLoopMeInterstitialLoadSuccess(loopMeInterstitial);
                }
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialLoadFail(LoopMeInterstitial loopMeInterstitial, int error) {
            if (this.m_listeners.containsKey(loopMeInterstitial)) {
                Iterator<LoopMeInterstitial.Listener> it = this.m_listeners.get(loopMeInterstitial).iterator();
                while (it.hasNext()) {
                    LoopMeInterstitial.Listener next = it.next();
                    // E.g. with A and B sharing the interstitial and A showing, a load failure
                    // reaches only B.
                    if (this.m_currentListener != next) {
                        next.onLoopMeInterstitialLoadFail(loopMeInterstitial, error);
                    }
                }
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialShow(LoopMeInterstitial loopMeInterstitial) {
            // Dropped while no instance is current.
            if (this.m_currentListener != null) {
                this.m_currentListener.onLoopMeInterstitialShow(loopMeInterstitial);
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialHide(LoopMeInterstitial loopMeInterstitial) {
            if (this.m_currentListener != null) {
                this.m_currentListener.onLoopMeInterstitialHide(loopMeInterstitial);
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialClicked(LoopMeInterstitial loopMeInterstitial) {
            if (this.m_currentListener != null) {
                this.m_currentListener.onLoopMeInterstitialClicked(loopMeInterstitial);
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial loopMeInterstitial) {
            if (this.m_currentListener != null) {
                this.m_currentListener.onLoopMeInterstitialLeaveApp(loopMeInterstitial);
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialExpired(LoopMeInterstitial loopMeInterstitial) {
            // Also invoked by the hide handler below to tell sharers the ad has been used.
            if (this.m_listeners.containsKey(loopMeInterstitial)) {
                Iterator<LoopMeInterstitial.Listener> it = this.m_listeners.get(loopMeInterstitial).iterator();
                while (it.hasNext()) {
                    LoopMeInterstitial.Listener next = it.next();
                    if (this.m_currentListener != next) {
                        next.onLoopMeInterstitialExpired(loopMeInterstitial);
                    }
                }
            }
        }

        @Override // com.loopme.LoopMeInterstitial.Listener
        public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial loopMeInterstitial) {
            if (this.m_currentListener != null) {
                this.m_currentListener.onLoopMeInterstitialVideoDidReachEnd(loopMeInterstitial);
            }
        }
    }

    LoopMeSdk() {
    }

    public static AdsSdkBase createSdk(boolean banner) {
        return new LoopMeSdk();
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void load(HashMap<String, String> config) {
        String pubId = config.get("appId");
        // Without appId nothing is created and the listener hears not-ready.
        if (pubId == null) {
            Log.e(TAG, "Invalid configuration");
            if (this.m_listener != null) {
                this.m_listener.onAdReady(false);
                return;
            }
            return;
        }
        String zoneId = config.get("zoneId");
        // This zone swaps appId for the fixed test key, so getInstance below is asked for that key
        // instead.
        if (zoneId != null && zoneId.equals("demo-interstitials")) {
            pubId = "test_interstitial_l";
        }
        if (m_sdkListener == null) {
            m_sdkListener = new SdkListener();
        }
        // Instances passing the same pubId may get the same interstitial back; registration below
        // goes through the shared router. A reload drops the registration of an earlier, other
        // interstitial.
        LoopMeInterstitial previous = this.m_interstitial;
        this.m_interstitial = LoopMeInterstitial.getInstance(pubId, Globals.getActivity());
        if (previous != null && previous != this.m_interstitial) {
            m_sdkListener.removeListener(previous, this);
        }
        // The earlier registration is already gone, so the instance is left without an
        // interstitial.
        if (this.m_interstitial == null) {
            Log.e(TAG, "LoopMeInterstitial.getInstance() returned null");
            if (this.m_listener != null) {
                this.m_listener.onAdReady(false);
                return;
            }
            return;
        }
        // Allows caching over the mobile network as well.
        this.m_interstitial.useMobileNetworkForCaching(true);
        // Registered once per interstitial, so destroy removes the one registration.
        if (previous != this.m_interstitial) {
            m_sdkListener.addListener(this.m_interstitial, this);
        }
        // An interstitial that is already loaded, e.g. one shared with another instance, is
        // reported ready at once without a new load. With no listener to tell, load is called
        // regardless.
        if (!this.m_interstitial.isReady() || this.m_listener == null) {
            this.m_interstitial.load();
        } else {
            this.m_listener.onAdReady(true);
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void poke() {
        if (this.m_listener != null) {
            // Reports false when load never produced an interstitial, or after destroy.
            this.m_listener.onAdReady(this.m_interstitial != null && this.m_interstitial.isReady());
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void show() {
        // Reset first so a completion from an earlier show never carries over, even on the early
        // return.
        this.m_completed = false;
        if (this.m_interstitial == null || !this.m_interstitial.isReady()) {
            if (this.m_listener != null) {
                // An ad that is not ready is reported hidden and not completed, without onAdShown.
                this.m_listener.onAdHidden(false);
                return;
            }
            return;
        }
        if (m_sdkListener != null) {
            // Set before show so the router sends this display's show, hide, click and video-end
            // callbacks here.
            m_sdkListener.setCurrentListener(this);
        }
        this.m_interstitial.show();
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void hide() {
        if (this.m_interstitial != null) {
            this.m_interstitial.dismiss();
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void destroy() {
        // If this was the last instance on the interstitial, the router destroys it.
        if (this.m_interstitial != null) {
            if (m_sdkListener != null) {
                m_sdkListener.removeListener(this.m_interstitial, this);
            }
            this.m_interstitial = null;
        }
    }

    /**
     * Lifecycle events need nothing here.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial loopMeInterstitial) {
        if (this.m_listener != null) {
            this.m_listener.onAdReady(true);
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialLoadFail(LoopMeInterstitial loopMeInterstitial, int error) {
        if (this.m_listener != null) {
            this.m_listener.onAdReady(false);
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialShow(LoopMeInterstitial loopMeInterstitial) {
        if (this.m_listener != null) {
            this.m_listener.onAdShown();
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialHide(LoopMeInterstitial loopMeInterstitial) {
        if (this.m_listener != null) {
            // m_completed is true only if the video reached its end since show.
            this.m_listener.onAdHidden(this.m_completed);
        }
        if (m_sdkListener != null) {
            // An interstitial that is no longer ready after closing is announced as expired before
            // the current listener is cleared. The fan-out therefore skips this instance, which
            // already got onAdHidden, and the other sharers get onAdReady(false).
            if (this.m_interstitial != null && !this.m_interstitial.isReady()) {
                m_sdkListener.onLoopMeInterstitialExpired(this.m_interstitial);
            }
            m_sdkListener.setCurrentListener(null);
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialClicked(LoopMeInterstitial loopMeInterstitial) {
        if (this.m_listener != null) {
            this.m_listener.onClick();
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial loopMeInterstitial) {
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialExpired(LoopMeInterstitial loopMeInterstitial) {
        if (this.m_listener != null) {
            this.m_listener.onAdReady(false);
        }
    }

    @Override // com.loopme.LoopMeInterstitial.Listener
    public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial loopMeInterstitial) {
        // Read by the hide handler; a video closed before its end leaves it false.
        this.m_completed = true;
    }
}
