/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface; a Retrofit instance turns
 * it into a proxy whose methods each build one request. Most methods POST to one PHP front
 * controller, which picks the operation from the action value fixed in each path's query string.
 * Parameters go either as a form-encoded field map or as multipart parts with attached files.
 * Several methods share one action (person_resume, company_invite, douserinfo), so what the server
 * does depends on the fields the caller puts in the map, not on which method is chosen. Nothing is
 * sent until a returned Call is executed or enqueued, or an Observable is subscribed.
 */
package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import com.beltevo.alzf.shoujilinquan.entity.BaseModel;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.EditHeadPortraitBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Paths that start with a slash resolve against the host root of the Retrofit base URL and drop
 * any path it has, while "push" and the "Backstage/..." paths resolve relative to the base URL's
 * own path. The getAfterSale, getStatus and getSelGroundsForRefunds overloads differ in both
 * transport and address: the map versions POST form fields to the PHP controller, and the String
 * versions send GET query parameters to the Backstage paths.
 */
public interface MyAPI {


    /**
     * Retrofit adds the action argument after the fixed query string, so the URL carries both the
     * literal action=action and the caller's value. Returning Observable only works if the
     * Retrofit instance has an RxJava call adapter. The response body goes through the registered
     * converter into BaseModel<Object>.
     */
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=action&datatype=json")
    Observable<BaseModel<Object>> post(@Query("action") String action, @FieldMap HashMap<String, String> stringHashMap);


    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=action&datatype=json")
    Call<Object> postCall(@Query("action") String action, @FieldMap HashMap<String, String> stringHashMap);



    /**
     * Map values are Objects, and Retrofit turns each into a string with the converter's string
     * conversion, normally toString. A value such as Integer 100 is sent as the field text "100".
     */
    @FormUrlEncoded
    @POST("/wxpay/WePay.php")
    Call<Object> payWX(@FieldMap HashMap<String, Object> stringHashMap);

    //设置或者取消设置简历
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=person_resume&datatype=json")
    Call<Object> post_showhide_jianli(@FieldMap HashMap<String, Object> stringHashMap);

