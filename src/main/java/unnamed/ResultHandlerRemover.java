/*
 * Callback that casts its argument to zzuu and calls b() with "/result" and zzf.zzbmc, the same
 * pair GmsgHandlerRegistrar registers.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzf;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzuu;

public final class ResultHandlerRemover implements zzalo {

    @Override
    public final void a(Object obj) {
        ((zzuu) obj).b("/result", zzf.zzbmc);
    }
}
