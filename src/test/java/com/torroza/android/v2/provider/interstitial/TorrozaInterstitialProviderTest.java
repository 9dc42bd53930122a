/*
 * Robolectric tests for TorrozaInterstitialProvider against a local HTTP server that answers VAST,
 * MRAID, plain text, HTML or 404 by path and records each request. The get helper builds an AdTag,
 * wraps it in a Task and calls getAd, and assertions read the task's status, provider, type and ad
 * right after the call returns. A listener added to BaseProvider writes r, f or d for received,
 * failed and dismissed, so each test can check the sequence. The last two tests check display and
 * dismiss, both on a task and through the static s_TaskMap keyed by position.
 */
package com.torroza.android.v2.provider.interstitial;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.torroza.android.TorrozaActivity;
import com.torroza.android.internal.MraidAdLayout;
import com.torroza.android.rules.AdTag;
import com.torroza.android.v2.Task;
import com.torroza.android.v2.provider.BaseProvider;
import com.torroza.android.v2.provider.MraidBranchingProvider;
import com.torroza.android.v2.provider.VastBranchingProvider;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorrozaInterstitialProviderTest {
    static final String VAST = "<VAST version=\"2.0\"><Ad><MediaFile>http://x/v.mp4</MediaFile></Ad></VAST>";
    static final String MRAID = "<script src=\"mraid.js\"></script><div>ad</div>";

    HttpServer srv;
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile.
     */
    volatile String got;
    final StringBuilder heard = new StringBuilder();
    Task last;
    final TorrozaInterstitialProvider tip = new TorrozaInterstitialProvider();
    TorrozaActivity act;
    final BaseProvider.Listener listener = new BaseProvider.Listener() {
        public void adReceived(Task t) { heard.append('r'); last = t; }
        public void adFailed(Task t) { heard.append('f'); last = t; }
        public void adDismissed(Task t) { heard.append('d'); last = t; }
    };

    @Before
    public void setUp() throws Exception {
        // The ad server: records "METHOD URI BODY" and answers by path.
        srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            got = x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes(), UTF_8);
            // Any unknown path gets 404, and a length of -1 tells HttpServer that no body follows.
            String body = p.equals("/vast") ? VAST : p.equals("/mraid") ? MRAID : p.equals("/text") ? "no ad here" : p.equals("/html") ? "<img src=\"x.png\">" : null;
            byte[] b = body == null ? new byte[0] : body.getBytes(UTF_8);
            x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        srv.start();
        act = Robolectric.buildActivity(TorrozaActivity.class).setup().get();
        // BaseProvider.addListener is static, so the listener hears every provider's events in
        // this test.
        BaseProvider.addListener(listener);
    }

    @After
    public void tearDown() {
        srv.stop(0);
    }

    /**
     * The assertions come straight after getAd with no waiting, so the request is expected to be
     * finished when the call returns.
     */
    Task get(String path, String post, String regex) {
        AdTag tag = new AdTag();
        tag.name = "t";
        tag.adRequestUrl = "http://127.0.0.1:" + srv.getAddress().getPort() + path;
        tag.adPostParams = post;
        tag.adValidateRegex = regex;
        Task task = new Task(tag);
        tip.getAd(act, task);
        return task;
    }

    @Test
    public void getAdGetsVastAndTellsListener() {
        Task t = get("/vast?k=1", "", null);
        // A GET with an empty body, hence the trailing space in the recorded line.
        assertEquals("GET /vast?k=1 ", got);
        assertEquals(Task.AD_RECEIVED, t.status);
        assertTrue(t.provider instanceof VastBranchingProvider);
        assertEquals(Task.InterstitialType.Video, t.m_Type);
        assertTrue(t.ad.markup.startsWith(VAST));
        assertEquals("r", heard.toString());
        assertSame(t, last);
    }

    @Test
    public void postParamsAreSentAndRidBecomesAguid() {
        Task t = get("/mraid?rid=[RID]", "a=1&b=2", null);
        // [RID] in the URL is replaced by the ad's aguid, 32 lowercase hex digits.
        assertTrue(t.ad.aguid.matches("[0-9a-f]{32}"));
        assertEquals("POST /mraid?rid=" + t.ad.aguid + " a=1&b=2", got);
        assertTrue(t.provider instanceof MraidBranchingProvider);
        assertTrue(t.m_View instanceof MraidAdLayout);
        assertEquals(Task.AD_RECEIVED, t.status);
        get("/mraid", "x", null); // one character is no parameters
        assertEquals("GET /mraid ", got);
    }

    @Test
    public void droppedUnmatchedAndMissingAdsFail() {
        // A validate regex of "<VAST" makes even the VAST answer fail, and the task is left with
        // no ad.
        Task t = get("/vast", "", "<VAST");
        assertEquals(Task.AD_FAILED, t.status);
        assertNull(t.ad);
        assertEquals(Task.AD_FAILED, get("/text", "", null).status);
        // A 404 answer is expected to give status -3, not AD_FAILED.
        assertEquals(-3, get("/none", "", null).status);
        assertEquals("GET /none ", got);
        get("/vast", "", null);
        Task html = get("/html", "", null); // not MRAID: no provider takes it
        assertEquals(Task.AD_FAILED, html.status);
        assertNull(html.provider);
        // One letter per get call in order: the regex failure, text, 404, the good VAST and the
        // HTML each add f, except the VAST, which adds r.
        assertEquals("fffrf", heard.toString());
    }

    @Test
    public void displayHandsToBranchingProvider() {
        Task t = get("/vast", "", null);
        // A fresh provider instance displays the task and starts TorrozaActivity.
        new TorrozaInterstitialProvider().display(t);
        assertTrue(t.displayed);
        assertEquals(TorrozaActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // A task with an empty AdTag and no ad is not displayed and starts nothing.
        Task none = new Task(new AdTag());
        new TorrozaInterstitialProvider().display(none);
        assertFalse(none.displayed);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void displayAndDismissByPosition() {
        Task view = get("/mraid", "", null), video = get("/vast", "", null);
        // The static map is keyed by position name; display(act, key) looks tasks up there.
        TorrozaInterstitialProvider.s_TaskMap.put("t7view", view);
        TorrozaInterstitialProvider.s_TaskMap.put("t7video", video);
        ViewGroup content = act.findViewById(android.R.id.content);
        assertSame(view, TorrozaInterstitialProvider.display(act, "t7view"));
        // Each display puts its view at index 0 of the activity's content view; an unknown key
        // returns null.
        assertSame(view.m_View, content.getChildAt(0));
        assertSame(video, TorrozaInterstitialProvider.display(act, "t7video"));
        assertSame(video.ad.getLayout(act), content.getChildAt(0));
        assertNull(TorrozaInterstitialProvider.display(act, "t7none"));
        heard.setLength(0);
        TorrozaInterstitialProvider.dismiss("t7view");
        assertSame(view, last);
        // Dismissing the MRAID task empties its layout, while the video layout keeps one child;
        // each dismiss reports d with that task.
        assertEquals(0, ((MraidAdLayout) view.m_View).getChildCount());
        TorrozaInterstitialProvider.dismiss("t7video");
        assertSame(video, last);
        assertEquals(1, video.ad.getLayout(act).getChildCount());
        assertEquals("dd", heard.toString());
    }
}
