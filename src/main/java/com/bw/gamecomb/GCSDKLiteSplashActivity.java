/*
 * Shows the SDK's logo bitmaps one after another on a full-screen black ImageView, each for its
 * own number of seconds, then closes itself. onStart gets a fresh logo iterator from the SDK and
 * starts a chain of messages on switchHandler. Each message shows the next logo and schedules the
 * one after it. The handler and the activity share mImagesIterator and mIsPaused.
 */
package com.bw.gamecomb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.bw.gamecomb.stub.GameCombSDK;
import com.bw.gamecomb.stub.LogoBitmap;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

public class GCSDKLiteSplashActivity extends Activity {

	private ImageView mImageView;
	private Iterator<LogoBitmap> mImagesIterator;
	/**
	 * Starts true so that a message handled before onStart does nothing.
	 */
	private boolean mIsPaused = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		
		mImageView = new ImageView(this);
		mImageView.setBackgroundColor(Color.BLACK);
		setContentView(mImageView);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		System.out.println("Splash Activity start!");
		Activity context = UnityPlayer.currentActivity;
		// Unity's current activity, not this splash, is the context used to load the logos.
		mImagesIterator = GameCombSDK.getInstance().getLogoBitmap(context);
		mIsPaused = false;
		// A restart drops the earlier chain's pending message, so only one chain runs.
		switchHandler.removeMessages(0);
		switchHandler.sendEmptyMessage(0);
	}
	
    // Shows each logo for its duration, then closes the activity
    final Handler switchHandler = new Handler() { 
        @Override 
        public void handleMessage(Message msg) {
        	// While mIsPaused is true a message is dropped and schedules nothing, which ends the
        	// chain.
        	if (!mIsPaused) {
        		if (!mImagesIterator.hasNext()) {         		
        			// Set before finish so that any message still queued is ignored.
        			mIsPaused = true;
               	 	finish();
                } else {
               	 	LogoBitmap logo = mImagesIterator.next();
               	 	
               	 	// A failure while reading or showing the bitmap is only logged, and the delay
               	 	// below is still scheduled, so the chain moves on to the next logo.
               	 	try{
               	 		Bitmap bm = logo.bitmap;
               	 		
               	 		Log.i("GCSSDKLite", String.format("Splash Bitmap:{%d,%d}", 
               	 			bm.getWidth(), bm.getHeight()));
               	 		
               	 		mImageView.setImageBitmap(bm);
               	 	}catch(Exception e) {
                     	e.printStackTrace();
                     }

               	 	// The delay is in milliseconds: a showSeconds of 3 gives 3000 ms before the
               	 	// next logo or finish.
               	 	sendEmptyMessageDelayed(0, logo.showSeconds * 1000);
                }
        	} 
        } 
    };
}
