// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.result.Geo2AddressResultObject.
package com.tencent.lbssearch.object.result;

public class Geo2AddressResultObject {
    public static class ReverseAddressResult {
        public String address;
    }

    public ReverseAddressResult result;
}
