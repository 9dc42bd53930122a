/*
 * Exposes Twitter login, guest login, a timeline screen, tweet composing and logout as static
 * calls for a Unity game. Initialize keeps the three store IDs and starts Fabric with the Twitter
 * and TweetComposer kits. It has to come before Login, which uses the auth client that Initialize
 * creates, and before Tweet, which puts the stored IDs on its app card. The overloads without an
 * Activity or Context use UnityPlayer.currentActivity. Login and GuestLogin report back only
 * through TwitterLoginCallback.Success or Failure.
 */
package com.cydevan.libtwitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.AppSession;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.Card;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.unity3d.player.UnityPlayer;

import io.fabric.sdk.android.Fabric;

public class TwitterKitWrapper {
    /**
     * Store IDs kept by Initialize and read only by Tweet for the app card; they are null until
     * Initialize runs.
     */
    private static String ipadAppId;
    private static String iphoneAppId;
    /**
     * Created by Initialize. Login calls authorize on it, and Login's one-shot activity listener
     * hands it the activity result, so Login before Initialize fails with a NullPointerException.
     */
    private static TwitterAuthClient twitterAuthClient;
    public static String TAG = "TwitterKitWrapper";
    /**
     * The request code that Tweet passes to startActivityForResult.
     */
    static final int TWEET_RESULT = 1;
    private static String googlePlayAppId;

    public static void Initialize(Context context, String key, String secret, String ipadId, String iphoneId, String gplayId) {
        ipadAppId = ipadId;
        iphoneAppId = iphoneId;
        googlePlayAppId = gplayId;
        // The consumer key and secret go into the Twitter kit's auth config; TweetComposer is
        // registered alongside it for Tweet.
        Fabric.with(context, new Twitter(new TwitterAuthConfig(key, secret)), new TweetComposer());
        twitterAuthClient = new TwitterAuthClient();
    }

    public static void Initialize(String key, String secret, String ipadId, String iphoneId, String gplayId) {
        Initialize(UnityPlayer.currentActivity, key, secret, ipadId, iphoneId, gplayId);
    }

    public static void Login(Activity activity, final TwitterLoginCallback twitterLoginCallback) {
        // Forwards the next activity result to the auth client, then stops listening
        Globals.registerActivityListener(new IActivityListener() {
            @Override // com.cydevan.fusion.IActivityListener
            public void onNewIntent(Intent intent) {
            }

            @Override // com.cydevan.fusion.IActivityListener
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Any activity result, whatever its request code, is forwarded and then ends the
                // listening, so only the first result after Login reaches the auth client.
                TwitterKitWrapper.twitterAuthClient.onActivityResult(requestCode, resultCode, data);
                Globals.unregisterActivityListener(this);
            }

            @Override // com.cydevan.fusion.IActivityListener
            public void onDestroy() {
            }

            @Override // com.cydevan.fusion.IActivityListener
            public void onResume() {
            }

            @Override // com.cydevan.fusion.IActivityListener
            public void onPause() {
            }
        });
        // The listener is registered before authorize starts, so it is already in place when the
        // launched activity returns.
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override // com.twitter.sdk.android.core.Callback
            public void success(Result<TwitterSession> result) {
                Log.e(TwitterKitWrapper.TAG, "Login success, calling C#");
                // The session in result is not passed on; callers learn of it only through Success
                // and can check it later with IsLoggedIn(false).
                twitterLoginCallback.Success();
            }

            @Override // com.twitter.sdk.android.core.Callback
            public void failure(TwitterException twitterException) {
                Log.e(TwitterKitWrapper.TAG, twitterException.getMessage());
                twitterLoginCallback.Failure();
            }
        });
    }

    public static void Login(TwitterLoginCallback twitterLoginCallback) {
        Login(UnityPlayer.currentActivity, twitterLoginCallback);
    }

    public static void GuestLogin(final TwitterLoginCallback twitterLoginCallback) {
        // A guest login yields an app session, which IsLoggedIn(true) checks; Tweet needs a user
        // session and does not accept it.
        TwitterCore.getInstance().logInGuest(new Callback<AppSession>() {
            @Override // com.twitter.sdk.android.core.Callback
            public void success(Result<AppSession> result) {
                Log.e(TwitterKitWrapper.TAG, "Guest login success, calling C#");
                twitterLoginCallback.Success();
            }

            @Override // com.twitter.sdk.android.core.Callback
            public void failure(TwitterException twitterException) {
                Log.e(TwitterKitWrapper.TAG, twitterException.getMessage());
                twitterLoginCallback.Failure();
            }
        });
    }

    public static void ShowTimeline(String searchKey, boolean showTweetActions) {
        Intent intent = new Intent(UnityPlayer.currentActivity, TimelineActivity.class);
        // The receiving activity must read these same extra names.
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("showTweetActions", showTweetActions);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    public static void Tweet(String initialMessage, String imageFilePath) {
        Context context = UnityPlayer.currentActivity;
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Without a user session nothing is launched and no result is produced; a guest session
        // does not count.
        if (twitterSession == null) {
            Log.d(TAG, "Can't tweet, no session");
            return;
        }
        // Uri.parse only wraps the path string. The card also carries the three store IDs from
        // Initialize, which are null if it never ran.
        Card card = new Card.AppCardBuilder(context).imageUri(Uri.parse(imageFilePath)).googlePlayId(googlePlayAppId).iPadId(ipadAppId).iPhoneId(iphoneAppId).build();
        // The result comes back to the Unity activity under TWEET_RESULT and is not read here.
        UnityPlayer.currentActivity.startActivityForResult(new ComposerActivity.Builder(context).session(twitterSession).darkTheme().card(card).createIntent(), TWEET_RESULT);
    }

    public static boolean IsLoggedIn(boolean checkGuest) {
        // true checks the guest app session, false the user session.
        if (checkGuest) {
            return TwitterCore.getInstance().getAppSessionManager().getActiveSession() != null;
        }
        return Twitter.getSessionManager().getActiveSession() != null;
    }

    public static void Logout() {
        Twitter.logOut();
    }
}
