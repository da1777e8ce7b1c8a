/*
 * A Retrofit converter factory built on Gson. It serializes request bodies to UTF-8 JSON and
 * parses every response body with the same Gson. The no-argument create() builds a Gson in which
 * JsonFormatParser handles BaseResponse, so wrapped responses go through that parser, while any
 * other target type uses Gson's normal handling.
 */
package com.cg.baseproject.request.retrofit.factory;

import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.data.JsonFormatParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换：请求体转成 json，返回数据用注册了 JsonFormatParser 的 Gson 解析成 BaseResponse
 */
public class MyGsonConverterFactory extends Converter.Factory {

    /**
     * The media type sent on every request body that this factory produces.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The adapter is registered for the raw BaseResponse class. It therefore also applies to
     * parameterized forms such as BaseResponse<List<String>>, and the parser receives that full
     * type.
     */
    public static MyGsonConverterFactory create() {
        return create(new GsonBuilder()
                .registerTypeAdapter(BaseResponse.class, new JsonFormatParser(BaseResponse.class))
                .create());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        // The null check fails fast here instead of failing on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new MyGsonConverterFactory(gson);
    }

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type without any check, so this factory claims all
        // response types that reach it.
        return new ResponseConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestConverter<>(gson, type);
    }

    private static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        ResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // fromJson 把格式错误统一转换为 JsonSyntaxException
                return gson.fromJson(value.charStream(), type);
            } finally {
                // The body is closed in finally, so the connection is released even when parsing
                // throws.
                value.close();
            }
        }
    }

    private static class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final Type type;

        RequestConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) {
            // The JSON is encoded to UTF-8 bytes explicitly, which matches the charset declared in
            // MEDIA_TYPE.
            return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type).getBytes(UTF_8));
        }
    }
}
