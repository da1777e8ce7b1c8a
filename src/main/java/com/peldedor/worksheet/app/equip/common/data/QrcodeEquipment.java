/*
 * Serializable group of project, business and equipment ids, so the object can be put whole into
 * an Intent or Bundle.
 */
package com.peldedor.worksheet.app.equip.common.data;

import java.io.Serializable;

public class QrcodeEquipment implements Serializable{

    /**
     * busProjectId : 10750
     * busBusinessId : 10893499
     * equipmentId : 10847588
     */

    public int busProjectId;
    public int busBusinessId;
    public int equipmentId;


}
