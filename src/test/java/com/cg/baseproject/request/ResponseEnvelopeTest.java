/*
 * Checks that a JSON body, decoded by the converter from MyGsonConverterFactory into
 * BaseResponse<Item>, gives its code, msg and typed data, and how ExceptionHandle turns failures
 * into local error codes. Each test sends strings through parse, then checks the fields or catches
 * the thrown JsonParseException.
 */
package com.cg.baseproject.request;

import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.request.retrofit.factory.MyGsonConverterFactory;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * 返回数据的统一格式：经 RetrofitRequestManager 所用的转换（MyGsonConverterFactory + JsonFormatParser）解析
 */
public class ResponseEnvelopeTest {

    public static class Item {
        public String name;
        public int n;
    }

    @SuppressWarnings("unchecked")
    private static BaseResponse<Item> parse(String json) throws Exception {
        // The TypeToken carries the full generic type, so data is decoded as Item. No annotations
        // are passed, and no Retrofit instance.
        Converter<ResponseBody, ?> converter = MyGsonConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseResponse<Item>>() {
                }.getType(), new Annotation[0], null);
        return (BaseResponse<Item>) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successCarriesCodeMsgAndTypedData() throws Exception {
        BaseResponse<Item> response = parse("{\"code\":1001,\"msg\":\"成功\",\"data\":{\"name\":\"1号楼\",\"n\":3}}");
        assertEquals(1001, response.code);
        assertEquals("成功", response.msg);
        assertEquals("1号楼", response.data.name);
        assertEquals(3, response.data.n);
    }

    @Test
    public void missingNullOrMistypedDataGivesNullDataAndKeepsCode() throws Exception {
        // Each suffix goes after msg. Empty gives {"code":1202,"msg":"登录失效"}, with no data key.
        // The others give null, an empty string, an array, and an object whose n is not a number.
        // The suffix is the assertion message, so a failing case names itself.
        String[] datas = {"", ",\"data\":null", ",\"data\":\"\"", ",\"data\":[1,2]", ",\"data\":{\"n\":\"abc\"}"};
        for (String data : datas) {
            BaseResponse<Item> response = parse("{\"code\":1202,\"msg\":\"登录失效\"" + data + "}");
            assertEquals(data, 1202, response.code);
            assertEquals(data, "登录失效", response.msg);
            assertNull(data, response.data);
        }
    }

    @Test
    public void missingOrBadCodeIsAParseError() throws Exception {
        // These are a missing code, a null code, a non-numeric code, an array root and a string
        // root. fail throws AssertionError, which the catch below does not take, so a body that
        // parses is reported.
        String[] bodies = {"{\"msg\":\"x\",\"data\":{}}", "{\"code\":null}", "{\"code\":\"abc\"}", "[1]", "\"text\""};
        for (String body : bodies) {
            try {
                parse(body);
                fail("parsed: " + body);
            } catch (JsonParseException e) {
                assertEquals(body, ExceptionHandle.ERROR.PARSE_ERROR, ExceptionHandle.handleException(e).code);
            }
        }
    }

    @Test
    public void timeoutAndUnknownErrorsGetLocalCodes() {
        // A socket timeout maps to NETWORK_ERROR. Any other exception maps to UNKNOWN and keeps
        // its own message.
        assertEquals(ExceptionHandle.ERROR.NETWORK_ERROR,
                ExceptionHandle.handleException(new SocketTimeoutException("timeout")).code);
        ExceptionHandle.ResponseThrowable unknown = ExceptionHandle.handleException(new IllegalStateException("坏了"));
        assertEquals(ExceptionHandle.ERROR.UNKNOWN, unknown.code);
        assertEquals("坏了", unknown.getMessage());
    }
}
