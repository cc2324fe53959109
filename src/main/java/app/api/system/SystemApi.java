package app.api.system;

import com.ixtania.galletra.entity.InitConfig;
import com.ixtania.galletra.entity.data.GET;
import com.ixtania.galletra.entity.data.JsonQuery;
import com.ixtania.galletra.entity.data.POST;
import com.ixtania.galletra.entity.data.Query;

import java.util.HashMap;

import network.api.ApiRequest;

/**
 * Each method maps one endpoint under /system and always sends the app id as the appid query
 * parameter. The call is returned as an ApiRequest and is not run here. getConfigState yields an
 * Integer state per config item name.
 */
public interface SystemApi {

    /**
     * 初始化的配置
     * @param appid app_id
     * @param channelId 渠道号
     * @param gameVersion 版本
     * @return 初始化的配置
     */
    @GET("/system/config")
    ApiRequest<InitConfig> getConfig(
            @Query("appid") String appid,
            @Query("channel_id") int channelId,
            @Query("game_version") String gameVersion
    );

    /**
     * 登陆
     * @param appId app_id
     * @param body 登陆参数
     * @return 登陆结果
     */
    @POST("/system/login")
    ApiRequest<String> login (
            @Query("appid") String appId,
            @JsonQuery String body
    );

    /**
     * 查询配置状态
     * @param appId app_id
     * @param body 请求参数
     * @param ext 扩展参数
     * @return 各配置项的状态
     */
    @GET("/system/config/state")
    ApiRequest<HashMap<String, Integer>> getConfigState(@Query("appid") String appId,
                                                        @JsonQuery String body,
                                                        @Query("ext") String ext);
}
