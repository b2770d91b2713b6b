/*
 * Backs the anxiety-episode screen with two operations. One loads a stored log by identifier into
 * a cached LiveData. The other posts a new or edited episode to the add_anxiety_episode_log
 * endpoint, returning a fresh LiveData per call that receives either the server response or a
 * synthesized failure. For edits, success also triggers syncWithServer with
 * lastAnxietyEpisodeLogId. syncState and lastAnxietyEpisodeLogId are package-visible so the entry
 * fragment can observe them.
 */
package com.teldatia.anxietyepisode;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.db.AnxietyEpisodeLog;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.util.LoadBaseModelAsyncTaskByIdentifier;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.ServerSyncState;
import com.teldatia.viewmodel.BaseViewModel;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class AnxietyEpisodeViewModel extends BaseViewModel {
    private MutableLiveData<AnxietyEpisodeLog> mAnxietyEpisodeLog;
    MutableLiveData<ServerSyncState> syncState = new MutableLiveData<>();
    MutableLiveData<Integer> lastAnxietyEpisodeLogId = new MutableLiveData<>();

    public AnxietyEpisodeViewModel(@NonNull Application application, @NonNull SavedStateHandle handle) {
        super(application, handle);
    }

    /**
     * Loads asynchronously into mAnxietyEpisodeLog, so that field must already exist when this is
     * called, as getAnxietyEpisode ensures.
     */
    private void loadAnxietyEpisodeLog(BaseModelIdentifier rrIdentifier) {
        new LoadBaseModelAsyncTaskByIdentifier<>(getApp(), rrIdentifier, mAnxietyEpisodeLog).execute();
    }

    /**
     * copyOf is the identifier of the log being edited, or null for a new log. The payload is the
     * data object converted to a JSON tree with the shared mapper and copied into a fresh object
     * node.
     */
    MutableLiveData<AddAnxietyEpisodeResponse> addAnxietyEpisode(AnxietyEpisodeData anxietyEpisode, BaseModelIdentifier copyOf) {
        final MutableLiveData<AddAnxietyEpisodeResponse> response = new MutableLiveData<>();

        ObjectMapper jsonMapper = SAMapper.objectMapperInstance();
        ObjectNode json = jsonMapper.createObjectNode();
        json.putAll((ObjectNode) jsonMapper.valueToTree(anxietyEpisode));

        new SAHTTPRequest<>("add_anxiety_episode_log", json, new SAHTTPDelegate<AddAnxietyEpisodeResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int httpResponseCode, HashMap<String, Object> extras) {
                // Failures arrive as a response with success false plus the failure type, so
                // observers handle both outcomes through a single callback.
                AddAnxietyEpisodeResponse failedResponse = new AddAnxietyEpisodeResponse();
                failedResponse.failureType = failureType;
                failedResponse.success = false;
                response.setValue(failedResponse);
            }

            @Override
            public void requestSuccess(AddAnxietyEpisodeResponse addAnxietyEpisodeResponse, int httpResponseCode) {
                response.setValue(addAnxietyEpisodeResponse);
                if (copyOf != null) {
                    syncWithServer(copyOf, AnxietyEpisodeViewModel.this.lastAnxietyEpisodeLogId);
                }
            }
        }, 0, AddAnxietyEpisodeResponse.class, getApp()
        );

        return response;
    }

    LiveData<AnxietyEpisodeLog> getAnxietyEpisode(BaseModelIdentifier rrIdentifier) {
        // Only the first call creates the LiveData and starts a load. Later calls return the
        // cached instance even when given a different identifier.
        if (mAnxietyEpisodeLog == null) {
            mAnxietyEpisodeLog = new MutableLiveData<>();
            loadAnxietyEpisodeLog(rrIdentifier);
        }
        return mAnxietyEpisodeLog;
    }
}
