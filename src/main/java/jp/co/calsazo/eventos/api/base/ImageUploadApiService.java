/*
 * Declares a Retrofit multipart POST that sends a part named "image" plus a self-named file part,
 * returning the unparsed response body.
 */
package jp.co.calsazo.eventos.api.base;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApiService {
    @Multipart
    @POST("/api/v2/upload/image")
    Call<ResponseBody> uploadImage(@Part("image") RequestBody imageType,
                                   @Part MultipartBody.Part image);
}
