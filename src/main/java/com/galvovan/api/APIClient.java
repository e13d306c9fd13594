package com.galvovan.api;

import android.os.Handler;
import android.os.Looper;

import com.galvovan.urls.Paths;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the DAO interfaces on the current Paths.BASE_URL.
 */
public class APIClient {

    /**
     * One call at a time, so replies come back in the order a screen sends its calls
     * (ledgers_reports reads the opening balance before the rows that follow it).
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .dispatcher(oneCallAtATime())
            .build();

    /**
     * Booleans arrive as 0/1, and dates go both ways as yyyy-MM-dd.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
            .setDateFormat("yyyy-MM-dd")
            .create();

    private static Dispatcher oneCallAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    /**
     * A new client on each call, so a reassigned BASE_URL takes effect. Callbacks run on the main
     * thread.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Paths.BASE_URL)
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
