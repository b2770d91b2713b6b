/*
 * Keeps the label it was set up with and shows it followed by a count in parentheses. The count
 * covers the app's clinician notifications of five message-like kinds.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.teldatia.jsonmapped.Notification;
import com.teldatia.util.ContextUtil;

/**
 * The messages tab: its label carries the number of unseen messages and comments from the team.
 */
public class MessageNavBarItem extends NavBarItem {
    /**
     * The unadorned label, kept so each refresh starts from it and counts are never appended
     * twice. For example, "Messages" with 3 shows "Messages (3)", and a later count of 0 shows
     * "Messages" again.
     */
    private CharSequence mLabel;

    public MessageNavBarItem(Context context) {
        this(context, null);
    }

    public MessageNavBarItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNavBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(int icon, CharSequence text) {
        // Must be stored before refreshCount runs, which returns early while it is null.
        mLabel = text;
        super.setup(icon, text);
        refreshCount();
    }

    public void refreshCount() {
        // Skipped in the layout editor and before setup has supplied a label.
        if (isInEditMode() || mLabel == null) {
            return;
        }
        int count = 0;
        for (Notification n : ContextUtil.getApp(getContext()).clinicianNotifications()) {
            // Notifications with a null type are never counted.
            if (n.type != null && (n.isComment() || n.isTeamChatMessage() || n.isSupporterMessage()
                    || n.isGroupChatMessage() || n.isNewNote())) {
                count++;
            }
        }
        setText(count > 0 ? mLabel + " (" + count + ")" : mLabel);
    }
}
