package com.peldedor.worksheet.app.order.applytime.audit;

import java.util.List;

/**
 * remark (string, optional): 备注 ,
 * resourcePath (string, optional): 资源url ,
 * imageLocalUrl (Array[string], optional)
 * delayIdSet (Array[integer]): 延期Id 集合 ,
 * auditFlag (boolean): 是否同意
 */

public class ApplyTimeAuditParam {
    public boolean auditFlag;
    public List<Integer> delayIdSet;
    public String remark;
    /**
     * resourcePath and imageLocalUrl stay null unless pictures were uploaded before the request.
     */
    public String resourcePath;
    public List<String> imageLocalUrl;
}
