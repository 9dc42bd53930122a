/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): the tweet composer screen. Builder makes the intent
 * that opens it, carrying the session's user name, the theme and the card.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_DARK_THEME = "dark_theme";
    public static final String EXTRA_CARD = "card";

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private boolean darkTheme;
        private Card card;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder darkTheme() {
            darkTheme = true;
            return this;
        }

        public Builder card(Card card) {
            this.card = card;
            return this;
        }

        public Intent createIntent() {
            return new Intent(context, ComposerActivity.class)
                    .putExtra(EXTRA_USER_NAME, session.userName)
                    .putExtra(EXTRA_DARK_THEME, darkTheme)
                    .putExtra(EXTRA_CARD, card);
        }
    }
}
