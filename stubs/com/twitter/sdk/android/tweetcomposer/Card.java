/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): an app card attached to a tweet.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.net.Uri;

import java.io.Serializable;

public class Card implements Serializable {
    public final String imageUri;
    public final String googlePlayId;
    public final String iPadId;
    public final String iPhoneId;

    Card(String imageUri, String googlePlayId, String iPadId, String iPhoneId) {
        this.imageUri = imageUri;
        this.googlePlayId = googlePlayId;
        this.iPadId = iPadId;
        this.iPhoneId = iPhoneId;
    }

    public static class AppCardBuilder {
        private Uri imageUri;
        private String googlePlayId;
        private String iPadId;
        private String iPhoneId;

        public AppCardBuilder(Context context) {
        }

        public AppCardBuilder imageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public AppCardBuilder googlePlayId(String googlePlayId) {
            this.googlePlayId = googlePlayId;
            return this;
        }

        public AppCardBuilder iPadId(String iPadId) {
            this.iPadId = iPadId;
            return this;
        }

        public AppCardBuilder iPhoneId(String iPhoneId) {
            this.iPhoneId = iPhoneId;
            return this;
        }

        /**
         * Checks nothing: a null image URI throws NullPointerException and a missing Play id
         * passes, whereas Twitter Kit's builder throws IllegalStateException.
         */
        public Card build() {
            return new Card(imageUri.toString(), googlePlayId, iPadId, iPhoneId);
        }
    }
}
