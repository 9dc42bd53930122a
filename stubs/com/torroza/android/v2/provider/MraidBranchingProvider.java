/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): an MRAID ad shown in its view.
 */
package com.torroza.android.v2.provider;

import com.torroza.android.internal.MraidAdLayout;
import com.torroza.android.v2.Task;

public class MraidBranchingProvider extends BranchingProvider {
    @Override
    public int prepare(Task task, String content) {
        task.m_Type = Task.InterstitialType.View;
        task.m_View = new MraidAdLayout(task.appActivity, content);
        return super.prepare(task, content);
    }
}
