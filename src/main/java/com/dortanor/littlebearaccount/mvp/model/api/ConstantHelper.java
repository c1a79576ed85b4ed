/*
 * Groups int and String codes into nested interfaces so that each code family has its own
 * namespace. The families reuse the same small numbers, so as plain ints a FURNITURE_TYPE 1 and a
 * PRODUCT_TYPE 1 cannot be told apart. Only the constant's path keeps them distinct.
 */
package com.dortanor.littlebearaccount.mvp.model.api;

public interface ConstantHelper
{
    interface PRODUCT_TYPE{
        int FURNITURE = 1;//家具
        int ACCOUNT_MOULD = 2;//记账模板
        int BACKGROUND = 3;//背景
        int FONT = 4;//字体
        int PEN = 5;//笔
        int PASTE = 6;//贴纸
        int MOOD_VERSION = 7;//心情小版
    }
    //家具类型
    interface FURNITURE_TYPE{
        int SCENE = 1;//场景
        int CHANDELIER = 2;//吊灯
        int MURAL = 3;//壁画
        int SOFA = 4;//沙发
        int SOFA_CUSHION = 5;//沙发抱枕
        int TABLE = 6;//桌子
        int CARPET = 7;//地毯
        int FLOOR_LAMP = 8;//落地灯
        int POTTED_PLANTS = 9;//盆栽
        int FRAME = 10;//相框
        int BOOKSHELF = 11;//书架

        /**
         * The two display shelves take the consecutive codes 12 and 13, continuing the 1 to 11 run
         * without a gap.
         */
        int ORNAMENTS1 = 12;  //陈列架 1

        int ORNAMENTS2 = 13;  //陈列架 2
    }

    interface HOME_OPERATE{
        int FURNITURE = 1;//家具
        int BEAR = 2;//小熊
    }

    interface IS_VIDEO{
        int VIDEO_NO = 0;
        int VIDEO_YES = 1;
    }

    interface TURNTABLE_FLAG{
        int FLAG_NO = 0;
        int FLAG_YES = 1;
    }

    interface SIGN_FLAG{
        int FLAG_NO = 0;
        int FLAG_YES = 1;
    }

    interface HOME_FUR_SET_TYPE{
        int MOVE = 1;
        int REMOVE = 2;
    }

    interface CURRENCY{
        int HONEY = 1;
        int HONEYPOT = 2;
    }


    interface IS_OWN{
        int OWN_NO = 0;
        int OWN_YES = 1;
    }

    interface AD_TYPE{
        /**
         * These codes are Strings, not ints, so compare them with equals rather than ==.
         */
        String AD_QBMOB = "QBMOB"; //趣盟
        String AD_CSJ = "CSJ";  //穿山甲
        String AD_GDT = "GDT";  //广点通
        String AD_FUMI = "FUMI";  //福米
    }

    interface TIPS_TYPE{
        int DEFAULT = 1;
        int SKIP_LINK = 2;
        int QQ_GROUP = 3;
    }

}
