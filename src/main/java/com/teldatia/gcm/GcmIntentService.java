/*
 * Receives push messages as queued background work and turns each one into a visible notification
 * or a local broadcast. A message with an "alert" extra picks a tap target and channel id from its
 * "action" extra, then posts through standardNotificationBuilder; incoming video calls also get a
 * custom view with answer and decline buttons. A message with a "silent_action" extra only sends a
 * broadcast. createNotificationChannels registers the channels on Android O and later. getNotifyId
 * turns the chosen channel id into a fixed notification id, so a newer notification on the same
 * channel replaces the older one.
 */
package com.teldatia.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.teldatia.EntryActivity;
import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.messages.DirectMessages;
import com.teldatia.messages.TeamMessages;
import com.teldatia.videocall.DeclineReceiver;
import com.teldatia.videocall.VideoCallActivity;

public class GcmIntentService extends JobIntentService {

    private static final String TAG = GcmIntentService.class.getSimpleName();

    /**
     * These strings serve as registered channel ids in createNotificationChannels and as the keys
     * getNotifyId switches on. Renaming one makes the system create a new channel on devices that
     * already have the old id, and the old channel stays registered.
     */
    public static final String DAILY_SCHEDULE_CHANNEL_ID = "daily_schedule";
    public static final String EVENT_REMINDER_CHANNEL_ID = "event_reminder";
    public static final String MEDICATION_REMINDER_CHANNEL_ID = "medication_reminder";
    public static final String LOGS_REVIEWED_CHANNEL_ID = "logs_reviewed";
    public static final String LINK_CHANNEL_ID = "invite";
    public static final String COMMENT_CHANNEL_ID = "comment";
    public static final String MESSAGE_CHANNEL_ID = "message";
    public static final String PLACES_TO_AVOID_CHANNEL_ID = "places_to_avoid";
    public static final String MISCELLANIOUS_CHANNEL_ID = "miscellaneous_";
    public static final String WEEKLY_REVIEW_CHANNEL_ID = "weekly_review";
    public static final String VIDEO_CALL_CHANNEL_ID = "video_call";

    // Unique job ID for this service
    public static final int JOB_ID = 1;

