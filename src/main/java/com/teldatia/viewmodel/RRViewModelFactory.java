/*
 * Resolves the app from any context once, at construction, and passes each request to
 * ViewModelConstructors without saved state. A constructor taking (app, SavedStateHandle)
 * therefore gets a null handle.
 */
package com.teldatia.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.util.ContextUtil;

/**
 * Makes view models with the app, for any context inside it.
 */
public class RRViewModelFactory implements ViewModelProvider.Factory {
    private final android.app.Application mApplication;

    public RRViewModelFactory(Context context) {
        mApplication = ContextUtil.getApp(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return ViewModelConstructors.create(modelClass, mApplication, null);
    }
}
