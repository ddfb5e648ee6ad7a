package com.rennerel.fastingapp.Interfaces;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The HTTP calls of the three Retrofit clients. Fasting_android goes to the app's backend
 * (RetrofitClient), postRawJSON to FCM (RetrofitClient_buddy), the other three to SendGrid's
 * marketing API (RetrofitClient_sendgrid). The keys in the headers are placeholders, like the
 * list id in RetrieveFeedTask.
 */
public interface Api {

    /**
     * The backend's settings object: flat string fields such as fastingCounter, forceUpdate,
     * subsriptionOB, onetimeOffer, fastCustomRating, dismissCount, fastRating, delayTime and
     * subsriptionType.
     */
    @GET("Fasting_android")
    Call<JsonObject> Fasting_android();

    /**
     * Sends one push message ({"to": token, "notification": {...}}).
     */
    @Headers({"Content-Type: application/json", "Authorization: key=YOUR_FCM_SERVER_KEY"})
    @POST("send")
    Call<JsonObject> postRawJSON(@Body JsonObject body);

    /**
     * Adds or updates contacts ({"list_ids": [...], "contacts": [{"email": ...}]}).
     */
    @Headers({"Content-Type: application/json", "Authorization: Bearer YOUR_SENDGRID_API_KEY"})
    @PUT("contacts")
    Call<JsonObject> setMailtoSendGrid(@Body JsonObject body);

    /**
     * Searches contacts ({"query": ...}); the answer lists them under "result", each with an "id".
     */
    @Headers({"Content-Type: application/json", "Authorization: Bearer YOUR_SENDGRID_API_KEY"})
    @POST("contacts/search")
    Call<JsonObject> getSendGridMailId(@Body JsonObject body);

    /**
     * Deletes the contacts with the given id.
     */
    @Headers({"Authorization: Bearer YOUR_SENDGRID_API_KEY"})
    @DELETE("contacts")
    Call<JsonObject> getSendGridMailId_delete(@Query("ids") String id);
}
