/*
 * Keeps boolean playback state for a video, updated by the callback methods; onVideoReady is not
 * implemented here. The start, pause, completion and error callbacks each overwrite most flags, so
 * queries reflect the latest event. resumed also depends on the previous event, and fullscreen
 * changes only with the fullscreen callbacks.
 */
package unnamed;

abstract public class VideoStateTracker implements VideoPlaybackListener{

    private boolean started;
    private boolean paused;
    private boolean completed;
    private boolean playing;
    private boolean resumed;
    private boolean fullscreen;
    private boolean failed;

    protected VideoStateTracker(){}

    public void reset(){
        this.started = false;
        this.playing = false;
        this.paused = false;
        this.resumed = false;
        this.completed = false;
        this.failed = false;
        this.fullscreen = false;
    }

    public boolean isStarted(){
        return this.started;
    }

    public boolean isPlaying(){
        // Also requires started, so this is false after reset or an error.
        return this.started && this.playing;
    }

    public boolean isResumed(){
        return this.resumed;
    }

    public boolean isCompleted(){
        return this.started && this.completed;
    }

    public boolean isFailed(){
        return this.failed;
    }

    @Override
    public void onVideoStart() {
        this.started = true;
        this.playing = true;
        this.paused = false;
        this.resumed = false;
        this.completed = false;
        this.failed = false;
    }

    @Override
    public void onVideoPlay() {
        // resumed becomes true only when play follows a pause. Start, pause, play gives true;
        // start then play gives false, since onVideoStart clears the flag.
        if(paused)
            this.resumed = true;

        this.started = true;
        this.playing = true;
        this.paused = false;
        this.completed = false;
        this.failed = false;
    }

    /**
     * The elapsed time is ignored, and a requested play is handled as the play event itself.
     */
    public void onPlayRequested(int timeElapsedInMilis) {
        onVideoPlay();
    }

    @Override
    public void onVideoPause() {
        this.started = true;
        this.playing = false;
        this.paused = true;
        this.completed = false;
        this.failed = false;
    }

    public void onPauseRequested(int timeElapsedInMilis) {
        onVideoPause();
    }

    @Override
    public void onVideoCompleted() {
        this.started = true;
        this.playing = false;
        this.paused = false;
        this.resumed = false;
        this.completed = true;
        this.failed = false;
    }

    @Override
    public void onEnterFullscreen() {
        this.fullscreen = true;

    }

    @Override
    public void onExitFullscreen() {
        this.fullscreen = false;
    }

    @Override
    public void onVideoError() {
        // An error clears started, so isPlaying and isCompleted both report false until a new
        // start or play.
        this.started = false;
        this.playing = false;
        this.paused = false;
        this.resumed = false;
        this.completed = false;
        this.failed = true;
    }
}
