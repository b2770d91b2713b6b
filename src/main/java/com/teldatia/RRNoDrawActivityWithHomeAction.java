package com.teldatia;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A screen with a Home action in its toolbar, going straight back to the home screen.
 */
public class RRNoDrawActivityWithHomeAction extends RRNoDrawActivity {
    private static final int HOME_ACTION_ID = 0x484f4d45;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, HOME_ACTION_ID, Menu.NONE, R.string.done);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == HOME_ACTION_ID) {
            Intent intent = new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.HOME));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            transitionNone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
