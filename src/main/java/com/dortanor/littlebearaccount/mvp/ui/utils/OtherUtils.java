package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.model.entity.response.HomeInfoResponse;

import java.io.File;
import java.util.List;
import java.util.Random;

public class OtherUtils {

    private static final Random RANDOM = new Random();

    /**
     * Full link of a resource the server names by path. Links with a scheme and existing local
     * files are kept; a path is put on the file host, Api.APP_CDN_URL, or on the system property
     * "app.domain" when that is set (a local stand-in server serves everything). null gives "".
     */
    public static String getHttpUrl(String path) {
        if (path == null || path.trim().length() == 0) {
            return "";
        }
        if (path.contains("://") || new File(path).exists()) {
            return path;
        }
        String host = System.getProperty("app.domain");
        if (host == null || host.length() == 0) {
            host = Api.APP_CDN_URL;
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + (path.startsWith("/") ? path : "/" + path);
    }

    /** Avatar link: third-party avatars are full links already, own uploads are paths. */
    public static String getHeadUrl(String avatar) {
        return getHttpUrl(avatar);
    }

    /** Random number from min (included) to max (excluded); min when the range is empty. */
    public static int getNum(int min, int max) {
        return max > min ? min + RANDOM.nextInt(max - min) : min;
    }

    /** One of the given gif resources, at random. */
    public static int getRandomGif(int[] gifs) {
        return gifs[RANDOM.nextInt(gifs.length)];
    }

    /** Tip type 1 is the bear's greeting; the first tip when there is none of that type. */
    public static HomeInfoResponse.BearTips getDefaultTips(List<HomeInfoResponse.BearTips> tips) {
        HomeInfoResponse.BearTips tip = firstOfType(tips, ConstantHelper.TIPS_TYPE.DEFAULT);
        return tip != null ? tip : (tips == null || tips.isEmpty() ? null : tips.get(0));
    }

    /** Any tip at random (a type 3 tip shows its link); null when there is none. */
    public static HomeInfoResponse.BearTips getRandomTips(List<HomeInfoResponse.BearTips> tips) {
        return tips == null || tips.isEmpty() ? null : tips.get(RANDOM.nextInt(tips.size()));
    }

    /** The tip of type 3, whose skip_url is the QQ group link. */
    public static HomeInfoResponse.BearTips getQQGroupTips(List<HomeInfoResponse.BearTips> tips) {
        return firstOfType(tips, ConstantHelper.TIPS_TYPE.QQ_GROUP);
    }

    private static HomeInfoResponse.BearTips firstOfType(List<HomeInfoResponse.BearTips> tips, int type) {
        if (tips != null) {
            for (HomeInfoResponse.BearTips tip : tips) {
                if (tip != null && tip.getType() == type) {
                    return tip;
                }
            }
        }
        return null;
    }

    /** Opens a chat with the QQ number, or the QQ link as given; tells the user when QQ is missing. */
    public static void toQQ(Context context, String qq) {
        if (qq == null || qq.length() == 0) {
            return;
        }
        String link = qq.contains("://") ? qq : "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        open(context, link);
    }

    /** Opens the QQ group join page for the group key, or the group link as given. */
    public static void toQQGroup(Context context, String key) {
        if (key == null || key.length() == 0) {
            return;
        }
        String link = key.contains("://") ? key
                : "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        open(context, link);
    }

    private static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast("未安装QQ或版本不支持");
            return;
        }
        context.startActivity(intent);
    }
}
