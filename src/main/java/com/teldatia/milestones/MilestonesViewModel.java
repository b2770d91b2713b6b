/*
 * Wraps the milestones server calls in LiveData for the milestone fragments. Reads return a
 * LiveData that the response fills later. Writes go through change, which posts the edit and, once
 * it succeeds, reloads the whole milestones response before reporting. The plain milestones load
 * is guarded by mMilestonesLoading and reports through mMilestonesRequestState, while each write
 * and other read gets its own LiveData.
 */
package com.teldatia.milestones;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ScreenerResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.LibraryCategory;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.jsonmapped.milestones.Note;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.viewmodel.BaseViewModel;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The milestones screens' shared state: the account's milestones from the server (reloaded after
 * every change), the library, suggestions, the screener and each milestone's notes, plus the
 * completed milestones the bulk wizard edits locally before they are saved.
 */
public class MilestonesViewModel extends BaseViewModel {

    /** The outcome of one milestones request. */
    public static class RequestState {
        /**
         * failureType is null on success and holds the delegate's failure kind otherwise. The
         * private constructor means instances come only from success() and failure().
         */
        public final boolean isSuccess;
        public final SAHTTPDelegate.FailureType failureType;

        private RequestState(boolean isSuccess, SAHTTPDelegate.FailureType failureType) {
            this.isSuccess = isSuccess;
            this.failureType = failureType;
        }

        public static RequestState success() {
            return new RequestState(true, null);
        }

        public static RequestState failure(SAHTTPDelegate.FailureType failureType) {
            return new RequestState(false, failureType);
        }
    }

    /**
     * ignoreUnknown lets Jackson skip fields these holders don't declare. A missing array stays
     * null, and the callbacks post it as is.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MilestoneListResponse {
        public ArrayList<Milestone> milestones;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LibraryResponse {
        public ArrayList<LibraryCategory> categories;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NotesResponse {
        public ArrayList<Note> notes;
    }

    /**
     * Holds the last milestones response. While its showIntro is true, later loads update its
     * lists in place rather than replacing it.
     */
    private final MutableLiveData<MilestonesResponse> mMilestones = new MutableLiveData<>();
    private final MutableLiveData<RequestState> mMilestonesRequestState = new MutableLiveData<>();
    /**
     * Published apart from the response, with null lists from the server replaced by empty ones.
     */
    private final MutableLiveData<ArrayList<CompletedMilestone>> mCompleted = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<UncompletedMilestone>> mUncompleted = new MutableLiveData<>();
    /**
     * Filled only by setLocalCompletedMilestones; nothing here loads it or sends it.
     */
    private final MutableLiveData<ArrayList<CompletedMilestone>> mLocalCompleted = new MutableLiveData<>();
    /**
     * Set only by getMilestones, so repeated calls don't stack plain loads. It is cleared when any
     * milestones load succeeds or a plain one fails.
     */
    private boolean mMilestonesLoading;

    public MilestonesViewModel(Application application, SavedStateHandle handle) {
        super(application, handle);
    }

    /**
     * Loads the milestones the first time (or again after a failed load). The list asks again on
     * every resume, which reloads them; while the intro is showing, the intro and its wizard keep
     * the response that opened them (each answer re-routes the activity, which would stack a new
     * intro or cut the wizard short).
     */
    public LiveData<MilestonesResponse> getMilestones() {
        MilestonesResponse current = mMilestones.getValue();
        RequestState last = mMilestonesRequestState.getValue();
        // A load starts only when none is running and one of these holds: there is no response
        // yet, the response has showIntro false, or the last plain load failed. For example, after
        // a successful load with showIntro true, later calls return the held response with no
        // request, while with showIntro false every call sends one.
        if (!mMilestonesLoading && (current == null || !current.showIntro || (last != null && !last.isSuccess))) {
            mMilestonesLoading = true;
            loadMilestones(null);
        }
        return mMilestones;
    }

