package com.teldatia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAppInfoBinding;
import com.teldatia.util.OnSingleClickListener;

/**
 * About one of the sister apps: what it is for, and a button to its store page.
 */
public class AppInfoActivity extends RRNoDrawActivity {
    private ActivityAppInfoBinding binding;

    @InjectExtra("app_package_name")
    protected String appPackageName;

    @InjectExtra("title")
    protected String title;

    @InjectExtra("info_text")
    protected String infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(title);

        binding.infoTextView.setText(infoText);
        binding.appStoreButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openStorePage(AppInfoActivity.this, appPackageName);
            }
        });
    }

    /**
     * The store app's page of the package, or its web page when there is no store app.
     */
    static void openStorePage(android.app.Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // No app on the device can open the page either.
            }
        }
    }
}
