/*
 * Shows the rewards web page only after the "has_lodged_a_form" preference exists; otherwise no
 * page loads and the propaganda view stays visible. The page is requested from the server with the
 * account identifiers, app version and locale in the query string. A throbber stays up until the
 * page finishes loading. A load error replaces the page with a short centered message. Page
 * JavaScript can open the video screen through the "Android" object.
 */
package com.teldatia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.teldatia.databinding.RewardsBinding;
import com.teldatia.util.DarkWebViewHelper;

import java.util.Locale;

public class Rewards extends RRNoDrawActivity {
  @SuppressLint("SetJavaScriptEnabled")
  private RewardsBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = RewardsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setupActivity(getString(R.string.title_rewards));

    // contains only checks that the key is present; the stored value is not read.
    if (app.conf().contains("has_lodged_a_form")) {
      binding.propaganda.setVisibility(View.GONE);
      binding.rewardsWebView.setVisibility(View.VISIBLE);
      binding.rewardsWebView.getSettings().setJavaScriptEnabled(true);
      DarkWebViewHelper.darkenIfNeeded(this, binding.rewardsWebView);
      // Shown after a delay and hidden again in onPageFinished.
      binding.throbber.throbber.setVisibleWithDelay();
      // Page scripts reach this object as "Android". Only methods marked @JavascriptInterface can
      // be called from the page.
      binding.rewardsWebView.addJavascriptInterface(new RewardsWebViewInterface(this), "Android");

      binding.rewardsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
              binding.throbber.throbber.setVisibility(View.GONE);
            }

            // The message depends on whether the network is up: when offline it asks the user to
            // check the connection, otherwise it shows a generic failure. In both cases a toast
            // appears and the page body is replaced.
            @Override
            public void onReceivedError(WebView view, int errorCode, String message, String failingUrl) {
              String page;
              if (!app.isNetworkAvailable()) {
                Toast.makeText(Rewards.this, R.string.you_don_t_appear_to_be_online, Toast.LENGTH_LONG).show();
                page = getString(R.string.check_your_internet_connection);
              } else {
                Toast.makeText(Rewards.this, R.string.failed_to_load_reward_data_from_the_server, Toast.LENGTH_LONG).show();
                page = getString(R.string.woops);
              }
              view.loadData("<p style='text-align:center'>"+page+"</p>", "text/html", null);
            }
          }
      );
      // The "r" parameter is a fresh UUID, so every request URL differs.
      String rewardsUrl = app.serverBaseUrl() + "/rewards/rewards_android?account_v2_device_uuid=" + app.accountV2DeviceUuid()
          + "&account_v2_long_lived_secret=" + app.accountV2LongLivedSecret() + "&r=" + Application.createUuid() + "&v=" + app.version()
          + "&platform=android&locale=" + Locale.getDefault().getLanguage();
      binding.rewardsWebView.loadUrl(rewardsUrl);
    }
  }

  /**
   * Inner class, so playVideo can start PlayVideo from the enclosing Rewards activity.
   */
  public class RewardsWebViewInterface {
       Context mContext;

       /** Instantiate the interface and set the context */
       RewardsWebViewInterface(Context c) {
           mContext = c;
       }

       /** Play a video requested by the web page as "videoId|videoEndpoint" */
       @JavascriptInterface
       public void playVideo(String data) {
           // The argument is split on a literal pipe, and only exactly two parts launch the video.
           // "abc|/v/1" gives videoId "abc" and endpoint "/v/1". "a|b|c" gives three parts, and
           // "a|" gives one because split drops trailing empty strings; both are ignored.
           String[] dataArray = data.split("\\|");
           if (dataArray.length == 2) {
               String youtubeId = dataArray[0];
               String videoEndpoint = dataArray[1];
               Intent intent = new Intent(Rewards.this, PlayVideo.class);
               intent.putExtra("videoId", youtubeId);
               intent.putExtra("videoEndpoint", videoEndpoint);
               startActivity(intent);
           }
       }
    }
  }
