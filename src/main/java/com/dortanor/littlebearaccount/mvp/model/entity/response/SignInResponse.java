/*
 * Extends BaseResponse with a list of SignInBean, held in a field named data and reached through
 * getDatas and setDatas.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;

import java.util.List;

public class SignInResponse extends BaseResponse {

    /**
     * The field is named data while its accessors say Datas, so anything that matches by field
     * name sees data.
     */
    private List<SignInBean> data;

    public List<SignInBean> getDatas() {
        return data;
    }

    public void setDatas(List<SignInBean> datas) {
        this.data = datas;
    }
}
