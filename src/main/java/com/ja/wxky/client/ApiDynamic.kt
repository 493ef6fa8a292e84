/*
 * Declares the backend's HTTP endpoints as suspend functions, from whose annotations Retrofit
 * builds the implementation. Each call suspends until the response is received and converted. Most
 * calls return a ResultResponse wrapper around their payload. getHomeData returns a plain String,
 * and dayreport declares no return type, so its callers get no payload. The three
 * report-generation calls and dayreport send every field as a query parameter on a POST without a
 * body. getDeviceCount and getDeviceDataList do the same.
 */
package com.ja.wxky.client

import com.ja.wxky.model.AlarmLogBean
import com.ja.wxky.model.AlarmSearch
import com.ja.wxky.model.ChangePassword
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.LoginLogBean
import com.ja.wxky.model.LoginSearch
import com.ja.wxky.model.PostBean
import com.ja.wxky.model.PostBean01
import com.ja.wxky.model.PostLogin
import com.ja.wxky.model.UserManagerBean
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.model.ResultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash ("Home/Test", "Home/SubmitLogin", "Home/LoginOut") resolve against
 * the base URL's path, while paths starting with "/" resolve against the host root. With a base
 * URL whose path is /api/, "Home/Test" goes to /api/Home/Test, but "/Home/GetDeviceCount" goes to
 * /Home/GetDeviceCount. Query values are converted to text and URL-encoded: Booleans such as
 * ShowLR become "true" or "false", and Ints become their decimal string. No parameter is nullable,
 * so every query key is always sent. WorkFaceId is an Int in getDeviceCount and getUnitType but a
 * String elsewhere.
 */
interface ApiDynamic {
    /**
     * Unlike the other endpoints, this one's body is returned as raw text instead of being parsed
     * into a ResultResponse.
     */
    @GET("Home/Test")
    suspend fun getHomeData(): String

    //用户登录
    @POST("Home/SubmitLogin")
    suspend fun login(@Body postLogin:PostLogin): ResultResponse<String>

    //用户退出
    @POST("Home/LoginOut")
    suspend fun loginOut(@Body postLogin:PostLogin): ResultResponse<String>

    //查询设备数量
    @POST("/Home/GetDeviceCount")
    suspend fun getDeviceCount(@Query("WorkFaceId") workFaceId: Int): ResultResponse<List<DeviceCount>>

    //获取单位工作面
    @GET("/AlarmLog/GetUnitWorkFace")
    suspend fun getUnitWorkFace(): ResultResponse<List<WorkFace>>

    //获取报警查询单位类型
    @GET("/AlarmLog/GetUnitType")
    suspend fun getUnitType(@Query("WorkFaceId") workFaceId: Int):ResultResponse<List<WorkFace>>

    //获取报警查询单位名称
    @GET("/AlarmLog/GetUnitName")
    suspend fun getUnitName(@Query("WorkFaceId") workFaceId: String,
                            @Query("UnitType") unitType: String):ResultResponse<List<WorkFace>>

    //查询设备列表
    @POST("/tblUnit/GetDataList")
    suspend fun getDeviceDataList(@Query("WorkFaceId") workFaceId: String,
                                  @Query("UnitType") unitType: String): ResultResponse<List<DeviceDataBean>>

    //查询报警日志列表
    @POST("/AlarmLog/GetDataList")
    suspend fun getAlarmDataList(@Body postBean:PostBean<AlarmSearch>): ResultResponse<List<AlarmLogBean>>

    //查询登录日志列表
    @POST("/loginlog/GetDataList")
    suspend fun getLoginDataList(@Body postBean:PostBean<LoginSearch>): ResultResponse<List<LoginLogBean>>

    //查询用户管理列表
    @POST("/SysUser/GetDataList")
    suspend fun getUserList(@Body postBean:PostBean01): ResultResponse<List<UserManagerBean>>

    //用户密码修改
    @POST("/Home/ChangePwd")
    suspend fun changePwd(@Body changePassword: ChangePassword): ResultResponse<String>

    //生成班报
    @POST("/Report/workFaceReportA")
    suspend fun workFaceReportA(@Query("WorkFaceId") WorkFaceId: String,
                               @Query("WorkFaceName") WorkFaceName: String,
                               @Query("ReportTime") ReportTime: String,
                               @Query("ReportTitle") ReportTitle: String,
                               @Query("ReportCode") ReportCode: String,
                               @Query("MineTeam") MineTeam: String,
                               @Query("DesignHeight") DesignHeight: String,
                               @Query("DesignStep") DesignStep: String,
                               @Query("DesignLength") DesignLength: String,
                               @Query("RemainLength") RemainLength: String,
                               @Query("FaceLength") FaceLength: String,
                               @Query("ShowLR") ShowLR: Boolean,
                               @Query("ShowP0Pm") ShowP0Pm: Boolean,
                                @Query("ReportUnit") ReportUnit: Int,
                                @Query("AMTime") AMTime: String,
                                @Query("PMTime") PMTime: String, ):ResultResponse<String>

    //生成板报
    @POST("/Report/workFaceReportB")
    suspend fun workFaceReportB(@Query("WorkFaceId") WorkFaceId: String,
                                @Query("ReportType") ReportType: String,
                                @Query("ReportTime") ReportTime: String,
                                @Query("ReportTitle") ReportTitle: String,
                                @Query("ReportCode") ReportCode: String,
                                @Query("MineTeam") MineTeam: String,
                                @Query("DesignHeight") DesignHeight: String,
                                @Query("DesignStep") DesignStep: String,
                                @Query("DesignLength") DesignLength: String,
                                @Query("RemainLength") RemainLength: String,
                                @Query("FaceLength") FaceLength: String,
                                @Query("ShowLR") ShowLR: Boolean,
                                @Query("ShowP0Pm") ShowP0Pm: Boolean,
                                @Query("ReportUnit") ReportUnit: Int,
                                @Query("AMTime") AMTime: String,
                                @Query("PMTime") PMTime: String, ):ResultResponse<String>
    //生成月报
    @POST("/Report/workFaceReportC")
    suspend fun workFaceReportC(@Query("WorkFaceId") WorkFaceId: String,
                                @Query("ReportType") ReportType: String,
                                @Query("ReportTime") ReportTime: String,
                                @Query("ReportTitle") ReportTitle: String,
                                @Query("ReportCode") ReportCode: String,
                                @Query("MineTeam") MineTeam: String,
                                @Query("DesignHeight") DesignHeight: String,
                                @Query("DesignStep") DesignStep: String,
                                @Query("DesignLength") DesignLength: String,
                                @Query("RemainLength") RemainLength: String,
                                @Query("FaceLength") FaceLength: String,
                                @Query("ShowLR") ShowLR: Boolean,
                                @Query("ShowP0Pm") ShowP0Pm: Boolean,
                                @Query("ReportUnit") ReportUnit: Int,
                                @Query("AMTime") AMTime: String,
                                @Query("PMTime") PMTime: String, ):ResultResponse<String>

    //生成日报
    @POST("/Report/dayreport")
    suspend fun dayreport(@Query("WorkFaceId") WorkFaceId: String,
                          @Query("ReportTitle") ReportTitle: String,
                          @Query("RoadwayName") RoadwayName: String,
                          @Query("Qudui") Qudui: String,
                          @Query("dtpReportTime") dtpReportTime: String,
                          @Query("ReportType") ReportType: String, )
}
