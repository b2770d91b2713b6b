/*
 * Shows a helpline screen whose call button dials a number chosen from the device locale. A web
 * chat button and a second call button are wired only when the inflated layout contains them. The
 * locale is tested twice: once in onCreate to decide on the chat button, and again on each call
 * tap to pick the number. Both tests check for the Danish language before the Canadian country, so
 * a Danish-language device in Canada gets the Danish number. When no app can handle a dial or chat
 * request, a dialog offers the number or chat address for copying.
 */
package com.teldatia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.teldatia.databinding.NedaHelplineBinding;
import com.teldatia.util.CopyTextToClipboardUtil;
import com.teldatia.util.OnSingleClickListener;

import java.util.Locale;

public class NEDAHelpline extends RRNoDrawActivity {
    private NedaHelplineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The chat button is looked up and wired only for locales that are neither Danish-language
        // nor Canadian.
        if (Locale.getDefault().getLanguage().equals("da")) {
            binding = NedaHelplineBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        } else if (Locale.getDefault().getCountry().equals("CA")) {
            binding = NedaHelplineBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        } else {
            binding = NedaHelplineBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Button chatButton = (Button) findViewById(R.id.chatButton);
            // findViewById returns null when the layout has no view with this id; in that case no
            // chat handler is set.
            if (chatButton != null) {
                chatButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Opens a hosted web chat page in whichever app handles web addresses.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chatserver.comm100.com/chatwindow.aspx?planId" +
                                "=467&siteId=144464&pageTitle=Find%20Help%20%26%20Support%20%7C" +
                                "%20National%20Eating%20Disorders%20Association&pageUrl=https%3A%" +
                                "2F%2Fwww.nationaleatingdisorders.org%2Ffind-help-support&newurl=1" +
                                "&r=2&embInv=0&dirChat=0&guid=&chatGroup="));
                        // startActivity throws ActivityNotFoundException when nothing can view the
                        // address. The catch then offers the address for copying instead of
                        // letting the screen crash.
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            CopyTextToClipboardUtil.showDialog(NEDAHelpline.this, i.getDataString());
                        }
                    }
                });
            }

        }

        setupActivity(getString(R.string.helpline));

        binding.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The number is chosen at tap time, so a locale change while the screen is open
                // affects the next tap. numberUri and numberString carry the same digits, so the
                // copy fallback shows exactly what would have been dialled.
                Uri numberUri;
                String numberString;
                if (Locale.getDefault().getLanguage().equals("da")) {
                    numberUri = Uri.parse("tel:21370193");
                    numberString = "21370193";
                } else if (Locale.getDefault().getCountry().equals("CA")) {
                    numberUri = Uri.parse("tel:18666334220");
                    numberString = "18666334220";
                } else {
                    numberUri = Uri.parse("tel:+18009312237");
                    numberString = "+18009312237";
                }

                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, numberUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // resolveActivity checks for a dialer before starting one. A device without a
                // dialer gets a toast and the copy dialog instead of an exception.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(NEDAHelpline.this, R.string.unable_to_find_app_for_calling, Toast.LENGTH_SHORT).show();
                    // No dialer available; let the user copy the number instead
                    CopyTextToClipboardUtil.showDialog(NEDAHelpline.this, numberString);
                }
            }
        });

        // Like the chat button, this is wired only when the layout has the view. The number it
        // dials does not depend on the locale.
        Button buttonToronto = (Button)findViewById(R.id.buttonToronto);
        if (buttonToronto != null) {
            buttonToronto.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                Uri number = Uri.parse("tel:4163404156");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
                }
            });
        }
    }
}
