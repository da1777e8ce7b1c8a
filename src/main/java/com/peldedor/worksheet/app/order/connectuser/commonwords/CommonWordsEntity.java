/*
 * Response body holding the list of phrases the picker shows.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import java.util.List;

public class CommonWordsEntity {
  List<String> list;
}
