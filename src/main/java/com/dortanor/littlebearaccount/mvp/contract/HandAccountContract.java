package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Describe : 手账契约类
 * </p>
 * ================================================
 */
public interface HandAccountContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * This list uses separate load and loadMore callbacks rather than the isRefresh flag used
         * elsewhere.
         */
        void load(List<HandAccountBean> mList);

        /**
         * Pages come from getJournalList(bookId, page, size). moveJournal on the view gets only
         * a list position, although the Model call takes journalId, bookId, time and title.
         */
        void loadMore(List<HandAccountBean> mList);

        /**
         * 获取验证码 000000正常 000001：手机号错误，或一分钟内发送频率过快 000002：验证码发送失败/service 990001：失败/service }
         * @param state
         */
        void codeState(String state);

        /**
         * 修改密码
         * @param message
         */
        void updatePwd(boolean isSuccess, String message);

        /**
         * 设置密码成功
         * @param pwd
         */
        void setPwd(String pwd);

        /**
         * 验证密码
         * @param pwd
         */
        void checkPwd(String pwd);

        /**
         * 删除成功回调
         */
        void delCallback();

        /**
         * 手账移动
         */
        void moveJournal(int position);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {
        /**
         * 获取手账账目流水、分账数据列表
         */
        Observable<ObserverResponse> getJournalList(int bookId, int page, int size);

        /**
         * 获取手机验证码
         * @return
         */
        Observable<ObserverResponse> getCode(String phone);

        /**
         * 修改密码
         */
        Observable<ObserverResponse> updatePwd(String mobile, String code, String pwd);

        /**
         *  设置密码
         */
        Observable<ObserverResponse> setPwd(String pwd);

        /**
         *  验证密码
         */
        Observable<ObserverResponse> checkPwd(String pwd);

        /**
         * 删除手账记录
         */
        Observable<ObserverResponse> delJournal(List<Integer> idList);


        /**
         * 手账移动
         */
        Observable<ObserverResponse> moveJournal(int journalId, int bookId, String time, String title);

    }

}
