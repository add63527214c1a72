/*
 * Builds Retrofit implementations of RestRetrofit. Each is built on a new OkHttpClient whose
 * network interceptor attaches device and app headers through Headers, plus an Authorization token
 * for the current user in the token variants. All three factories share the server base URL and
 * Gson for JSON, and one also maps empty response bodies to null before Gson sees them. Logging is
 * an application interceptor, so it sees each request before the network interceptor adds headers.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit;

import android.content.Context;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitRequest {

    /**
     * A new client and Retrofit instance is built on every call, while the headers are computed
     * per request by the interceptor rather than fixed when the client is created.
     */
    public static RestRetrofit getRestRetrofit(Context context) throws Exception {

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HeaderInterceptor(context))
                .addInterceptor(getHttpLoggingInterceptor())
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(URLs.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestRetrofit.class);
    }

    /**
     * Same as getRestRetrofit except that the interceptor also adds Authorization; the builder
     * call order differs but has no effect, because application and network interceptors run in
     * separate stages.
     */
    public static RestRetrofit getRestRetrofitWithToken(Context context) throws Exception {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(getHttpLoggingInterceptor())
                .addNetworkInterceptor(new TokenHeaderInterceptor(context))
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(URLs.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestRetrofit.class);
    }

    /**
     * Esta função cria um cliente Retrofit que aceita respostas sem corpo do servidor,
     * convertendo-as em null.
     */
    public static RestRetrofit getRestRetrofitWithTokenNoResponse(Context context) throws Exception {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(getHttpLoggingInterceptor())
                .addNetworkInterceptor(new TokenHeaderInterceptor(context))
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(URLs.getServerUrl())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestRetrofit.class);
    }

    /**
     * Retorna o corpo da requisição como texto
     *
     * @return {@link String}
     */
    public static String okhttpRequestBodyToJson(Request request) {

        // A null request, or a request without a body such as a GET, returns an empty string, as
        // does an IOException while writing the body.
        if (request == null || request.body() == null) {
            return "";
        }

        Buffer buffer = new Buffer();

        try {

            // The body is copied into an in-memory okio buffer and decoded as UTF-8, so a JSON
            // body {"a":1} comes back as exactly that text.
            request.body().writeTo(buffer);

            return buffer.readUtf8();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // No level is set here, so the library default applies.
        return new HttpLoggingInterceptor();
    }

    /**
     * The context is kept so that Headers can read battery, network and package state when each
     * request is sent.
     */
    private static class HeaderInterceptor implements Interceptor {

        protected Context context;

        HeaderInterceptor(Context context) {
            super();
            this.context = context;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(getRequest(chain.request()));
        }

        Request getRequest(Request request) {
            return Headers.setHeaders(this.context, request);
        }
    }

    private static class TokenHeaderInterceptor extends HeaderInterceptor {

        TokenHeaderInterceptor(Context context) {
            super(context);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            // The user is read on every request, so a login or logout changes whether a token is
            // sent without rebuilding the client.
            UserVO user = QuametoApplication.getInstance().getUser_2();

            // With no user, or one that fails isValid, the request still goes out with the
            // standard headers but without Authorization.
            if (user == null || !user.isValid()) {
                return chain.proceed(getRequest(chain.request()));
            }

            Request request = getRequest(chain.request());
            return chain.proceed(Headers.setTokenHeader(context,
                    request,
                    user.getUsername(),
                    user.getTechnicianPassword()));
        }
    }

    /**
     * Conversor que retorna null quando o corpo da resposta está vazio, em vez de repassá-lo
     * ao conversor seguinte.
     */
    private static class NullOnEmptyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(
                Type type,
                Annotation[] annotations,
                Retrofit retrofit) {
            // Passing this factory to nextResponseBodyConverter skips it and returns the next
            // converter in order, which is Gson in the client above.
            Converter<ResponseBody, Object> delegate =
                    retrofit.nextResponseBodyConverter(this, type,
                            annotations);
            return body -> {
                // A content length of 0 yields null; -1, which OkHttp reports when the size is
                // unknown, still goes to the delegate.
                if (body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            };
        }
    }
}
