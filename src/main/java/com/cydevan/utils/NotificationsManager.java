/*
 * Shows local notifications for a Unity game and starts GCM registration. ScheduleNotification
 * packs the notification fields into extras on a broadcast intent aimed at this receiver and arms
 * a wake-up alarm keyed by id. When the alarm fires, onReceive rebuilds the notification from
 * those extras, but only while the static sm_paused flag is true. Each new receiver instance
 * registers itself with Globals as the activity listener: onPause sets that flag and onResume
 * clears it. SendNotification posts immediately and serves the GCM listener, and
 * RegisterGCMService checks Play Services before starting RegistrationIntentService.
 */
package com.cydevan.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;
import com.unity3d.player.UnityPlayer;

public class NotificationsManager extends BroadcastReceiver implements IActivityListener
{
	public NotificationsManager()
	{
	    // Android makes a receiver for each broadcast, so each one takes the place of the last.
	    Globals.unregisterActivityListener(sm_listener);
	    // Kept so the next instance can unregister this one, leaving only the newest receiver to
	    // track pause and resume.
	    sm_listener = this;
	    Globals.registerActivityListener(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// While the game is in the foreground (sm_paused false), a fired alarm is dropped without
		// showing anything.
		if (sm_paused) {
			Log.d(TAG, "Received message from alarm manager!");

			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
			
			Class<?> unityClassActivity = null;
			
			String unityClassName = intent.getStringExtra("unityClassName");
			String title = intent.getStringExtra("title");
			String message = intent.getStringExtra("message");
			String smallIcon = intent.getStringExtra("smallIcon");
			String largeIcon = intent.getStringExtra("largeIcon");
			String sound = intent.getStringExtra("sound");
			String packageName = context.getPackageName();
			// Falls back to id 0 when the extra is missing.
			int id = intent.getIntExtra("id", 0);
	
			Resources res = context.getResources();
			
			try
			{
				Log.d(TAG, "Starting unity class " + unityClassName);
				// Tapping the notification opens the activity named in the extra; a name that
				// cannot be loaded ends the method without posting.
				unityClassActivity = Class.forName(unityClassName);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return;
			}
			
			Intent notificationIntent = new Intent(context, unityClassActivity);
			// Request code 0 and no flags, so notifications for the same activity class share one
			// PendingIntent.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			
			Uri soundUri;
			
			if(sound != null && sound.length() > 0) {
				int soundResId = res.getIdentifier(sound, "raw", context.getPackageName());
				soundUri = Uri.parse("android.resource://" + packageName + "/" + soundResId);
			} else {
				soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
			
			builder.setContentIntent(contentIntent)
	            .setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentText(message)
				.setSound(soundUri);
	
			if(smallIcon != null && smallIcon.length() > 0)
			{
				int smallIconId = res.getIdentifier(smallIcon, "drawable", context.getPackageName());
	            builder.setSmallIcon(smallIconId);
			}
			else
			{
				// Only logged; the builder still goes on to build and post.
				Log.e(TAG, "Small icon is required for notification!");
			}
	
			if(largeIcon != null && largeIcon.length() > 0)
			{
				int largeIconId = res.getIdentifier(largeIcon, "drawable", context.getPackageName());
				builder.setLargeIcon(BitmapFactory.decodeResource(res, largeIconId));
			}
			
			Log.d(TAG, "Firing notification with title: " + title + " message: " + message);
			Notification notification = builder.build();
	
			// Posting with an id that is already shown replaces that notification.
			notificationManager.notify(id, notification);
		}
    }

	public static void ScheduleNotification(int id, String unityClass, long timeStamp, String title, String message, String largeIconResource, String smallIconResource, String soundResource)
	{
		// Scheduling resets the flag to false; onPause sets it true again when the activity goes
		// to the background.
		sm_paused = false;
		Activity currentActivity = UnityPlayer.currentActivity;
		
		AlarmManager alarmManager = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(currentActivity, NotificationsManager.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("id", id);
        intent.putExtra("largeIcon", largeIconResource);
        intent.putExtra("smallIcon", smallIconResource);
        intent.putExtra("unityClassName", unityClass);
        intent.putExtra("sound", soundResource);
        
		// RTC_WAKEUP treats timeStamp as wall-clock milliseconds since the epoch and wakes the
		// device. Using id as the request code gives each id its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces the extras. For example, scheduling id 5 twice leaves one
		// alarm, and it carries the second title.
		alarmManager.set(AlarmManager.RTC_WAKEUP, timeStamp,
		        PendingIntent.getBroadcast(currentActivity, id, intent,
		                PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static void	SendNotification(Context context, String title, String message, String largeIconResource, String smallIconResource, String soundResource)
	{
		// The activity opened on tap is fixed here rather than passed in.
		String unityClassName = "com.cydevan.rcs.CydevanUnityActivity";
		Class<?> unityClassActivity = null;
		
		try
		{
			Log.d(TAG, "Starting unity class " + unityClassName);
			unityClassActivity = Class.forName(unityClassName);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		
		Intent intent = new Intent(context, unityClassActivity);
		// CLEAR_TOP finishes activities above an existing instance of the target instead of
		// stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ONE_SHOT lets the pending intent be sent only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		Resources res = context.getResources();
		
		Uri soundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		if (soundResource != null && soundResource.length() > 0) {
			soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + res.getIdentifier(soundResource, "raw", context.getPackageName()));
		}
		
		// Unlike onReceive, the small icon is looked up without an empty check; a name that is not
		// found resolves to id 0.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
						.setSmallIcon(res.getIdentifier(smallIconResource, "drawable", context.getPackageName()))
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(soundUri)
						.setContentIntent(pendingIntent);
		if (largeIconResource != null && largeIconResource.length() > 0) {
			notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(res, res.getIdentifier(largeIconResource, "drawable", context.getPackageName())));
		}
		
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
		// The fixed id 0 makes each new remote notification replace the one still shown.
		notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
	}
	   
    public static void CancelNotification(int id)
    {
		sm_paused = false;
		Activity currentActivity = UnityPlayer.currentActivity;
		
		AlarmManager alarmManager = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(currentActivity, NotificationsManager.class);
		// This matches the scheduling PendingIntent by request code and target class. Extras are
		// ignored when intents are compared, so a bare intent is enough to cancel the alarm for
		// id.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(currentActivity, id, intent, 0);
		alarmManager.cancel(pendingIntent);
    }

    public static void RegisterGCMService(String gameObjectName, String callBackName, String senderId)
    {
		// Registration goes ahead only when Play Services is usable; otherwise checkPlayServices
		// has already shown a dialog or logged.
		if (checkPlayServices()) {
			Log.e(TAG, "Registering for GCM");
			Intent intent = new Intent(UnityPlayer.currentActivity, RegistrationIntentService.class);
			intent.putExtra("gameObjectName", gameObjectName);
			intent.putExtra("callbackName", callBackName);
			intent.putExtra("senderId", senderId);
			try {
				// The service fetches the token on its own thread and later delivers it to Unity
				// through gameObjectName.callBackName.
				UnityPlayer.currentActivity.startService(intent);
			} catch (Exception e) {
				Log.e(TAG, "Failed to create service " + e.getMessage());
			}
		}
    }

    private static boolean checkPlayServices() {
        // A recoverable error shows the system dialog so the user can resolve it; any non-success
        // result returns false.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(UnityPlayer.currentActivity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, UnityPlayer.currentActivity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onPause() {
		// Called through Globals when the activity pauses; after this, fired alarms produce
		// visible notifications.
		sm_paused = true;
	}

	@Override
	public void onResume() {
		sm_paused = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * Starts true, so an alarm received before any resume or schedule call, as in a fresh process
	 * started by the alarm, shows its notification.
	 */
	public static boolean sm_paused = true;

	private static NotificationsManager sm_listener = null;

	private static final String TAG = "NotificationsManager";

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
}
