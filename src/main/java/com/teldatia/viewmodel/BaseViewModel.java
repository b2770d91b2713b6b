package com.teldatia.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

/**
 * View model with the app at hand, and the saved state of its screen when made through
 * AllFlavorsViewModelFactory.
 */
public class BaseViewModel extends AndroidViewModel {
    protected final SavedStateHandle mSavedStateHandle;

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        mSavedStateHandle = savedStateHandle;
    }

    protected Application getApp() {
        return getApplication();
    }

    /**
     * Syncs with the server after an edit replaced the model named by copyOf, then posts the id of
     * the newest model of that type (the edited one as the server saved it).
     */
    protected void syncWithServer(BaseModelIdentifier copyOf, MutableLiveData<Integer> latestId) {
        getApp().syncWithServer((success, changeCount) -> {
            if (success) {
                latestId.setValue(BaseModel.latestIdByType(getApp().db(), copyOf.modelType()));
            }
        });
    }
}
