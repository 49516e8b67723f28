// Stand-in for the Smaato SDK's AdDownloaderInterface: only the members this project calls/touches.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
