/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): the view of an MRAID ad, which
 * clearMraidView empties.
 */
package com.torroza.android.internal;

import android.content.Context;

public class MraidAdLayout extends AdLayout {
    public MraidAdLayout(Context context, String markup) {
        super(context, markup);
    }

    public void clearMraidView() {
        removeAllViews();
    }
}
