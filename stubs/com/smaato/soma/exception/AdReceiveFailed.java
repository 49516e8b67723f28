// Stand-in for the Smaato SDK's AdReceiveFailed: only the members this project calls/touches.
package com.smaato.soma.exception;

public class AdReceiveFailed extends Exception {
}
