/*
 * Plain data holder with public fields only: a project id, a long update time, two local name
 * strings and a resource URL.
 */
package com.peldedor.worksheet.app.equip.common.data;

public class EquipDownBean {

    /**
     * busProjectId : 5555556
     * eiTaskUpdateTime : 20180327111111000
     */

    public int busProjectId;
    public String eiEquipmentLocalName;
    /**
     * Kept as long because values like the 17-digit sample above exceed the int maximum of
     * 2147483647.
     */
    public long eiTaskUpdateTime;
    public String eiTaskLocalName;
    public String resourceHttpUrl;

}
