// Stand-in for the AWS SDK's Regions (aws-android-sdk-core), part of the S3 upload stand-in (see
// TransferUtility). It is not the SDK; it holds only the members the app calls.
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2,
    SA_EAST_1;

    public static final Regions DEFAULT_REGION = US_WEST_2;
}