    /**
     * With after null this is the plain load and reports to mMilestonesRequestState. With after
     * set it is the reload following a change: it reports no state of its own and runs after on
     * success and on failure alike.
     */
    private void loadMilestones(Runnable after) {
        request("milestones", null, MilestonesResponse.class, response -> {
            mMilestonesLoading = false;
            // Null lists become empty ones, so observers of the lists never receive null.
            ArrayList<CompletedMilestone> completed = response.completedMilestones == null ? new ArrayList<>() : response.completedMilestones;
            ArrayList<UncompletedMilestone> uncompleted = response.uncompletedMilestones == null ? new ArrayList<>() : response.uncompletedMilestones;
            MilestonesResponse current = mMilestones.getValue();
            // While the intro shows, the wizard goes on with the intro's response: only its lists are brought up to date.
            MilestonesResponse kept = current != null && current.showIntro ? current : response;
            kept.completedMilestones = completed;
            kept.uncompletedMilestones = uncompleted;
            mCompleted.setValue(completed);
            mUncompleted.setValue(uncompleted);
            // When the intro's response is kept, mMilestones is not set again. Its observers hear
            // nothing, and only observers of the two lists see the new values.
            if (kept == response) {
                mMilestones.setValue(response);
            }
            if (after != null) {
                after.run();
            }
        }, after == null ? mMilestonesRequestState : null, after);
    }

    public LiveData<RequestState> getMilestonesRequestState() {
        return mMilestonesRequestState;
    }

    public LiveData<ArrayList<CompletedMilestone>> getCompletedMilestones() {
        // Triggers a load only while no list has arrived yet. After that, the held LiveData is
        // returned without reloading.
        if (mCompleted.getValue() == null) {
            getMilestones();
        }
        return mCompleted;
    }

    public LiveData<ArrayList<UncompletedMilestone>> getUncompletedMilestones() {
        if (mUncompleted.getValue() == null) {
            getMilestones();
        }
        return mUncompleted;
    }

    public void setLocalCompletedMilestones(ArrayList<CompletedMilestone> milestones) {
        mLocalCompleted.setValue(milestones);
    }

    public LiveData<ArrayList<CompletedMilestone>> getLocalCompletedMilestones() {
        return mLocalCompleted;
    }

    public LiveData<ArrayList<LibraryCategory>> getMilestonesLibrary() {
        // Each call makes a fresh LiveData and a new request, and nothing is cached. On failure
        // the returned LiveData never gets a value, since no state is passed.
        MutableLiveData<ArrayList<LibraryCategory>> result = new MutableLiveData<>();
        request("milestones/library", null, LibraryResponse.class, r -> result.setValue(r.categories), null);
        return result;
    }

    public LiveData<ArrayList<Milestone>> getSuggestedCompletedMilestones() {
        return suggestions("completed");
    }

    public LiveData<ArrayList<Milestone>> getSuggestedUncompletedMilestones() {
        return suggestions("uncompleted");
    }

    /**
     * Both suggestion lists use one endpoint and differ only in the kind field, "completed" or
     * "uncompleted".
     */
    private LiveData<ArrayList<Milestone>> suggestions(String kind) {
        MutableLiveData<ArrayList<Milestone>> result = new MutableLiveData<>();
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("kind", kind);
        request("milestones/suggestions", data, MilestoneListResponse.class, r -> result.setValue(r.milestones), null);
        return result;
    }

    public LiveData<ScreenerResponse> getMilestonesScreenerDef() {
        MutableLiveData<ScreenerResponse> result = new MutableLiveData<>();
        request("milestones/screener", null, ScreenerResponse.class, result::setValue, null);
        return result;
    }

