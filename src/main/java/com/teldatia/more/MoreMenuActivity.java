/*
 * Shows the More menu as a vertical RecyclerView filled by MoreMenuListAdapter. A result for
 * request code 1 carrying SettingsComplianceRegion.NEEDS_ACCOUNT_RESPONSE_CODE opens the AccountV2
 * screen. When a new intent reaches this instance, the list scrolls back to the top and every row
 * is rebound.
 */
package com.teldatia.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.accountv2.AccountV2;
import com.teldatia.databinding.ActivityMoreMenuBinding;
import com.teldatia.settings.SettingsComplianceRegion;

public class MoreMenuActivity extends RRNoDrawActivity {

    /**
     * Set in onCreate; onNewIntent uses it and relies on onCreate having run first.
     */
    private RecyclerView mMenuList;
    private ActivityMoreMenuBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this combination of request code and result code opens AccountV2; every other
        // result is ignored.
        if (requestCode == 1 && resultCode == SettingsComplianceRegion.NEEDS_ACCOUNT_RESPONSE_CODE) {
            Intent intent = new Intent(MoreMenuActivity.this, AccountV2.class);
            startActivity(intent);
        }
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMoreMenuBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        setupActivity(getString(R.string.title_more));

        mMenuList = findViewById(R.id.menu_list);

        MoreMenuListAdapter adapter = new MoreMenuListAdapter(MoreMenuActivity.this);
        mMenuList.setAdapter(adapter);
        mMenuList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs when an intent is delivered to this existing instance instead of creating a new one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // scroll the menu back to the top
        mMenuList.scrollToPosition(0);

        // reload the menu adapter
        mMenuList.getAdapter().notifyDataSetChanged();
    }
}
