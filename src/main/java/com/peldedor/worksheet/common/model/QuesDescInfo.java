/*
 * Serializable pair of question id and name, so it can be written through Java serialization.
 */
package com.peldedor.worksheet.common.model;

import java.io.Serializable;

public class QuesDescInfo implements Serializable {
    public long questionId;
    public String questionName;//选择类型
}
