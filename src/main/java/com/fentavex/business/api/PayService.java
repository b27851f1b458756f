/*
 * Declares one form-encoded POST sending a customer id as field id, its reply typed as String.
 */
package com.fentavex.business.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PayService {

    @POST("")
    @FormUrlEncoded
    Observable<String> getWechatPayInfo(@Field("id") int toCustomerId);

}