    // 接口名称：收藏以及取消收藏简历
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=collect_resume&datatype=json")
    Call<Object> post_collect_jianli(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：收藏以及取消收藏招聘
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=collect_invite&datatype=json")
    Call<Object> post_collect_zhiwei(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：发布招聘
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=company_invite&datatype=json")
    Call<Object> post_addAllfabu(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：招聘更新状态
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=company_invite&datatype=json")
    Call<Object> post_update_staus(@FieldMap HashMap<String, Object> stringHashMap);


    // 接口名称：发送邀请短信
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=send_invite_sms&datatype=json")
    Call<Object> post_toudi(@FieldMap HashMap<String, Object> stringHashMap);

    // 接口名称：完善个人基本信息
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=person_resume&datatype=json")
    Call<Object> post_finishjinali_msg(@FieldMap HashMap<String, Object> stringHashMap);


    //已经检测完了企业信息是否if_valid:2（未通过）和3（未认证）的，弹出框提示前往认证。
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=check_company_binding&datatype=json")
    Call<Object> post_finishqiye(@FieldMap HashMap<String, Object> stringHashMap);


    // 接口名称：签到相关
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=sign_in&datatype=json")
    Call<Object> post_qiandao(@FieldMap HashMap<String, Object> stringHashMap);


    // 接口名称：签到开关闭
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=sign_on_off&datatype=json")
    Call<Object> post_qiandaoswitch(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：显示个人详细
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=person_resume&datatype=json")
    Call<Object> post_show_personDetail(@FieldMap HashMap<String, Object> stringHashMap);



    //接口名称：看完个人手机号之后上传数量
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=who_view_me&datatype=json")
    Call<Object> post_show_personPhone(@FieldMap HashMap<String, Object> stringHashMap);




    // 接口名称：查询简历详情
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=person_resume&datatype=json")
    Call<Object> post_show_personalJianli(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：个人收藏招聘
    //接口名称：查询职位详情
    //接口名称：搜索招聘列表   //接口名称：智能筛选招聘信息
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=company_invite&datatype=json")
    Call<Object> post_show_zhiweiDetail(@FieldMap HashMap<String, Object> stringHashMap);



    //接口名称：显示推荐的简历
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=recommend_resume&datatype=json")
    Call<Object> post_show_tuijianPerson(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：酒水风格
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=booze_style&datatype=json")
    Call<Object> post_showJiushui(@FieldMap HashMap<String, Object> stringHashMap);



    //接口名称：显示推荐的名企
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=famous_company&datatype=json")
    Call<Object> post_show_tuijianMingqi(@FieldMap HashMap<String, Object> stringHashMap);




    // 接口名称：邀请码相关的
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=recommend_num&datatype=json")
    Call<Object> post_show_sumcount(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：热门职位的分类
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=get_subcategory_hot&datatype=json")
    Call<Object> post_showHotzhiwei(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：全部职位的分类
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=get_subcategory&datatype=json")
    Call<Object> post_showAllzhiwei(@FieldMap HashMap<String, Object> stringHashMap);




    //接口名称：外卖退单
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=tackway_tuidan&datatype=json")
    Call<Object> post_wmtuikuan(@FieldMap HashMap<String, String> stringHashMap);



    //接口名称：招聘中的查看过我
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=get_view_me&datatype=json")
    Call<Object> post_show_othersawme(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：招聘中的查看面试邀请
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=interview_invitation&datatype=json")
    Call<Object> post_invite(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：查看企业信息
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=company_info&datatype=json")
    Call<Object> post_show_gognsiDetail(@FieldMap HashMap<String, Object> stringHashMap);


    //接口名称：举报面试邀请
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=report_invite&datatype=json")
    Call<Object> post_jubao(@FieldMap HashMap<String, Object> stringHashMap);

    //接口名称：面试职位详情
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=invitation_info&datatype=json")
    Call<Object> post_show_invition(@FieldMap HashMap<String, Object> stringHashMap);



    @Multipart
    @POST("/index.php?ctrl=interface&action=douserinfo&datatype=json")
    Call<Object> uploadHead(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);



    //服务提交订单
    @Multipart
    @POST("/index.php?ctrl=interface&action=business&datatype=json")
    Call<Object> upload(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);


    //点评提交订单
    @Multipart
    @POST("/index.php?ctrl=interface&action=orderAppraise&datatype=json")
    Call<Object> upload(@PartMap HashMap<String, RequestBody> stringHashMap, @Part MultipartBody.Part file);



    //点评提交订单
    @Multipart
    @POST("/index.php?ctrl=interface&action=orderAppraise&datatype=json")
    Call<Object> uploadwmpj(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);



    /**
     * Has the same map-plus-file-list shape as the other multipart methods, aimed at the evaluate
     * action. Parts are written in parameter order: map entries first, then files.
     */
    @Multipart
    @POST("/index.php?ctrl=interface&action=evaluate&datatype=json")
    Call<Object> uploadpj(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);


    /**
     * Sends a new product release with its images. The update path is a separate action,
     * up_product_release, used by uploadfbxg with the same argument shape.
     */
    @Multipart
    @POST("/index.php?ctrl=interface&action=add_product_release&datatype=json")
    Call<Object> uploadfb(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);

    //我的商品更新
    @Multipart
    @POST("/index.php?ctrl=interface&action=up_product_release&datatype=json")
    Call<Object> uploadfbxg(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);


    //发布招聘信息
    @Multipart
    @POST("/index.php?ctrl=interface&action=add_recruitment&datatype=json")
    Call<Object> uploadrecRuitment(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);



    //招聘信息更新
    @Multipart
    @POST("/index.php?ctrl=interface&action=recruitment_details&datatype=json")
    Call<Object> uploadrecXGRuitment(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);



    /**
     * This upload overload names its three text parts uid, type and actiontype in the annotations,
     * so callers pass bare RequestBody values instead of a map. The converter parses the response
     * into EditHeadPortraitBean instead of Object. Java picks this overload by its four-argument
     * signature.
     */
    @Multipart
    @POST("/index.php?ctrl=interface&action=douserinfo&datatype=json")
    Call<EditHeadPortraitBean> upload(@Part("uid") RequestBody user , @Part("type") RequestBody type , @Part("actiontype") RequestBody actiontype, @Part MultipartBody.Part file);



    // 修改头像 地址
    @Multipart
    @POST("/index.php?ctrl=interface&action=douserinfo&datatype=json")
    Call<Object> updateAvatar(@Query("des") String des, @Part("uploadFile\"; filename=\"test.jpg\"") RequestBody file);


    /**
     * This single-argument overload accepts any Map, not only HashMap, and parses the douserinfo
     * response into UserInfoBean. It carries no file part, so only text fields travel in this
     * request. A call with a lone map argument resolves here, because every other upload overload
     * takes at least two arguments.
     */
    @Multipart
    @POST("/index.php?ctrl=interface&action=douserinfo&datatype=json")
    Call<UserInfoBean> upload(@PartMap Map<String, RequestBody> params);



    //企业资料提交(actiontype add/edit)
    @Multipart
    @POST("/index.php?ctrl=interface&action=company_info&datatype=json")
    Call<Object> uploadqiye(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);

    //客户推单
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=afterSale&datatype=json")
    Call<Object> getAfterSale(@FieldMap HashMap<String,String> stringHashMap);

    //意见反馈
    @FormUrlEncoded
    @POST("push")
    Call<Object> postPush(@FieldMap HashMap<String,Object> stringHashMap);

    // 修改 订单状态
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=updateType&datatype=json")
    Call<Object> getStatus(@FieldMap HashMap<String,String> stringHashMap);
    // 退货原因
    @FormUrlEncoded
    @POST("/index.php?ctrl=interface&action=selGroundsForRefunds&datatype=json")
    Call<Object> getSelGroundsForRefunds(@FieldMap HashMap<String,String> stringHashMap);

    // 服务订单 退货申请
    @Multipart
    @POST("/index.php?ctrl=interface&action=afterSale&datatype=json")
    Call<Object> afterSale(@PartMap HashMap<String, RequestBody> stringHashMap, @Part List<MultipartBody.Part> files);

    // 修改 退货原因
    @GET("Backstage/news/afterSale.action?")
    Call<Object> getAfterSale(@Query("id") String id, @Query("remarks") String remarks, @Query("money") String money);
    // 修改 订单状态
    @GET("Backstage/news/updateType.action?")
    Call<Object> getStatus(@Query("id") String id, @Query("type") String type);
    // 退货原因
    @GET("Backstage/news/selGroundsForRefunds.action?")
    Call<Object> getSelGroundsForRefunds(@Query("id") String id);

}
