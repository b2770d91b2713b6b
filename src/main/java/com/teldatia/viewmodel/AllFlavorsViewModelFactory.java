package com.teldatia.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Makes the view models of an activity (and of its fragments) with the app and the activity's
 * saved state.
 */
public class AllFlavorsViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final android.app.Application mApplication;

    public AllFlavorsViewModelFactory(FragmentActivity activity) {
        super(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
        mApplication = activity.getApplication();
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                             @NonNull SavedStateHandle handle) {
        return ViewModelConstructors.create(modelClass, mApplication, handle);
    }
}
