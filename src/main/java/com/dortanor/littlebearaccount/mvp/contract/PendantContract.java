package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for browsing and batch-buying avatar frames and pendants.
 */
public interface PendantContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * The codes differ between calls: getAvatarWidget uses -1 all, 0 avatar, 1 pendant, while
         * batchBuyProduct takes isVideo, 1 video unlock, 0 VIP.
         */
        void getAvatarWidget(List<PendantBean> list);

        /**
         * 批量购买挂件头像框
         */
        void batchBuySuccess(int position);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {
        /**
         * 获取头像框及背景
         *
         * @param page 页码
         * @param type [-1:全部 0:头像 1:挂件]
         * @return
         */
        Observable<ObserverResponse> getAvatarWidget(int page,int type);

        /**
         * 批量购买头像框
         *
         * @param cid     家具ID
         * @param isVideo 状态[1:视频解锁 0:VIP]
         * @return
         */
        Observable<ObserverResponse> batchBuyProduct(int cid, int isVideo);
    }

}
