package com.fentavex.business.network;

import b.w;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static RetrofitClient instance;
    private Api apiService;

    private RetrofitClient(){

        b.b.a_2 loggingInterceptor = new b.b.a_2();
        loggingInterceptor.a(b.b.a_2.a_3.BODY);
        w okHttpClient = new w.a_2()
                .a(loggingInterceptor)
                .a(120, TimeUnit.SECONDS)
                .b(120, TimeUnit.SECONDS)
                .c(80, TimeUnit.SECONDS)
                .a();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://shop-api.example/web/")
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
