/*
 * Holds the analytics event ids as string constants whose values repeat their own names, plus two
 * static calls that record an event by id, once bare and once with an attribute map. Callers pass
 * one of these constants and a Context; the value, not the Java name, is what gets recorded.
 */
package com.dortanor.littlebearaccount.app.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Analytics event ids (each id is the constant's own name) and the call that records them.
 */
public class EventIDConstant {

    /**
     * The recorded id is the string value, so changing a value records later events under a new
     * id, while renaming only the constant changes nothing that is recorded.
     */
    public static final String Activity_IM = "Activity_IM";
    public static final String Activity_props_CK = "Activity_props_CK";
    public static final String Banner_social_CK = "Banner_social_CK";
    public static final String Banner_social_IM = "Banner_social_IM";
    public static final String Banner_vip_CK = "Banner_vip_CK";
    public static final String Banner_vip_IM = "Banner_vip_IM";
    public static final String Button_task_CK = "Button_task_CK";
    /**
     * The Login_ ids, including the window success and failure pair, are kept together by prefix
     * like the other groups here.
     */
    public static final String Login_IM = "Login_IM";
    public static final String Login_phone_CK = "Login_phone_CK";
    public static final String Login_qq_CK = "Login_qq_CK";
    public static final String Login_weixin_CK = "Login_weixin_CK";
    public static final String Login_window_fail = "Login_window_fail";
    public static final String Login_window_success = "Login_window_success";
    public static final String Pendant_IM = "Pendant_IM";
    public static final String Personal_CK = "Personal_CK";
    public static final String Personal_Pda_CK = "Personal_Pda_CK";
    public static final String Personal_draft_CK = "Personal_draft_CK";
    public static final String Personal_set_CK = "Personal_set_CK";
    /**
     * Strings are matched exactly, so case and spelling in each value are part of the id.
     */
    public static final String Preserve_sure = "Preserve_sure";
    public static final String Props_big_CK = "Props_big_CK";
    public static final String Props_small_CK = "Props_small_CK";
    public static final String Ranking_name_CK = "Ranking_name_CK";
    /**
     * The Square_ ids sit together, as the Top_ ids below do, because they share a prefix.
     */
    public static final String Square_notification_CK = "Square_notification_CK";
    public static final String Square_ranking_CK = "Square_ranking_CK";
    public static final String Square_search_CK = "Square_search_CK";
    public static final String Successfu_activity = "Successfu_activity";
    public static final String Successful_clothes = "Successful_clothes";
    public static final String Successful_pendant = "Successful_pendant";
    public static final String Task_complete = "Task_complete";
    public static final String Template_collect_CK = "Template_collect_CK";
    public static final String Template_ranking_CK = "Template_ranking_CK";
    public static final String Top_activity_CK = "Top_activity_CK";
    public static final String Top_bear_CK = "Top_bear_CK";
    public static final String Top_home_IM = "Top_home_IM";
    public static final String Top_mail_CK = "Top_mail_CK";
    public static final String Top_rotary_CK = "Top_rotary_CK";
    public static final String Top_sign_CK = "Top_sign_CK";
    public static final String Top_square_CK = "Top_square_CK";
    public static final String Top_store_CK = "Top_store_CK";
    public static final String Top_warehouse_CK = "Top_warehouse_CK";
    /**
     * The Vip_enter_ ids share a prefix and differ only in their last word.
     */
    public static final String Vip_enter_Props = "Vip_enter_Props";
    public static final String Vip_enter_Window = "Vip_enter_Window";
    public static final String Vip_enter_personal = "Vip_enter_personal";
    public static final String Window_CK = "Window_CK";
    public static final String Window_IM = "Window_IM";
    /**
     * From here the ids start with lower-case letters; they are still recorded just as written.
     */
    public static final String accomplish_Pda = "accomplish_Pda";
    public static final String background_CK = "background_CK";
    public static final String background_custom_CK = "background_custom_CK";
    public static final String buy_money = "buy_money";
    public static final String buy_video = "buy_video";
    public static final String entrance_CK = "entrance_CK";
    public static final String furniture_CK = "furniture_CK";
    public static final String furniture_IM = "furniture_IM";
    public static final String furniture_entirety = "furniture_entirety";
    public static final String furniture_single = "furniture_single";
    public static final String honey_cancel = "honey_cancel";
    public static final String jar_cancel = "jar_cancel";
    public static final String pen_CK = "pen_CK";
    public static final String picture_CK = "picture_CK";
    public static final String picture_cut_CK = "picture_cut_CK";
    public static final String picture_frame_CK = "picture_frame_CK";
    public static final String qq_CK = "qq_CK";
    public static final String receive_CK = "receive_CK";
    /**
     * Each value is a compile-time constant, so it is built into every class that uses it.
     */
    public static final String receive_video_CK = "receive_video_CK";
    public static final String rotary_CK = "rotary_CK";
    public static final String rotary_video_CK = "rotary_video_CK";
    public static final String script_CK = "script_CK";
    public static final String share_app_CK = "share_app_CK";
    public static final String share_circle_CK = "share_circle_CK";
    public static final String share_picture_CK = "share_picture_CK";
    public static final String share_qq_CK = "share_qq_CK";
    public static final String share_vx_CK = "share_vx_CK";
    public static final String shop_furniture_CK = "shop_furniture_CK";
    public static final String shop_sticker_CK = "shop_sticker_CK";
    /**
     * The sign_ ids are grouped together here, like the share_ ids above.
     */
    public static final String sign_CK = "sign_CK";
    public static final String sign_double_CK = "sign_double_CK";
    public static final String sign_gift_CK = "sign_gift_CK";
    public static final String sign_repair_CK = "sign_repair_CK";
    public static final String sign_video_CK = "sign_video_CK";
    public static final String sms_CK = "sms_CK";
    public static final String sticker_CK = "sticker_CK";
    public static final String sticker_IM = "sticker_IM";
    public static final String stickers_CK = "stickers_CK";
    public static final String template_CK = "template_CK";
    public static final String template_IM = "template_IM";

    /** Records one occurrence of the event. */
    public static void setOnEvent(Context context, String eventId) {
        // Records a single occurrence of eventId, with no attributes.
        MobclickAgent.onEvent(context, eventId);
    }

    /** Records the event with its attributes. */
    public static void setOnEvent(Context context, String eventId, Map<String, Object> attributes) {
        // Sends the attribute map along with the event in a single call.
        MobclickAgent.onEventObject(context, eventId, attributes);
    }
}
