/*
 * Binds the post_log layout: a LinearLayout root holding three action buttons, a done button and a
 * WebView. inflate creates the view tree and hands it to bind. bind looks up each required child
 * by ID in a fixed order. It either returns a binding holding all of them or throws, naming the
 * first one missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class PostLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button postLogAction1Button;

    @NonNull
    public final Button postLogAction2Button;

    @NonNull
    public final Button postLogAction3Button;

    /**
     * Same object as the root. bind assigns the cast root view here instead of looking it up, so
     * this field and getRoot() return one instance.
     */
    @NonNull
    public final LinearLayout postLogContainer;

    @NonNull
    public final Button postLogDoneButton;

    @NonNull
    public final WebView postLogWebView;

    private PostLogBinding(@NonNull LinearLayout rootView, @NonNull Button postLogAction1Button,
            @NonNull Button postLogAction2Button, @NonNull Button postLogAction3Button,
            @NonNull LinearLayout postLogContainer, @NonNull Button postLogDoneButton,
            @NonNull WebView postLogWebView) {
        this.rootView = rootView;
        this.postLogAction1Button = postLogAction1Button;
        this.postLogAction2Button = postLogAction2Button;
        this.postLogAction3Button = postLogAction3Button;
        this.postLogContainer = postLogContainer;
        this.postLogDoneButton = postLogDoneButton;
        this.postLogWebView = postLogWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always runs on the layout's own root and not on
        // parent, while parent still supplies layout params. If attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.post_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostLogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching. When a lookup returns null and breaks out of
        // this block, id still holds that view's ID for the error message. For example, a missing
        // done button reports postLogDoneButton even though all three action buttons were found.
        missingId: {
            id = R.id.postLogAction1Button;
            Button postLogAction1Button = rootView.findViewById(id);
            if (postLogAction1Button == null) {
                break missingId;
            }

            id = R.id.postLogAction2Button;
            Button postLogAction2Button = rootView.findViewById(id);
            if (postLogAction2Button == null) {
                break missingId;
            }

            id = R.id.postLogAction3Button;
            Button postLogAction3Button = rootView.findViewById(id);
            if (postLogAction3Button == null) {
                break missingId;
            }

            LinearLayout postLogContainer = (LinearLayout) rootView;

            id = R.id.postLogDoneButton;
            Button postLogDoneButton = rootView.findViewById(id);
            if (postLogDoneButton == null) {
                break missingId;
            }

            id = R.id.postLogWebView;
            WebView postLogWebView = rootView.findViewById(id);
            if (postLogWebView == null) {
                break missingId;
            }

            return new PostLogBinding((LinearLayout) rootView, postLogAction1Button,
                    postLogAction2Button, postLogAction3Button, postLogContainer, postLogDoneButton,
                    postLogWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
