/*
 * Receives the outcome of Login or GuestLogin through Success or Failure.
 */
package com.cydevan.libtwitter;

import com.cydevan.fusion.IActivityListener;

public interface TwitterLoginCallback extends IActivityListener {
    void Failure();

    void Success();
}
