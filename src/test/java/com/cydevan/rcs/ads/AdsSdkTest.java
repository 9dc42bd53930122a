/*
 * Robolectric tests that drive AdsSdk through its AdColony, LoopMe and Torroza providers on a
 * fully set-up CydevanUnityActivity and check the exact order of callbacks that would reach Unity.
 * Each listener callback appends a letter, or a size, to a string, so one assertEquals covers both
 * the order and the count of events. Helpers build config maps, advance the main looper by
 * simulated milliseconds and cycle the activity through pause and resume. The LoopMe test also
 * reaches into LoopMeSdk directly to check that instances loading the same appId share one
 * interstitial.
 */
package com.cydevan.rcs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.CydevanUnityActivity;
import com.loopme.LoopMeInterstitial;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {
    /** What reaches Unity: R/N ready or not, S shown, H/h hidden completed or not, WxH size. */
    static class L implements AdsSdkListener {
        /**
         * Starts empty and only grows, so a missing, extra or reordered callback changes the
         * compared string; onClick adds C, which no current assertion expects.
         */
        String ev = "";
        public void onAdReady(boolean ready) { ev += ready ? "R" : "N"; }
        public void onAdShown() { ev += "S"; }
        public void onAdHidden(boolean completed) { ev += completed ? "H" : "h"; }
        public void onClick() { ev += "C"; }
        public void onAdSizeChanged(int w, int h) { ev += w + "x" + h; }
    }

    /**
     * JUnit makes a new test instance per test method, so every test gets its own activity and its
     * own empty listener.
     */
    ActivityController<CydevanUnityActivity> act = Robolectric.buildActivity(CydevanUnityActivity.class).setup();
    L l = new L();

    /**
     * Reads arguments as key, value pairs: cfg("appId", "app", "zoneId", "z1") gives {appId=app,
     * zoneId=z1}; an odd count throws ArrayIndexOutOfBoundsException on kv[i + 1].
     */
    static HashMap<String, String> cfg(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; idle(0) runs only those already due,
     * so delayed work such as watchdogs stays pending.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    void pauseResume() {
        act.pause();
        act.resume();
    }

    // AdColonySdk configures AdColony once a process, so only this test loads it.
    @Test
    public void adColony() {
        AdsSdk ads = new AdsSdk("AdColony", false, l);
        ads.load(cfg("appId", "app", "zoneId", "z1, z2", "store", "amazon"));
        idle(0); // both zones come up, z2's event is not this instance's
        ads.show();
        ads.hide();
        pauseResume();
        ads.destroy();
        // One ready, one shown and one completed hide: the second zone adds no second R, and
        // pause, resume and destroy add nothing.
        assertEquals("RSH", l.ev);

        L l2 = new L(), l3 = new L(), l4 = new L();
        new AdsSdk("AdColony", false, l2).load(cfg("appId", "other", "zoneId", "z2"));
        AdsSdk ads3 = new AdsSdk("AdColony", false, l3);
        ads3.load(cfg("appId", "other", "zoneId", "z3"));
        ads3.poke();
        new AdsSdk("AdColony", false, l4).load(cfg("zoneId", "z1"));
        idle(0);
        // A later load with another appId still gets z2 ready, while the poked z3 instance and the
        // instance without an appId both report not ready.
        assertEquals("R N N", l2.ev + " " + l3.ev + " " + l4.ev);
        // All five loads produce a single configure log, and it carries the store from the first
        // config.
        assertEquals(1, ShadowLog.getLogsForTag("AdColony").size());
        assertEquals("configure app version:1.0,store:amazon", ShadowLog.getLogsForTag("AdColony").get(0).msg);
    }

    @Test
    public void loopMe() {
        AdsSdk ads = new AdsSdk("LoopMe", false, l);
        ads.load(cfg("appId", "lm1"));
        ads.show();
        pauseResume();
        ads.hide();
        ads.poke(); // used up
        ads.destroy();
        ads.show();
        new AdsSdk("LoopMe", false, l).load(cfg("zoneId", "z"));
        // Both instances share l, so the string mixes their events: ready, shown, an uncompleted
        // hide, then not-ready and uncompleted-hide events after the ad is used up.
        assertEquals("RShNhN", l.ev);
    }

    @Test
    public void loopMeSharesOneInterstitial() {
        L lb = new L();
        // Sets m_listener directly instead of going through AdsSdk, so both instances load appId
        // lm2 with their own listeners.
        LoopMeSdk a = new LoopMeSdk(), b = new LoopMeSdk();
        a.m_listener = l;
        b.m_listener = lb;
        a.load(cfg("appId", "lm2"));
        b.load(cfg("appId", "lm2"));
        LoopMeInterstitial i = LoopMeInterstitial.getInstance("lm2", null);
        a.show();
        a.onLoopMeInterstitialVideoDidReachEnd(i);
        a.hide(); // used up: expired to b
        a.destroy();
        // The interstitial survives a's destroy while b still holds it, and a new one is handed
        // out only after b is destroyed too.
        assertSame(i, LoopMeInterstitial.getInstance("lm2", null));
        b.destroy();
        assertNotSame(i, LoopMeInterstitial.getInstance("lm2", null));
        a.load(cfg("appId", "lm3"));
        a.load(cfg("appId", "lm3")); // still one registration
        LoopMeInterstitial j = LoopMeInterstitial.getInstance("lm3", null);
        a.load(cfg("appId", "lm4")); // lets go of lm3
        assertNotSame(j, LoopMeInterstitial.getInstance("lm3", null));

        // Registers both instances on i with a as current, then reports a load failure, whose
        // effect on each listener shows up in the final string.
        LoopMeSdk.SdkListener r = a.new SdkListener();
        r.addListener(i, a);
        r.addListener(i, b);
        r.setCurrentListener(a);
        r.onLoopMeInterstitialLoadFail(i, 1);
        // The space splits a's listener from b's: l gets R S H then three R, and lb gets R then
        // two N.
        assertEquals("RSHRRR RNN", l.ev + " " + lb.ev);
    }

    @Test
    public void torrozaBanner() {
        AdsSdk ads = new AdsSdk("Torroza", true, l);
        ads.load(cfg("appId", "t", "zoneId", "tb"));
        ads.show();
        ViewGroup root = Globals.getRootViewGroup();
        // The banner is expected as the root's second child once show has run.
        View banner = root.getChildAt(1);
        idle(5000); // the ad came, so no watchdog
        ads.hide();
        // Hide keeps the banner attached for a moment; it leaves the root only after another 1000
        // ms of looper time.
        assertSame(root, banner.getParent());
        idle(1000);
        assertNull(banner.getParent());
        pauseResume();
        ads.destroy();
        // The banner size 320x50 is reported between shown and the completed hide.
        assertEquals("RS320x50H", l.ev);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void torrozaBannerSizesAndWatchdog() {
        AdsSdk hd = new AdsSdk("Torroza", true, l), sd = new AdsSdk("Torroza", true, l);
        hd.load(cfg("appId", "t", "zoneId", "tb HD"));
        sd.load(cfg("appId", "t", "zoneId", "tb"));
        act.pause(); // no ad is asked for
        hd.show();
        sd.show();
        ViewGroup root = Globals.getRootViewGroup();
        ViewGroup.LayoutParams p = root.getChildAt(1).getLayoutParams(), q = root.getChildAt(2).getLayoutParams();
        // The plain zone is 320x50 dp, giving 480x75 at 1.5; the "HD" zone gives 1092x135, which
        // is 728x90 dp at the same scale.
        assertEquals("1092x135 480x75", p.width + "x" + p.height + " " + q.width + "x" + q.height);
        // With the activity paused no ad arrives, so the watchdog decides: at 4999 ms only the two
        // ready events are present.
        idle(4999);
        assertEquals("RR", l.ev);
        idle(1);
        // At exactly 5000 ms each banner's watchdog reports not ready, one N per banner.
        assertEquals("RRNN", l.ev);
        act.resume();
        hd.destroy();
        sd.destroy();
    }

    @Test
    public void torrozaInterstitial() {
        AdsSdk ads = new AdsSdk("Torroza", false, l);
        ads.load(cfg("appId", "t", "zoneId", "ti"));
        ads.poke();
        ads.show();
        ads.hide();
        idle(1000);
        pauseResume();
        ads.destroy();
        new AdsSdk("Torroza", false, l).load(cfg("appId", "t"));
        // Expected order: ready, not ready on the poke, shown, completed hide.
        assertEquals("RNSH", l.ev);
    }

    @Test
    public void torrozaInterstitialResumeWithNoDismiss() {
        AdsSdk ads = new AdsSdk("Torroza", false, l);
        ads.load(cfg("appId", "t", "zoneId", "ti"));
        ads.show();
        pauseResume();
        ads.destroy();
        idle(1000);
        // Resuming while the interstitial is up, with no dismiss, ends the show as an uncompleted
        // hide.
        assertEquals("RSh", l.ev);
    }
}
