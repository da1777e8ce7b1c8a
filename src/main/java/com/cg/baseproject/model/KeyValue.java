/*
 * Serializable option holding a display name with a text value or numeric id; each two-argument
 * constructor sets one of them.
 */
package com.cg.baseproject.model;

import java.io.Serializable;

/**
 * 选项：显示的 name，以及其值 value（文字）或 id（数字）
 */
public class KeyValue implements Serializable {

    public String name;
    public String value;
    public int id;

    public KeyValue() {
    }

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public KeyValue(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
