package com.teldatia.logs.loader;

import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Pages through a fetcher for a log list. One loadMore() asks for pages of requestLimit rows until
 * requestLimit models passed the filter and, when daysBetweenRequests is set, the batch covers
 * that many days, or maxRequests pages were asked for, or the rows ran out. Subclasses arrange each
 * batch in crunchData. Loading blocks: call it off the main thread.
 */
public abstract class BaseModelLoader {
    private static final int DEFAULT_REQUEST_LIMIT = 20;
    private static final int DEFAULT_MAX_REQUESTS = 5;

    private final int mRequestLimit;
    private final int mMaxRequests;
    private final int mDaysBetweenRequests;
    private final BaseModelFetcher mFetcher;
    private final Map<BaseModelIdentifier, BaseModel> mLoadedModels = new HashMap<>();
    private int mOffset = 0;
    private boolean mHasMore = true;

    public BaseModelLoader(BaseModelFetcher baseModelFetcher) {
        this(DEFAULT_REQUEST_LIMIT, DEFAULT_MAX_REQUESTS, 0, baseModelFetcher);
    }

    public BaseModelLoader(int requestLimit, int maxRequests, int daysBetweenRequests, BaseModelFetcher baseModelFetcher) {
        mRequestLimit = requestLimit;
        mMaxRequests = maxRequests;
        mDaysBetweenRequests = daysBetweenRequests;
        mFetcher = baseModelFetcher;
    }

    public abstract void crunchData(List<BaseModel> models);

    public void clear() {
        mLoadedModels.clear();
        mOffset = 0;
        mHasMore = true;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /**
     * Loads the next batch and hands it to crunchData; returns it (empty once nothing is left).
     */
    public List<BaseModel> loadMore() {
        List<BaseModel> batch = new ArrayList<>();
        Set<String> days = new HashSet<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int requests = 0;
        while (mHasMore && requests < mMaxRequests
                && (batch.size() < mRequestLimit || days.size() < mDaysBetweenRequests)) {
            List<BaseModel> page = mFetcher.fetchModels(mRequestLimit, mOffset);
            requests++;
            mOffset += page.size();
            if (page.size() < mRequestLimit) {
                mHasMore = false;
            }
            if (mFetcher.needsFilter()) {
                page = mFetcher.filterModels(page);
            }
            for (BaseModel model : page) {
                mLoadedModels.put(model.identifier(), model);
                days.add(dayFormat.format(model.eventAtBestGuess(null)));
            }
            batch.addAll(page);
        }
        crunchData(batch);
        return batch;
    }

    /**
     * A model of the loaded batches, or read again through the fetcher; null when it is gone.
     */
    protected BaseModel getModelById(BaseModelIdentifier identifier) {
        BaseModel model = mLoadedModels.get(identifier);
        if (model == null) {
            List<BaseModel> found = mFetcher.fetchModels(new ArrayList<>(Arrays.asList(identifier)));
            if (found != null && !found.isEmpty()) {
                model = found.get(0);
                mLoadedModels.put(identifier, model);
            }
        }
        return model;
    }
}
