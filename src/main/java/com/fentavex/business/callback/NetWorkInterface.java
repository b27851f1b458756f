/*
 * Declares HTTP endpoints as a Retrofit service. Retrofit generates the implementation, and each
 * relative path is resolved against the base URL given when that Retrofit instance is built. Most
 * methods POST form-encoded fields; a few send multipart parts or a raw body to a caller-given URL
 * instead. Every method returns Call<ResponseBody>, so nothing is sent until the caller executes
 * or enqueues the Call, and the caller must read, parse and close the raw body. Most calls send a
 * sid and token pair alongside their own fields.
 */
package com.fentavex.business.callback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface NetWorkInterface {
    /**
     * 接口部分路经
     */
    @FormUrlEncoded
    @POST("number/login.json")
    Call<ResponseBody> login(@Field("phone") String phone, @Field("code") String code, @Field("registrationId") String registrationId);

    @FormUrlEncoded
    @POST("number/perfect.json")
    Call<ResponseBody> changeInfo(
            @Field("id") String id,
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("bankCard") String bankCard,
            @Field("address") String address,
            @Field("petName") String petName,
            @Field("bank") String bank,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("number/toOut.json")
    Call<ResponseBody> toOut(

            @Field("sid") String sid,
            @Field("token") String token

    );

    @FormUrlEncoded
    @POST("number/addPayPass.json")
    Call<ResponseBody> addPayPass(
            @Field("id") String id,
            @Field("token") String token,
            @Field("payPass") String payPass,
            @Field("newUserPass") String newUserPass

    );

    /**
     * Takes the same four fields as addPayPass but puts token first, so arguments copied
     * positionally from an addPayPass call would go out under the wrong names.
     */
    @FormUrlEncoded
    @POST("number/doUpdatePass.json")
    Call<ResponseBody> updataPayPass(
            @Field("token") String token,
            @Field("id") String id,
            @Field("payPass") String payPass,
            @Field("newUserPass") String newUserPass

    );

    /**
     * Sends phoneStr alone, with no sid or token.
     */
    @FormUrlEncoded
    @POST("number/ShopVerification.json")
    Call<ResponseBody> getMsg(
            @Field("phoneStr") String phoneStr
    );

    @FormUrlEncoded
    @POST("number/findByRegion.json")
    Call<ResponseBody> findByRegion(
            @Field("id") String id
    );

    /**
     * Uses the center/ path and sends appType and id without any token.
     */
    @FormUrlEncoded
    @POST("center/doFriend.json")
    Call<ResponseBody> doFriend(
            @Field("appType") String appType,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("number/doUserOrderList.json")
    Call<ResponseBody> getUserOederList(
            @Field("sid") String sid,
            @Field("token") String token,
            @Field("uid") String uid
    );

    /**
     * Uses the mall/ path, keyed by shopkeeperId, with cState passed as a String.
     */
    @FormUrlEncoded
    @POST("mall/index.json")
    Call<ResponseBody> getShangPingList(
            @Field("shopkeeperId") String shopkeeperId,
            @Field("token") String token,
            @Field("cState") String cState
    );

    @FormUrlEncoded
    @POST("mall/delCommodity.json")
    Call<ResponseBody> delCommodity(
            @Field("id") String id,
            @Field("sid") String sid,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("mall/commodityDetails.json")
    Call<ResponseBody> getConnidutyDetails(
            @Field("id") String id,
            @Field("sid") String sid,
            @Field("token") String token
    );


    /**
     * Goes to the absolute URL given, not to the base URL; so do uploadImages and addShangPing.
     */
    @Multipart
    @POST()
    Call<ResponseBody> xiuGaiShangPing(@Url String url, @Part List<MultipartBody.Part> part);

    /**
     * Sends uid, sid and payPass but no token field.
     */
    @FormUrlEncoded
    @POST("number/doDelMember.json")
    Call<ResponseBody> doDelMember(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("payPass") String payPass

    );

    @FormUrlEncoded
    @POST("number/doMemberList.json")
    Call<ResponseBody> getHuiYuanLirBiao(

            @Field("sid") String sid,
            @Field("token") String token

    );

    @FormUrlEncoded
    @POST("number/toAccount.json")
    Call<ResponseBody> ziChanXinXi(
            @Field("sid") String sid,
            @Field("token") String token
    );


    @FormUrlEncoded
    @POST("number/doEarnings.json")
    Call<ResponseBody> shouRu(

            @Field("sid") String sid,
            @Field("token") String token


    );

    @FormUrlEncoded
    @POST("number/doOrderLogLB.json")
    Call<ResponseBody> jieSuanZhong(

            @Field("sid") String sid,
            @Field("token") String token

    );

    @FormUrlEncoded
    @POST("number/doDepositList.json")
    Call<ResponseBody> tiXianJiLu(

            @Field("sid") String sid,
            @Field("token") String token


    );

    @FormUrlEncoded
    @POST("number/toDeposit.json")
    Call<ResponseBody> keTiXian(
            @Field("sid") String sid,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("number/doDeposit.json")
    Call<ResponseBody> tiXianShenQing(
            @Field("sid") String sid,
            @Field("money") String money,
            @Field("token") String token,
            @Field("payPass") String payPass

    );


    @FormUrlEncoded
    @POST("number/doShuttleLog.json")
    Call<ResponseBody> doShuttleLog(
            @Field("sid") String sid,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("number/doQueryShuttleLog.json")
    Call<ResponseBody> doQueryShuttleLog(
            @Field("sid") String sid,
            @Field("token") String token
    );

    /**
     * The first argument goes out as id, the second as sid and the third as token, whatever the
     * parameters are called, so callers must pass values in that order.
     */
    @FormUrlEncoded
    @POST("number/doQueryShuttleLogView.json")
    Call<ResponseBody> doOrderView(
            @Field("id") String sid,
            @Field("sid") String token,
            @Field("token") String type
    );

    @FormUrlEncoded
    @POST("number/toQueryShopkeeper.json")
    Call<ResponseBody> toQueryShopkeeper(
            @Field("sid") String sid,
            @Field("token") String token
    );


    @FormUrlEncoded
    @POST("number/toMessgeList.json")
    Call<ResponseBody> toMessageList(

            @Field("sid") String sid,
            @Field("token") String token
    );

    /**
     * Same argument-to-field mapping as doOrderView: id first, then sid, then token.
     */
    @FormUrlEncoded
    @POST("number/toMessgeListView.json")
    Call<ResponseBody> toMessageListView(

            @Field("id") String sid,
            @Field("sid") String token,
            @Field("token") String type
    );

    /**
     * Also maps its arguments to id, sid and token in that order.
     */
    @FormUrlEncoded
    @POST("number/toMessgeYD.json")
    Call<ResponseBody> toMessgeYD(

            @Field("id") String sid,
            @Field("sid") String token,
            @Field("token") String type
    );


    @FormUrlEncoded
    @POST("number/doQueryOrderId.json")
    Call<ResponseBody> doQueryOrderId(
            @Field("orderId") String orderId,
            @Field("sid") String sid,
            @Field("token") String token

    );


    /**
     * type is an int, which Retrofit sends as its decimal string, for example 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("number/doEarningsList.json")
    Call<ResponseBody> day(
            @Field("sid") String sid,
            @Field("token") String token,
            @Field("type") int type

    );

    /**
     * Same three fields as day, posted to a different path.
     */
    @FormUrlEncoded
    @POST("number/doSamemonthList.json")
    Call<ResponseBody> month(
            @Field("sid") String sid,
            @Field("token") String token,
            @Field("type") int type
    );

    @Multipart
    @POST()
    Call<ResponseBody> uploadImages(@Url String url, @Part List<MultipartBody.Part> images);

    @Multipart
    @POST()
    Call<ResponseBody> addShangPing(@Url String url, @Part List<MultipartBody.Part> part);


    /**
     * Sends sid and uid together with token.
     */
    @FormUrlEncoded
    @POST("number/addshopkpUser.json")
    Call<ResponseBody> addshopkpUser(@Field("sid") String sid, @Field("uid") String uid,
                                     @Field("token") String token);

    /**
     * Six form fields; any argument passed as null, such as address, is left out of the form.
     */
    @FormUrlEncoded
    @POST("number/doAddMember.json")
    Call<ResponseBody> addMember(@Field("sid") String sid, @Field("token") String token,
                                 @Field("petName") String petName,
                                 @Field("nickName") String nickName,
                                 @Field("phone") String phone,
                                 @Field("address") String address);

    @FormUrlEncoded
    @POST("number/toQueryQrCode.json")
    Call<ResponseBody> rqCode(@Field("sid") String sid, @Field("token") String token);


    /**
     * Neither form-encoded nor multipart: the RequestBody is sent as-is, with its own content
     * type, to whatever URL the first argument gives.
     */
    @POST()
    Call<ResponseBody> upLoad(@Url String string, @Body RequestBody body);


    /**
     * Uses the order/ path; doCancelOrder below takes the same id, sid and token fields.
     */
    @FormUrlEncoded
    @POST("order/doConfirmOrder.json")
    Call<ResponseBody> doConfirmOrder(@Field("id") String id, @Field("sid") String sid, @Field("token") String token);

    @FormUrlEncoded
    @POST("order/doCancelOrder.json")
    Call<ResponseBody> doCancelOrder(@Field("id") String id, @Field("sid") String sid, @Field("token") String token);


    /**
     * Sends id, sid and token, the same three fields as doConfirmOrder, under a number/ path.
     */
    @FormUrlEncoded
    @POST("number/toMessgeConut.json")
    Call<ResponseBody> chaxunweidu(@Field("id") String id,
                                   @Field("sid") String sid,
                                   @Field("token") String token);
}
