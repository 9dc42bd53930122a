package com.cydevan.libtwitter;

import android.app.ListActivity;
import android.os.Bundle;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

/**
 * Shows the search timeline for the "searchKey" extra, with tweet actions when the
 * "showTweetActions" extra is true.
 */
public class TimelineActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchTimeline timeline = new SearchTimeline.Builder()
                .query(getIntent().getStringExtra("searchKey"))
                .build();
        setListAdapter(new TweetTimelineListAdapter.Builder(this)
                .setTimeline(timeline)
                .setTweetActionsEnabled(getIntent().getBooleanExtra("showTweetActions", false))
                .build());
    }
}
