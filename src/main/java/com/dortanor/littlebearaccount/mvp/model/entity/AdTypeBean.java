/*
 * Holds one platform_type string, which stays null until it is set; the accessors neither check
 * nor change it.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class AdTypeBean {
    // ad platform, one of ConstantHelper.AD_TYPE
    private String platform_type;

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }
}
