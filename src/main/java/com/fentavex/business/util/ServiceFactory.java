package com.fentavex.business.util;

import com.fentavex.business.network.Backend;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Rx Retrofit services of the api package against the shop backend. Network failures
 * reach the subscriber as IOExceptions whose message is the code BaseActivity.handleError
 * switches on: "10005" for a timeout, "10000" for anything else that stopped the request from
 * getting an answer (no network, host unknown, connection refused or reset). A cancelled call
 * keeps OkHttp's "Canceled".
 */
public class ServiceFactory {
    public static final String BASE_URL = "https://shop-api.example/web/";
    public static final String ERROR_DISCONNECTED = "10000";
    public static final String ERROR_TIMEOUT = "10005";

    private static Retrofit retrofit;

    private ServiceFactory() {
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * Rebuilt when the backend address changed since the last call.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = Backend.url(BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    // First, so it also sees failures while the logger reads the body.
                    .addInterceptor(new ErrorCodeInterceptor())
                    .addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Scalars first: Observable<String> replies are bare text such as 12.50.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static final class ErrorCodeInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            try {
                return chain.proceed(chain.request());
            } catch (InterruptedIOException e) {
                // SocketTimeoutException and okio's "timeout" both land here.
                SocketTimeoutException timeout = new SocketTimeoutException(ERROR_TIMEOUT);
                timeout.initCause(e);
                throw timeout;
            } catch (IOException e) {
                if ("Canceled".equals(e.getMessage())) {
                    throw e;
                }
                throw new IOException(ERROR_DISCONNECTED, e);
            }
        }
    }
}
