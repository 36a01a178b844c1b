package app.network;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;

import java.util.concurrent.TimeUnit;

import k8.u_2;

import t7.c0_2;

public class ApiClientProvider {
    private static u_2 client = null;

    /**
     * Built once on the first call and then reused, so the base URL is read only at that point and
     * later changes to it are not picked up.
     */
    public static u_2 getClient() {
        if (client == null) {
            c0_2 okHttpClient = new c0_2.b_2()
                    .b(1L, TimeUnit.MINUTES)
                    .d(1L, TimeUnit.MINUTES)
                    .c(1L, TimeUnit.MINUTES)
                    .a();

            client = new u_2.b_2()
                    .b(AppConfig.getInstance().getBaseUrl())
                    .f(okHttpClient)
                    .a(l8.a_2.f())
                    .d();
        }
        return client;
    }
}
