/*
 * Stand-in for com.google.android.gms.fitness.SensorsApi (Google Fit, not served): live sensor
 * readings. Here access is never granted: no data source is found and adding or removing a
 * listener answers SIGN_IN_REQUIRED.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

import java.util.Collections;

public interface SensorsApi {
    PendingResult<DataSourcesResult> findDataSources(GoogleApiClient client, DataSourcesRequest request);

    PendingResult<Status> add(GoogleApiClient client, SensorRequest request, OnDataPointListener listener);

    PendingResult<Status> remove(GoogleApiClient client, OnDataPointListener listener);

    /**
     * Each call here ignores its arguments and answers at once with SIGN_IN_REQUIRED, and the
     * search finds no sources. Google Fit queries the device and the account instead.
     */
    final class NotGranted implements SensorsApi {
        NotGranted() {
        }

        @Override
        public PendingResult<DataSourcesResult> findDataSources(GoogleApiClient client, DataSourcesRequest request) {
            return PendingResults.immediatePendingResult(
                    new DataSourcesResult(Collections.emptyList(), new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }

        @Override
        public PendingResult<Status> add(GoogleApiClient client, SensorRequest request, OnDataPointListener listener) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }

        @Override
        public PendingResult<Status> remove(GoogleApiClient client, OnDataPointListener listener) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
    }
}
