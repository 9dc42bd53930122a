/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): a VAST video ad.
 */
package com.torroza.android.v2.provider;

import com.torroza.android.v2.Task;

public class VastBranchingProvider extends BranchingProvider {
    @Override
    public int prepare(Task task, String content) {
        task.m_Type = Task.InterstitialType.Video;
        return super.prepare(task, content);
    }
}
