package com.dortanor.littlebearaccount.mvp.ui.listener;

/**
 * Address picker callback; type selects which level to load, using the codes below.
 */
public interface OnBlindAddrClickListener {

    /**
     * @param type      1获取省份
     *                  2获取城市
     *                  3获取行政区
     * @param provinceId    provinceId省份ID
     * @param cityId    cityId城市ID
     * @param areaId    areaId行政区ID
     */
    void onAddrClick(int type, String provinceId, String cityId, String areaId);
}
