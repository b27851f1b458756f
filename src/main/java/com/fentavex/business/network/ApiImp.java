/*
 * Wraps the Retrofit-generated Api behind a lazily created singleton that callers reach through
 * getInstance. Each method fetches the Api from RetrofitClient on every call, so the first request
 * is what builds the HTTP client. It then forwards its arguments unchanged and returns that same
 * Observable. No network traffic happens until the Observable is subscribed.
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

import retrofit2.http.Query;

import rx.Observable;

public class ApiImp implements Api {
    private         static ApiImp instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public         static ApiImp getInstance(){
        if(instance== null){
            instance = new ApiImp();
        }
        return instance;
    }

    /**
     * Goes through RetrofitClient.getInstance each time instead of caching the result, which is
     * what triggers that client's construction on first use.
     */
    private Api getApi(){
        return RetrofitClient.getInstance().getApi();
    }

    @Override
    public Observable<UpdateInfo> getUpdateInfo(@Query("versionNo")String versionNo, @Query("appType")String appType) {
        return getApi().getUpdateInfo(versionNo,appType);
    }

    @Override
    public Observable<DoSignEntity> doSign(@Query("sid") String sid) {
        return getApi().doSign(sid);
    }

    @Override
    public Observable<SignEntity> getSign(@Query("sid") String sid) {
        return getApi().getSign(sid);
    }

    @Override
    public Observable<ZheKouEntiy> doZheKou(@Query("uid")String uid, @Query("sid")String sid, @Query("discount")String discount) {
        return getApi().doZheKou(uid,sid,discount);
    }

    @Override
    public Observable<SetShuttlePrice> setShutttlePrice(@Query("sid") String sid, @Query("transportPrice") String transportPrice) {
        return getApi().setShutttlePrice(sid,transportPrice);
    }

    @Override
    public Observable<ShuttlePriceEntity> getShuttlePrice(@Query("sid") String sid) {
        return getApi().getShuttlePrice(sid);
    }

    @Override
    public Observable<Shuttle> onFooShuttle(@Query("sid") String sid, @Query("token") String token) {
        return getApi().onFooShuttle(sid,token);
    }

    @Override
    public Observable<VipXiaoFeijLenTITY> getUserOederList( @Query("sid") String sid, @Query("uid") String uid) {
        return getApi().getUserOederList(sid,uid);
    }

    @Override
    public Observable<DoDelMemberEntity> doDelMember(@Query("uid") String uid, @Query("sid") String sid, @Query("payPass") String payPass) {
        return getApi().doDelMember(uid,sid,payPass);
    }
}
