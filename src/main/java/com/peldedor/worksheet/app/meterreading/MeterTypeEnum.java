/*
 * Three meter kinds, each pairing an int code from 0 to 2 with a Chinese display name read through
 * getName.
 */
package com.peldedor.worksheet.app.meterreading;

public enum MeterTypeEnum {
    Water(0, "水表"),
    Electric(1, "电表"),
    PartElectric(2, "电表分表");

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    MeterTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
