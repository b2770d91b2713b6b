/*
 * Shows three buttons, each offering a different fixed phone number. A tap builds a tel: URI and
 * sends ACTION_DIAL, which opens a dialer with the number filled in but does not place the call.
 * If no installed app handles the intent, a toast appears and a copy-to-clipboard dialog offers
 * the same number. The three handlers are identical apart from the number.
 */
package com.teldatia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.databinding.ActivityBeatUkHelplineBinding;
import com.teldatia.util.CopyTextToClipboardUtil;
import com.teldatia.util.OnSingleClickListener;

public class BeatUKHelpline extends RRNoDrawActivity {

    private ActivityBeatUkHelplineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBeatUkHelplineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Helpline");

        binding.callHelplineButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String callHelplineURI = "tel:08088010677";
                Uri uri = Uri.parse(callHelplineURI);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                // NEW_TASK starts the dialer in its own task rather than on this activity's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no app can handle the intent. Checking it
                // first avoids an ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(BeatUKHelpline.this, R.string.unable_to_find_app_for_calling, Toast.LENGTH_SHORT).show();
                    // This fallback number must match the one in the tel: URI above, since both
                    // are separate literals.
                    CopyTextToClipboardUtil.showDialog(BeatUKHelpline.this, "08088010677");
                }
            }
        });

        // Same dial-or-copy flow as the helpline button, with its own number written twice and
        // kept in step.
        binding.callStudentlineButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String callHelplineURI = "tel:08088010811";
                Uri uri = Uri.parse(callHelplineURI);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(BeatUKHelpline.this, R.string.unable_to_find_app_for_calling, Toast.LENGTH_SHORT).show();
                    CopyTextToClipboardUtil.showDialog(BeatUKHelpline.this, "08088010811");
                }
            }
        });

        // Same flow again for the third number. Any change to a number must be made in both the
        // URI and the fallback dialog.
        binding.callYouthlineButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String callHelplineURI = "tel:08088010711";
                Uri uri = Uri.parse(callHelplineURI);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(BeatUKHelpline.this, R.string.unable_to_find_app_for_calling, Toast.LENGTH_SHORT).show();
                    CopyTextToClipboardUtil.showDialog(BeatUKHelpline.this, "08088010711");
                }
            }
        });

    }
}
