/*
 * Declares the Retrofit endpoints for the shop's in-app messages: listing all or by type, unread
 * counts, marking one message or a whole type as read, deleting, creating and sending to one user.
 * Every call is keyed by shopkeeperId; per-message calls also need a messageId and per-type calls
 * a messageType.
 */
package com.fentavex.business.api;

import com.fentavex.business.bean.Letter;
import com.fentavex.business.bean.MessageListRet;
import com.fentavex.business.bean.MessageUnreadCount;
import com.fentavex.business.bean.ReqRet;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * createMessage and sendMessageToUser take identical arguments and send identical field names,
 * differing only in path; their itemName, message and price parameters go out as nickName, title
 * and content.
 */
public interface MessageService {

    /**
     * Returns one MessageListRet wrapper rather than a List, unlike listByType.
     */
    @GET("number/doQueryMessageShopkeeper.json")
    Observable<MessageListRet> list(@Query("shopkeeperId") int shopkeeperId);

    /**
     * 删除站内信
     */
    @POST("number/doDelShMessage.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> delete(@Field("shopkeeperId") int shopkeeperId, @Field("messageId") int messageId);

    /**
     * 设置消息阅读状态设为 "已读"
     */
    @POST("number/doUpdateShMessage.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setRead(@Field("shopkeeperId") int shopkeeperId, @Field("messageId") int messageId);

    /**
     * 某一类消息一键已读
     */
    @POST("number/doUpdateShMessage1.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> setAllRead(@Field("shopkeeperId") int shopkeeperId, @Field("messageType") int messageType);

    /**
     * 按类型获取消息列表
     */
    @POST("number/doShopkeeperQueryMessageXT.json")
    @FormUrlEncoded
    Observable<List<Letter>> listByType(@Field("shopkeeperId") int shopkeeperId, @Field("messageType") int messageType, @Field("userId") int userId);

    /**
     * 获取未读消息的条数
     */
    @GET("number/doQueryMessageNumber.json")
    Observable<MessageUnreadCount> getUnreadCount(@Query("shopkeeperId") int shopkeeperId);

    /**
     * 新增一条消息
     */
    @POST("number/doAddMessage.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> createMessage(@Field("shopkeeperId") int shopkeeperId, @Field("nickName") String itemName, @Field("title") String message, @Field("content") String price, @Field("userId") int userId);

    /**
     * 新增一条消息给具体某个用户
     */
    @POST("number/doAddMessageUser.json")
    @FormUrlEncoded
    Observable<ReqRet.Result> sendMessageToUser(@Field("shopkeeperId") int shopkeeperId, @Field("nickName") String itemName, @Field("title") String message, @Field("content") String price, @Field("userId") int userId);

    /**
     * 获取站内私信列表
     */
    @GET("number/doFSMessage.json")
    Observable<List<Letter>> sendMessages(@Query("shopkeeperId") int shopkeeperId);

}
