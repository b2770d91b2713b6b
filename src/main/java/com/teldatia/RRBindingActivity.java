package com.teldatia;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for screens whose layout is a data-binding layout: the subclass hands over its toolbar and
 * throbber from the binding instead of having them looked up by id.
 */
public abstract class RRBindingActivity extends RRBaseActivity {

    protected abstract View getThrobber();

    protected abstract Toolbar getToolbar();

    protected void setupActivity(String title) {
        toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        setupBaseActivity(title);
        if (getThrobber() != null) {
            registerThrobber(getThrobber());
        }
    }
}
