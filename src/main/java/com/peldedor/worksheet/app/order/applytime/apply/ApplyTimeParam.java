package com.peldedor.worksheet.app.order.applytime.apply;

import java.util.List;

/**
 * 延期参数模型：
 * <p>
 * {
 * orderNo (string): 延期工单号 ,
 * delayTime (string): 延期时间 ,
 * remark (string, optional): 备注 ,
 * resourcePath (string, optional): 资源url ,
 * imageLocalUrl (Array[string], optional): 上传文件名
 * }
 */

public class ApplyTimeParam {
    public String orderNo;
    public String delayTime;
    public String remark;
    /**
     * resourcePath and imageLocalUrl stay null unless pictures were uploaded first.
     */
    public String resourcePath;
    public List<String> imageLocalUrl;
}
