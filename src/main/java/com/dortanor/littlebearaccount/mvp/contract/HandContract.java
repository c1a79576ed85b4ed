package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.SetPwdBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The setPwd callback receives a raw status code string (000000 success, 000001 digits-only or
 * letters-only, 000002 already exists, 990001 failure). saveUserHand takes isPrivate 0 or 1 and
 * encryptType 1 to 3.
 */
public interface HandContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 获取全部账本
         *
         * @param list
         */
        void getHandData(List<UserHandBean> list);

        /**
         * 设置密码
         * 000000 设置成功
         * 000001 密码不能为纯数字或字母
         * 000002 密码已经存在
         * 990001 设置失败
         */
        void setPwd(String pwd);

        /**
         * 上传文件
         *
         * @param response
         */
        void upDataFile(UploadResponse response);

        /**
         * 编辑保存手账
         *
         * @param bean
         */
        void saveHand(UserHandBean bean);


        /**
         * Receives only a message, not the deleted id. The Model's delHand takes the notebook id.
         */
        void delHankBook(String message);

        /**
         * 获取用户主界面是否设密
         */
        void isSetPwd(SetPwdBean encryption);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {
        /**
         * 获取账本列表
         *
         * @param type 区分类型
         * @param id   ID
         * @return
         */
        Observable<ObserverResponse> getAllHandCover(int type, int id);

        /**
         * 删除账本
         *
         * @param id 账本ID
         * @return
         */
        Observable<ObserverResponse> delHand(int id);

        /**
         * 设置密码
         *
         * @param pwd
         * @return
         */
        Observable<ObserverResponse> setPwd(String pwd);

        /**
         * 上传文件
         *
         * @param file
         * @return
         */
        Observable<ObserverResponse> updateFile(MultipartBody.Part file);

        /**
         * 新建/编辑手账
         *
         * @param id          账本ID
         * @param name        账本名称
         * @param coverFile   封面地址
         * @param coverId     封面ID (0:本地上传的封面)
         * @param authority   权限(1:公开 2:私密)
         * @return
         */
        Observable<ObserverResponse> saveUserHand(int id, String name, String coverFile, int coverId, int authority);

        /**
         * 获取用户主界面是否设密
         *
         * @return
         */
        Observable<ObserverResponse> isSetPwd();


    }

}
