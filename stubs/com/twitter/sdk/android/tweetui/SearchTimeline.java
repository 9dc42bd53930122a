/*
 * Stand-in for Twitter Kit (not rebuilt): the timeline of a search. There is no server behind it,
 * so it yields no tweets.
 */
package com.twitter.sdk.android.tweetui;

import java.util.Collections;
import java.util.List;

public class SearchTimeline {
    public final String query;

    SearchTimeline(String query) {
        this.query = query;
    }

    List<String> tweets() {
        return Collections.emptyList();
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
