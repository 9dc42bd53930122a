/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): a guest (app) session.
 */
package com.twitter.sdk.android.core;

public class AppSession {
}
