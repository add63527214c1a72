// Stand-in for the AWS SDK's Region (aws-android-sdk-core), part of the S3 upload stand-in (see
// TransferUtility). It is not the SDK; it holds only the members the app calls.
package com.amazonaws.regions;

public final class Region {

    private Region() {
    }

    public static Region getRegion(Regions region) {
        return new Region();
    }
}
