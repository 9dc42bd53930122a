/*
 * Exercises TwitterKitWrapper's static calls with the Unity activity as host, reading started
 * activities from that activity's shadow. The callback appends "S" or "F" to calls for each
 * outcome, so an assert on calls checks both what happened and how many times.
 */
package com.cydevan.libtwitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.CydevanUnityActivity;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.OAuthActivity;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.Card;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class TwitterKitWrapperTest {
    private final StringBuilder calls = new StringBuilder();
    /**
     * The lifecycle methods are empty, so only Success and Failure leave a mark on calls.
     */
    private final TwitterLoginCallback callback = new TwitterLoginCallback() {
        public void Success() { calls.append("S"); }
        public void Failure() { calls.append("F"); }
        public void onNewIntent(Intent intent) { }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        public void onDestroy() { }
        public void onResume() { }
        public void onPause() { }
    };
    private Activity unity;

    // Sessions live in a static singleton: every test starts signed out, as guest and as user.
    @Before
    public void setUp() {
        // Building the Unity activity also puts it into Globals, where the wrapper's listeners are
        // registered.
        unity = Robolectric.buildActivity(CydevanUnityActivity.class).setup().get();
        TwitterKitWrapper.Initialize(unity, "key", "secret", "ipad", "iphone", "gplay");
        TwitterKitWrapper.Logout();
        TwitterCore.getInstance().getAppSessionManager().clearActiveSession();
    }

    private IntentForResult started() {
        // Takes the next activity started for a result, or null if there is none.
        return shadowOf(unity).getNextStartedActivityForResult();
    }

    private static void signIn(String name) {
        Twitter.getSessionManager().setActiveSession(new TwitterSession(name));
    }

    @Test
    public void initializeKeepsTheAppIdsThatTweetPutsOnTheComposerCard() {
        // Initializing again without an activity replaces the app ids: the card below carries "pad
        // phone play", not the ids from setUp.
        TwitterKitWrapper.Initialize("key", "secret", "pad", "phone", "play");
        signIn("ann");
        TwitterKitWrapper.Tweet("hi", "file:///sdcard/shot.png");
        IntentForResult r = started();
        // The composer is started with request code 1.
        assertEquals(1, r.requestCode);
        assertEquals(ComposerActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals("ann", r.intent.getStringExtra(ComposerActivity.EXTRA_USER_NAME));
        assertTrue(r.intent.getBooleanExtra(ComposerActivity.EXTRA_DARK_THEME, false));
        Card card = (Card) r.intent.getSerializableExtra(ComposerActivity.EXTRA_CARD);
        // The four card fields are joined so that one assert checks them all.
        assertEquals("file:///sdcard/shot.png pad phone play",
                card.imageUri + " " + card.iPadId + " " + card.iPhoneId + " " + card.googlePlayId);
    }

    @Test
    public void tweetWithoutUserSessionStartsNothingEvenAsGuest() {
        TwitterKitWrapper.GuestLogin(callback);
        TwitterKitWrapper.Tweet("hi", "file:///sdcard/shot.png");
        // A guest session alone is not enough for Tweet to start the composer.
        assertNull(shadowOf(unity).getNextStartedActivity());
    }

    @Test
    public void loginResultThroughTheUnityActivityReachesSuccessOnceThenTheListenerIsGone() {
        // Globals is static and shared, so the count is taken first and later asserts compare with
        // it.
        int listeners = Globals.getActivityListeners().size();
        TwitterKitWrapper.Login(callback);
        IntentForResult r = started();
        assertEquals(TwitterAuthClient.REQUEST_CODE, r.requestCode);
        // Login adds exactly one listener while the sign-in is pending.
        assertEquals(listeners + 1, Globals.getActivityListeners().size());
        // The result goes through the Unity activity's onActivityResult, which passes it to the
        // listeners in Globals.
        shadowOf(unity).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putExtra(OAuthActivity.EXTRA_USER_NAME, "ann"));
        assertEquals("S", calls.toString());
        assertEquals("ann", Twitter.getSessionManager().getActiveSession().userName);
        // Back to the starting count, so the listener removed itself after the single result.
        assertEquals(listeners, Globals.getActivityListeners().size());
    }

    @Test
    public void failedSignInReachesFailure() {
        // Same flow through the overload that takes the activity explicitly.
        TwitterKitWrapper.Login(unity, callback);
        shadowOf(unity).receiveResult(started().intent, Activity.RESULT_CANCELED, null);
        assertEquals("F", calls.toString());
        // A canceled result leaves no user session.
        assertFalse(TwitterKitWrapper.IsLoggedIn(false));
    }

    @Test
    public void guestLoginMakesOnlyTheGuestSession() {
        TwitterKitWrapper.GuestLogin(callback);
        assertEquals("S", calls.toString());
        // IsLoggedIn(true) checks the guest session and IsLoggedIn(false) the user session, and
        // they are independent.
        assertTrue(TwitterKitWrapper.IsLoggedIn(true));
        assertFalse(TwitterKitWrapper.IsLoggedIn(false));
    }

    @Test
    public void isLoggedInSeesOnlyTheUserSessionUntilLogout() {
        assertFalse(TwitterKitWrapper.IsLoggedIn(false));
        signIn("ann");
        assertTrue(TwitterKitWrapper.IsLoggedIn(false));
        // A user session does not count as a guest session.
        assertFalse(TwitterKitWrapper.IsLoggedIn(true));
        TwitterKitWrapper.Logout();
        assertFalse(TwitterKitWrapper.IsLoggedIn(false));
    }

    @Test
    public void showTimelineShowsTheSearchTimelineWithTweetActions() {
        TwitterKitWrapper.ShowTimeline("#popcorn", true);
        Intent intent = shadowOf(unity).getNextStartedActivity();
        assertEquals(TimelineActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so the extras set by ShowTimeline reach
        // it.
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class, intent).setup().get();
        TweetTimelineListAdapter adapter = (TweetTimelineListAdapter) timeline.getListAdapter();
        // The search query is the key passed to ShowTimeline, and the true flag enables tweet
        // actions.
        assertEquals("#popcorn", adapter.timeline.query);
        assertTrue(adapter.tweetActionsEnabled);
    }
}
