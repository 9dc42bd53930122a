/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): the view that shows an ad's
 * markup.
 */
package com.torroza.android.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdLayout extends FrameLayout {
    public AdLayout(Context context, String markup) {
        super(context);
        TextView text = new TextView(context);
        text.setText(markup);
        addView(text);
    }

    public View getView() {
        return this;
    }
}
