/*
 * Callback that casts its argument to zzuu and registers zzf.zzblu on "/log" and zzf.zzbmc on
 * "/result".
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzf;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzuu;

public final class GmsgHandlerRegistrar implements zzalo {
    @Override
    public final void a(Object object) {
        zzuu webView = (zzuu) object;
        webView.a("/log", zzf.zzblu);
        webView.a("/result", zzf.zzbmc);
    }
}
