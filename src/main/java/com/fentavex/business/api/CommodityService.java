/*
 * Declares the Retrofit endpoints for a shop's mall goods, brands and images, service icons and
 * priced services, home ads, promotion text and red envelopes. Shelf changes are single-id POSTs
 * to hide, reshelf and delete paths, while add, edit and image or icon uploads go as multipart
 * part maps. Every reply arrives through an Observable that sends the request when subscribed.
 */
package com.fentavex.business.api;

import okhttp3.RequestBody;

import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.CommodityBrand;
import com.fentavex.business.bean.HomeAdRet;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceIcon;
import com.fentavex.business.bean.ServicePrice;
import com.fentavex.business.bean.StoreRet;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface CommodityService {

    /**
     * The type argument travels as the form field cState.
     */
    @POST("mall/index.json")
    @FormUrlEncoded
    Observable<StoreRet> listCommodities(@Field("shopkeeperId") int shopkeeperId, @Field("cState") int type);

    @POST("mall/setPromotion.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> addPromotion(@Field("shopkeeperId") int shopkeeperId, @Field("content") String promotionWords);

    @POST("mall/hideCommodity.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> soldOut(@Field("id") int id);

    @POST("mall/reshelfCommodity.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> reshelf(@Field("id") int id);

    @POST("mall/delCommodity.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> delete(@Field("id") int id);

    @POST("mall/addCommodity.json")
    @Multipart
    Observable<ReqRet.Result> add(@PartMap Map<String, RequestBody> params);

    @GET("mall/getBrand.json")
    Observable<List<CommodityBrand>> listBrands();

    @POST("mall/getAddImg.json")
    @Multipart
    Observable<ReqRet.Result> addCommodityImage(@PartMap Map<String, RequestBody> params);

    @POST("mall/getDelImg.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteCommodityImage(@Field("id") int id);

    @POST("mall/getUpdateImg.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setMainCommodityImage(@Field("commodityId") int commodityId, @Field("id") int id);

    @POST("mall/editCommodity.json")
    @Multipart
    Observable<ReqRet.Result> edit(@PartMap Map<String, RequestBody> params);

    /**
     * This no-argument overload has type=2 fixed in its path and calls getZhengIcons, a different
     * endpoint from listIcons(int), which passes type as a query on getIcons; Java picks between
     * the two only by argument count.
     */
    @GET("item/getZhengIcons.json?type=2")
    Observable<List<ServiceIcon>> listIcons();

    @GET("item/getIcons.json")
    Observable<List<ServiceIcon>> listIcons(@Query("type") int type);

    @POST("number/doGetIcons.json")
    @Multipart
    Observable<ReqRet.Result> uploadServiceIcon(@PartMap Map<String, RequestBody> params);

    @POST("item/addItemService.json")
    @Multipart
    Observable<ReqRet.Result> addService(@PartMap Map<String, RequestBody> params);

    @POST("item/doPriceList.json")
    @FormUrlEncoded
    Observable<List<ServicePrice>> listService(@Field("shopkeeperId") int shopkeeperId);

    /**
     * Services are addressed by the name field here, whereas deleteServicePriceSection takes a
     * numeric id.
     */
    @POST("item/delService.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteService(@Field("shopkeeperId") int shopkeeperId, @Field("name") String name);

    @POST("item/delItemService.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteServicePriceSection(@Field("shopkeeperId") int shopkeeperId, @Field("id") int id);

    /**
     * Every map entry becomes one form field, and Retrofit rejects a null key or value in a
     * FieldMap.
     */
    @POST("item/editService.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> editService(@FieldMap Map<String, String> params);

    /**
     * The shop id is sent under the field name id, not shopkeeperId.
     */
    @POST("system/index.json")
    @FormUrlEncoded
    Observable<HomeAdRet> listAds(@Field("id") int shopkeeperId);

    @POST("number/doaAddRedPacket.json") // 发送优惠券
    @Multipart
    Observable<ReqRet.Result> addRedEnvelope(@PartMap Map<String, RequestBody> params);

    @POST("number/doDeleteRedPacket.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteEnvelope(@Field("id") int envelopeId);

    /**
     * A GET, so brandId appears in the URL: brandId 4 gives mall/listPlatform.json?brandId=4.
     */
    @GET("mall/listPlatform.json")
    Observable<List<Commodity>> listMallCommodities(@Query("brandId") int brandId);
}
