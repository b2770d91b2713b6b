/*
 * Shows a letter preview page, given by a URL passed in through the arguments, inside a WebView,
 * and offers a single send button that reports to the host. The host is bound as the listener in
 * onAttach and the URL is read in onCreate. In onViewCreated the web view gets its dark-mode
 * handling and JavaScript is enabled, and only then is the page loaded. The send button forwards
 * straight to the host with no analytics event.
 */
package com.teldatia.appreciation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.databinding.FragmentAppreciationLetterPreviewBinding;
import com.teldatia.util.DarkWebViewHelper;

public class AppreciationLetterPreviewFragment extends Fragment {

    /**
     * Bundle key for the preview URL, a single String; the host must set it before creation.
     */
    public static final String PREVIEW_URL_ARG = "preview_url";

    private String mPreviewUrl;
    private PreviewEventListener mListener;

    private FragmentAppreciationLetterPreviewBinding binding;

    public interface PreviewEventListener {

        void onSend();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time, with a message naming the host, if the host cannot receive
            // onSend.
            mListener = (PreviewEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PreviewEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreviewUrl = getArguments().getString(PREVIEW_URL_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppreciationLetterPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DarkWebViewHelper.darkenIfNeeded(
                getContext(),
                binding.webView);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Loaded after the settings above so that they apply to this first page load.
        binding.webView.loadUrl(mPreviewUrl);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSend();
            }
        });
    }
}
