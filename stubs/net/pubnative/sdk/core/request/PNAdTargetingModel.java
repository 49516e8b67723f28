// Stand-in for the Pubnative SDK's PNAdTargetingModel: only the members this project calls/touches.
package net.pubnative.sdk.core.request;

import java.util.List;

public class PNAdTargetingModel {
    public Integer age;
    public String gender;
    public List<String> interests;

    public PNAdTargetingModel() {
    }
}
