/*
 * A Gson deserializer for the backend's wrapped responses. It rejects anything that is not a JSON
 * object or lacks a numeric code by throwing JsonParseException. When msg is present it is copied,
 * and a non-primitive msg is kept as its JSON text. data is deserialized through the context to
 * the first type argument of the requested type, so nested types use the Gson's other adapters.
 */
package com.cg.baseproject.request.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析后台统一返回的 BaseResponse：{"code":1001,"msg":"...","data":...}
 * data 缺失、为 null 或与声明的类型对不上（如应为对象却返回 ""）时，data 为 null，code 与 msg 照常保留
 */
public class JsonFormatParser implements JsonDeserializer<BaseResponse> {

    /**
     * Used only to name the expected type in the error message.
     */
    private Class<?> mClass;

    public JsonFormatParser(Class<?> clazz) {
        this.mClass = clazz;
    }

    @Override
    public BaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JsonParseException raised here reaches ExceptionHandle, which turns it into
        // PARSE_ERROR.
        if (json == null || !json.isJsonObject()) {
            throw new JsonParseException("返回数据不是" + mClass.getSimpleName() + "格式：" + json);
        }
        JsonObject jsonObject = json.getAsJsonObject();
        BaseResponse<Object> response = new BaseResponse<>();

        JsonElement codeElement = jsonObject.get("code");
        if (codeElement == null || codeElement.isJsonNull()) {
            throw new JsonParseException("返回数据缺少code：" + json);
        }
        try {
            // A quoted number such as "1001" still parses. Text that is not a number, or an
            // object, throws, and that is rethrown as JsonParseException.
            response.code = codeElement.getAsInt();
        } catch (RuntimeException e) {
            throw new JsonParseException("返回数据的code不是数字：" + codeElement, e);
        }

        JsonElement msgElement = jsonObject.get("msg");
        if (msgElement != null && !msgElement.isJsonNull()) {
            response.msg = msgElement.isJsonPrimitive() ? msgElement.getAsString() : msgElement.toString();
        }

        JsonElement dataElement = jsonObject.get("data");
        if (dataElement != null && !dataElement.isJsonNull()) {
            Type dataType = Object.class;
            // A raw BaseResponse has no type argument, so data falls back to Object and Gson
            // builds maps, lists or numbers.
            if (typeOfT instanceof ParameterizedType) {
                // For BaseResponse<List<String>> this is List<String>.
                dataType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            }
            try {
                response.data = context.deserialize(dataElement, dataType);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                // 类型对不上时按没有数据处理
                response.data = null;
            }
        }
        return response;
    }
}
