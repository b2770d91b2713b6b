/*
 * Helpline screen with two actions. One button opens the phone dialer with the number filled in.
 * The other opens the helpline's web chat page. When no app can take a request, the number or the
 * page address is offered in a copy-to-clipboard dialog instead.
 */
package com.teldatia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.databinding.NedaHelplineBinding;
import com.teldatia.util.CopyTextToClipboardUtil;
import com.teldatia.util.OnSingleClickListener;

/**
 * The Australian helpline (Butterfly Foundation): call it, or chat with it online.
 */
public class ButterflyHelpline extends RRNoDrawActivity {
    /**
     * Used both in the tel: URI and in the fallback copy dialog, so the two always match.
     */
    private static final String NUMBER = "1800334673";
    private NedaHelplineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NedaHelplineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.helpline));

        binding.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // ACTION_DIAL only fills in the number and leaves placing the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + NUMBER));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed app handles the intent; checking
                // first avoids startActivity failing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(ButterflyHelpline.this, R.string.unable_to_find_app_for_calling, Toast.LENGTH_SHORT).show();
                    CopyTextToClipboardUtil.showDialog(ButterflyHelpline.this, NUMBER);
                }
            }
        });
        binding.chatButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String url = "https://butterfly.org.au/get-support/chat-online/";
                try {
                    // Here a missing app is caught as ActivityNotFoundException instead of being
                    // checked beforehand; either way the user gets the address to copy.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    CopyTextToClipboardUtil.showDialog(ButterflyHelpline.this, url);
                }
            }
        });
    }
}
