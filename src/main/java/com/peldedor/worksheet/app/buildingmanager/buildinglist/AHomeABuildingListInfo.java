/*
 * Holds a project's building-unit list as response data. Each BusBuildingUnitBean is one building
 * unit, and the whole bean is passed on to the room list screen.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import java.io.Serializable;
import java.util.List;

public class AHomeABuildingListInfo implements Serializable {
    public int busProjectId;
    public String busProjectName;
    public List<BusBuildingUnitBean> busBuildingUnit;

    public static class BusBuildingUnitBean implements Serializable {
        public int busBuildingId;
        public String busBuildingName;
        public int busBuildingUnitId;
        public String busBuildingUnitName;
        public String description;
    }
}
