package com.teldatia.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.Application;

/**
 * Makes view models with the app for code that has no screen (a ViewModelStore of its own).
 */
public class NoLifecycleViewModelFactory implements ViewModelProvider.Factory {
    private final Application mApplication;

    public NoLifecycleViewModelFactory(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return ViewModelConstructors.create(modelClass, mApplication, null);
    }
}
