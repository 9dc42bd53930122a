/*
 * Drives the Unity proxy against GameCombSDK and reads what was sent to Unity from the log, where
 * each message appears under tag "Unity" as "UnitySendMessage object.method(json)". setUp builds
 * the Unity activity, disposes and recreates the proxy singleton, resets the paid flag and clears
 * the log, so every test starts with no registered object, no method names and no messages.
 */
package com.bw.gamecomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bw.gamecomb.stub.GameCombSDK;
import com.cydevan.rcs.CydevanUnityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GCSDKLiteUnityProxyTest {
    private GCSDKLiteUnityProxy proxy;

    @Before
    public void setUp() {
        Robolectric.buildActivity(CydevanUnityActivity.class).setup();
        // Disposing first keeps a game object or method names registered by an earlier test from
        // leaking into this one.
        GCSDKLiteUnityProxy.getInstance().dispose();
        proxy = GCSDKLiteUnityProxy.getInstance();
        GameCombSDK.getInstance().setPaid(false);
        ShadowLog.clear();
    }

    /** "object.method" of each message that reached Unity, in order. */
    static List<String> targets() {
        List<String> targets = new ArrayList<String>();
        for (String message : messages()) {
            // For "GC.OnPay({...})" this keeps "GC.OnPay".
            targets.add(message.substring(0, message.indexOf('(')));
        }
        return targets;
    }

    static List<String> messages() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("UnitySendMessage ")) {
                messages.add(item.msg.substring("UnitySendMessage ".length()));
            }
        }
        return messages;
    }

    static JSONObject lastResult() throws Exception {
        String last = messages().get(messages().size() - 1);
        // Cuts out the text between the first "(" and the final ")", which is the JSON result.
        return new JSONObject(last.substring(last.indexOf('(') + 1, last.length() - 1));
    }

    @Test
    public void eachCallAnswersUnityAndPayIsUnpaid() throws Exception {
        proxy.registerGameObject("GC");
        proxy.initialize("game1", 1, "OnInit");
        proxy.login("OnLogin");
        proxy.changeUser("OnChange");
        proxy.logout("OnLogout");
        proxy.exit("OnExit");
        proxy.pay(100, "gems", "order-7", "x", 2, "OnPay");

        // Logout's answer arrives before changeUser's, so changeUser's callback follows the logout
        // result rather than the call order.
        assertEquals(Arrays.asList("GC.OnInit", "GC.OnLogin", "GC.OnLogout", "GC.OnChange", "GC.OnExit", "GC.OnPay"),
                targets());
        JSONObject pay = lastResult();
        // With paid set to false, pay answers with status FAILED, and its data still carries the
        // order id.
        assertEquals(GameCombSDK.FAILED, pay.getInt("status"));
        assertTrue(pay.getString("data").contains("order-7"));
        assertEquals(1001, proxy.getChannelId());
    }

    @Test
    public void resultsWithoutAnObjectOrMethodNameAreDropped() {
        proxy.initialize("game1", 1, "OnInit");
        proxy.registerGameObject("");
        proxy.login("OnLogin");
        proxy.registerGameObject("GC");
        proxy.exit("");
        assertEquals(0, messages().size());
    }

    @Test
    public void theLatestMethodNameForACallWins() {
        proxy.registerGameObject("GC");
        proxy.changeUser("OnChangeA");
        proxy.changeUser("OnChangeB");
        proxy.logout("OnLogout");
        // Two changeUser calls produce one message, named by the later method, and it comes after
        // logout's.
        assertEquals(Arrays.asList("GC.OnLogout", "GC.OnChangeB"), targets());
    }

    @Test
    public void getChannelIdFromAnotherThread() throws Exception {
        final int[] channelId = new int[1];
        Thread unityThread = new Thread(new Runnable() {
            public void run() {
                // getChannelId is called off the main thread; join makes the written value visible
                // to the assert below.
                channelId[0] = proxy.getChannelId();
            }
        });
        unityThread.start();
        unityThread.join();
        assertEquals(1001, channelId[0]);
    }
}
