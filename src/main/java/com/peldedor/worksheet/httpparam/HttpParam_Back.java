/*
 * Request body with an order number, a remark and an optional list of image names. Its fields have
 * package access only, so code outside this package can set them only through the constructor.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

/*"{
        "orderNo":"WB011202004120350075284", //非空,
        "remark":"驳回说明",  //非空
        "image": ["22abc.png", "23sss.jpg"]  //描述图片,可不传,[]
        }"*/
public class HttpParam_Back{
    String orderNo;
    String remark;
    List<String> image;

    /**
     * The image list is kept by reference, not copied.
     */
    public HttpParam_Back(String orderNo,String remark,List<String> image){
        this.orderNo = orderNo;
        this.remark = remark;
        this.image = image;
    }
}
