/*
 * Adds one email address to a contact list through the Retrofit API from RetrofitClient_sendgrid,
 * run as an AsyncTask whose first execute argument is the address. doInBackground builds a body of
 * the form {"list_ids": [list id], "contacts": [{"email": address}]} and enqueues the call. The
 * request therefore finishes on Retrofit's callback path after the task has already returned null.
 * Failures are only logged.
 */
package com.rennerel.fastingapp.SendGrid;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.Retrofit.RetrofitClient_sendgrid;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("StaticFieldLeak")
public class RetrieveFeedTask extends AsyncTask<String, Void, Void> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... strings) {

        // Only the first argument is read; executing the task with no arguments throws
        // ArrayIndexOutOfBoundsException on the background thread.
        String email = strings[0];

        JsonObject mainjson_caller = new JsonObject();
        JsonArray jsonArray_contacts = new JsonArray();
        JsonArray jsonArray_list_contacts = new JsonArray();

        jsonArray_list_contacts.add("YOUR_SENDGRID_LIST_ID");

        JsonObject jsonObject_inner_caller = new JsonObject();
        jsonObject_inner_caller.addProperty("email", email);

        jsonArray_contacts.add(jsonObject_inner_caller);

        mainjson_caller.add("list_ids", jsonArray_list_contacts);
        mainjson_caller.add("contacts", jsonArray_contacts);

        Call<JsonObject> objectCall = RetrofitClient_sendgrid.getInstance().getApi().setMailtoSendGrid(mainjson_caller);
        // enqueue returns at once, so nothing waits for the outcome, and neither callback reports
        // back to the caller; both only log on failure.
        objectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    Log.e("RetrieveFeedTask", "Adding contact failed with status " + response.code());
                }
                response.body();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("RetrieveFeedTask", "Adding contact failed", t);
            }
        });
        return null;
    }

}
