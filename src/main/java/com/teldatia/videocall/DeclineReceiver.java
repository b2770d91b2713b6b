/*
 * Runs when a video call notification is dismissed. It cancels the notification named by the
 * "notificationId" extra. It then sends a "decline_video_call" request with the room id and with
 * whichever of the clinician or group ids the intent carries.
 */
package com.teldatia.videocall;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The ignore button (or swiping away) of a video call notification: takes the notification down
 * and tells the server the call was declined, so the caller stops waiting.
 */
public class DeclineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 stands for no id in the intent, and then nothing is cancelled.
        int notificationId = intent.getIntExtra("notificationId", -1);
        if (notificationId != -1) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        Application app = ContextUtil.getApp(context);
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("jitsi_room_id", intent.getStringExtra("jitsi_room_id"));
        // Each id is added only when it is present as an extra, so the request carries just the
        // identifiers the intent was built with.
        if (intent.hasExtra("physician_id")) {
            params.put("physician_id", intent.getIntExtra("physician_id", -1));
        }
        if (intent.hasExtra("gp_group_id")) {
            params.put("gp_group_id", intent.getIntExtra("gp_group_id", -1));
        }
        // The result goes to the app's devNullDelegate, and this receiver does nothing more with
        // it.
        new SAHTTPRequest<>("decline_video_call", params, app.devNullDelegate, 0, EmptyResponse.class, app);
    }
}
