/*
 * Shows one linked supporter as an avatar, a name and an underlined unshare button. bind looks up
 * the avatar drawable by name from the supporter's avatar id, and uses a fixed avatar when no such
 * resource exists. Tapping unshare opens a confirmation dialog. Only its positive button passes
 * the supporter's id to the listener given at construction; cancel just dismisses the dialog.
 */
package com.teldatia.logs.modelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.jsonmapped.LinkedSupporter;

public class SupporterEntry implements Entry {

    private LinkedSupporter mSupporter;
    private OnUnshareListener mOnUnsharedListener;
    private Context mContext;

    private Button unshareButton;
    private ImageView avatarView;
    private TextView nameView;

    public SupporterEntry(Context context, LinkedSupporter supporter, OnUnshareListener unshareListener) {
        this.mContext = context;
        this.mSupporter = supporter;
        this.mOnUnsharedListener = unshareListener;
    }

    @Override
    public Type getType() {
        return Type.SUPPORTER;
    }

    @Override
    public int getLayout() {
        return R.layout.entry_shared_supporter;
    }

    @Override
    public void findViews(View retrievedView) {
        avatarView = (ImageView) retrievedView.findViewById(R.id.avatar);
        nameView = (TextView) retrievedView.findViewById(R.id.name);
        unshareButton = (Button) retrievedView.findViewById(R.id.unshare_button);
    }

    public void bind() {
        // Builds a resource name such as "drawable/avatar_no_bg_3" for avatar id 3, which is
        // resolved against this app's package.
        String imgName = "drawable/avatar_no_bg_" + Integer.valueOf(mSupporter.supporterAvatarId).toString();
        int avatarId = mContext.getResources().getIdentifier(imgName, null, mContext.getPackageName());
        // getIdentifier returns 0 when no resource has that name, so an unknown avatar id shows
        // the avatar_no_bg_14 drawable.
        if (avatarId == 0) {
            avatarId = R.drawable.avatar_no_bg_14;
        }
        avatarView.setImageResource(avatarId);
        nameView.setText(mSupporter.name);
        // ORs in the underline flag, so paint flags that are already set stay set and repeated
        // binds give the same result.
        unshareButton.setPaintFlags(unshareButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        unshareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.are_you_sure)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.yes_unshare, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // AlertDialog closes itself after a button click. Removing the
                                // supporter is left entirely to the listener.
                                mOnUnsharedListener.unshareWith(mSupporter.supporterId);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Receives the supporter id of a confirmed unshare.
     */
    public interface OnUnshareListener {
        void unshareWith(int userId);
    }
}
