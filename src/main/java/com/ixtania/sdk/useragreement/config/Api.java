package com.ixtania.sdk.useragreement.config;

import com.ixtania.sdk.useragreement.entity.InitConfig;
import com.ixtania.galletra.entity.data.GET;
import com.ixtania.galletra.entity.data.POST;
import com.ixtania.galletra.entity.data.Query;

import network.api.ApiRequest;

/**
 * api注解
 */
public interface Api {

    //初始化
    @GET("/system/config")
    ApiRequest<InitConfig> requestSystemInit(@Query("appid") String appid,
                                             @Query("channel_id") int channelId,
                                             @Query("game_version") String gameVersion);

    //用户登录
    @POST("/system/login")
    ApiRequest<String> requestSystemLogin(@Query("appid") String appid,
                                          @Query("uid") String openId,
                                          @Query("role_id") String roleId,
                                          @Query("role_name") String roleName,
                                          @Query("server_id") String serverId,
                                          @Query("server_name") String serverName);

}
