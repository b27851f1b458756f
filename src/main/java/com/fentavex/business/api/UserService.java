/*
 * Declares the Retrofit endpoints for the shopkeeper account: login and registration by phone
 * code, profile completion, password reset and change, withdrawal and settlement figures,
 * red-envelope records, order lists, invite info and version checks. Several money figures come
 * back typed as String. login and register post the same two fields to the same path and differ
 * only in the declared reply type.
 */
package com.fentavex.business.api;

import okhttp3.RequestBody;

import com.fentavex.business.bean.CommodityOrder;
import com.fentavex.business.bean.RedEnvRecord;
import com.fentavex.business.bean.RegionRet;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceOrder;
import com.fentavex.business.bean.SettlementMoney;
import com.fentavex.business.bean.ShareInfo;
import com.fentavex.business.bean.UpdateInfo;
import com.fentavex.business.bean.User;
import com.fentavex.business.bean.UserRet;
import com.fentavex.business.bean.WithdrawMoney;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * withdraw sends money as a String in the query, so id 5 and money "10.50" give
 * number/doDeposit.json?id=5&money=10.50.
 */
public interface UserService {

    /**
     * The func string is inserted into the path, so func "abc" with id 3 requests
     * number/abc.json?id=3.
     */
    @GET("number/{func}.json")
    Observable<RegionRet> regions(@Path("func") String func, @Query("id") int id);

    @POST("number/login.json")
    @FormUrlEncoded
    Observable<UserRet> login(@Field("phone") String account, @Field("code") String code);

    /**
     * Multipart so profile fields and files share one request; each map key names a part.
     */
    @POST("number/perfect.json")
    @Multipart
    Observable<UserRet> improve(@PartMap Map<String, RequestBody> params);

    /**
     * Unlike getResetCode, this returns the full ReqRet rather than its nested Result.
     */
    @POST("number/verification.json")
    @FormUrlEncoded
    Observable<ReqRet> getCode(@Field("phone") String account);

    @POST("number/doUpdateSMS.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> getResetCode(@Field("phone") String account);

    /**
     * resetPassword identifies the account by phone and code, whereas alterPassword needs the
     * account id and the current password.
     */
    @POST("number/doRetrieve.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("newUserPass") String password);

    @POST("number/doUpdateRetrieve.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> alterPassword(@Field("id") int id, @Field("userPass") String password, @Field("newUserPass") String newPassword);

    /**
     * 提现接口
     * @param id 商家 id
     * @param money 提现金额
     */
    @GET("number/doDeposit.json")
    Observable<ReqRet.Result> withdraw(@Query("id") int id, @Query("money") String money);

    /**
     * 累计提现金额
     */
    @POST("number/doWithdrawDepositLJ.json")
    @FormUrlEncoded
    Observable<String> totalWithdrawMoney(@Field("id") int id, @Field("type") int type);

    /**
     * 提现记录列表
     * @param id 商家 id
     */
    @GET("number/doWithdrawDepositLJLB.json")
    Observable<List<WithdrawMoney>> listWithdrawMoney(@Query("shopkeeperId") int id);

    /**
     * 可提现金额
     * @param id 商家 id
     */
    @POST("number/doShopTx.json")
    @FormUrlEncoded
    Observable<String> canWithdrawMoney(@Field("id") int id, @Field("type") int type);

    /**
     * 账单结算
     */
    @POST("number/doOrderLog.json")
    @FormUrlEncoded
    Observable<String> settlementMoney(@Field("id") int shopkpId, @Field("type") int type);

    /**
     * 优惠券
     */
    @POST("number/doRed.json")
    @FormUrlEncoded
    Observable<String> voucherMoney(@Field("shopkeeperId") int id, @Field("type") int type);

    /**
     * 账单结算列表
     */
    @GET("number/doOrderLogLB.json")
    Observable<List<SettlementMoney>> listSettlementMoney(@Query("shopkeeperId") int id);

    /**
     * 我的优惠券列表
     */
    @GET("number/doQueryRedPacket.json")
    Observable<List<RedEnvRecord>> listRedEnvRecord(@Query("tShopkeeperId") int id);

    /**
     * The login account id is sent as query id.
     */
    @GET("number/doKTX.json") // 获取商家用户信息
    Observable<User> info(@Query("id") int loginAccountId);

    /**
     * Both values are Strings, including id, unlike the int ids elsewhere.
     */
    @POST("center/doFriend.json") // 获取邀好友信息
    @FormUrlEncoded
    Observable<ShareInfo> getInviteInfo(@Field("appType") String zs, @Field("id") String id);

    /**
     * 商品购买记录列表
     */
    @GET("center/getUserBuyLogs.json")
    Observable<List<CommodityOrder>> listCommodityOrders(@Query("shopkeeperId") int id);

    /**
     * 服务订单列表
     */
    @GET("order/listByShop.json")
    Observable<List<ServiceOrder>> listServiceOrders(@Query("shopkeeperId") int id, @Query("type") int type);

    /**
     * 获取升级信息
     */
    @POST("center/getUpdateInfo.json")
    @FormUrlEncoded
    Observable<UpdateInfo> checkVersion(@Field("versionNo") String version, @Field("appType") int appType);

    /**
     * 注册
     */
    @POST("number/login.json")
    @FormUrlEncoded
    Observable<JSONObject> register(@Field("phone") String username, @Field("code") String code);
}
