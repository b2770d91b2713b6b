/*
 * Builds launch intents for a group call or a clinician call. On creation it cancels the named
 * notification, if there is one. It then opens the meeting URL built from the room id in whatever
 * app can view it, and finishes at once, so the activity never stays on screen.
 */
package com.teldatia.videocall;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityVideoCallBinding;

/**
 * Answers a video call from a clinician or a private group: the call is a meeting room
 * ("jitsi_room_id") that the device's browser or meeting app joins. The call's notification is
 * taken down.
 */
public class VideoCallActivity extends RRNoDrawActivity {

    private static final String MEETING_BASE_URL = "https://meet.jit.si/";

    @InjectExtra("jitsi_room_id") private String roomId;
    /**
     * Optional: stays null when the launch intent has no notification id, and then nothing is
     * cancelled.
     */
    @InjectExtra(value = "notificationId", optional = true) private Integer notificationId;

    /**
     * The group id goes under "gp_group_id" and the clinician id under "physician_id", the same
     * keys DeclineReceiver reads. Neither builder sets a notification id.
     */
    public static Intent getGroupCallLaunchIntent(Context context, String roomId, Integer groupId) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("jitsi_room_id", roomId);
        intent.putExtra("gp_group_id", groupId);
        return intent;
    }

    public static Intent getPhysicianCallLaunchIntent(Context context, String roomId, int physicianId) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("jitsi_room_id", roomId);
        intent.putExtra("physician_id", physicianId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoCallBinding binding = ActivityVideoCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        if (notificationId != null) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        // Uri.encode escapes the room id so that it stays a single path segment; for example, a
        // room "a b" becomes "a%20b".
        Intent join = new Intent(Intent.ACTION_VIEW, Uri.parse(MEETING_BASE_URL + Uri.encode(roomId)));
        // resolveActivity returns null when no installed app handles the URL. startActivity would
        // then throw ActivityNotFoundException, so that case shows the toast, like an empty room
        // id.
        if (!roomId.isEmpty() && join.resolveActivity(getPackageManager()) != null) {
            startActivity(join);
        } else {
            Toast.makeText(this, R.string.unable_to_join_video_call, Toast.LENGTH_LONG).show();
        }
        // Reached in both branches, so the activity closes whether or not the call was joined.
        finish();
    }

    @Override
    public String screenName() {
        return "VideoCallActivity";
    }
}
