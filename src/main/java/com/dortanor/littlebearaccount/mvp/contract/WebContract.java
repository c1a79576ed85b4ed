/*
 * Empty contract; the web screen declares no view or model methods of its own.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description web视图
 */
public interface WebContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
