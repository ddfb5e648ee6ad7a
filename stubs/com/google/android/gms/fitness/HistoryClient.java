/*
 * Stand-in for com.google.android.gms.fitness.HistoryClient (Google Fit, not served): reading
 * the fitness history fails with SIGN_IN_REQUIRED, since access is never granted here.
 */
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {
    HistoryClient() {
    }

    @NonNull
    public Task<DataReadResponse> readData(@NonNull DataReadRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
