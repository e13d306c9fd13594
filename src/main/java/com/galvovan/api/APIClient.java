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

    private static Dispatcher oneCallAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    /**
     * A new client on each call, so a reassigned BASE_URL takes effect. Booleans arrive as 0/1,
     * dates go both ways as yyyy-MM-dd, and callbacks run on the main thread.
     */
    public static Retrofit getClient() {
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(boolean.class, booleanTypeAdapter)
                .setDateFormat("yyyy-MM-dd")
                .create();
        return new Retrofit.Builder()
                .baseUrl(Paths.BASE_URL)
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
