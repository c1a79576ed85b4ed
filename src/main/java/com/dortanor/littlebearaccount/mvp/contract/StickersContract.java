/*
 * Contract for the sticker store list: the model fetches one page of activities at a time, and the
 * view gets each page through stickerList along with a statue flag.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.StickersBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 贴纸商店
 */
public interface StickersContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void stickerList(boolean statue,List<StickersBean> stickersBeanList);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        Observable<ObserverResponse> getActivity(int page);
    }
}
