/*
 * Stand-in for Twitter Kit (not rebuilt): a list adapter over a timeline's tweets, each shown as
 * a line of text, with or without the tweet actions.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Reads count and items from the timeline on each call, which in these stubs is always empty.
 * Unlike Twitter Kit's tweet views, getView never reads tweetActionsEnabled or reuses convertView.
 */
public class TweetTimelineListAdapter extends BaseAdapter {
    public final SearchTimeline timeline;
    public final boolean tweetActionsEnabled;
    private final Context context;

    TweetTimelineListAdapter(Context context, SearchTimeline timeline, boolean tweetActionsEnabled) {
        this.context = context;
        this.timeline = timeline;
        this.tweetActionsEnabled = tweetActionsEnabled;
    }

    @Override
    public int getCount() {
        return timeline.tweets().size();
    }

    @Override
    public Object getItem(int position) {
        return timeline.tweets().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setText((String) getItem(position));
        return view;
    }

    public static class Builder {
        private final Context context;
        private SearchTimeline timeline;
        private boolean tweetActionsEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setTweetActionsEnabled(boolean enabled) {
            tweetActionsEnabled = enabled;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline, tweetActionsEnabled);
        }
    }
}
