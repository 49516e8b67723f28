/*
 * Decides when a touch on the ad counts as a click. On touch up it reports the click at once for
 * ad-network ads; otherwise it posts a check 500 ms later. If a click, close or open is reported
 * through the on*Fired methods before then, the check does nothing. onOpenFired reports the click
 * itself unless one of the three flags is already set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

public class TouchClickDetector extends Handler implements View.OnTouchListener {
	private AbstractAdClientView adView;
	private float downX;
	private float downY;
	private float upX;
	private float upY;
	
	private boolean closeFired; 
	private boolean openFired; 
	private boolean clickFired;
	
	private boolean checkPending=false;
	
	public TouchClickDetector(AbstractAdClientView adView) {
		this.adView=adView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
	        downX = motionEvent.getX();
	        downY = motionEvent.getY();
	        // Returning false lets the view still receive the event.
	        return false;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			if(adView!=null){
				if (adView.isUseAdNetwork()) {
					AdClickNotifier.notifyClick(adView);
				} else {
                    upX = motionEvent.getX();
                    upY = motionEvent.getY();
					if (adView.getMraidController().getExpandProperties().ignoreSwipe && (isSwipedHorizontally() || isSwipedVertically())) {
						return false;
					}
					scheduleCheck();
				}
				return false;
			}
		}else if(motionEvent.getAction() == MotionEvent.ACTION_MOVE){
			return true;
		}
		return false;		
	}
	
	private boolean isSwipedHorizontally() {
        // Distances are in pixels. For example, a press at x 10 released at x 150 moves 140 and
        // counts as a swipe.
        return Math.abs(downX - upX) > 100;
    }

    private boolean isSwipedVertically() {
        return Math.abs(downY - upY) > 100;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: make check for click , fired click="+clickFired+" , fired close="+closeFired);
		if(!clickFired && !closeFired && !openFired){
			notifyAdClick();
		}
		checkPending=false;
	}
	
	//start sync
	private void scheduleCheck(){
		checkPending=true;
		
		clickFired=false;
		closeFired=false;
		openFired=false;
		
		// Removing any queued check keeps a single pending check per touch; message 0 is the only
		// message used.
		cancelCheck();
		sendEmptyMessageDelayed(0, 500);
	}
	
	public void cancelCheck(){
		if(hasMessages(0)){
			removeMessages(0);
		}
	}
	
	public void onClickFired(){
		AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired click");
		clickFired=true;
	}
	public void onCloseFired(){
		AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired close");
		closeFired=true;
	}
	public void onOpenFired(){
		AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired open");
		// The flags are cleared only in scheduleCheck. After one report here, further opens do
		// nothing until the next touch schedules a check.
		if(!clickFired && !closeFired && !openFired){
			openFired=true;
			notifyAdClick();
		}
	}
	
	private void notifyAdClick(){
		AdClickNotifier.notifyClick(adView);
	}

}
