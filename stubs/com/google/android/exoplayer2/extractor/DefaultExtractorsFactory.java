// Stand-in for ExoPlayer 2.6's DefaultExtractorsFactory: only the members this project calls. A plain holder.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
