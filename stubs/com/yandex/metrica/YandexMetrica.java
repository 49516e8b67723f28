// Stand-in for the Yandex AppMetrica SDK's YandexMetrica: only the members this project calls/touches.
package com.yandex.metrica;

import android.content.Context;

public class YandexMetrica {
    public static void activate(Context context, String apiKey) {
    }
}
