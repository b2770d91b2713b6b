package com.teldatia.logs.loader;

import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

import java.util.List;

/**
 * How one log list gets its models: page by page (newest first), again by identifier, and through
 * an optional filter applied to each page.
 */
public abstract class BaseModelFetcher {

    public abstract List<BaseModel> fetchModels(int limit, int offset);

    public abstract List<BaseModel> fetchModels(List<BaseModelIdentifier> modelIdentifiers);

    public abstract boolean needsFilter();

    public abstract List<BaseModel> filterModels(List<BaseModel> models);
}
