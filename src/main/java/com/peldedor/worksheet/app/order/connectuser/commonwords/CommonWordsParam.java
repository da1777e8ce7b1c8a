/*
 * Request body carrying the work order number for the phrase lookup.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

public class CommonWordsParam {
  public String kfWorkOrderNo;
}
