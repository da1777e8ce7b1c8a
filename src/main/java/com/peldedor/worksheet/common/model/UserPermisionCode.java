/*
 * Lists long permission codes for options and elements inside features. Each is a long, like the
 * UserPermisionInfo.functionList entries and ModuleListBean.moduleCode. A check such as
 * functionList.contains(BSBX) therefore autoboxes 1220101L to Long and compares by value. Every
 * constant must keep its own value for checks to stay distinct.
 */
package com.peldedor.worksheet.common.model;

/**
 * Describe: 这里只是用来判断option还有element这样的控件的权限，并不负责一级功能
 */
public class UserPermisionCode {
    /**
     * 0 抢单补报修明细(option)---选人(element)
     */
    public static final long BSBX = 1220101L;
    /**
     * 1 选择工单指派(option)---选人(element)
     */
    public static final long GQBX = 1220102L;
    /**
     * 2 事务工单(option)
     */
    public static final long SMBX = 1220201L;
    /**
     * 8 回访管理(option)
     */
    public static final long HDGL = 1220402L;
    /**
     * 20 设备维护(option)
     */
    public static final long SBWH = 1220202L;
    /**
     * 22 综合巡逻(option)
     */
    public static final long ZHXL = 1220203L;
    /**
     * The seven-digit codes share the 1220 prefix and differ in their last three digits, so a new
     * code must avoid every value already listed.
     */
    public static final long ZXGL = 1220205L;
    public static final long WLSQ = 1220505L;

    public static final long BSHF = 1220301L;//报事回访

    public static final long SBDA = 1220502L;//设备档案


    public static final long PZHC = 1220204L;

    public static final long WLSH = 1220503L;//物料审核
    public static final long YHYD = 1220501L;//优化运营

    public static final long CBGL = 1220206L;


    public static final long GDGL = 1220103L;

    public static final long GZTG = 1220104L;

    public static final long SFRZ = 1220105L;

    public static final long FKTX = 1220106L;
    public static final long ZDJF = 1220107L;
    public static final long KFIM = 1220108L;
    public static final long DZTX = 1220109L;
    public static final long YGJK = 1220110L;
    public static final long FCTJ = 1220111L;

    public static final long YQSH = 1220112L;//疫情审核的权限
    public static final long TS = 1220113L;

    /**
     * Written without the L suffix: 122050103 fits in an int and widens to long unchanged, but it
     * has nine digits where the others have seven.
     */
    public static final long LSZD = 122050103;//历史指导按钮

    public static final long ZX = 1220114L;


    public static final long MYDWJ = 1220302L;//明原电网净

    public static final long WDC = 1220303L;//物调仓

    public static final long KHGH = 1220401L;//客户管户

    public static final long KHHX = 1220504L;//快速核销
}