    /**
     * Below O the platform has no channels, so it returns at once. The video call channel is built
     * by hand because it needs its own ringtone and a long vibration; the others share
     * buildNotificationChannel defaults. Calling this again is harmless, but changes to sound,
     * lights or vibration do not reach channels already registered on a device.
     */
    public static void createNotificationChannels(Context c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        // This preferences file is read here only for the review7_enrolled flag.
        SharedPreferences sharedPrefs = c.getSharedPreferences("com.teldatia.preferences", Context.MODE_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);

        Resources r = c.getResources();
        Uri phoneRingtoneUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(r.getResourcePackageName(R.raw.phone_ringing))
                .appendPath(r.getResourceTypeName(R.raw.phone_ringing))
                .appendPath(r.getResourceEntryName(R.raw.phone_ringing))
                .build();

        // The ringtone usage makes the system treat the channel sound as a ringtone rather than a
        // short alert.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        String name = c.getString(R.string.video_channel_name);
        String description = c.getString(R.string.video_channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(VIDEO_CALL_CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
        channel.setSound(phoneRingtoneUri, audioAttributes);
        // The array alternates off and on times in milliseconds, starting with no delay. That
        // gives seven 1000 ms buzzes, each followed by a 500 ms pause: 7 × 1500 = 10500 ms in all.
        channel.setVibrationPattern(new long[]{ 0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500 });
        notificationManager.createNotificationChannel(channel);

        notificationManager.createNotificationChannel(buildNotificationChannel(MESSAGE_CHANNEL_ID, c.getString(R.string.message_channel_name), c.getString(R.string.message_channel_description), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(buildNotificationChannel(LINK_CHANNEL_ID, c.getString(R.string.invite_channel_name), c.getString(R.string.invite_channel_description), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(buildNotificationChannel(COMMENT_CHANNEL_ID, c.getString(R.string.comment_channel_name), c.getString(R.string.comment_channel_description), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(buildNotificationChannel(LOGS_REVIEWED_CHANNEL_ID, c.getString(R.string.logs_reviewed_channel_name), c.getString(R.string.logs_reviewed_channel_description), NotificationManager.IMPORTANCE_HIGH));

        // The weekly review channel is created only when this flavor check passes and the enrolled
        // flag is true at the time of the call. If enrolment changes later, the channel does not
        // exist until this method runs again. On O and later, a notification posted to a channel
        // id that was never created is not shown.
        if (FlavorHelper.isTeldaTia() && sharedPrefs.getBoolean("review7_enrolled", false)) {
            notificationManager.createNotificationChannel(buildNotificationChannel(WEEKLY_REVIEW_CHANNEL_ID, c.getString(R.string.weekly_review_channel_name), c.getString(R.string.weekly_review_channel_description), NotificationManager.IMPORTANCE_HIGH));
        }

        if (FlavorHelper.isRecoveryPath()) {
            notificationManager.createNotificationChannel(buildNotificationChannel(PLACES_TO_AVOID_CHANNEL_ID, c.getString(R.string.places_to_avoid_channel_name), c.getString(R.string.places_to_avoid_channel_description), NotificationManager.IMPORTANCE_HIGH));
        }

        // Channels for some actions depend on the flavor, while onHandleWork picks those channel
        // ids for every flavor.
        if (FlavorHelper.isRecoveryPath() || FlavorHelper.isMoodLinks()) {
            notificationManager.createNotificationChannel(buildNotificationChannel(DAILY_SCHEDULE_CHANNEL_ID, c.getString(R.string.daily_schedule_channel_name), c.getString(R.string.daily_schedule_channel_description), NotificationManager.IMPORTANCE_HIGH));
        }

        if (FlavorHelper.isRecoveryPath()) {
            notificationManager.createNotificationChannel(buildNotificationChannel(EVENT_REMINDER_CHANNEL_ID, c.getString(R.string.event_remidner_channel_name), c.getString(R.string.event_reminder_channel_description), NotificationManager.IMPORTANCE_HIGH));
        }

        notificationManager.createNotificationChannel(buildNotificationChannel(MEDICATION_REMINDER_CHANNEL_ID, c.getString(R.string.medication_reminder_channel_name), c.getString(R.string.medication_reminder_channel_description), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(buildNotificationChannel(MISCELLANIOUS_CHANNEL_ID, c.getString(R.string.misc_channel_name), c.getString(R.string.misc_chennel_description), NotificationManager.IMPORTANCE_HIGH));
    }

    /**
     * Holds the defaults shared by every channel except video calls. The version check repeats the
     * caller's guard, because the NotificationChannel class only exists from O.
     */
    private static NotificationChannel buildNotificationChannel(String id, String name, String description, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;

        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
        // No initial delay, a 100 ms buzz, a 200 ms pause, then a 300 ms buzz.
        channel.setVibrationPattern(new long[]{ 0, 100, 200, 300 });
        return channel;
    }

    /**
     * Gives each channel its own fixed notification id, so posting again on a channel replaces
     * that channel's current notification instead of stacking. A null or unmatched channel id
     * falls back to 9. For example, two pushes with an unknown action both get id 9, and the
     * second replaces the first.
     */
    private static int getNotifyId(String channelId) {
        if (channelId == null) return 9;

        int id = 9;
        switch (channelId) {
            case MESSAGE_CHANNEL_ID:
                id = 6;
                break;
            case LINK_CHANNEL_ID:
                id = 7;
                break;
            case COMMENT_CHANNEL_ID:
                id = 8;
                break;
            case LOGS_REVIEWED_CHANNEL_ID:
                id = 10;
                break;
            case WEEKLY_REVIEW_CHANNEL_ID:
                id = 12;
                break;
            case PLACES_TO_AVOID_CHANNEL_ID:
                id = 13;
                break;
            case DAILY_SCHEDULE_CHANNEL_ID:
                id = 14;
                break;
            case EVENT_REMINDER_CHANNEL_ID:
                id = 15;
                break;
            case MEDICATION_REMINDER_CHANNEL_ID:
                id = 16;
                break;
            case MISCELLANIOUS_CHANNEL_ID:
                id = 17;
                break;
            case VIDEO_CALL_CHANNEL_ID:
                id = 18;
                break;
        }

        return id;
    }

    /**
     * Posts the standard notification under the id of its channel.
     */
    private void sendNotification(String message, boolean sound, Intent i, String channelId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = standardNotificationBuilder(message, sound, i, channelId);
        manager.notify(getNotifyId(channelId), builder.build());
    }

    /**
     * Starts from the standard notification and swaps in a layout with answer and ignore buttons.
     * Both button intents use request code 0. FLAG_CANCEL_CURRENT on the answer intent and
     * FLAG_UPDATE_CURRENT on the decline intent mean a newer call's extras take the place of an
     * earlier call's.
     */
    private void sendVideoCallNotification(String message, boolean sound, Intent i, String channelId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = standardNotificationBuilder(message, sound, i, channelId);

        RemoteViews customNotificationView = new RemoteViews(getPackageName(), R.layout.notification_video_call);

        // The notification id goes into the launch intent so the call screen can refer to this
        // notification. The body tap intent was already created inside standardNotificationBuilder
        // before this extra was added.
        i.putExtra("notificationId", getNotifyId(channelId));
        PendingIntent acceptPendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent declineIntent = new Intent(this, DeclineReceiver.class);
        // The copied extras include the room and caller values from the launch intent, plus
        // "action" and "isFromNotification", which onHandleWork adds before calling this method.
        declineIntent.putExtras(i.getExtras()); // pass those values to the broadcast receiver
        declineIntent.putExtra("notificationId", getNotifyId(channelId));
        PendingIntent declinePendingIntent = PendingIntent.getBroadcast(this, 0, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        customNotificationView.setTextViewText(R.id.content_title, message);
        customNotificationView.setOnClickPendingIntent(R.id.answer_button, acceptPendingIntent);
        customNotificationView.setOnClickPendingIntent(R.id.ignore_button, declinePendingIntent);

        // The custom view replaces the standard layout, so the title shown comes from
        // content_title here.
        builder.setContent(customNotificationView);
        // Using the decline intent as the delete intent means swiping the call notification away
        // is handled the same as pressing ignore.
        builder.setDeleteIntent(declinePendingIntent);
        manager.notify(getNotifyId(channelId), builder.build());
    }

    /**
     * Static so code outside this service can call it with any Context. It opens the flavor's
     * variant activity for the given region event, always with sound. It reuses the miscellaneous
     * channel and its notification id 17, so it replaces a miscellaneous push notification and the
     * reverse.
     */
    public static void sendWhyAtPlaceNotification(Context c, Integer regionEventId) {
        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = new Intent(c, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.WHY_NEAR_OR_AT_PLACE_ACTIVITY));
        i.putExtra("region_event_id_extra", regionEventId);

        Notification.Builder builder = standardNotificationBuilder(c, c.getString(R.string.near_a_place_to_avoid), true, i, MISCELLANIOUS_CHANNEL_ID);
        manager.notify(getNotifyId(MISCELLANIOUS_CHANNEL_ID), builder.build());
    }

    /**
     * Sets up what both notification paths share. It adds FLAG_ACTIVITY_CLEAR_TOP to the caller's
     * intent itself, so if the target activity is already in the task, the activities above it are
     * cleared when it opens.
     */
    private static Notification.Builder standardNotificationBuilder(Context c, String message, boolean sound, Intent i, String channelId) {
        Notification.Builder builder = new Notification.Builder(c);
        String tickerText = c.getString(R.string.rr_notification);
        long when = System.currentTimeMillis();
        builder.setAutoCancel(true);
        builder.setWhen(when);
        // A sound is set only when the caller asks for one. On O and later the channel's own sound
        // setting governs instead.
        if (sound) builder.setSound(Uri.parse("android.resource://com.teldatia/2131755014"));

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the current time truncated to int, so successive
        // notifications get distinct content intents and do not reuse an earlier one's extras.
        // Because of the truncation the code can be negative, which is allowed.
        PendingIntent intent = PendingIntent.getActivity(c,
                (int) System.currentTimeMillis(), i , 0);

        builder.setContentTitle(message);
        builder.setTicker(tickerText);
        builder.setContentIntent(intent);
        // The message is shown as the title only, and the body text is left empty.
        builder.setContentText("");
        builder.setSmallIcon(R.drawable.ic_stat_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(c.getResources(), R.drawable.icon));
        // A null channel id, from an unmatched action, leaves no channel set on the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            builder.setChannelId(channelId);
        }

        return builder;
    }

    /**
     * Convenience overload that uses this service as the context.
     */
    private Notification.Builder standardNotificationBuilder(String message, boolean sound, Intent i, String channelId) {
        return standardNotificationBuilder(this, message, sound, i, channelId);
    }

    /**
     * Entry point for senders, which hand over the received intent. JobIntentService then runs
     * onHandleWork for it on a background thread.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GcmIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (extras != null && !extras.isEmpty()) { // has effect of unparcelling Bundle

            SharedPreferences prefs = getSharedPreferences("com.teldatia.preferences", Context.MODE_PRIVATE);
            // The lock screen counts as on only when the stored passcode is exactly four
            // characters long; a missing value reads as empty and counts as off. When it is on,
            // most message and link actions open EntryActivity instead of their target screen.
            boolean isLockscreenOn = prefs.getString("lockscreen_passcode", "").length() == 4;

            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // do nothing
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // do nothing
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                if (extras.containsKey("alert")) { // public alert for phone's home screen
                    Intent i;
                    String action = extras.getString("action", "");
                    String channelId = null;
                    switch (action) {
                        case "new_message_from_physician":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : DirectMessages.class);
                            // A missing physician_id becomes -1. A non-numeric value makes
                            // Integer.parseInt throw NumberFormatException, which this method does
                            // not catch, so the later steps, including the final wake lock
                            // release, do not run. The same holds for every parseInt call below.
                            i.putExtra("physicianId", Integer.parseInt(extras.getString("physician_id", "-1")));
                            i.putExtra("physicianName", extras.getString("physician_name", "-"));
                            i.putExtra("physicianOffset", -1);
                            channelId = MESSAGE_CHANNEL_ID;
                            break;
                        case "new_message_from_sponsor":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : TeamMessages.class);
                            // The sponsor case reads the physician_id and physician_name keys of
                            // the push and stores them under sponsor_id and name.
                            i.putExtra("sponsor_id", Integer.parseInt(extras.getString("physician_id", "-1")));
                            i.putExtra("name", extras.getString("physician_name", "-"));
                            i.putExtra("pushed", false);
                            channelId = MESSAGE_CHANNEL_ID;
                            break;
                        case "new_message_from_supporter":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : TeamMessages.class);
                            i.putExtra("supporter_id", Integer.parseInt(extras.getString("supporter_id", "-1")));
                            i.putExtra("name", extras.getString("supporter_name", "-"));
                            i.putExtra("pushed", false);
                            channelId = MESSAGE_CHANNEL_ID;
                            break;
                        case "logs_reviewed":
                            i = new Intent(this, EntryActivity.class);
                            channelId = LOGS_REVIEWED_CHANNEL_ID;
                            break;
                        case "new_team_chat_message":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : TeamMessages.class);
                            i.putExtra("ignoreCommentDelay", true);
                            channelId = MESSAGE_CHANNEL_ID;
                            break;
                        case "link_invite":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.CLINICIAN_LINKS));
                            channelId = LINK_CHANNEL_ID;
                            break;
                        case "linking":
                            i = new Intent(this, EntryActivity.class);
                            channelId = LINK_CHANNEL_ID;
                            break;
                        // Both actions open the entry screen on the weekly review channel.
                        case "review7_goals_reminder":
                        case "weekly_review":
                            i = new Intent(this, EntryActivity.class);
                            channelId = WEEKLY_REVIEW_CHANNEL_ID;
                            break;
                        case "places_to_avoid":
                            i = new Intent(this, EntryActivity.class);
                            channelId = PLACES_TO_AVOID_CHANNEL_ID;
                            break;
                        case "daily_schedule":
                            i = new Intent(this, EntryActivity.class);
                            channelId = DAILY_SCHEDULE_CHANNEL_ID;
                            break;
                        case "event_reminder":
                            i = new Intent(this, EntryActivity.class);
                            channelId = EVENT_REMINDER_CHANNEL_ID;
                            break;
                        case "medication_reminder":
                            i = new Intent(this, EntryActivity.class);
                            channelId = MEDICATION_REMINDER_CHANNEL_ID;
                            break;
                        case "miscellaneous":
                            i = new Intent(this, EntryActivity.class);
                            channelId = MISCELLANIOUS_CHANNEL_ID;
                            break;
                        case "new_comment_from_physician":
                            // Opens the screen for the model the comment belongs to only when the
                            // type is known and the lock screen is off. Otherwise, or when
                            // BaseModelHelper returns no intent, it opens EntryActivity. Only a
                            // real view intent gets the flag to sync and scroll to comments.
                            int associatedId = Integer.parseInt(extras.getString("comment_associated_id", "-1"));
                            String associatedType = extras.getString("comment_associated_type");
                            BaseModel.ModelType associatedClass = BaseModel.ModelType.fromAssocType(associatedType);

                            if (associatedType != null && !isLockscreenOn && associatedClass != null) {
                                Intent viewIntent = BaseModelHelper.getViewIntent(this, associatedClass, associatedId);
                                if (viewIntent == null) viewIntent = new Intent(this, EntryActivity.class);
                                else viewIntent.putExtra("doSyncThenScrollToComments", true);
                                i = viewIntent;
                            } else {
                                i = new Intent(this, EntryActivity.class);
                            }

                            channelId  = COMMENT_CHANNEL_ID;
                            break;
                        case "invite_accepted":
                            i = new Intent(this, isLockscreenOn ? EntryActivity.class : FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.CLINICIAN_LINKS));
                            channelId = LINK_CHANNEL_ID;
                            break;
                        case "private_group_video_call":
                            // Call intents ignore the lock screen setting and launch the call
                            // screen directly. A missing room id becomes an empty string.
                            Integer groupId = Integer.parseInt(extras.getString("gp_group_id", "-1"));
                            i = VideoCallActivity.getGroupCallLaunchIntent(this, extras.getString("jitsi_room_id", ""), groupId);
                            channelId = VIDEO_CALL_CHANNEL_ID;
                            break;
                        case "video_call_from_physician":
                            int physicianId = Integer.parseInt(extras.getString("physician_id", "-1"));
                            i = VideoCallActivity.getPhysicianCallLaunchIntent(this, extras.getString("jitsi_room_id", ""), physicianId);
                            channelId = VIDEO_CALL_CHANNEL_ID;
                            break;
                        // Unmatched actions open the entry screen with no channel, so they post
                        // under notification id 9.
                        default:
                            i = new Intent(this, EntryActivity.class);
                            break;
                    }

                    // These extras are added to every alert intent after the switch. The video
                    // call path copies them into the decline intent as well.
                    i.putExtra("action", action);
                    i.putExtra("isFromNotification", true);
                    if (VIDEO_CALL_CHANNEL_ID.equals(channelId)) {
                        // Sound plays only when the "sound" extra is exactly the string "true". A
                        // missing value or any other string means no sound.
                        sendVideoCallNotification(extras.getString("alert"), extras.getString("sound", "false").equals("true"), i, channelId);
                    } else {
                        sendNotification(extras.getString("alert"), extras.getString("sound", "false").equals("true"), i, channelId);
                    }
                } else if (extras.containsKey("silent_action")) { // complete silent action
                    String silentAction = extras.getString("silent_action");
                    if (silentAction != null) {
                        switch (silentAction) {
                            case "new_physician_message":
                                int pid = Integer.parseInt(extras.getString("physician_id", "-1"));
                                Intent i1 = new Intent();
                                // The receiver learns which direct message thread changed from
                                // physicianId, which is -1 when the push carried none.
                                i1.setAction("com.teldatia.direct_message.new");
                                i1.putExtra("physicianId", pid);
                                sendBroadcast(i1);
                                break;
                            case "new_team_chat_message":
                                i1 = new Intent();
                                i1.setAction("com.teldatia.team_chat_message.new");
                                sendBroadcast(i1);
                                break;
                            case "new_group_chat_message":
                                // The group chat id travels as groupChatRef, and defaults to -1
                                // when the push omits group_chat_id.
                                int gid = Integer.parseInt(extras.getString("group_chat_id", "-1"));
                                i1 = new Intent();
                                i1.setAction("com.teldatia.group_chat_message.new");
                                i1.putExtra("groupChatRef", gid);
                                sendBroadcast(i1);
                                break;
                            // A sponsor message sends the same refresh broadcast as a team chat
                            // message.
                            case "new_message_from_sponsor":
                                i1 = new Intent();
                                i1.setAction("com.teldatia.team_chat_message.new");
                                sendBroadcast(i1);
                                break;
                            case "clinician_links_changed":
                                i1 = new Intent();
                                i1.setAction("com.teldatia.clinician_links.refresh");
                                sendBroadcast(i1);
                                break;
                            case "jitsi_call_ended_by_physician":
                                i1 = new Intent();
                                i1.setAction("com.teldatia.video_call.call_ended_by_physician");
                                sendBroadcast(i1);
                                break;
                        }
                    }
                }
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