    public LiveData<RequestState> saveCompletedMilestonesScreener(String jsonResults) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        // The results go as a single JSON string field, not as a parsed tree like the milestone
        // lists below.
        data.put("results", jsonResults);
        return change("milestones/save_screener", data);
    }

    public LiveData<RequestState> bulkSetCompletedMilestones(ArrayList<CompletedMilestone> milestones) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        // valueToTree turns the list into a JSON array using the shared mapper, placed under the
        // milestones key.
        data.put("milestones", SAMapper.objectMapperInstance().valueToTree(milestones));
        return change("milestones/set_completed", data);
    }

    public LiveData<RequestState> bulkSetUncompletedMilestones(ArrayList<UncompletedMilestone> milestones) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("milestones", SAMapper.objectMapperInstance().valueToTree(milestones));
        return change("milestones/set_uncompleted", data);
    }

    public LiveData<RequestState> addNewUncompletedMilestone(UncompletedMilestone milestone) {
        return change("milestones/add_uncompleted", milestoneData(milestone));
    }

    public LiveData<RequestState> saveUncompletedMilestone(UncompletedMilestone milestone) {
        return change("milestones/save_uncompleted", milestoneData(milestone));
    }

    public LiveData<RequestState> deleteUncompletedMilestone(UncompletedMilestone milestone) {
        return change("milestones/delete_uncompleted", milestoneData(milestone));
    }

    public LiveData<RequestState> updateMilestoneOnTrackStatus(Integer milestoneId, boolean onTrack) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("id", milestoneId);
        data.put("on_track", onTrack);
        return change("milestones/on_track", data);
    }

    public LiveData<ArrayList<Note>> getMilestoneNotes(Milestone milestone) {
        MutableLiveData<ArrayList<Note>> result = new MutableLiveData<>();
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("milestone_id", milestone.milestoneId);
        request("milestones/notes", data, NotesResponse.class, r -> result.setValue(r.notes), null);
        return result;
    }

    public LiveData<RequestState> addNewNote(Milestone milestone, String text) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("milestone_id", milestone.milestoneId);
        data.put("text", text);
        return change("milestones/add_note", data);
    }

    public LiveData<RequestState> saveMilestoneNote(Integer noteId, String text) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("id", noteId);
        data.put("text", text);
        return change("milestones/save_note", data);
    }

    public LiveData<RequestState> deleteMilestoneNote(Integer noteId) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("id", noteId);
        return change("milestones/delete_note", data);
    }

    /**
     * Adding, saving and deleting an uncompleted milestone all send the whole milestone under this
     * one key, so those three calls differ only in URL.
     */
    private ObjectNode milestoneData(UncompletedMilestone milestone) {
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("milestone", SAMapper.objectMapperInstance().valueToTree(milestone));
        return data;
    }

    /** A change to the account's milestones: on success the milestones are loaded again. */
    private LiveData<RequestState> change(String url, ObjectNode data) {
        // The state stays empty until the change and its reload finish. A failed change sets
        // failure. Once the change succeeds, the state becomes success even if the reload then
        // fails, because the reload runs the same callback on failure.
        MutableLiveData<RequestState> state = new MutableLiveData<>();
        // The milestones are loaded again before the caller hears of the success, so what it reads then is current.
        request(url, data, EmptyResponse.class, r -> loadMilestones(() -> state.setValue(RequestState.success())), state);
        return state;
    }

    private <T> void request(String url, ObjectNode data, Class<T> clazz, Consumer<T> onSuccess,
                             MutableLiveData<RequestState> state) {
        // Every call except loadMilestones uses this form, with no failure callback.
        request(url, data, clazz, onSuccess, state, null);
    }

    /** onFailureAfter runs after a failure too (a reload that follows a saved change). */
    private <T> void request(String url, ObjectNode data, Class<T> clazz, Consumer<T> onSuccess,
                             MutableLiveData<RequestState> state, Runnable onFailureAfter) {
        new SAHTTPRequest<>(url, data, new SAHTTPDelegate<T>() {
            @Override
            public void requestSuccess(T result, int statusCode) {
                onSuccess.accept(result);
                // Only the plain load has its success written here. A change's success is set by
                // its reload callback, and other reads report only through their own LiveData.
                if (state == mMilestonesRequestState) {
                    state.setValue(RequestState.success());
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> extras) {
                // Only a failed plain load clears the flag, so the next getMilestones retries. A
                // failed reload after a change leaves the flag alone.
                if (url.equals("milestones") && onFailureAfter == null) {
                    mMilestonesLoading = false;
                }
                // For a reload, state is null, so its caller learns the outcome only through
                // onFailureAfter.
                if (state != null) {
                    state.setValue(RequestState.failure(failureType));
                }
                if (onFailureAfter != null) {
                    onFailureAfter.run();
                }
            }
        }, 0, clazz, getApp());
    }
}
