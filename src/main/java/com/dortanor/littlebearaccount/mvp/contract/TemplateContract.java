package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.TemplateBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 绘账模板接口
 */
public interface TemplateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * isSuccess false reports a failed load; bean holds the templates.
         */
        void setData(boolean isSuccess, List<TemplateBean> bean);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        /**
         * Templates are fetched one page at a time, ten to a page.
         */
        Observable<ObserverResponse> getTemplate(int page);
    }
}
