/*
 * Declares the Retrofit endpoints for pet videos: multipart upload, listing a shop's videos, fuzzy
 * user lookup by keyword and listing one user's pets. matchUser returns a Call rather than an
 * Observable, so nothing is sent until the caller runs execute or enqueue, and each Call can run
 * only once.
 */
package com.fentavex.business.api;

import okhttp3.RequestBody;

import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.Pet;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.bean.ReqRet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface VideoService {

    /**
     * 上传宠物视频
     */
    @POST("video/uploadVideo.json")
    @Multipart
    Observable<ReqRet.Result> upload(@PartMap Map<String, RequestBody> param);

    @POST("video/listByShop.json")
    @FormUrlEncoded
    Observable<List<PetVideo>> list(@Field("shopkeeperId") int shopkeeperId);

    /**
     * 根据关键字模糊匹配用户
     */
    @POST("video/userFuzzyMatch.json")
    @FormUrlEncoded
    Call<List<Customer>> matchUser(@Field("shopkeeperId") int shopkeeperId, @Field("keyword") String keyword);

    /**
     * Pets are looked up by userId alone, with no shop id.
     */
    @POST("video/getPetsByUser.json")
    @FormUrlEncoded
    Observable<List<Pet>> listPet(@Field("userId") int userId);
}
