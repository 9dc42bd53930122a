/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): prepare keeps the markup for the
 * task and reports it received; display opens the interstitial activity.
 */
package com.torroza.android.v2.provider;

import android.content.Intent;

import com.torroza.android.TorrozaActivity;
import com.torroza.android.internal.Ad;
import com.torroza.android.v2.Task;

public abstract class BranchingProvider {
    public int prepare(Task task, String content) {
        task.ad = new Ad(content);
        return Task.AD_RECEIVED;
    }

    public void display(Task task) {
        task.appActivity.startActivity(new Intent(task.appActivity, TorrozaActivity.class));
    }
}
