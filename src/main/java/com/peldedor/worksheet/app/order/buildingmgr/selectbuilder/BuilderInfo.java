/*
 * Serializable result of the contractor lookup: a list of contractors, each with an id, a name, an
 * end date and a selection flag.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import java.io.Serializable;
import java.util.List;

public class BuilderInfo implements Serializable {

    public List<ContractorListBean> contractorList;

    public static class ContractorListBean implements Serializable {

        public int busContractorId;
        public String contractorName;
        /**
         * A value of 0 makes SelectPickerBeanAdapter hide the date row.
         */
        public long endDate;
        public boolean isSelect;
    }
}
