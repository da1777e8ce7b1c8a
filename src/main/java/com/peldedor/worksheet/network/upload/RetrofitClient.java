/*
 * Builds a multipart upload for one file and subscribes the given observer to it. The file goes
 * into a progress-reporting body, and a fresh Retrofit instance creates the API. The call runs on
 * the io scheduler, and its result is delivered on the main thread.
 */
package com.peldedor.worksheet.network.upload;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;
import com.peldedor.worksheet.network.RequestApiInterface;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 资源文件上传（带进度），上传到 AppConfig.Network_Url 的资源上传接口
 */
public class RetrofitClient {
    /**
     * Created lazily in the synchronized getInstance; it holds no per-upload state, so each upload
     * is independent.
     */
    private static RetrofitClient instance;

    private RetrofitClient() {
    }

    public synchronized static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public void upLoadFile(File file, FileUploadObserver<ResponseBody> fileUploadObserver) {
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, fileUploadObserver);
        // The form field is "file" and the filename comes from the file itself, so photo.jpg is
        // sent with filename photo.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadFileRequestBody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
        // 每次上传都按当前的地址和登录token创建
        RequestApiInterface api = new Retrofit.Builder()
                .baseUrl(AppConfig.Network_Url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetrofitRequestManager.genericClient(true))
                .build()
                .create(RequestApiInterface.class);
        // The same observer gets the response here and progress through the request body, so
        // progress arrives while the body is written, before the response. Calling dispose() on
        // the observer cancels the call on the io thread.
        api.uploadFile(description, part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileUploadObserver);
    }
}
