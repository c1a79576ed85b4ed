package com.dortanor.littlebearaccount.mvp.ui.utils;

import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;

/**
 * The logged-in user's profile, kept in the default SPUtils file, so logging out (which clears
 * that file) forgets it too. setUser stores the profile from /user_center/information.
 */
public class SPUserInfo {

    private static final String USER_ID = "user_id";
    // Same key the turntable's VIP prize writes (DialActivity), so that prize takes effect here.
    private static final String USER_VIP = "user_vip";
    // End of the VIP time in seconds (0 none); HomeFragment reads it under this key.
    private static final String USER_VIP_TIME = "user_vip_time";
    private static final String USER_HEAD = "user_head";
    private static final String USER_W_HEAD = "user_w_head";
    private static final String USER_NICK_NAME = "user_nick_name";
    private static final String USER_SIGNATURE = "user_signature";
    private static final String USER_MOBILE = "user_mobile";
    private static final String USER_AGREE = "user_agree";
    private static final String USER_BE_AGREE = "user_be_agree";
    private static final String USER_FOLLOW = "user_follow";
    private static final String USER_BE_FOLLOW = "user_be_follow";

    public static void setUser(UserBean user) {
        if (user == null) {
            return;
        }
        SPUtils sp = SPUtils.getInstance();
        sp.put(USER_ID, user.getId());
        sp.put(USER_VIP, user.getIs_vip());
        sp.put(USER_VIP_TIME, user.getVip_time());
        sp.put(USER_HEAD, nonNull(user.getAvatar()));
        sp.put(USER_W_HEAD, user.getAvatar_widget() != null ? nonNull(user.getAvatar_widget().getCover()) : "");
        sp.put(USER_NICK_NAME, nonNull(user.getNick_name()));
        sp.put(USER_SIGNATURE, nonNull(user.getUser_sign()));
        sp.put(USER_MOBILE, nonNull(user.getMobile()));
        sp.put(USER_AGREE, user.getAgree());
        sp.put(USER_BE_AGREE, user.getBe_agree());
        sp.put(USER_FOLLOW, user.getFollow());
        sp.put(USER_BE_FOLLOW, user.getBe_follow());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static int getUserId() {
        return SPUtils.getInstance().getInt(USER_ID, 0);
    }

    /** 1 for a VIP, 0 otherwise. */
    public static int getUserVip() {
        return SPUtils.getInstance().getInt(USER_VIP, 0);
    }

    public static String getUserHad() {
        return SPUtils.getInstance().getString(USER_HEAD, "");
    }

    /** Cover of the avatar pendant the user wears; "" for none. */
    public static String getUserWHead() {
        return SPUtils.getInstance().getString(USER_W_HEAD, "");
    }

    public static String getUserNickName() {
        return SPUtils.getInstance().getString(USER_NICK_NAME, "");
    }

    public static String getUserSignature() {
        return SPUtils.getInstance().getString(USER_SIGNATURE, "");
    }

    public static String getUserMobile() {
        return SPUtils.getInstance().getString(USER_MOBILE, "");
    }

    public static int getUserAgree() {
        return SPUtils.getInstance().getInt(USER_AGREE, 0);
    }

    public static int getUserBeAgree() {
        return SPUtils.getInstance().getInt(USER_BE_AGREE, 0);
    }

    public static int getUserFollow() {
        return SPUtils.getInstance().getInt(USER_FOLLOW, 0);
    }

    public static int getUserBeFollow() {
        return SPUtils.getInstance().getInt(USER_BE_FOLLOW, 0);
    }
}
