/*
 * Robolectric tests for NotificationsManager's local and push notifications, checked through
 * shadow AlarmManager and NotificationManager. A scheduled alarm is fired by sending its
 * PendingIntent and idling the main looper; a notification must be posted only while the game
 * activity is paused and only for an activity class that exists. The push tests install a package
 * named like Play Services to decide between starting RegistrationIntentService and showing a
 * dialog, and feed a message straight to RemoteNotificationListener.
 */
package com.cydevan.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.cydevan.rcs.CydevanUnityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsManagerTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<CydevanUnityActivity> game;
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    NotificationManager nm = app.getSystemService(NotificationManager.class);

    @Before
    public void start() {
        // The NotificationsManager instance is not kept; the tests use only its static methods
        // afterwards.
        game = Robolectric.buildActivity(CydevanUnityActivity.class).setup();
        new NotificationsManager();
    }

    void schedule(int id, String cls) {
        // Every alarm asks for a 5000 ms value, a "T" title, an "M" text and the app_icon icons.
        NotificationsManager.ScheduleNotification(id, cls, 5000L, "T", "M", "app_icon", "app_icon", "");
    }

    /**
     * getNextScheduledAlarm removes the alarm, unlike peek, and the idle runs the work that the
     * sent intent queued on the main looper.
     */
    void fire() throws Exception {
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledAlarmPostsWhileGamePaused() throws Exception {
        schedule(3, CydevanUnityActivity.class.getName());
        ShadowAlarmManager.ScheduledAlarm a = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, a.type);
        // Expected as an RTC_WAKEUP alarm at trigger time 5000.
        assertEquals(5000L, a.triggerAtTime);
        game.pause();
        fire();
        Notification n = shadowOf(nm).getNotification(3);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("M", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(CydevanUnityActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmWhileResumedOrForUnknownClassPostsNothing() throws Exception {
        schedule(3, CydevanUnityActivity.class.getName());
        // After pause and resume the game is resumed again, so the first firing must post nothing;
        // the second alarm names no existing class.
        game.pause().resume();
        fire();
        schedule(4, "no.such.Activity");
        game.pause();
        fire();
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void cancelStopsOnlyThatAlarm() {
        schedule(7, "a");
        schedule(8, "a");
        NotificationsManager.CancelNotification(7);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The remaining alarm carries request code 8, the notification id, which is how cancel
        // told the two alarms apart.
        assertEquals(8, shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
    }

    @Test
    public void pushRegistrationSendsTokenToUnity() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing a package under the Play Services name is enough for registration to go
        // ahead.
        shadowOf(app.getPackageManager()).installPackage(gms);
        NotificationsManager.RegisterGCMService("Obj", "OnToken", "42");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        // The token reaches Unity as a UnitySendMessage to Obj.OnToken whose argument ends in
        // ":GCM:42".
        assertTrue(ShadowLog.getLogsForTag("Unity").get(0).msg.matches("UnitySendMessage Obj\\.OnToken\\(.+:GCM:42\\)"));
    }

    @Test
    public void withoutPlayServicesNoServiceStartsAndDialogShows() {
        NotificationsManager.RegisterGCMService("Obj", "OnToken", "42");
        assertNull(shadowOf(app).getNextStartedService());
        // Without that package no service starts and a dialog is shown instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pushMessagePostsId0OpeningUnityActivity() {
        // A push message with these extras is posted as notification 0 and opens
        // CydevanUnityActivity.
        Intent msg = new Intent().putExtra("from", "42").putExtra("title", "T").putExtra("message", "M")
                .putExtra("smallIcon", "app_icon");
        Robolectric.buildService(RemoteNotificationListener.class, msg).create().startCommand(0, 1);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(CydevanUnityActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
