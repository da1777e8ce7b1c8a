/*
 * Event payload carrying an int code and optional data. The one-argument constructor leaves data
 * null, and toString then prints it as null.
 */
package com.peldedor.worksheet.common.model;

import io.reactivex.annotations.Nullable;

public class EventMessage<T> {
    public int code;

    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, @Nullable T data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
