/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each method maps to one path and
 * returns an RxJava Observable that makes the request when subscribed. Every call except download
 * yields the shared ObserverResponse wrapper, so callers unpack the payload themselves. Parameters
 * travel as query strings, as bodies serialized from typed requests or loose maps, or as multipart
 * parts. Paths that start with a slash resolve against the host of the Retrofit instance's base
 * URL.
 */
package com.dortanor.littlebearaccount.mvp.model.api;

import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.ReportRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.RewardRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.RubbishRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.StickerPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadBearRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadFurnitureRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api 
{
    /**
     * The page addresses below join this host to paths by plain concatenation, so it must include
     * the scheme and have no trailing slash, otherwise the result gains a double slash.
     */
    String APP_DOMAIN = "https://app.example";
    String APP_CDN_URL = "http://cdn.example";

    /**
     * Interface fields are implicitly static final, and concatenations of constants are
     * compile-time constants. A change here therefore reaches only classes that are recompiled
     * after it.
     */
    String USER_AGREEMENT = APP_DOMAIN + "/journal/index/user_agreement";
    String PRIVACY_POLICY = APP_DOMAIN + "/journal/index/privacy_policy";
    /**
     * The msg_id query is part of the constant, so this address always points at message 1.
     */
    String NEWBIE_GUIDE = APP_DOMAIN + "/app_view/journal/message_detail_view.html?msg_id=1";

    /**
     * Four login-related calls share LoginRequest as their body. The server tells them apart by
     * path alone, and the caller decides which request fields to fill. A null request makes
     * Retrofit throw before any network call.
     */
    @POST("/journal/common/register")
    Observable<ObserverResponse> registerAndLogin(@Body LoginRequest request); //注册登录

    @POST("/journal/common/user_login")
    Observable<ObserverResponse> userLogin(@Body LoginRequest request); //用户登录

    @POST("/journal/common/third_login")
    Observable<ObserverResponse> thirdLogin(@Body LoginRequest request); //第三方登陆

    @POST("/journal/user_center/bind_user")
    Observable<ObserverResponse> bind(@Body LoginRequest request); //第三方登陆绑定手机号

    /**
     * A null channel is left out of the query string rather than sent empty, so the server sees no
     * channel at all.
     */
    @GET("/journal/common/get_version")
    Observable<ObserverResponse> getVersionInfo(@Query("channel") String channel); //获取版本信息

    @GET("/journal/common/get_code")
    Observable<ObserverResponse> getCode(@Query("mobile") String mobile); //获取验证码

    @GET("/journal/common/default_info")
    Observable<ObserverResponse> getDefaultInfo(); //获取默认配置信息

    @GET("/journal/user_center/login_out")
    Observable<ObserverResponse> loginOut(); //退出登录

    @GET("/journal/user_center/information")
    Observable<ObserverResponse> getUserInfo(); //获取用户信息

    /**
     * The map goes to Retrofit's converter as it is. Its keys become the field names the server
     * receives, and nothing here checks them, so a misspelled key is sent unchanged.
     */
    @POST("/journal/user_center/update_user_info")
    Observable<ObserverResponse> updateUser(@Body Map<String,Object> map); //修改用户信息

    /**
     * POST with neither body nor query; Retrofit still sends a request body, just an empty one.
     */
    @POST("/journal/user/home_info1")
    Observable<ObserverResponse> getHomeInfo(); //获取主页信息

    /**
     * The int id is always sent because a primitive cannot be null: 0 goes out as id=0 rather than
     * being omitted.
     */
    @GET("/journal/user/user_furniture_list")
    Observable<ObserverResponse> getUserFurnitureList(@Query("id") int id); //获取用户家具信息

    @POST("/journal/text_info/save_weather")
    Observable<ObserverResponse> saveMood(@Body Map<String,Object> map); //选择天气和心情

    @POST("/journal/text_info/save_text1")
    Observable<ObserverResponse> saveText(@Body Map<String,Object> map); //记录正文内容

    @GET("/journal/text_info/all_user_book")
    Observable<ObserverResponse> getUserHand(); //所有手账

    @POST("/journal/text_info/save_user_book")
    Observable<ObserverResponse> saveUserHand(@Body Map<String,Object> map); //保存手账信息

    /**
     * Both values are always present, in declaration order: type 1 and id 5 produce ?type=1&id=5.
     */
    @GET("/journal/text_info/all_book_cover")
    Observable<ObserverResponse> getAllHandCover(@Query("type") int type, @Query("id") int id); //所有手账封面

    @GET("/journal/text_info/delete_book")
    Observable<ObserverResponse> delHand(@Query("book_id") int book_id); //删除手账

    /**
     * page and size are the paging pair that most list calls below reuse. Nothing here fixes
     * whether page starts at 0 or 1.
     */
    @GET("/journal/text_info/text_tpl")
    Observable<ObserverResponse> getTemplate(@Query("page") int page,@Query("size") int size); //模版选择

    @GET("/journal/text_info/draft_list1")
    Observable<ObserverResponse> getUserBox(@Query("page") int page, @Query("size") int size); //用户草稿箱列表

    /**
     * This delete posts a map, while delHand above sends a GET with a query, so check each call's
     * shape before copying it.
     */
    @POST("/journal/text_info/delete_journal")
    Observable<ObserverResponse> delJournal(@Body Map<String,Object> map); //用户删除日记

    /**
     * All three ints go out on every call: book 3, page 1, size 20 yields
     * ?book_id=3&page=1&size=20.
     */
    @GET("/journal/text_info/journal_list")
    Observable<ObserverResponse> getJournalList(@Query("book_id") int book_id,@Query("page") int page,@Query("size") int size); //随便看看

    /**
     * Declared as POST, yet all four values travel in the query string with no body. order is a
     * String, so a null order is dropped, while the int s_time is sent even when 0.
     */
    @POST("/journal/text_info/user_square_text")
    Observable<ObserverResponse> getUserSquare(@Query("order") String order, //广场
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("s_time") int s_time);

    @POST("/journal/text_info/move_journal")
    Observable<ObserverResponse> moveJournal(@Body Map<String,Object> params ); //移动日记

    /**
     * Status query with no parameters. set_pwd and check_pwd below post maps, so the password's
     * field name is set by the keys the caller puts in them.
     */
    @GET("/journal/text_info/is_set_pwd")
    Observable<ObserverResponse> isSetPwd(); //是否设置日记密码

    @POST("/journal/text_info/set_pwd")
    Observable<ObserverResponse> setPwd(@Body Map<String,Object> params ); //设置日记密码

    @POST("/journal/text_info/check_pwd")
    Observable<ObserverResponse> checkPwd(@Body Map<String,Object> params ); //验证日记密码

    /**
     * Like and collect both post free-form maps, so the target's id key and any extra fields come
     * from the caller, not from this interface.
     */
    @POST("/journal/text_info/user_text_agree1")
    Observable<ObserverResponse> getUserAgree(@Body Map<String,Object> params ); //点赞

    @POST("/journal/text_info/user_text_collection")
    Observable<ObserverResponse> getUserCollection(@Body Map<String,Object> params); //收藏

    /**
     * The three message lists below share the same page and size query shape and differ only in
     * path.
     */
    @GET("/journal/text_info/agree_message_list")
    Observable<ObserverResponse> agree_message_list(@Query("page") int page,@Query("size") int size); //获取点赞消息列表

    @GET("/journal/text_info/collection_message_list")
    Observable<ObserverResponse> collection_message_list(@Query("page") int page,@Query("size") int size); //获取收藏消息列表

    @GET("/journal/text_info/fans_message_list")
    Observable<ObserverResponse> fans_message_list(@Query("page") int page,@Query("size") int size); //获取粉丝消息列表

    @GET("/journal/text_info/unread_message_count")
    Observable<ObserverResponse> unread_message_count(); //获取未读消息数

    @GET("/journal/user_center/avatar_widget")
    Observable<ObserverResponse> avatar_widget(@Query("page") int page,@Query("size") int size); //获取小熊配饰

    @GET("/journal/message/get_message")
    Observable<ObserverResponse> getMessage(@Query("page") int page,@Query("size") int size); //获取消息列表

    @GET("/journal/shopping/get_avatar_widget")
    Observable<ObserverResponse> get_avatar_widget(@Query("page") int page,
                                                   @Query("size") int size,@Query("type") int type); //获取小熊配饰列表

    @GET("/journal/shopping/get_furniture_list")
    Observable<ObserverResponse> getFurnitureList(@Query("sort_id") int sort_id); //获取家具列表

    @GET("/journal/shopping/get_paste_list")
    Observable<ObserverResponse> getPasteList(@Query("sort_id") int sort_id); //获取日记气泡列表

    @GET("/journal/shopping/get_paste_sort2")
    Observable<ObserverResponse> getPasteSort(@Query("page") int page,
                                              @Query("size") int size); //获取日记气泡分类信息

    @GET("/journal/user/furniture_block_sort")
    Observable<ObserverResponse> getFurnitureBlockSort(); //获取家具分类

    @GET("/journal/user/change_furniture")
    Observable<ObserverResponse> changeFurniture(@Query("furniture_id") int furniture_id); //更换家具

    @POST("/journal/user/user_bear_list")
    Observable<ObserverResponse> userDressUpList(); //用户小熊装扮列表

    @POST("/journal/shopping/get_bear")
    Observable<ObserverResponse> shopDressUpList(@Query("page") int page,@Query("size") int size); //小熊装扮列表

    /**
     * Outfit changes send a typed UploadBearRequest, so the body's fields are fixed by that class
     * instead of by map keys.
     */
    @POST("/journal/user/set_bear")
    Observable<ObserverResponse> set_bear(@Body UploadBearRequest request); //用户小熊装扮

    /**
     * Profile and text-list lookups for another user both take maps, so the key that names that
     * user is chosen by the caller.
     */
    @POST("/journal/user_center/user_home_page")
    Observable<ObserverResponse> user_home_page(@Body Map<String,Object> params ); //点击某一个人,获取用户主页信息

    @POST("/journal/user_center/user_text_list")
    Observable<ObserverResponse> user_square_list(@Body Map<String,Object> params ); //点击某一个人,展示他日记的文本数据

    @POST("/journal/user_center/user_text_agree_list")
    Observable<ObserverResponse> user_agree_list(@Query("page") int page,@Query("size") int size); //用户点赞的日记列表

    @POST("/journal/user_center/user_text_collection_list")
    Observable<ObserverResponse> user_collection_list(@Query("page") int page,@Query("size") int size); //用户收藏的日记列表

    @POST("/journal/user/follow")
    Observable<ObserverResponse> follow(@Body Map<String,Object> params ); //关注

    @POST("/journal/user_center/follow_list")
    Observable<ObserverResponse> follow_list(@Body Map<String,Object> params ); //关注列表

    @POST("/journal/user_center/fans_list")
    Observable<ObserverResponse> fans_list(@Body Map<String,Object> params ); //粉丝列表

    @POST("/journal/text_info/user_text_details")
    Observable<ObserverResponse> user_hand_details(@Body Map<String,Object> params ); //展示用户某一篇日记的详细信息

    @POST("/journal/text_info/new_user_text_comment")
    Observable<ObserverResponse> add_user_hand_comment(@Body Map<String,Object> params ); //用户给指定的手帐评论

    /**
     * All four ints always go out in declaration order, for example
     * ?text=7&page=1&size=10&reply_size=3. None can be left out, since they are primitives.
     */
    @POST("/journal/text_info/comment_list")
    Observable<ObserverResponse> comment_list(@Query("text") int text,@Query("page") int page,
                                    @Query("size") int size, @Query("reply_size") int reply_size); //手账评论列表

    @POST("/journal/text_info/reply_list")
    Observable<ObserverResponse> reply_list(@Query("comment") int comment,@Query("page") int page,
                                              @Query("size") int size); //手账评论回复列表

    @POST("/journal/text_info/comment_reply_count")
    Observable<ObserverResponse> comment_reply_count(); //获取评论未回复数

    @POST("/journal/text_info/comment_details")
    Observable<ObserverResponse> comment_details(@Query("comment") int comment); //获取评论详情

    @POST("/journal/text_info/comment_reply")
    Observable<ObserverResponse> comment_reply_list(@Query("page") int page,
                                          @Query("size") int size); //获取评论回复列表

    @GET("/journal/activity/get_activity")
    Observable<ObserverResponse> get_activity(@Query("page") int page,
                                          @Query("size") int size); //获取活动列表

    @GET("/journal/activity/activity_details")
    Observable<ObserverResponse> activity_details(@Query("activity") int activity); //活动详情

    @POST("/journal/activity/purchase_activity_gift_bag")
    Observable<ObserverResponse> purchase_activity_gift_bag(@Body StickerPayRequest request); //支付

    @POST("/journal/text_info/user_text_ranking")
    Observable<ObserverResponse> user_ranking(@Query("t") String t); //手账点赞排行

    @POST("/journal/text_info/user_text_ranking_record")
    Observable<ObserverResponse> user_ranking_record(@Query("t") String t); //名人堂列表

    @POST("/journal/user/report")
    Observable<ObserverResponse> report(@Body ReportRequest request); //举报

    @GET("/journal/user/disable_release_status")
    Observable<ObserverResponse> disable_release(); //禁止发布

    /**
     * The query values ride on a POST. key is a String and is omitted when null, while the three
     * ints are always sent.
     */
    @POST("/journal/user/search_user")
    Observable<ObserverResponse> getSearch(@Query("key") String key, //关键词
                                           @Query("page") int page,//页数
                                           @Query("size") int size, //条数
                                           @Query("type") int type); //类型

    @POST("/journal/user_center/edit_pwd")
    Observable<ObserverResponse> updatePwd(@Body Map<String,Object> params); //修改密码

    @POST("/journal/user_task/get_task_list")
    Observable<ObserverResponse> get_task_list(); //获取任务列表

    @POST("/journal/user_task/get_the_rewards")
    Observable<ObserverResponse> get_the_rewards(@Body RewardRequest request); //领取任务

    @POST("/journal/rubbish/rubbish_list")
    Observable<ObserverResponse> rubbish_list(); //待审核文本列表

    @POST("/journal/rubbish/clear_the_rubbish")
    Observable<ObserverResponse> clear_the_rubbish(@Body RubbishRequest request); //清除垃圾

    /**
     * versionCode goes out under the query key v, so the Java name and the wire name differ. If
     * the server key changes, only the annotation value needs editing.
     */
    @GET("/journal/common/ad_status")
    Observable<ObserverResponse> adStatus(@Query("channel") String channel,@Query("v") int versionCode); //获取审核状态

    /**
     * The query values ride on a POST. ConstantHelper.IS_VIDEO defines 0 and 1 under the same name
     * as the is_video parameter.
     */
    @POST("/journal/shopping/batch_buy_product1")
    Observable<ObserverResponse> batchBuyProduct(@Query("sort_id") int sort_id,@Query("is_video") int is_video); //批量购买产品

    /**
     * A single purchase is a GET, unlike the batch POST above, and sends product_flag alongside
     * product_id.
     */
    @GET("/journal/shopping/odd_buy_product")
    Observable<ObserverResponse> oddBuyProduct(@Query("product_id") int product_id,@Query("product_flag") int product_flag); //单个购买产品

    @Multipart
    @POST("/journal/text_info/upload_file")
    Observable<ObserverResponse> updateFile(@Part MultipartBody.Part body);

    /**
     * Each array element becomes one part of a single multipart request. An empty array leaves
     * OkHttp's multipart builder with no parts, and the builder rejects that.
     */
    @Multipart
    @POST("/journal/text_info/batch_upload")
    Observable<ObserverResponse> batchUpdateFile(@Part MultipartBody.Part[] body);

    @Streaming /*大文件时要加不然会OOM*/
    @GET
    Observable<ResponseBody> download(@Url String url);//@Url,url的完整路径

    @POST("/journal/user_center/advert_click")
    Observable<ObserverResponse> advertClick(@Body Map<String, Object> map); //广告点击埋点

    /**
     * 转盘
     */
    //获取转盘信息
    @GET("/journal/turntable/turntable_info")
    Observable<ObserverResponse> turntableInfo();
    //抽转盘
    @GET("/journal/turntable/draw_operation1")
    Observable<ObserverResponse> drawOperation();
    //获取转盘抽奖机会信息
    @GET("/journal/turntable/draw_status1")
    Observable<ObserverResponse> drawStatus();
    //增加转盘抽奖次数
    @GET("/journal/turntable/add_chance1")
    Observable<ObserverResponse> addChance();

    //盲盒
    @POST("/journal/blind_box_luck_draw/list")
    Observable<ObserverResponse> blind_list(); //盲盒
    //盲盒抽奖
    @POST("/journal/blind_box_luck_draw/purchase_blind_box_luck_draw")
    Observable<ObserverResponse> blind_pay(@Body BlindPayRequest request); //购买盲盒
    //获取盲盒物品
    @POST("/journal/blind_box_luck_draw/get_prize")
    Observable<ObserverResponse> blind_prize();
    //设置盲盒物品地址
    @POST("/journal/blind_box_luck_draw/addr")
    Observable<ObserverResponse> blind_addr(@Body BlindAddrRequest request);
    //盲盒抽奖记录列表
    @GET("/journal/blind_box_luck_draw/prize_list")
    Observable<ObserverResponse> blind_prize_list(@Query("page") int page,@Query("size") int size);

    //获取举报配置列表
    @GET("/journal/common/get_report_config_list")
    Observable<ObserverResponse> get_report_list();

    //获取字体样式
    @GET("/journal/element/get_font_style")
    Observable<ObserverResponse> getFontStyle();

    //获取广告平台
    @GET("/journal/common/get_advert_platform")
    Observable<ObserverResponse> getAdvert();

    //获取元素信息
    @GET("/journal/element/get_element_info")
    Observable<ObserverResponse> getElement(@Query("type_id") int type_id);

    //获取会员卡信息
    @GET("/journal/common/get_vip_list?t=1")
    Observable<ObserverResponse> getVipList();

    //购买会员卡
    @POST("/journal/user/user_vip_purchase")
    Observable<ObserverResponse> getVipPay(@Body Map<String,Object> map);

    //获取弹窗广告
    @GET("/journal/index/get_advert_popup")
    Observable<ObserverResponse> get_advert_popup();

    /**
     * page and size are required ints. This category list is paged, while getFurnitureBlockSort
     * above takes no paging at all.
     */
    @GET("/journal/shopping/get_furniture_sort3")
    Observable<ObserverResponse> getFurnitureSort(@Query("page") int page,
                                                 @Query("size") int size);

    //获取新客户礼包配置
    @GET("/journal/user/gift_info")
    Observable<ObserverResponse> getGiftInfo();

    //房间增删改
    @POST("/journal/user/set_furniture")
    Observable<ObserverResponse> setFurnitureInfo(@Body UploadFurnitureRequest request);

    //获取签到所有信息
    @GET("/journal/user/sign_info2")
    Observable<ObserverResponse> getSignInfo();

    //签到
    @GET("/journal/user/sign3")
    Observable<ObserverResponse> sign(@Query("day") int day,@Query("is_double") int is_double);

    //文字回复奖励
    @GET("/journal/text_info/text_reward")
    Observable<ObserverResponse> textReward(@Query("is_video") int is_video);

    //注销须知
    @GET("/journal/user_center/user_cancellation")
    Observable<ObserverResponse> getCancellation();

}
