/*
 * Parses the network entry once, in fromJson, into an immutable Network value that callers read
 * through getNetwork.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the network entry of an ad server configuration: "NETWORK": {"ID": .., "PARAMETERS": {..}}.
 */
public class NetworkConfigFactory {

    private final Network network;

    private NetworkConfigFactory(Network network) {
        this.network = network;
    }

    /**
     * Throws JSONException when NETWORK or PARAMETERS is missing or not an object, or when ID is
     * missing or not convertible to an int; {"NETWORK":{"ID":5,"PARAMETERS":{}}} gives network id
     * 5 with an empty parameter object.
     */
    public static NetworkConfigFactory fromJson(JSONObject config) throws JSONException {
        JSONObject json = config.getJSONObject("NETWORK");
        return new NetworkConfigFactory(new Network(json.getInt("ID"), json.getJSONObject("PARAMETERS")));
    }

    public Network getNetwork() {
        return network;
    }

    public static class Network {
        private final int networkId;
        private final JSONObject parameters;

        Network(int networkId, JSONObject parameters) {
            this.networkId = networkId;
            this.parameters = parameters;
        }

        public int getNetworkId() {
            return networkId;
        }

        public JSONObject getParameters() {
            // Returns the same JSONObject taken from the config, so changes through either
            // reference show in both.
            return parameters;
        }
    }
}
