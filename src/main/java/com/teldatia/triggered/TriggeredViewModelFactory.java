/*
 * Builds a TriggeredViewModel, whose only constructor needs the Application, when a
 * ViewModelProvider asks for one.
 */
package com.teldatia.triggered;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.Application;

public class TriggeredViewModelFactory implements ViewModelProvider.Factory {

    private Application mApp;

    public TriggeredViewModelFactory(Application app) {
        mApp = app;
    }

    /**
     * modelClass is not checked: a TriggeredViewModel is returned for any class requested.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new TriggeredViewModel(mApp);
    }
}
