/*
 * Declares the Retrofit endpoints that move an order through its life: confirm, offline pay,
 * ignore, complete, cancel, detail lookup, online purchase and prepay info, plus voucher and
 * purchase-history lists. Order ids are long in most calls but int in payOffline, so a caller
 * holding a long id must narrow it there. Map-based calls send each entry as a form field.
 */
package com.fentavex.business.api;

import com.fentavex.business.bean.Order;
import com.fentavex.business.bean.PlaceOrderResult;
import com.fentavex.business.bean.PrepayInfo;
import com.fentavex.business.bean.PurchaseHistory;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.Voucher;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderService {

    @POST("order/doConfirmOrder.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> confirm(@FieldMap Map<String, String> params);

    @POST("order/doOfflinePay.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> payOffline(@Field("id") int id);

    @POST("order/doIgnoreOrder.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> ignore(@Field("id") long id);

    @POST("order/doCompleteOrder.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> complete(@Field("id") long id);

    @POST("order/doCancelOrder.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> cancel(@Field("id") long id);

    /**
     * The shop id travels as tShopkeeperId.
     */
    @POST("number/doRed.json") // 展示商家优惠券列表
    @FormUrlEncoded
    Observable<List<Voucher>> listVouchers(@Field("tShopkeeperId") int id);

    /**
     * 获取预付款单信息
     */
    @GET("pay/doPay.json")
    Observable<PrepayInfo> getPayInfo(@Query("orderType") int orderType, @Query("orderId") long orderId, @Query("money") int total, @Query("payType") int payType);

    @POST("order/getOrderDetails.json")
    @FormUrlEncoded
    Observable<Order> detail(@Field("id") long orderId);

    /**
     * Returns PlaceOrderResult, the type also returned by buyLicense and renewLicense.
     */
    @POST("mall/shopBuy.json")
    @FormUrlEncoded
    Observable<PlaceOrderResult> payOnline(@FieldMap Map<String, String> params);

    /**
     * A GET with orderId and type in the query, unlike cancel above, which posts an id to a
     * different path.
     */
    @GET("center/cancelOrder.json")
    Observable<ReqRet.Result> cancelCommodityOrder(@Query("orderId") long orderId, @Query("type") int type);

    @POST("center/shopCommodityLog.json")
    @FormUrlEncoded
    Observable<List<PurchaseHistory>> purchaseHistory(@Field("shopkeeperId") int shopkeeperId);
}
