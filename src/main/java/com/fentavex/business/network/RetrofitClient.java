/*
 * Builds the OkHttp client and Retrofit instance behind the Api interface once, then hands out the
 * generated implementation. getInstance creates the object on first use, and getApi then returns
 * the same Api to every caller.
 */
package com.fentavex.business.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static RetrofitClient instance;
    private Api apiService;

    private RetrofitClient(){

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing, though it stays in the request chain.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connecting and reading give up after 120 seconds, and writing gives up after 80.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(80, TimeUnit.SECONDS)
                .build();
        // Gson parses each JSON response into the method's bean type, and the RxJava adapter is
        // what lets Api methods return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-api.example/web/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService  = retrofit.create(Api.class);
    }

    public static RetrofitClient getInstance(){
        if (instance == null){
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi(){
        return apiService;
    }


}
