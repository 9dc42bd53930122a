/*
 * Checks that init2 stores the app id, key and debug flag on the shared singleton, and that a null
 * context or a null or empty id or key makes it throw IllegalArgumentException.
 */
package com.bw.gamecomb.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void init2KeepsTheValuesAndTheLoadingTextIsTheDefault() {
        SdkConfig config = SdkConfig.getInstance();
        config.init2(app, "1001", "key-a", true);
        assertEquals("1001", config.getAppId());
        assertEquals("key-a", config.getAppKey());
        assertTrue(config.isDebug());
        // init2 takes no loading text, so this is the built-in default.
        assertEquals("处理中,请稍候...", config.getLoadingText());
    }

    @Test
    public void init2RejectsEachMissingArgumentAndKeepsTheOldValues() {
        SdkConfig config = SdkConfig.getInstance();
        // Known values are stored first, so the asserts at the end show that none of the five
        // rejected calls changed them.
        config.init2(app, "1001", "key-a", true);
        rejects(null, "1002", "key-b");
        rejects(app, null, "key-b");
        rejects(app, "", "key-b");
        rejects(app, "1002", null);
        rejects(app, "1002", "");
        assertEquals("1001", config.getAppId());
        assertEquals("key-a", config.getAppKey());
    }

    private static void rejects(final Context c, final String appId, final String appKey) {
        // Each call targets the same singleton, so any partial write would show in the final
        // asserts.
        assertThrows(IllegalArgumentException.class, () -> SdkConfig.getInstance().init2(c, appId, appKey, false));
    }
}
