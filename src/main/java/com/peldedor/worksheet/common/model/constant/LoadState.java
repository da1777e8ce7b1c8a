package com.peldedor.worksheet.common.model.constant;

/**
 * 离线数据的加载状态
 */
public enum LoadState {
    DEFAULT,    //默认
    NOT_STATE,  //无需操作
    DOWN,       //需要下载
    UPDATE,     //需要更新
    UP_LOAD     //需要上传
}
