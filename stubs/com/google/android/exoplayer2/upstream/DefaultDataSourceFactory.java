// Stand-in for ExoPlayer 2.6's DefaultDataSourceFactory: only the members this project calls. A plain holder.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
