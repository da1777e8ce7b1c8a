/*
 * Response envelope with state, typed payload, server time, message and sign as public fields;
 * Serializable for Java serialization.
 */
package com.peldedor.worksheet.common.base;

import java.io.Serializable;

public class BaseInfo<T> implements Serializable {
    /**
     *    状态，success:成功;error:失败
     */
    public String state;
    /**
     *    响应结果
     */
    public T data;
    /**
     *    服务器当前时间
     */
    public long currentTime;
    /**
     *    响应提示信息
     */
    public String msg;
    /**
     *    加密参数
     */
    public String sign;
}
