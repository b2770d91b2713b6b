/*
 * Shows a signed agreement's document in a WebView through an embedded document viewer, with a
 * close button that asks the host to pop this fragment. The SignedAgreement arrives in the
 * arguments under AGREEMENT_ARG, and the host is expected to implement AgreementEventListener.
 * When the argument is missing, onCreate leaves mAgreement null and onViewCreated sets nothing up.
 * The throbber stays visible from the start of loading until the page finishes or fails.
 */
package com.teldatia.agreements;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.databinding.FragmentWebviewButtonBinding;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DarkWebViewHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ViewAgreementFragment extends Fragment {

  public static final String AGREEMENT_ARG = "agreement_arg";
  private static final String TAG = ViewAgreementFragment.class.getSimpleName();

  private SignedAgreement mAgreement;
  private FragmentWebviewButtonBinding binding;
  /**
   * Stays null when the host does not implement AgreementEventListener.
   */
  private AgreementEventListener mListener;

  private void onCloseClicked(View v) {
    mListener.popFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Only hosts that implement the interface are kept, and other hosts leave mListener null.
    if(context instanceof AgreementEventListener) {
      mListener = (AgreementEventListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the argument is missing the fragment asks to be popped but is still created, so
    // mAgreement stays null for the later lifecycle steps.
    if(getArguments() == null || !getArguments().containsKey(AGREEMENT_ARG)) {
      Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
      if(mListener != null) {
        mListener.popFragment();
      }
    } else {
      mAgreement = getArguments().getParcelable(AGREEMENT_ARG);
    }
  }

  @Override
  public @Nullable
  View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {
    binding = FragmentWebviewButtonBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(mAgreement == null) {
      return;
    }

    DarkWebViewHelper.darkenIfNeeded(getContext(), binding.webView);
    binding.webView.getSettings().setJavaScriptEnabled(true);

    Application app = ContextUtil.getApp(getContext());
    // Appends the account parameters with "&" right after urlPath, so they extend the query
    // already in the path. This builds the full document URL with the account credentials as query
    // parameters.
    String encodedUrl = String.format(Locale.US, "%s%s&account_v2_device_uuid=%s&account_v2_long_lived_secret=%s", app.serverBaseUrl(), mAgreement.urlPath, app.accountV2DeviceUuid(), app.accountV2LongLivedSecret());
    try {
      // Encodes the whole URL so it can be passed as a single url parameter to the viewer, for
      // example "a/b?x=1&y" becomes "a%2Fb%3Fx%3D1%26y". UTF-8 is always supported on the Java
      // platform.
      encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // the url carries the account secret, so it is not logged
      Log.e(TAG, "Unable to encode PDF url", e);
      Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
      mListener.popFragment();
      encodedUrl = null;
    }

    String googlePdfViewerUrl = String.format("https://docs.google.com/viewer?embedded=true&url=%s", encodedUrl);
    binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
    // Both callbacks hide the throbber, so it goes away whether the page loads or fails.
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        binding.throbberLayout.throbber.setVisibility(View.GONE);
      }
    });
    binding.webView.loadUrl(googlePdfViewerUrl);

    binding.closeButton.setOnClickListener(closeButton -> onCloseClicked(closeButton));
  }

}
