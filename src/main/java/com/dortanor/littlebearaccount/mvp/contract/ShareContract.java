/*
 * Pairs an empty View and Model, so this screen adds nothing beyond IView and IModel.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ShareContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {}

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {}
}
