package unnamed;

import android.app.Activity;
import android.content.Context;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

/**
 * Entry point of the session handles: sets up the environment once and keeps the registry and the
 * activity tracker in step.
 */
public class AvidManager implements SessionRegistryListener {
    // Defines the bridge object whose functions AvidJsCommands calls; each call is handed to the
    // page's listeners as an "avid" event.
    static final String BRIDGE_SCRIPT = "if (!window." + AvidJsCommands.BRIDGE + ") { var bridge = {};"
            + " ['viewState', 'sessionEvent', 'dataEvent', 'readyEvent', 'sessionContext', 'eventWithData',"
            + " 'eventWithoutData'].forEach(function (name) { bridge[name] = function () {"
            + " window.dispatchEvent(new CustomEvent('avid', {detail: {call: name,"
            + " args: Array.prototype.slice.call(arguments)}})); }; });"
            + " window." + AvidJsCommands.BRIDGE + " = bridge; }";

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final AvidManager instance = new AvidManager();

    private Context context;

    public static AvidManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        // Only the first call takes effect; later contexts are ignored.
        if (this.context != null) {
            return;
        }
        // The application context, so this singleton holds no activity.
        this.context = context.getApplicationContext();
        // From here on, registry changes reach the two callbacks below.
        SessionRegistry.getInstance().setListener(this);
        // After this, AvidEnvironment.isReady returns true.
        AvidEnvironment.setScript(BRIDGE_SCRIPT);
    }

    public InternalAvidAdSession getSession(String id) {
        return SessionRegistry.getInstance().getSession(id);
    }

    public void register(AdSession adSession, InternalAvidAdSession session) {
        SessionRegistry.getInstance().register(adSession, session);
    }

    public void trackActivity(Activity activity) {
        ActivityViewTracker.getInstance().trackActivity(activity);
    }

    @Override
    public void onRegistryEmptyChanged(SessionRegistry registry) {
        // With no session left, the tracked activities are no longer needed.
        if (registry.isEmpty()) {
            ActivityViewTracker.getInstance().clear();
        }
    }

    @Override
    public void onActiveChanged(SessionRegistry registry) {
        // Nothing walks the views in this project, so there is nothing to start or stop.
    }
}
