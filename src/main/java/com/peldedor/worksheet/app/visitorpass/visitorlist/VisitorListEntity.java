/*
 * Page of access records returned by the list request.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import java.util.List;

public class VisitorListEntity {

    public List<VisitorInfo> accessRecordList;
}
