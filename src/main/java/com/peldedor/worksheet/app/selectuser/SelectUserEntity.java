/*
 * Server response body: organ groups, each carrying its users.
 */
package com.peldedor.worksheet.app.selectuser;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

public class SelectUserEntity {

    public List<Organ> organList;
}
