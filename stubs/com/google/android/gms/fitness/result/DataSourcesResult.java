/*
 * Stand-in for com.google.android.gms.fitness.result.DataSourcesResult (Google Fit, not served):
 * the data sources found, with the status of the search.
 */
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.List;

public class DataSourcesResult implements Result {
    private final List<DataSource> dataSources;
    private final Status status;

    public DataSourcesResult(List<DataSource> dataSources, Status status) {
        this.dataSources = dataSources;
        this.status = status;
    }

    @NonNull
    public List<DataSource> getDataSources() {
        return dataSources;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }
}
