/*
 * Application interceptor that signs outgoing bodies: for every non-GET request it hashes the
 * serialized body together with a fixed derived key and adds the result as an accesskey query
 * parameter. It then sets the Client-Name and Client-Version headers and passes the request down
 * the chain.
 */
package com.brimevia.gameservice.network;

import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.IOException;

public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = generateAccessKey(chain.request());
        return chain.proceed(request.newBuilder()
                .header("Client-Name", MobileSDKInitalCache.getInstance().getClientName())
                .header("Client-Version", "")
                .build());
    }

    // Non-GET requests get an "accesskey" query parameter derived from the request body
    private Request generateAccessKey(Request originalRequest) {
        HttpUrl.Builder builder = originalRequest.url().newBuilder();
        // The method is upper-cased, so a lowercase method name still counts as GET and gets no
        // key.
        if (!originalRequest.method().toUpperCase().equals("GET")) {
            try {
                // The key is Base64 of the MD5 of a constant; it is appended to the body text
                // before hashing, so the query string and headers are not covered by the hash.
                String key = new String(Base64.encodeBase64(DigestUtils.md5("ATX")));
                Buffer requestBuffer = new Buffer();
                // Copies the body into a buffer; if this throws IOException the request is sent
                // without an accesskey.
                originalRequest.body().writeTo(requestBuffer);
                String content = requestBuffer.readUtf8();
                builder.addQueryParameter("accesskey", new String(Base64.encodeBase64(DigestUtils.md5(content + key))));
            } catch (IOException ignored) {
            }
        }
        HttpUrl url = builder.build();
        return originalRequest.newBuilder().url(url).build();
    }
}
