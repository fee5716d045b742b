package com.brimevia.gameservice.network;

import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

import e.aa;
import e.ac;
import e.t;
import e.u;

import f.c_2;

import java.io.IOException;

public class EncryptInterceptor implements u {

    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        aa request = generateAccessKey(chain.a());
        return chain.a(request.e()
                .b("Client-Name", MobileSDKInitalCache.getInstance().getClientName())
                .b("Client-Version", "")
                .a());
    }

    // Non-GET requests get an "accesskey" query parameter derived from the request body
    private aa generateAccessKey(aa originalRequest) {
        t.a_2 builder = originalRequest.a().p();
        if (!originalRequest.b().toUpperCase().equals("GET")) {
            try {
                String key = new String(org.apache.a.a.a.a_2.a(org.apache.a.a.b.a_2.b("ATX")));
                c_2 requestBuffer = new c_2();
                originalRequest.d().writeTo(requestBuffer);
                String content = requestBuffer.p();
                builder.a("accesskey", new String(org.apache.a.a.a.a_2.a(org.apache.a.a.b.a_2.b(content + key))));
            } catch (IOException ignored) {
            }
        }
        t url = builder.c();
        return originalRequest.e().a(url).a();
    }
}
