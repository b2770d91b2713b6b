/*
 * Adds toolbar setup and nav-bar-aware back and resume handling on top of the base activity.
 * setupActivity must run after the content view is set: it installs the toolbar, runs the base
 * setup, and then picks the back animation, sliding only when the layout has no NavBar. Every
 * resume after the first calls NavBar.onResume.
 */
package com.teldatia;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.teldatia.navbar.NavBar;

public class RRNoDrawActivity extends RRBaseActivity {

    protected boolean slideLeftOnBack = true;
    protected boolean isFirstOnResume = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (slideLeftOnBack) {
            transitionPopHorizontal();
        } else {
            transitionNone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after setupActivity skips the NavBar refresh; every later resume
        // refreshes it.
        if (this.isFirstOnResume == false) {
            View navBar = this.findViewById(R.id.navBar);
            if (navBar != null && navBar instanceof NavBar) {
                ((NavBar) navBar).onResume();
            }
        }
        isFirstOnResume = false;
    }

    protected void reloadNavBar() {
    }

    protected void setupActivity(String title) {
        // The toolbar is installed before setupBaseActivity so that resetTitle finds a support
        // action bar to set the title on.
        setupToolbar();
        setupBaseActivity(title);
        View navBar = this.findViewById(R.id.navBar);
        slideLeftOnBack = (navBar == null || !(navBar instanceof NavBar));
        isFirstOnResume = true;
    }

    public void setupToolbar() {
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }
}
