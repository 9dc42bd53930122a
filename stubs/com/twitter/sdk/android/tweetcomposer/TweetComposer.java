/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): the tweet composer kit.
 */
package com.twitter.sdk.android.tweetcomposer;

import io.fabric.sdk.android.Kit;

public class TweetComposer extends Kit {
}
