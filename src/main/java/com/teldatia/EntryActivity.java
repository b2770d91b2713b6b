package com.teldatia;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldatia.accountv2.AccountV2;
import com.teldatia.lock.LockScreen;

/**
 * The launcher. It shows nothing itself: a device without an account goes to the account screen
 * (create or log in, as a modal flow that comes back here), a locked app to the lock screen, and a
 * signed-in user to Home.
 */
public class EntryActivity extends AppCompatActivity {
    private static final int ACCOUNT_REQUEST = 7301;

    private Application mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (Application) getApplication();

        FlavorConfigInterface.ReactSetup reactSetup = FlavorConfig.getInstance().reactSetup();
        reactSetup.initReactApplication(getApplication());
        if (reactSetup.needsOverlayPermission(this)) {
            reactSetup.askForOverlayPermission(this);
        }

        if (savedInstanceState == null) {
            route();
        }
    }

    private void route() {
        if (mApp.accountV2Status() == 0) {
            Intent intent = new Intent(this, AccountV2.class);
            intent.putExtra("behaveAsModalFlow", true);
            startActivityForResult(intent, ACCOUNT_REQUEST);
            return;
        }
        if (mApp.showLockScreen()) {
            Intent intent = new Intent(this, LockScreen.class);
            intent.putExtra("isFromEntryActivity", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.HOME)));
        }
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.nothing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ACCOUNT_REQUEST) {
            return;
        }
        // Signed in or created: go on. Backing out of the account screen leaves the app.
        if (resultCode == AccountV2.CONTINUE_FLOW && mApp.accountV2Status() != 0) {
            route();
        } else {
            finish();
        }
    }
}
