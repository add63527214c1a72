// Stand-in for the AWS SDK's BasicAWSCredentials (aws-android-sdk-core), part of the S3 upload
// stand-in: Amazon S3 can't be reached from here, so uploads go to a local folder (see
// TransferUtility). It is not the SDK; it holds only the members the app calls.
package com.amazonaws.auth;

public class BasicAWSCredentials {

    public BasicAWSCredentials(String accessKey, String secretKey) {
    }
}
