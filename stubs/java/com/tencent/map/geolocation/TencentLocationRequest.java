// Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /**
     * The level only chooses how much detail a real fix carries; every fix here has it all.
     */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }
}
