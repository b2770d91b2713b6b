/*
 * Binds one conversation comment into the physician conversation layout. It shows the text, the
 * author name and an avatar, and sets a background color that depends on whether the patient wrote
 * the comment. findViews must run before bind, since bind writes into the views it finds. Binding
 * also marks an unread comment as read.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.teldatia.R;
import com.teldatia.db.Comment;

public class CommentEntry implements Entry {
    private Comment mComment;
    private Context mContext;
    private EmojiTextView mEmojiconTextView;
    private ImageView mAvatar;
    private TextView mAuthor;
    private View mAssociatedContainer;

    private View mRootView;

    public CommentEntry(Context context, Comment comment) {
        mContext = context;
        mComment = comment;
    }

    @Override
    public void bind() {
        // Marks the comment read whenever its row is bound.
        if (mComment.unreadFlag()) {
            mComment.setUnreadFlag(false, true);
        }

        mEmojiconTextView.setText(mComment.text());

        //Comments from the patient get a transparent background, others the primary background.
        mRootView.setBackgroundColor(getContext().getResources().getColor(mComment.isFromPatient()?
            R.color.transparent : R.color.primary_background_color));
        // Always hidden in this entry.
        mAssociatedContainer.setVisibility(View.GONE);

        int avatarId = mComment.avatarId(getContext());
        // The resource name is built from the avatar id, so id 3 becomes
        // "drawable/avatar_no_bg_3", which is then looked up in this app's package.
        String avatarName = "drawable/avatar_no_bg_"+Integer.toString(avatarId);
        int avatarRsrcId = getContext().getResources().getIdentifier(avatarName, null,
            getContext().getPackageName());
        mAvatar.setImageResource(avatarRsrcId);
        mAuthor.setText(mComment.authorName(getContext()));
    }

    @Override
    public void findViews(View rootView) {
        mRootView = rootView;
        mEmojiconTextView = rootView.findViewWithTag("text");
        mAvatar = rootView.findViewWithTag("avatar");
        mAuthor = rootView.findViewWithTag("author");
        mAssociatedContainer = rootView.findViewWithTag("associatedContainer");
    }

    public Comment getComment() {
        return mComment;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public Type getType() {
        return Type.COMMENT;
    }

    public void setComment(Comment comment) {
        mComment = comment;
    }

    @Override
    public int getLayout() {
        return R.layout.clinician_conversation_physician_entry;
    }
}
