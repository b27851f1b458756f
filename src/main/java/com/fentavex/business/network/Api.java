/*
 * Declares the HTTP endpoints as a Retrofit interface, which RetrofitClient turns into a working
 * implementation and ApiImp forwards to. Each method sends a POST whose path is resolved against
 * the client's base URL. Every argument is appended to the URL as a query parameter rather than
 * sent in a body. The result is an RxJava Observable whose JSON response Gson parses into the
 * named bean type.
 */
package com.fentavex.business.network;

import com.fentavex.business.bean.DoDelMemberEntity;
import com.fentavex.business.bean.DoSignEntity;
import com.fentavex.business.bean.SetShuttlePrice;
import com.fentavex.business.bean.Shuttle;
import com.fentavex.business.bean.ShuttlePriceEntity;
import com.fentavex.business.bean.SignEntity;
import com.fentavex.business.bean.UpdateInfo;
import com.fentavex.business.bean.VipXiaoFeijLenTITY;
import com.fentavex.business.bean.ZheKouEntiy;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    @POST("center/getUpdateInfo.json")
    Observable<UpdateInfo> getUpdateInfo(@Query("versionNo")String versionNo, @Query("appType")String appType);

    @POST("number/doShopkeeperSignIn.json")
    Observable<DoSignEntity> doSign(@Query("sid")String sid);

    @POST("number/toShopkeeperSignIn.json")
    Observable<SignEntity> getSign(@Query("sid")String sid);

    @POST("number/updateDiscount.json")
    Observable<ZheKouEntiy> doZheKou(@Query("uid")String uid,@Query("sid")String sid,
                                     @Query("discount")String discount);

    @POST("number/doShuttlePrice.json")
    Observable<SetShuttlePrice> setShutttlePrice(@Query("sid")String sid,@Query("transportPrice")String transportPrice);

    @POST("number/toShuttlePrice.json")
    Observable<ShuttlePriceEntity> getShuttlePrice(@Query("sid") String sid);

    @POST("number/doShuttleLog.json")
    Observable<Shuttle> onFooShuttle(@Query("sid")String sid, @Query("token")String token);

    @POST("number/doUserOrderList.json")
    Observable<VipXiaoFeijLenTITY> getUserOederList( @Query("sid")String sid, @Query("uid")String uid);

    @POST("number/doDelMember.json")
    Observable<DoDelMemberEntity> doDelMember(@Query("uid")String uid,@Query("sid")String sid,
                                              @Query("payPass")String payPass);

}
