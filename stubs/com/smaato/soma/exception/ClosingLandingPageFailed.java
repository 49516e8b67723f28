// Stand-in for the Smaato SDK's ClosingLandingPageFailed: only the members this project calls/touches.
package com.smaato.soma.exception;

public class ClosingLandingPageFailed extends Exception {
}
