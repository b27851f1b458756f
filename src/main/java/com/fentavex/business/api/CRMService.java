/*
 * Declares the Retrofit endpoints for a shop's customers, their pets, member levels, per-pet
 * services, reminders, expense records and pet licenses. Each method only describes an HTTP
 * request; Retrofit builds the implementation, and the returned Observable sends the request when
 * subscribed and emits the decoded reply. Simple calls are form-encoded POSTs or query-string
 * GETs, while the customer and pet adds take a part map and go out as multipart bodies. No state
 * is kept here, so call order is left to callers, and the server sees only the wire names in the
 * annotations, never the Java parameter names.
 */
package com.fentavex.business.api;

import okhttp3.RequestBody;

import com.fentavex.business.bean.CRMSearchResult;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.CustomerModel;
import com.fentavex.business.bean.ExpenseRecord;
import com.fentavex.business.bean.License;
import com.fentavex.business.bean.LicenseCount;
import com.fentavex.business.bean.LicenseType;
import com.fentavex.business.bean.MemberLevel;
import com.fentavex.business.bean.PlaceOrderResult;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceItem;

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

public interface CRMService {

    /**
     * The shop id goes out under the wire name shopkpId, while most other calls here use
     * shopkeeperId; renaming the Java parameter changes nothing, but editing the annotation string
     * changes the request.
     */
    @POST("crm/doUserList.json")
    @FormUrlEncoded
    Observable<List<Customer>> customers(@Field("shopkpId") int shopkpId);

    /**
     * Query values are URL-encoded and appended, so shopkpId 7 and phone "555" give
     * number/doQueryPhone.json?shopkpId=7&phone=555.
     */
    @GET("number/doQueryPhone.json")
    Observable<CRMSearchResult> searchPhone(@Query("shopkpId") int shopkpId, @Query("phone") String phone);

    @GET("number/doQueryPhoneGZ.json")
    Observable<ReqRet.Result> importCustomer(@Query("shopkpId") int shopkpId, @Query("id") int userId);

    /**
     * Each map entry becomes one multipart part named by its key, so the caller decides which
     * fields and files are sent.
     */
    @POST("number/doAddUser.json")
    @Multipart
    Observable<ReqRet.Result> addCustomer(@PartMap Map<String, RequestBody> params);

    @POST("crm/doPetList.json")
    @FormUrlEncoded
    Observable<CustomerModel> pets(@Field("phone") String phone, @Field("shopkeeperId") int shopkeeperId);

    @POST("number/doAddFzcPet.json")
    @Multipart
    Observable<ReqRet.Result> addPet(@PartMap Map<String, RequestBody> params);

    @POST("number/doAddLeaguer.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> addLevel(@Field("shopkeeperId") int shopkeeperId, @Field("leaguerName") String levelName, @Field("leaguer") String discount);

    @POST("number/doUpdaueLeaguer.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> updateLevel(@Field("id") int id, @Field("leaguerName") String levelName, @Field("leaguer") String discount, @Field("shopkeeperId") int shopkeeperId);

    @POST("number/doDelLeaguer.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteLevel(@Field("id") int id);

    @GET("number/doQueryLeaguer.json")
    Observable<List<MemberLevel>> listMemberLevel(@Query("shopkeeperId") int shopkeeperId);

    @POST("item/getByPetType.json")
    @FormUrlEncoded
    Observable<List<ServiceItem>> listService(@Field("shopkeeperId") int shopkeeperId, @Field("petType") int type);

    @POST("crm/setRemind.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setRemind(@Field("petId") int petId, @Field("shopkeeperId") int shopkeeperId, @Field("executeTime") String remindTime, @Field("content") String content);

    @POST("crm/addRecord.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> addRecord(@Field("userId") int userId, @Field("petId") int petId, @Field("shopkeeperId") int shopkeeperId, @Field("item") String itemName, @Field("consumeTime") String time, @Field("cost") String money);

    /**
     * Posts to the same path as addLevel, but every key and value of the map is sent as a form
     * field under whatever names the caller puts in it.
     */
    @POST("number/doAddLeaguer.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setLevel(@FieldMap Map<String, String> params);

    @POST("crm/setRemark.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setRemarkName(@Field("userPhone") String phone, @Field("shopkeeperId") int shopkeeperId, @Field("remarkName") String remarkName);

    /**
     * The reply is typed as a String rather than a bean.
     */
    @GET("number/doQueryXF.json")
    Observable<String> getConsumptionSum(@Query("shopkeeperId") int shopkeeperId, @Query("petId") int petId);

    @POST("crm/doRecordList.json")
    @FormUrlEncoded
    Observable<List<ExpenseRecord>> expenseRecords(@Field("shopkeeperId") int shopkeeperId, @Field("petId") int petId);

    @GET("lisence/getParam.json")
    Observable<List<LicenseType>> getLicenseParam();

    @POST("lisence/doAdd.json")
    @FormUrlEncoded
    Observable<PlaceOrderResult> buyLicense(@FieldMap Map<String, String> param);

    @POST("lisence/doRenew.json")
    @FormUrlEncoded
    Observable<PlaceOrderResult> renewLicense(@FieldMap Map<String, String> param);

    @POST("lisence/list.json")
    @FormUrlEncoded
    Observable<List<License>> listLicense(@Field("shopkeeperId") int shopkeeperId);

    /**
     * The second argument is a license id but travels in the form field named shopkeeperId, and
     * deleteLicense below sends it the same way.
     */
    @POST("crm/setLisence.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setLicense(@Field("petId") int petId, @Field("shopkeeperId") long licenseId);

    @POST("crm/deleteLisence.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> deleteLicense(@Field("petId") int petId, @Field("shopkeeperId") long licenseId);

    @POST("lisence/getInfo.json")
    @FormUrlEncoded
    Observable<LicenseCount> licenseCount(@Field("shopkeeperId") int shopkeeperId);

    @POST("crm/editRecord.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> editRecord(@Field("id") int id, @Field("shopkeeperId") int shopkeeperId, @Field("item") String itemName, @Field("cost") String money, @Field("consumeTime") String time);

}
