/*
 * Wraps a file body so that, while OkHttp writes it, each chunk passing through an inner counting
 * sink reports the running byte total and the full length to the observer. Content type and length
 * are taken from the wrapped body.
 */
package com.peldedor.worksheet.network.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传文件的请求体，写出时把进度报告给 FileUploadObserver
 */
public class UploadFileRequestBody extends RequestBody {
    private RequestBody mRequestBody;
    private FileUploadObserver fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver fileUploadObserver) {
        this.mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The buffer sits on top of the counter, so counts reflect bytes pushed down from the
        // buffer in segment-sized chunks, not each read from the file.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        mRequestBody.writeTo(bufferedSink);
        // Without this flush, the last buffered bytes would not pass the counter or reach the
        // network sink before writeTo returns.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        /**
         * A new counter is made on each writeTo, so a body written twice restarts its count from
         * zero.
         */
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
